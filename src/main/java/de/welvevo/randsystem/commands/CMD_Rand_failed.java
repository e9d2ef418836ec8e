/*
 * Answers the command only by telling the sender that the plugin needs PlotSquared and where to
 * download it, then returns true so no usage text follows.
 */
package de.welvevo.randsystem.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Rand_failed implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			sender.sendMessage("§cDas Plugin benötigt PlotSquared!");
			sender.sendMessage("§cDu kannst es hier Downloaden.");
			sender.sendMessage("https://www.spigotmc.org/resources/plotsquared.1177/history");
		} else {
			sender.sendMessage("§cDas Plugin benötigt PlotSquared!");
			sender.sendMessage("§cDu kannst es hier Downloaden.");
			sender.sendMessage("§6https://www.spigotmc.org/resources/plotsquared.1177/history");
		}
		return true;
	}
	
}
