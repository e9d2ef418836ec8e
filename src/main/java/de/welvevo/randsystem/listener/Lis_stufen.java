/*
 * Handles clicks in the slab-border menu, recognised by its title, and turns the chosen entry into
 * a new border block on the plot the player stands on. One handler runs a fixed chain of tests.
 * The first entry is matched by the clicked item's type id, and every other entry by a substring
 * of the item's display name. Each matched branch checks an entry permission or the shared group
 * permission, then requires plot ownership or the admin permission. It then writes the parsed
 * block list to the border of the plot or of every connected plot, reports success, and queues a
 * sign refresh on the scheduler. Clicks that match no entry are cancelled and ignored, and any
 * exception ends the handler without a message.
 */
package de.welvevo.randsystem.listener;

import com.intellectualcrafters.plot.api.PlotAPI;
import com.intellectualcrafters.plot.config.Configuration;
import com.intellectualcrafters.plot.object.Plot;
import com.intellectualcrafters.plot.object.PlotBlock;

import de.welvevo.randsystem.main.Main;
import de.welvevo.randsystem.main.StringManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Keeps no per-click state between events; the only field is the message helper, so clicks from
 * different players share this instance without interfering.
 */
public class Lis_stufen implements Listener {

	/**
	 * Source of the chat prefix and the no-permission text used by every branch; created once per
	 * listener instance.
	 */
	StringManager manager = new StringManager();

	/**
	 * Bukkit calls this for every inventory click, not only for this menu, so the null and title
	 * checks below decide early whether anything happens.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The whole body sits in one try block: any exception, from the cast below or from any
		// later lookup or write, ends the handler. Anything already done, such as cancelling the
		// click, stays in effect.
		try {
			// The cast assumes the clicker is a Player; any other clicker throws here and is
			// absorbed by the catch.
			Player p = (Player) e.getWhoClicked();
			PlotAPI plotAPI = new PlotAPI();

			// The plot comes from where the player stands, not from the menu, so a player who
			// moved after opening the menu edits the plot under their feet now. This lookup runs
			// before the title check, on every click anywhere.
			Plot plot = plotAPI.getPlot(p.getLocation());

			// A click on an empty slot returns here before the title check, so such a click is not
			// cancelled even inside this menu.
			if (e.getCurrentItem() == null) {
				return;
			}
			// The menu is recognised only by its title containing this colour-coded text; a title
			// with extra text around it still matches.
			if (!e.getInventory().getName().contains("§6Auswählen §7» §6Stufenränder")) {
				return;
			}
			// From here on every click in the menu is cancelled, so items cannot be taken out,
			// even when no branch below matches.
			e.setCancelled(true);
			//Nichts//
			if (e.getCurrentItem().getTypeId() == 166) {
				// Either the entry permission or the group permission "rand.stufen.*" is enough.
				// Holding neither of them is rejected.
				if (!p.hasPermission("rand.rand.nichts") && !p.hasPermission("rand.stufen.*")) {
					// On a permission failure the branch stops without closing the menu, so the
					// player can still pick another entry.
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				// Ownership is checked by the player's UUID; the admin permission lets a player
				// set the border on any plot they stand on. Failing both leads to the else branch,
				// which closes the menu.
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					// The text "AIR" is parsed by the plot library's block list parser; the same
					// array is reused for every connected plot below.
					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("AIR");
					// Merged plots are handled as a group: when the connected set has more than
					// one entry, the loop writes the border of each entry, otherwise only the plot
					// under the player is written.
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							// closeInventory runs on every pass of the loop; after the first pass
							// the menu is already closed.
							p.closeInventory();
							// The component name "border" selects which part of the plot the plot
							// manager rewrites; the manager is fetched for the player's current
							// world.
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					// The success message is sent once, after all border writes have returned and
					// before the sign task runs.
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand entfernt.");
					// setSign is queued as an asynchronous delayed task with no explicit delay, so
					// it runs on a scheduler thread after this handler returns, using the plot
					// captured above.
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					// Reached by a player who holds the entry permission but neither owns the plot
					// nor has the admin permission.
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				// Each matched branch returns, so at most one entry is applied per click.
				return;
				//Eichenholzstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Eichenholzstufe")) {
				// From this branch on, entries are chosen by a substring of the clicked item's
				// display name. If reading the item meta or the name throws, the catch ends the
				// handler with the click already cancelled.
				if (!p.hasPermission("rand.stufen.eichenstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					// This entry passes a block name to the parser; the other wood entries below
					// pass numeric strings with a colon part, which go to the same parser
					// unchanged.
					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("WOOD_STEP");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						// Single-plot case: the same write as in the loop, done for the plot found
						// from the player's location.
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Eichenholzstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Fichtenholzstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Fichtenholzstufe")) {
				// Every branch pairs its own permission node with an explicit check of
				// "rand.stufen.*", so either one is enough for any entry.
				if (!p.hasPermission("rand.stufen.fichtenstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					// "126:1" goes to the parser as written; only the text after the colon differs
					// between this entry and the next three wood entries.
					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("126:1");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Fichtenholzstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Birkenholzstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Birkenholzstufe")) {
				if (!p.hasPermission("rand.stufen.birkenstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					// Birkenholzstufe passes "126:2"; the text after the colon is the only value
					// that separates these wood branches from each other.
					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("126:2");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Birkenholzstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Schwarzeichenholzstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Schwarzeichenholzstufe")) {
				if (!p.hasPermission("rand.stufen.schwarzeichenstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					// Schwarzeichenholzstufe passes "126:5", the highest suffix among the wood
					// entries, although it is not last in the chain.
					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("126:5");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf Schwarzeichenholz gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Akazienholzstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Akazienholzstufe")) {
				if (!p.hasPermission("rand.stufen.akazienstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("126:4");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Akazienholzstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Tropenholzstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Tropenholzstufe")) {
				if (!p.hasPermission("rand.stufen.tropenstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					// Tropenholzstufe uses "126:3" while Akazienholzstufe above uses "126:4"; the
					// branches are not sorted by suffix, so edits must go by entry name, not
					// position.
					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("126:3");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Tropenholzstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Ziegelstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Ziegelstufe")) {
				if (!p.hasPermission("rand.stufen.ziegelstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					// Several stone entries share the text before the colon and differ only after
					// it, for example "44:4" here and "44:6" in the next branch.
					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("44:4");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Ziegelstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Netherziegelstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Netherziegelstufe")) {
				// "§6Netherziegelstufe" cannot satisfy the earlier "§6Ziegelstufe" test, because
				// in that name the prefix is followed by "Nether", not "Ziegel".
				if (!p.hasPermission("rand.stufen.netherziegelstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("44:6");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Netherziegelstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Sandsteinstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Sandsteinstufe")) {
				if (!p.hasPermission("rand.stufen.sandsteinstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					// "44:1" here; the Bruchstein entry below uses "44:3", and the bare "44"
					// without a colon part belongs to Steinstufe.
					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("44:1");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Sandsteinstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Rote Sandsteinstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Rote Sandsteinstufe")) {
				// Each test includes the "§6" prefix directly before the word, so "§6Rote
				// Sandsteinstufe" never matched the earlier "§6Sandsteinstufe" test: the
				// characters before "Sandstein" in that name are "Rote ", not "§6".
				if (!p.hasPermission("rand.stufen.rotesandsteinstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					// "182" is passed without a colon part, unlike the neighbouring stone entries
					// that share one prefix.
					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("182");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Rote Sandsteinstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Bruchsteinstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Bruchsteinstufe")) {
				if (!p.hasPermission("rand.stufen.bruchsteinstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("44:3");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Bruchsteinstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Steinstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Steinstufe")) {
				// The test "§6Steinstufe" needs the prefix right before "Stein", so names such as
				// "§6Sandsteinstufe" or "§6Bruchsteinstufe" never fall into this branch.
				if (!p.hasPermission("rand.stufen.steinstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("44");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Steinstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Steinziegelstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Ziegelsteinstufe")) {
				// This branch matches the display name "§6Ziegelsteinstufe" but checks the node
				// "rand.stufen.steinziegelstufe" and reports Steinziegelstufe. A menu item must
				// carry the first name for this entry to be reachable.
				if (!p.hasPermission("rand.stufen.steinziegelstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("44:5");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {

							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}
					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Steinziegelstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					p.closeInventory();
				}
				return;
				//Quarzstufe//
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Quarzstufe")) {

				// Last entry in the chain; a display name that matched none of the tests goes to
				// the final else.
				if (!p.hasPermission("rand.stufen.quarzstufe") && !p.hasPermission("rand.stufen.*")) {
					p.sendMessage(manager.getPrefix() + manager.Noperm());
					return;
				}
				if (plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")) {

					// "44:7" is the highest suffix used with this prefix in the menu.
					PlotBlock plotBlock[] = Configuration.BLOCKLIST.parseString("44:7");
					if (plot.getConnectedPlots().size() > 1) {
						for (Plot plots : plot.getConnectedPlots()) {
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
						}
					} else {
						p.closeInventory();
						plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
					}

					p.sendMessage(manager.getPrefix() + "§aDu hast deinen Rand auf eine Quarzstufe gestzt.");
					Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {
						public void run() {
							plot.setSign();
						}
					});
				} else {
					p.sendMessage(manager.getPrefix() + "§cDu musst das auf deinem Plot ausführen!");
					// The menu is closed on this path and on success, but not on a permission
					// failure.
					p.closeInventory();
				}
				return;
			} else {
				// An unknown item ends the handler with the click already cancelled and the menu
				// left open.
				return;
			}
		} catch (Exception e1) {
			// The exception is dropped without logging or a chat message, so a failed lookup or
			// border write leaves no trace for the player or the console.
			return;
		}
	}

}
