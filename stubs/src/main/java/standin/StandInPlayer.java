package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for a player on the server: what they stand on, the nodes granted to them, the
 * inventory they have open and what they were told.
 */
public class StandInPlayer implements Player {

	private final StandInServer server;
	private final String name;
	private final Set<String> nodes = new HashSet<>();
	private final List<String> messages = new ArrayList<>();
	private Location location;
	private Inventory openInventory;

	StandInPlayer(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	/**
	 * The UUID of a player of that name, whether or not they are online.
	 */
	static UUID uuidOf(String name) {
		// Offline-mode servers hash "OfflinePlayer:" plus the name, but this stub hashes the name
		// alone, so the ids differ from a real server's.
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuidOf(name);
	}

	@Override
	public Location getLocation() {
		return location;
	}

	void setLocation(Location where) {
		location = where;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	public void grant(String node) {
		nodes.add(node);
	}

	@Override
	public boolean hasPermission(String node) {
		return nodes.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		server.show("[" + name + "] " + message);
	}

	/**
	 * Everything that this player was told, in order.
	 */
	public List<String> getMessages() {
		return messages;
	}

	@Override
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		server.show(name + " opened " + inventory.getName() + " (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			server.show("  " + slot + ": " + (item == null ? "empty" : item.getType() + ":" + item.getDurability() + " \"" + item.getItemMeta().getDisplayName() + "\""));
		}
	}

	@Override
	public void closeInventory() {
		if (openInventory != null) {
			server.show(name + "'s inventory closed");
		}
		openInventory = null;
	}

	/**
	 * The inventory this player has open, or null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}
}
