package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.intellectualcrafters.plot.PS;
import com.intellectualcrafters.plot.object.PlotArea;
import com.intellectualcrafters.plot.object.PlotId;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server with Bukkit, with or without PlotSquared: it loads the plug-in
 * through its plugin.yml, lets players join, stand on plots or roads, run commands and click in
 * inventories, and keeps the console's lines. It is also the console as a command sender.
 * Its main method runs it as a console for a person, with one player, Steve.
 */
public class StandInServer implements Server, ConsoleCommandSender {

	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World();
	private final List<String> console = new ArrayList<>();
	private final PS plotSquared;
	private JavaPlugin plugin;
	private PrintStream out;

	public StandInServer(boolean withPlotSquared) {
		Bukkit.setServer(this);
		plotSquared = withPlotSquared ? new PS() : null;
		if (withPlotSquared) {
			pluginManager.addPlugin(plotSquared);
		}
	}

	static final String USAGE = "Lines: /<command> [args] (Steve runs it), <command> [args] (the console runs it), "
			+ "click <slot>, perm <node>, claim <x;y> [owner], merge <x;y> <x;y>, goto <x;y>|road, stop";

	/**
	 * Starts the plug-in, with PlotSquared unless --without-plotsquared is given, and Steve on plot
	 * 0;0; then reads lines from standard input until stop or its end, and prints what happens.
	 */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		StandInServer server = new StandInServer(!Arrays.asList(args).contains("--without-plotsquared"));
		server.echoTo(out);
		server.start();
		StandInPlayer steve = server.join("Steve", "0;0");
		out.println(USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].startsWith("/") && words[0].length() > 1) {
					server.run(steve, line.trim().substring(1));
				} else if (words[0].equals("click") && words.length == 2) {
					server.click(steve, Integer.parseInt(words[1]));
				} else if (words[0].equals("perm") && words.length == 2) {
					steve.grant(words[1]);
				} else if (words[0].equals("goto") && words.length == 2) {
					server.goTo(steve, words[1]);
				} else if ((words[0].equals("claim") || words[0].equals("merge")) && server.plotSquared == null) {
					out.println("PlotSquared is not installed");
				} else if (words[0].equals("claim") && (words.length == 2 || words.length == 3)) {
					server.claim(words[1], words.length == 3 ? words[2] : steve.getName());
				} else if (words[0].equals("merge") && words.length == 3) {
					server.merge(words[1], words[2]);
				} else if (server.plugin.getCommand(words[0]) != null) {
					server.run(server, line);
				} else if (!words[0].isEmpty()) {
					out.println(USAGE);
				}
			} catch (RuntimeException e) {
				out.println(USAGE);
			}
		}
	}

	/**
	 * Reads plugin.yml from the classpath, creates its main class with the commands it declares,
	 * and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Map<String, Object> description;
		try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		List<PluginCommand> commands = new ArrayList<>();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
				commands.add(new PluginCommand(command.getKey(), command.getValue() == null ? null : (String) command.getValue().get("usage")));
			}
		}
		plugin.init((String) description.get("name"), commands);
		pluginManager.addPlugin(plugin);
		plugin.onEnable();
	}

	/**
	 * Prints what happens from now on, as a console does.
	 */
	public void echoTo(PrintStream stream) {
		out = stream;
	}

	void show(String line) {
		if (out != null) {
			out.println(line);
		}
	}

	/**
	 * A player joins, standing where goTo puts them, with the nodes granted.
	 */
	public StandInPlayer join(String name, String where, String... nodes) {
		StandInPlayer player = new StandInPlayer(this, name);
		goTo(player, where);
		for (String node : nodes) {
			player.grant(node);
		}
		return player;
	}

	/**
	 * Puts the player in the middle of plot where ("x;y"), or on a road when where is "road".
	 */
	public void goTo(StandInPlayer player, String where) {
		int cell = PlotArea.PLOT_SIZE + PlotArea.ROAD_WIDTH;
		if (where.equals("road")) {
			player.setLocation(new Location(world, PlotArea.PLOT_SIZE + PlotArea.ROAD_WIDTH / 2, 64, 0));
		} else {
			PlotId id = PlotId.fromString(where);
			player.setLocation(new Location(world, id.x * cell + PlotArea.PLOT_SIZE / 2, 64, id.y * cell + PlotArea.PLOT_SIZE / 2));
		}
	}

	/**
	 * The plot ("x;y") is claimed by the player of that name.
	 */
	public void claim(String plot, String owner) {
		plotSquared.getArea().getPlot(PlotId.fromString(plot)).setOwner(StandInPlayer.uuidOf(owner));
	}

	/**
	 * The two plots ("x;y") are merged; the second takes the owner of the first.
	 */
	public void merge(String first, String second) {
		PlotArea area = plotSquared.getArea();
		area.getPlot(PlotId.fromString(first)).merge(area.getPlot(PlotId.fromString(second)));
	}

	/**
	 * The border that was set on the plot ("x;y") as id:data, or null.
	 */
	public String getBorder(String plot) {
		return plotSquared.getArea().getPlotManager().getBorder(PlotId.fromString(plot));
	}

	/**
	 * The sender runs a command line, without its slash. An exception from the executor is
	 * printed on the console, and the server goes on.
	 */
	public void run(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sendMessage("An exception occurred while executing command '" + words[0] + "': " + e);
		}
	}

	/**
	 * The player clicks the slot of the inventory that they have open. A click that no listener
	 * cancels takes the item out of its slot.
	 */
	public void click(StandInPlayer player, int slot) {
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			sendMessage(player.getName() + " has no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			inventory.setItem(slot, null);
		}
	}

	/**
	 * Every line that the console was told, in order.
	 */
	public List<String> getConsole() {
		return console;
	}

	@Override
	public void sendMessage(String message) {
		console.add(message);
		show(message);
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is dropped here, unlike Bukkit, whose inventory gives it back from getHolder.
		return new Inventory(size, title);
	}
}
