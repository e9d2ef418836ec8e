/*
 * Reacts to clicks in the menu that CMD_Rand opens, recognised by its exact inventory title. The
 * click is cancelled so nothing can be taken, and the clicked item's display name picks one of
 * three sub-menus, which is filled and opened for the player. The three sub-menu inventories are
 * fields, so all players share the same objects and each click rewrites their slots before
 * opening. Any exception in the handler ends it silently.
 */
package de.welvevo.randsystem.listener;

import de.welvevo.randsystem.main.Items;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class Lis_Rand implements Listener {
	/**
	 * Created once when the listener is built, with sizes of whole rows of nine (6, 3 and 5 rows);
	 * their titles differ from the main menu's, so clicks inside them fail the title check below
	 * and are neither cancelled nor handled here.
	 */
	private Inventory 	stufen 		= Bukkit.createInventory(null, 54, "§6Auswählen §7» §6Stufenränder"),
						besonderes 	= Bukkit.createInventory(null, 27, "§6Auswählen §7» §6Besonderränder"),
						teppich		= Bukkit.createInventory(null, 45, "§6Auswählen §7» §6Teppichränder");
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		try {
			// getWhoClicked returns a HumanEntity; the cast is assumed to succeed, and a failure
			// would end in the catch below.
			Player p = (Player) e.getWhoClicked();
			// Matches by title alone, so this string must equal the one in CMD_Rand character for
			// character.
			if (e.getInventory().getName().equals("§6Auswählen §7» §6Randmenü")) {
				// Cancelled before any branch, so every click while this menu is open is
				// cancelled, filler slots included.
				e.setCancelled(true);
				// The sub-menu is chosen by display name only, so any item carrying this name
				// opens it, whatever its slot or material.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aStufen")) {
					// Every slot is set, so refilling overwrites whatever an earlier click left in
					// the shared inventory.
					stufen.setItem(0, Items.Platz());
					stufen.setItem(1, Items.Bholz());
					stufen.setItem(2, Items.Platz());
					stufen.setItem(3, Items.Platz());
					stufen.setItem(4, Items.Platz());
					stufen.setItem(5, Items.Platz());
					stufen.setItem(6, Items.Platz());
					stufen.setItem(7, Items.Bstein());
					stufen.setItem(8, Items.Platz());
					stufen.setItem(9, Items.Platz());
					stufen.setItem(10, Items.Platz());
					stufen.setItem(11, Items.Aholz());
					stufen.setItem(12, Items.Platz());
					stufen.setItem(13, Items.Platz());
					stufen.setItem(14, Items.Platz());
					stufen.setItem(15, Items.Sand());
					stufen.setItem(16, Items.Platz());
					stufen.setItem(17, Items.Platz());
					stufen.setItem(18, Items.Platz());
					stufen.setItem(19, Items.Tholz());
					stufen.setItem(20, Items.Platz());
					stufen.setItem(21, Items.Platz());
					stufen.setItem(22, Items.Platz());
					stufen.setItem(23, Items.Platz());
					stufen.setItem(24, Items.Platz());
					stufen.setItem(25, Items.Cobble());
					stufen.setItem(26, Items.Platz());
					stufen.setItem(27, Items.Platz());
					stufen.setItem(28, Items.Platz());
					stufen.setItem(29, Items.Sholz());
					stufen.setItem(30, Items.Platz());
					stufen.setItem(31, Items.Rot());
					stufen.setItem(32, Items.Platz());
					stufen.setItem(33, Items.Quarz());
					stufen.setItem(34, Items.Platz());
					stufen.setItem(35, Items.Platz());
					stufen.setItem(36, Items.Platz());
					stufen.setItem(37, Items.Holz());
					stufen.setItem(38, Items.Platz());
					stufen.setItem(39, Items.Platz());
					stufen.setItem(40, Items.Platz());
					stufen.setItem(41, Items.Platz());
					stufen.setItem(42, Items.Platz());
					stufen.setItem(43, Items.Brick());
					stufen.setItem(44, Items.Platz());
					stufen.setItem(45, Items.Platz());
					stufen.setItem(46, Items.Platz());
					stufen.setItem(47, Items.Fholz());
					stufen.setItem(48, Items.Platz());
					// Slot 49 is row 5, column 4 (5 × 9 + 4), the middle of the bottom row.
					stufen.setItem(49, Items.Leer());
					stufen.setItem(50, Items.Platz());
					stufen.setItem(51, Items.Nether());
					stufen.setItem(52, Items.Platz());
					stufen.setItem(53, Items.Platz());
					p.openInventory(stufen);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cBesondere")) {
					besonderes.setItem(0, Items.Platz());
					besonderes.setItem(1, Items.Platz());
					besonderes.setItem(2, Items.Platz());
					besonderes.setItem(3, Items.Platz());
					besonderes.setItem(4, Items.Platz());
					besonderes.setItem(5, Items.Platz());
					besonderes.setItem(6, Items.Platz());
					besonderes.setItem(7, Items.Platz());
					besonderes.setItem(8, Items.Platz());
					besonderes.setItem(9, Items.Platz());
					besonderes.setItem(10, Items.Ambos());
					besonderes.setItem(11, Items.Schiene());
					besonderes.setItem(12, Items.See());
					besonderes.setItem(13, Items.Platz());
					besonderes.setItem(14, Items.Schnee());
					besonderes.setItem(15, Items.Gitter());
					besonderes.setItem(16, Items.Barrier());
					besonderes.setItem(17, Items.Platz());
					besonderes.setItem(18, Items.Platz());
					besonderes.setItem(19, Items.Platz());
					besonderes.setItem(20, Items.Platz());
					besonderes.setItem(21, Items.Platz());
					// Slot 22 is row 2, column 4 (2 × 9 + 4), the middle of the last row, the same
					// position Leer takes in the 54-slot menu.
					besonderes.setItem(22, Items.Leer());
					besonderes.setItem(23, Items.Platz());
					besonderes.setItem(24, Items.Platz());
					besonderes.setItem(25, Items.Platz());
					besonderes.setItem(26, Items.Platz());
					p.openInventory(besonderes);
				} else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aTeppiche")) {
					// Every named item in this menu sits on an odd slot; the last, at 43, is row
					// 4, column 7 (4 × 9 + 7).
					teppich.setItem(0, Items.Platz());
					teppich.setItem(1, Items.OTeppich());
					teppich.setItem(2, Items.Platz());
					teppich.setItem(3, Items.Platz());
					teppich.setItem(4, Items.Platz());
					teppich.setItem(5, Items.Platz());
					teppich.setItem(6, Items.Platz());
					teppich.setItem(7, Items.BraTeppich());
					teppich.setItem(8, Items.Platz());
					teppich.setItem(9, Items.BTeppich());
					teppich.setItem(10, Items.Platz());
					teppich.setItem(11, Items.GeTeppich());
					teppich.setItem(12, Items.Platz());
					teppich.setItem(13, Items.GraTeppich());
					teppich.setItem(14, Items.Platz());
					teppich.setItem(15, Items.GTeppich());
					teppich.setItem(16, Items.Platz());
					teppich.setItem(17, Items.HBTeppich());
					teppich.setItem(18, Items.Platz());
					teppich.setItem(19, Items.HGTeppich());
					teppich.setItem(20, Items.Platz());
					teppich.setItem(21, Items.Platz());
					teppich.setItem(22, Items.Platz());
					teppich.setItem(23, Items.Platz());
					teppich.setItem(24, Items.Platz());
					teppich.setItem(25, Items.HTeppich());
					teppich.setItem(26, Items.Platz());
					teppich.setItem(27, Items.LTeppich());
					teppich.setItem(28, Items.Platz());
					teppich.setItem(29, Items.PTeppich());
					teppich.setItem(30, Items.Platz());
					teppich.setItem(31, Items.RTeppich());
					teppich.setItem(32, Items.Platz());
					teppich.setItem(33, Items.STeppich());
					teppich.setItem(34, Items.Platz());
					teppich.setItem(35, Items.TTeppich());
					teppich.setItem(36, Items.Platz());
					teppich.setItem(37, Items.VTeppich());
					teppich.setItem(38, Items.Platz());
					teppich.setItem(39, Items.Platz());
					teppich.setItem(40, Items.Platz());
					teppich.setItem(41, Items.Platz());
					teppich.setItem(42, Items.Platz());
					teppich.setItem(43, Items.Teppich());
					teppich.setItem(44, Items.Platz());
					// Opening the sub-menu replaces the main menu in the player's view, so later
					// clicks carry the sub-menu's title and skip the check above.
					p.openInventory(teppich);
				}
			}
		} catch (Exception ex) {
			// clicks on empty slots or items without meta are ignored
		}
	}

}
