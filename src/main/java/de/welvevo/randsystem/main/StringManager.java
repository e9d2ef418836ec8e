/*
 * Reads the prefix and no-permission texts from Config.yml through FileBuilder, writing defaults
 * when the file is missing.
 */
package de.welvevo.randsystem.main;

public class StringManager {
	
	FileBuilder fb = new FileBuilder("plugins//RandSystem", "Config.yml");
	
	public void setDefault() {
		fb.setValue("Config.prefix", "&cSystem &8┇ ");
		fb.setValue("Config.noperm", "&cDu kannst diesen Rand nicht nutzen&8. &7Kaufe dir einen besseren Rang&8.");
		fb.save();
	}
	
	public String Noperm() {
		// Every & becomes §, which turns & colour codes into Minecraft formatting.
		return (fb.getString("Config.noperm").replace("&", "§"));
	}
	
	public String getPrefix() {
		return (fb.getString("Config.prefix").replace("&", "§"));
	}
	
	public boolean exist() {
		if(!fb.exist()) {
			setDefault();
		}
		return false;
	}
}
