/*
 * Handles clicks in the carpet border selection menu. When a player clicks one of its carpet
 * items, the code checks the colour permission, then checks that the player owns the plot they
 * stand on or holds rand.admin. It then rewrites that plot's "border" component with the block
 * list parsed for the colour. Each colour is one branch of an if-else chain keyed on equality with
 * an item built by Items, and every branch runs the same sequence: permission, ownership, border
 * write, confirmation message, then a sign refresh on a scheduler task. Merged plots get the
 * border written on each connected plot, and the only state kept between clicks is the
 * StringManager field.
 */
package de.welvevo.randsystem.listener;

import com.intellectualcrafters.plot.api.PlotAPI;
import com.intellectualcrafters.plot.config.Configuration;
import com.intellectualcrafters.plot.object.Plot;
import com.intellectualcrafters.plot.object.PlotBlock;

import de.welvevo.randsystem.main.Items;
import de.welvevo.randsystem.main.Main;
import de.welvevo.randsystem.main.StringManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Apart from the manager field it keeps no per-player or per-click state, so one instance can
 * serve every player's clicks; all the work happens inside onClick.
 */
public class Lis_teppiche implements Listener {

	/**
	 * Shared by every click this instance handles; it is used only for the message prefix and the
	 * no-permission text.
	 */
	StringManager manager = new StringManager();
	
	/**
	 * Receives every inventory click on the server, not just clicks in the menu; the title check
	 * below narrows it down.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The whole body sits in one try block, so any exception ends the click silently with no
		// message to the player. Examples are a clicker that is not a Player, or a null plot
		// reaching isOwner.
		try {
			// The cast assumes a player clicked; any other HumanEntity throws ClassCastException,
			// which the catch at the end absorbs.
			Player p = (Player) e.getWhoClicked();
			// A new PlotAPI is built on each click, and the same instance is reused below to reach
			// the world's plot manager.
			PlotAPI plotAPI = new PlotAPI();
			// The plot comes from where the player stands, not from anything in the menu, so that
			// plot receives the border. The lookup runs before the title check, so it happens for
			// clicks in any inventory. It is final so the anonymous Runnables below can capture
			// it.
			final Plot plot = plotAPI.getPlot(p.getLocation());
			// The title match ignores case but otherwise must equal the colour-coded menu title
			// exactly, section-sign codes and arrow included. Clicks in any other inventory return
			// here, and their event is left uncancelled.
			if (!e.getInventory().getName().equalsIgnoreCase("§6Auswählen §7» §6Teppichränder")) return;
			// A click on an empty slot returns before the cancel step, so that click is not
			// blocked.
			if (e.getCurrentItem() == null) return;
			// The cancel runs before any item is matched. Every non-null click inside the menu is
			// therefore blocked, even on items that match no branch, and the menu items cannot be
			// taken out.
			e.setCancelled(true);
	
			// Each branch compares the clicked stack with a freshly built stack from Items using
			// ItemStack equality, which also compares amount and item meta. A stack that differs
			// in either falls through every branch, and only the cancellation applies.
			if (e.getCurrentItem().equals(Items.Teppich())) {
				// Any one of the two spellings of the white node or the wildcard node is enough. The
				// other colour branches take their own node or the wildcard node.
				if (p.hasPermission("rand.teppich.weiss") || p.hasPermission("rand.teppich.weiß") || p.hasPermission("rand.teppich.*")) {
					// Ownership is checked on the plot at the player's location, and rand.admin
					// bypasses it. The colour check runs first, so an admin without a colour node
					// still gets the no-permission text.
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						// On this failure the menu closes and nothing on the plot is changed.
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// The colour is chosen only by the literal string handed to the plugin's
					// block-list parser. The resulting array is exactly what setComponent writes
					// as the border, and each branch differs from the others mainly in this string
					// and the message text.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171"); 
					// A merged plot reports more than one connected plot. For example, two merged
					// plots give size 2, so the loop calls setComponent twice, once per plot id,
					// with the same block array. A lone plot gives size 1 and takes the else path.
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							// The plot manager is always taken from the player's current world,
							// while each connected plot's own area and id select which border gets
							// written.
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						// Same write for a single plot, addressed by the area and id of the plot
						// found at the player's location.
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					// The message is sent only after the border write. If setComponent throws, the
					// catch skips both this message and the sign refresh.
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Weißen Teppich gesetzt.");
					// The sign refresh is queued as an asynchronous task with no delay, so it runs
					// off the event thread after this handler has returned; it works on the
					// captured final plot.
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					// Without the colour node or the wildcard, the menu stays open and nothing
					// else happens; the click was already cancelled above.
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				return;
			} else if (e.getCurrentItem().equals(Items.BraTeppich())) {
				// The same checks as in the white branch follow: colour node or wildcard, then
				// owner or admin, then border, message and sign refresh.
				if (p.hasPermission("rand.teppich.braun") || p.hasPermission("rand.teppich.*")) {
					// As in the white branch, failing the owner-or-admin test closes the menu
					// before any block is parsed or written.
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// Only this parse string and the message text set this branch apart from the
					// white branch.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:12"); 
					// The merged-plot split works the same way here: more than one connected plot
					// means one border write per connected plot.
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					// No explicit return follows this block, unlike the white branch. Control runs
					// to the end of the if-else chain and then out of the method, which has the
					// same effect.
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Braunen Teppich gesetzt.");
					// Queued the same way as above; the task only refreshes the sign and does not
					// touch the border.
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					// The denial only sends a message; the inventory is not closed here either.
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
	
			} else if (e.getCurrentItem().equals(Items.BTeppich())) {
				// Nodes are fixed strings, so a permission plugin must grant these exact
				// spellings, e.g. rand.teppich.blau, unless the player holds rand.teppich.*.
				if (p.hasPermission("rand.teppich.blau") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// This branch's own parse string; the owner check above must pass before it is
					// parsed.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:11"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					// Sent even when the write went to several merged plots; the text does not say
					// how many were changed.
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Blauen Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					// The player's own permission check decides this; plot ownership is never
					// looked at for a player without the node.
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			} else if (e.getCurrentItem().equals(Items.GeTeppich())) {
				// Only rand.teppich.gelb or the wildcard opens this colour; rand.admin alone does
				// not.
				if (p.hasPermission("rand.teppich.gelb") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// Parsed again on every click rather than cached, so each border write uses a
					// newly parsed array.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:4"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Gelber Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			} else if (e.getCurrentItem().equals(Items.GraTeppich())) {
				// The node is rand.teppich.grau; holding a node for another colour does not grant
				// this one.
				if (p.hasPermission("rand.teppich.grau") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// Only this string differs from the neighbouring branches' block settings.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:7"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Grauen Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			} else if (e.getCurrentItem().equals(Items.GTeppich())) {
				// This node is spelled without an umlaut, and only that spelling or the wildcard
				// is checked; the white branch is the only one that tries two spellings.
				if (p.hasPermission("rand.teppich.grun") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// The array from this parse string is handed unchanged to every setComponent
					// call in this branch.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:13"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Grünen Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			} else if (e.getCurrentItem().equals(Items.HBTeppich())) {
				// hellblau and blau are checked as separate strings, so the code treats a grant of
				// one as not covering the other.
				if (p.hasPermission("rand.teppich.hellblau") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// Same parse-and-write pattern; only the literal differs.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:3"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Hellblauer Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			} else if (e.getCurrentItem().equals(Items.HGTeppich())) {
				// hellgrau is checked as its own string, separate from grau.
				if (p.hasPermission("rand.teppich.hellgrau") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// The string for this branch; the merged and single paths below share it.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:8"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Hellgrauen Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			
			} else if (e.getCurrentItem().equals(Items.HTeppich())) {
				// hellgrun is spelled without an umlaut, like grun, and is checked apart from it.
				if (p.hasPermission("rand.teppich.hellgrun") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// The parse string for this branch, used for both the merged and single write
					// paths.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:5"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Hellgrünen Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			
			} else if (e.getCurrentItem().equals(Items.LTeppich())) {
				// Clicking the LTeppich item checks the magenta node, and the message below names
				// magenta.
				if (p.hasPermission("rand.teppich.magenta") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// This literal is the only block setting for the branch.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:2"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Magenta Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			
			} else if (e.getCurrentItem().equals(Items.OTeppich())) {
				// The orange node or the wildcard is required before ownership is tested.
				if (p.hasPermission("rand.teppich.orange") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// Parsed after the ownership test, so a refused player never triggers a parse.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:1"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Orangenen Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			
			} else if (e.getCurrentItem().equals(Items.PTeppich())) {
				// The pink node or the wildcard is required; the admin node is only consulted for
				// ownership.
				if (p.hasPermission("rand.teppich.pink") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// This branch's parse string; everything after it matches the other branches.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:6"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Pinken Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			
			} else if (e.getCurrentItem().equals(Items.RTeppich())) {
				// Only rand.teppich.rot or the wildcard opens this colour.
				if (p.hasPermission("rand.teppich.rot") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// The literal for this branch, written to each connected plot when the plot is
					// merged.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:14"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Roten Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			
			} else if (e.getCurrentItem().equals(Items.STeppich())) {
				// rand.teppich.schwarz or the wildcard is required.
				if (p.hasPermission("rand.teppich.schwarz") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// Same flow: parse, write the border per plot, report, refresh the sign.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:15"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Schwarzen Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			
			} else if (e.getCurrentItem().equals(Items.TTeppich())) {
				// The node is spelled turkies, and only that exact string or the wildcard is
				// accepted.
				if (p.hasPermission("rand.teppich.turkies") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// The parse string for this branch, written as the border component.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:9"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Türkiesen Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			
			} else if (e.getCurrentItem().equals(Items.VTeppich())) {
				// Last branch; a click on any other item in the menu ends after it with only the
				// cancellation applied.
				if (p.hasPermission("rand.teppich.violett") || p.hasPermission("rand.teppich.*")) {
					if (!plot.isOwner(p.getUniqueId()) && !p.hasPermission("rand.admin")) {
						p.sendMessage(manager.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
					// The final branch's parse string; after the write and message, the method
					// simply ends.
					PlotBlock[] plotBlock = Configuration.BLOCKLIST.parseString("171:10"); 
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots: plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					// Like every other success path, the sign refresh is queued right after this
					// message.
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Violetten Teppich gesetzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					// As in every branch, a denied player keeps the menu open and can pick another
					// colour.
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
			}
		} catch(Exception ex) {
			// Every failure above ends here with no log and no message. The click stays cancelled
			// only if the exception came after the cancel step.
			return;
		}
	}
}
