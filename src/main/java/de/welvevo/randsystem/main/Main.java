/*
 * Plugin entry point: on enable it loads the prefix and no-permission texts from the config into
 * static fields, stores itself as the shared instance, then checks for PlotSquared. With
 * PlotSquared loaded, it builds the Items stacks and wires the rand command plus four listeners.
 * Without it, only a fallback executor is bound to rand, and the Items fields stay null.
 */
package de.welvevo.randsystem.main;

import de.welvevo.randsystem.commands.CMD_Rand;
import de.welvevo.randsystem.commands.CMD_Rand_failed;
import de.welvevo.randsystem.listener.Lis_Rand;
import de.welvevo.randsystem.listener.Lis_besondere;
import de.welvevo.randsystem.listener.Lis_stufen;
import de.welvevo.randsystem.listener.Lis_teppiche;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main plugin;
	
	private static String prefix;
	private static String noperm;
	
	public static Main getPlugin() {
		return plugin;
	}
	
	public static String getPrefix() {
		return prefix;
	}
	
	public static String noPerm() {
		return noperm;
	}
	
	public void onEnable(){
		//DEFAULT CONFIG FILLER
		StringManager config = new StringManager();
		if(config.exist()) {
			config.setDefault();
		}
		// These are read once at enable, so later edits to Config.yml take effect only after the
		// plugin is enabled again.
		prefix = config.getPrefix();
		noperm = config.Noperm();
		plugin = this;
		if(Bukkit.getServer().getPluginManager().getPlugin("PlotSquared") != null){
			Bukkit.getServer().getConsoleSender().sendMessage("Inventare werden geladen.");
			Bukkit.getServer().getConsoleSender().sendMessage("Inventare geladen.");
			Bukkit.getServer().getConsoleSender().sendMessage("Ränder werden geladen.");
			// Items is filled before any command or listener is registered.
			Items.onStart();
			Bukkit.getServer().getConsoleSender().sendMessage("Ränder geladen.");
			Bukkit.getServer().getConsoleSender().sendMessage("System einsatz bereit.");
			registerCommand();
		}else {
			Bukkit.getServer().getConsoleSender().sendMessage("§c----------------");
			Bukkit.getServer().getConsoleSender().sendMessage("§c");
			Bukkit.getServer().getConsoleSender().sendMessage("§c-----Fehler-----");
			Bukkit.getServer().getConsoleSender().sendMessage("§cDas Plugin PlotSquared muss installiert werden!");
			Bukkit.getServer().getConsoleSender().sendMessage("§c-----Fehler-----");
			Bukkit.getServer().getConsoleSender().sendMessage("§c");
			Bukkit.getServer().getConsoleSender().sendMessage("§c----------------");
			// getCommand returns null when rand is not declared in plugin.yml, so that entry is
			// required in both branches.
			getCommand("rand").setExecutor(new CMD_Rand_failed());
		}
		
		
	}
	
	public void registerCommand() {
		getCommand("rand").setExecutor(new CMD_Rand());
		Bukkit.getPluginManager().registerEvents(new Lis_Rand(), this);
		Bukkit.getPluginManager().registerEvents(new Lis_stufen(), this);
		Bukkit.getPluginManager().registerEvents(new Lis_besondere(), this);
		Bukkit.getPluginManager().registerEvents(new Lis_teppiche(), this);
	}
	
	
}
