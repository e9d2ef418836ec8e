/*
 * Checks startup: the default Config.yml, the prefix and no-permission texts with their colour
 * codes, and how /rand answers on a road, on a plot and without PlotSquared.
 */
package de.welvevo.randsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.Inventory;
import org.junit.Test;

import de.welvevo.randsystem.main.FileBuilder;
import de.welvevo.randsystem.main.Main;
import standin.StandInPlayer;

public class StartTest extends ServerTest {

	@Test
	public void startWritesDefaultConfigAndBindsRand() throws Exception {
		start(true);
		FileBuilder config = new FileBuilder("plugins/RandSystem", "Config.yml");
		// On disk the texts keep the & codes; Main's getters return them with § codes.
		assertEquals("&cSystem &8┇ ", config.getString("Config.prefix"));
		assertEquals("&cDu kannst diesen Rand nicht nutzen&8. &7Kaufe dir einen besseren Rang&8.", config.getString("Config.noperm"));
		assertEquals("§cSystem §8┇ ", Main.getPrefix());
		assertEquals("§cDu kannst diesen Rand nicht nutzen§8. §7Kaufe dir einen besseren Rang§8.", Main.noPerm());

		// On the road the answer is the prefix, which already ends in a space, followed by a
		// message that starts with one, hence the two spaces.
		StandInPlayer steve = server.join("Steve", "road");
		server.run(steve, "rand");
		assertEquals(Arrays.asList("§cSystem §8┇  §cDu musst das auf deinem Plot ausführen!"), steve.getMessages());
		assertNull(steve.getOpenInventory());
	}

	@Test
	public void editedConfigIsKeptAndItsCodesReachPlayers() throws Exception {
		CONFIG.getParentFile().mkdirs();
		String edited = "Config:\n  prefix: '&bMein Server &7> '\n  noperm: '&4Nein'\n";
		Files.write(CONFIG.toPath(), edited.getBytes(StandardCharsets.UTF_8));
		start(true);
		// Startup must leave an existing config untouched, byte for byte, rather than rewrite it
		// with defaults.
		assertEquals(edited, new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8));

		StandInPlayer steve = server.join("Steve", "road");
		server.run(steve, "rand");
		// The edited prefix reaches the player with its & codes turned into §.
		assertEquals(Arrays.asList("§bMein Server §7>  §cDu musst das auf deinem Plot ausführen!"), steve.getMessages());
	}

	@Test
	public void withoutPlotSquaredRandSaysItIsNeeded() throws Exception {
		start(false);
		assertTrue(server.getConsole().contains("§cDas Plugin PlotSquared muss installiert werden!"));

		StandInPlayer steve = server.join("Steve", "0;0");
		server.run(steve, "rand");
		// A player gets the download link without a colour code.
		assertEquals(Arrays.asList("§cDas Plugin benötigt PlotSquared!", "§cDu kannst es hier Downloaden.",
				"https://www.spigotmc.org/resources/plotsquared.1177/history"), steve.getMessages());

		// The server itself runs /rand as the console sender, and there the link carries §6.
		server.run(server, "rand");
		List<String> console = server.getConsole();
		// Only the last three console lines are compared, since startup wrote to the console
		// before.
		assertEquals(Arrays.asList("§cDas Plugin benötigt PlotSquared!", "§cDu kannst es hier Downloaden.",
				"§6https://www.spigotmc.org/resources/plotsquared.1177/history"), console.subList(console.size() - 3, console.size()));
	}

	@Test
	public void randOnAPlotOpensTheMenu() throws Exception {
		start(true);
		// Plot 1;2 is unclaimed, yet the menu opens with no message.
		StandInPlayer steve = server.join("Steve", "1;2");
		server.run(steve, "rand");
		Inventory menu = steve.getOpenInventory();
		assertEquals("§6Auswählen §7» §6Randmenü", menu.getName());
		assertEquals(27, menu.getSize());
		assertEquals("§aStufen", menu.getItem(10).getItemMeta().getDisplayName());
		assertEquals("§cBesondere", menu.getItem(13).getItemMeta().getDisplayName());
		assertEquals("§aTeppiche", menu.getItem(16).getItemMeta().getDisplayName());
		assertTrue(steve.getMessages().isEmpty());
	}
}
