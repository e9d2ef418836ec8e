/*
 * Drives the border menu end to end. Each test starts a server with PlotSquared and puts Steve on
 * plot 0;0 with chosen permission nodes. It then runs /rand, clicks slots and checks the stored
 * border, the open menu, Steve's last chat line and the console. Slots 10, 13 and 16 of the
 * Randmenü lead to the slab, special and carpet submenus.
 */
package de.welvevo.randsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import de.welvevo.randsystem.main.Items;
import standin.StandInPlayer;

/**
 * /rand on a plot, then clicks, as a player picks a border.
 */
public class BorderMenuTest extends ServerTest {

	/**
	 * PREFIX and NOPERM are the config defaults with & already turned into §, as StartTest checks.
	 */
	static final String PREFIX = "§cSystem §8┇ ";
	static final String NOPERM = "§cDu kannst diesen Rand nicht nutzen§8. §7Kaufe dir einen besseren Rang§8.";
	static final String STUFEN = "§6Auswählen §7» §6Stufenränder";

	/**
	 * Set by randmenu, which must therefore run first in every test, since each helper below works
	 * on this player.
	 */
	StandInPlayer steve;

	/**
	 * Plot 0;0 is the owner's; Steve stands on it with the nodes and opens the Randmenü.
	 */
	Inventory randmenu(String owner, String... nodes) throws Exception {
		start(true);
		server.claim("0;0", owner);
		steve = server.join("Steve", "0;0", nodes);
		server.run(steve, "rand");
		return steve.getOpenInventory();
	}

	/**
	 * Steve picks the entry at slot of the category at category in the Randmenü.
	 */
	void pick(int category, int slot) {
		// pick replays /rand before its two clicks, so each pick starts from a freshly opened
		// Randmenü.
		server.run(steve, "rand");
		server.click(steve, category);
		server.click(steve, slot);
	}

	String lastMessage() {
		List<String> messages = steve.getMessages();
		// Throws IndexOutOfBoundsException while Steve has no messages yet.
		return messages.get(messages.size() - 1);
	}

	void assertBorderSet(String plot, String border, String message) {
		assertEquals(border, server.getBorder(plot));
		// A successful pick closes the menu, so no inventory may be open.
		assertNull(steve.getOpenInventory());
		assertEquals(PREFIX + message, lastMessage());
		// The plug-in must also have rewritten the plot's sign after the border change.
		assertTrue(server.getConsole().contains("[PlotSquared] sign of plot " + plot + " written"));
	}

	/**
	 * The submenu is open with the item in its slot, and a click on a filler leaves it there.
	 */
	void assertSubmenu(String title, int size, int slot, ItemStack item) {
		Inventory menu = steve.getOpenInventory();
		assertEquals(title, menu.getName());
		assertEquals(size, menu.getSize());
		// assertSame, not assertEquals: the slot must hold the very instance Items returns, not
		// merely an equal item.
		assertSame(item, menu.getItem(slot));
		// Slot 0 holds a filler; after the click the same filler instance must still be there, so
		// clicks never take items out of a menu.
		server.click(steve, 0);
		assertSame(Items.Platz(), menu.getItem(0));
	}

	@Test
	public void randmenuOpensEachSubmenuAndNoClickTakesAnItem() throws Exception {
		Inventory randmenu = randmenu("Steve");
		// Clicking the Stufen category must not take its icon: slot 10 of the Randmenü still holds
		// it afterwards.
		server.click(steve, 10);
		assertSame(Items.Slabs(), randmenu.getItem(10));
		assertSubmenu(STUFEN, 54, 33, Items.Quarz());
		// Slot 49 holds the removal entry that removingTheSlabBorderTakesTheStufenWildcardAlone
		// picks.
		assertSame(Items.Leer(), steve.getOpenInventory().getItem(49));

		server.run(steve, "rand");
		server.click(steve, 13);
		assertSubmenu("§6Auswählen §7» §6Besonderränder", 27, 10, Items.Ambos());
		assertSame(Items.Leer(), steve.getOpenInventory().getItem(22));

		server.run(steve, "rand");
		server.click(steve, 16);
		assertSubmenu("§6Auswählen §7» §6Teppichränder", 45, 31, Items.RTeppich());
		// Slot 43 is the white carpet, which gives the border 171:0.
		assertSame(Items.Teppich(), steve.getOpenInventory().getItem(43));
	}

	@Test
	public void quartzSlabSetsTheBorderWithItsOwnNodeAlone() throws Exception {
		randmenu("Steve", "rand.stufen.quarzstufe");
		pick(10, 33);
		assertBorderSet("0;0", "44:7", "§aDu hast deinen Rand auf eine Quarzstufe gestzt.");
	}

	@Test
	public void removingTheSlabBorderTakesTheStufenWildcardAlone() throws Exception {
		randmenu("Steve", "rand.stufen.*");
		pick(10, 49);
		// Only the wildcard node is granted and the removal still succeeds, storing the border
		// 0:0.
		assertBorderSet("0;0", "0:0", "§aDu hast deinen Rand entfernt.");
	}

	@Test
	public void anvilSetsTheBorderWithItsOwnNodeAlone() throws Exception {
		randmenu("Steve", "rand.besondere.ambos");
		pick(13, 10);
		assertBorderSet("0;0", "145:0", "§aDu hast deinen Rand auf Ambos gesetzt.");
	}

	@Test
	public void removingTheSpecialBorderNeedsNichtsAlone() throws Exception {
		randmenu("Steve", "rand.rand.nichts");
		pick(13, 22);
		assertBorderSet("0;0", "0:0", "§aDu hast deinen Rand entfernt.");
	}

	@Test
	public void redCarpetSetsTheBorderWithItsOwnNodeAlone() throws Exception {
		randmenu("Steve", "rand.teppich.rot");
		pick(16, 31);
		assertBorderSet("0;0", "171:14", "§aDu hast deinen Rand auf Roten Teppich gesetzt.");
	}

	@Test
	public void whiteCarpetTakesAnyOneOfItsNodes() throws Exception {
		randmenu("Steve", "rand.teppich.weiss");
		pick(16, 43);
		assertBorderSet("0;0", "171:0", "§aDu hast deinen Rand auf Weißen Teppich gesetzt.");
	}

	@Test
	public void aMissingNodeGetsTheNoPermissionTextAndTheMenuStaysOpen() throws Exception {
		randmenu("Steve", "rand.besondere.schiene");
		// The granted node belongs to another entry, so clicking the anvil only yields the
		// no-permission text.
		pick(13, 10);
		assertEquals(PREFIX + NOPERM, lastMessage());
		assertEquals("§6Auswählen §7» §6Besonderränder", steve.getOpenInventory().getName());
		// Null means no border was ever set for the plot.
		assertNull(server.getBorder("0;0"));
	}

	@Test
	public void someoneElsesPlotIsRefusedUnlessTheClickerIsAdmin() throws Exception {
		// Alex owns the plot: /rand still opens the menu for Steve, and the refusal only comes on
		// the pick, which also closes the menu. Both slab nodes are granted, so ownership is the
		// one thing missing.
		randmenu("Alex", "rand.stufen.quarzstufe", "rand.stufen.*");
		pick(10, 33);
		assertEquals(PREFIX + "§cDu musst das auf deinem Plot ausführen!", lastMessage());
		assertNull(steve.getOpenInventory());
		assertNull(server.getBorder("0;0"));

		// With rand.admin added, the same pick succeeds on Alex's plot.
		steve.grant("rand.admin");
		pick(10, 33);
		assertBorderSet("0;0", "44:7", "§aDu hast deinen Rand auf eine Quarzstufe gestzt.");
	}

	@Test
	public void aMergedPlotGetsTheBorderOnEveryPlotMergedWithIt() throws Exception {
		randmenu("Steve", "rand.teppich.blau", "rand.teppich.*");
		// The merges form a chain: 1;1 joins through 1;0, and Plot.merge shares one connected set,
		// so 0;0's connected plots are all three.
		server.merge("0;0", "1;0");
		server.merge("1;0", "1;1");
		pick(16, 9);
		assertBorderSet("0;0", "171:11", "§aDu hast deinen Rand auf Blauen Teppich gesetzt.");
		assertEquals("171:11", server.getBorder("1;0"));
		assertEquals("171:11", server.getBorder("1;1"));
		// 0;1 was never merged, so it gets no border.
		assertNull(server.getBorder("0;1"));
	}
}
