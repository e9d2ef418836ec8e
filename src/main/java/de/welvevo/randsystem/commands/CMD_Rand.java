/*
 * Handles the menu command: only a player standing on a plot gets a 27-slot chest menu, with three
 * category items at slots 10, 13 and 16 and the Bplatz item in every other slot. The menu title is
 * the one the click listener compares against. Console senders and players off a plot get a
 * prefixed error message instead.
 */
package de.welvevo.randsystem.commands;

import com.intellectualcrafters.plot.api.PlotAPI;

import de.welvevo.randsystem.main.Items;
import de.welvevo.randsystem.main.StringManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CMD_Rand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		StringManager config = new StringManager();
		// Any sender that is not a Player is turned away here, because the cast and the menu below
		// need a player to open it for.
		if (!(sender instanceof Player)) {
			sender.sendMessage(config.getPrefix() + " §cDas kann nur ein Spieler ausführen!");
			return true;
		}
		Player p = (Player) sender;
		PlotAPI plotAPI = new PlotAPI();
		if (plotAPI.isInPlot(p)) {
			// A fresh inventory is built on every call, so players never share it; the title must
			// stay identical, colour codes included, to the one Lis_Rand checks.
			Inventory Rand = Bukkit.getServer().createInventory(null, 27, "§6Auswählen §7» §6Randmenü");

			Rand.setItem(0, Items.Bplatz());
			Rand.setItem(1, Items.Bplatz());
			Rand.setItem(2, Items.Bplatz());
			Rand.setItem(3, Items.Bplatz());
			Rand.setItem(4, Items.Bplatz());
			Rand.setItem(5, Items.Bplatz());
			Rand.setItem(6, Items.Bplatz());
			Rand.setItem(7, Items.Bplatz());
			Rand.setItem(8, Items.Bplatz());
			Rand.setItem(9, Items.Bplatz());
			// Slots count row by row from 0, nine per row: 10 is row 1 column 1 (1 × 9 + 1), 13 is
			// the centre and 16 is row 1 column 7.
			Rand.setItem(10, Items.Slabs());
			Rand.setItem(11, Items.Bplatz());
			Rand.setItem(12, Items.Bplatz());
			Rand.setItem(13, Items.Besondere());
			Rand.setItem(14, Items.Bplatz());
			Rand.setItem(15, Items.Bplatz());
			Rand.setItem(16, Items.Teppiche());
			Rand.setItem(17, Items.Bplatz());
			Rand.setItem(18, Items.Bplatz());
			Rand.setItem(19, Items.Bplatz());
			Rand.setItem(20, Items.Bplatz());
			Rand.setItem(21, Items.Bplatz());
			Rand.setItem(22, Items.Bplatz());
			Rand.setItem(23, Items.Bplatz());
			Rand.setItem(24, Items.Bplatz());
			Rand.setItem(25, Items.Bplatz());
			Rand.setItem(26, Items.Bplatz());
			p.openInventory(Rand);
		} else {
			p.sendMessage(config.getPrefix() + " §cDu musst das auf deinem Plot ausführen!");
		}
		// Returning true on every path means the command's usage text is never printed.
		return true;
	}

}
