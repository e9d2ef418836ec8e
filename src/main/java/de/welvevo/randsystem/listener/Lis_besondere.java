/*
 * Handles clicks in a chest menu whose title contains "§6Auswählen §7» §6Besonderränder" and sets
 * the border of the plot the player stands on to the block chosen in it. Each branch compares the
 * clicked item with one item from Items, checks the item's permission node, and then checks that
 * the player owns the plot or holds rand.admin. It then parses a block list and writes it to the
 * "border" component of the plot, or of every plot connected to it. Finally it sends a
 * confirmation message and schedules a sign update on the plot.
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
 * Registered as a Bukkit listener, so onClick receives each InventoryClickEvent on the server.
 */
public class Lis_besondere implements Listener{ 

	/**
	 * One StringManager per listener instance supplies the chat prefix and the no-permission text
	 * for every reply.
	 */
	StringManager manager = new StringManager();
	
	
	/**
	 * The branches differ only in the item compared, the permission node, the block string and the
	 * message. When adding an option, copy a whole branch so the order of checks and the final
	 * return stay the same.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e){
		try {
			// The cast assumes the clicker is a Player. A non-player clicker would throw here and
			// fall through to the catch below.
			Player p = (Player) e.getWhoClicked();
			PlotAPI plotAPI = new PlotAPI();
			// The plot is looked up from where the player stands, not from the menu. It is
			// declared final because the delayed Runnable below captures it.
			final Plot plot = plotAPI.getPlot(p.getLocation());

			// Only the menu title identifies this menu. Clicks in any other inventory return here
			// before the event is cancelled.
			if(!e.getInventory().getName().contains("§6Auswählen §7» §6Besonderränder")) return;
			// Cancelling stops the clicked item from being moved out of the menu, whatever branch
			// follows.
			e.setCancelled(true);
			// equals compares against a new item from Items on each call, so menu items must match
			// it exactly, including name and meta.
			if(e.getCurrentItem().equals(Items.Ambos())){
				// Either the specific node or the wildcard node is enough.
				if(p.hasPermission("rand.besondere.ambos") || p.hasPermission("rand.besondere.*")){
					PlotBlock[] plotBlock;
					// Permission is checked before ownership. A permitted player on someone else's
					// plot gets the "own plot" message and the menu closes. A player without
					// permission gets only the no-permission message and the menu stays open.
					if(plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")){
						// BLOCKLIST.parseString turns the id string into the PlotBlock array that
						// setComponent expects.
						plotBlock = Configuration.BLOCKLIST.parseString("145");
						// A merged plot reports more than one connected plot, and each one needs
						// its own border set. For example, a group of four merged plots leads to
						// four setComponent calls with the same block array.
						if(plot.getConnectedPlots().size()>1){
							for(Plot plots : plot.getConnectedPlots()){
								p.closeInventory();
								// The plot manager comes from the player's world, while area and
								// id come from each connected plot.
								plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
							}
						}else{
							p.closeInventory();
							// Without merges, only the plot under the player is changed.
							plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
						}
						p.sendMessage(manager.getPrefix()+"§aDu hast deinen Rand auf Ambos gesetzt.");
						// The sign update runs later as a scheduler task, after the border has
						// been set and the message sent.
						Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {

							@Override
							public void run() {
								plot.setSign();
								
							}
						});
						// Returning here keeps the later else-if branches from being considered
						// once an option is handled.
						return;
					}else{
						// Reached when the player neither owns the plot nor holds rand.admin.
						p.sendMessage(manager.getPrefix()+"§cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
				}else{
						// The no-permission text comes from StringManager.Noperm, so its wording
						// is kept there rather than in this class.
						p.sendMessage(manager.getPrefix()+manager.Noperm());
						return;
				}
			}else if(e.getCurrentItem().equals(Items.Schiene())){
				if(p.hasPermission("rand.besondere.schiene") || p.hasPermission("rand.besondere.*")){
					PlotBlock[] plotBlock;
					if(plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")){
						plotBlock = Configuration.BLOCKLIST.parseString("66");
						if(plot.getConnectedPlots().size()>1){
							for(Plot plots : plot.getConnectedPlots()){
								p.closeInventory();
								plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
							}
						}else{
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
						}
						p.sendMessage(manager.getPrefix()+"§aDu hast deinen Rand auf Schienen gesetzt.");
						Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {

							@Override
							public void run() {
								plot.setSign();
								
							}
						});
						return;
					}else{
						p.sendMessage(manager.getPrefix()+"§cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
				}else{
						p.sendMessage(manager.getPrefix()+manager.Noperm());
						return;
				}
			}else if(e.getCurrentItem().equals(Items.See())){
				// The node for this option is rand.besondere.seelaterne, while the item is
				// Items.See. Node and item names differ here.
				if(p.hasPermission("rand.besondere.seelaterne") || p.hasPermission("rand.besondere.*")){
					PlotBlock[] plotBlock;
					if(plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")){
						plotBlock = Configuration.BLOCKLIST.parseString("169");
						if(plot.getConnectedPlots().size()>1){
							for(Plot plots : plot.getConnectedPlots()){
								p.closeInventory();
								plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
							}
						}else{
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
						}
						p.sendMessage(manager.getPrefix()+"§aDu hast deinen Rand auf Seelaternen gesetzt.");
						Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {

							@Override
							public void run() {
								plot.setSign();
								
							}
						});
						return;
					}else{
						p.sendMessage(manager.getPrefix()+"§cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
				}else{
						p.sendMessage(manager.getPrefix()+manager.Noperm());
						return;
				}
			}else if(e.getCurrentItem().equals(Items.Schnee())){
				if(p.hasPermission("rand.besondere.schnee") || p.hasPermission("rand.besondere.*")){
					PlotBlock[] plotBlock;
					if(plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")){
						plotBlock = Configuration.BLOCKLIST.parseString("78");
						if(plot.getConnectedPlots().size()>1){
							for(Plot plots : plot.getConnectedPlots()){
								p.closeInventory();
								plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
							}
						}else{
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
						}
						p.sendMessage(manager.getPrefix()+"§aDu hast deinen Rand auf Schnee gesetzt.");
						Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {

							@Override
							public void run() {
								plot.setSign();
								
							}
						});
						return;
					}else{
						p.sendMessage(manager.getPrefix()+"§cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
				}else{
						p.sendMessage(manager.getPrefix()+manager.Noperm());
						return;
				}
			}else if(e.getCurrentItem().equals(Items.Gitter())){
				// The node for this option is rand.besondere.eisengitter, while the item is
				// Items.Gitter.
				if(p.hasPermission("rand.besondere.eisengitter") || p.hasPermission("rand.besondere.*")){
					PlotBlock[] plotBlock;
					if(plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")){
						plotBlock = Configuration.BLOCKLIST.parseString("101");
						if(plot.getConnectedPlots().size()>1){
							for(Plot plots : plot.getConnectedPlots()){
								p.closeInventory();
								plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
							}
						}else{
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
						}
						p.sendMessage(manager.getPrefix()+"§aDu hast deinen Rand auf Eisengitter gesetzt.");
						Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {

							@Override
							public void run() {
								plot.setSign();
								
							}
						});
						return;
					}else{
						p.sendMessage(manager.getPrefix()+"§cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
				}else{
						p.sendMessage(manager.getPrefix()+manager.Noperm());
						return;
				}
			}else if(e.getCurrentItem().equals(Items.Barrier())){
				if(p.hasPermission("rand.besondere.barrier") || p.hasPermission("rand.besondere.*")){
					PlotBlock[] plotBlock;
					if(plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")){
						plotBlock = Configuration.BLOCKLIST.parseString("166");
						if(plot.getConnectedPlots().size()>1){
							for(Plot plots : plot.getConnectedPlots()){
								p.closeInventory();
								plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
							}
						}else{
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
						}
						p.sendMessage(manager.getPrefix()+"§aDu hast deinen Rand auf Barrieren gesetzt.");
						Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {

							@Override
							public void run() {
								plot.setSign();
								
							}
						});
						return;
					}else{
						p.sendMessage(manager.getPrefix()+"§cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
				}else{
						p.sendMessage(manager.getPrefix()+manager.Noperm());
						return;
				}
			}else if(e.getCurrentItem().equals(Items.Leer())){
				// The empty border uses a single node and does not accept the wildcard node the
				// other options accept.
				if(p.hasPermission("rand.rand.nichts")){
					PlotBlock[] plotBlock;
					if(plot.isOwner(p.getUniqueId()) || p.hasPermission("rand.admin")){
						// Here the block list is parsed from a block name rather than an id
						// string, and the same border path then clears the border.
						plotBlock = Configuration.BLOCKLIST.parseString("AIR");
						if(plot.getConnectedPlots().size()>1){
							for(Plot plots : plot.getConnectedPlots()){
								p.closeInventory();
								plotAPI.getPlotManager(p.getWorld()).setComponent(plots.getArea(), plots.getId(), "border", plotBlock);
							}
						}else{
							p.closeInventory();
							plotAPI.getPlotManager(p.getWorld()).setComponent(plot.getArea(), plot.getId(), "border", plotBlock);
						}
						// Wording differs from the other branches because this option removes the
						// border instead of setting a block.
						p.sendMessage(manager.getPrefix()+"§aDu hast deinen Rand entfernt.");
						Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getPlugin(), new Runnable() {

							@Override
							public void run() {
								plot.setSign();
								
							}
						});
						return;
					}else{
						p.sendMessage(manager.getPrefix()+"§cDu musst das auf deinem Plot ausführen!");
						p.closeInventory();
						return;
					}
				}else{
						p.sendMessage(manager.getPrefix()+manager.Noperm());
						return;
				}
			}else return;
		} catch (Exception e2) {
			return;
		}
	}
}
