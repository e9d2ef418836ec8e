package org.bukkit.command;

/**
 * Stand-in for Bukkit's PluginCommand: a command that a plug-in declares in its plugin.yml and
 * hands to an executor.
 */
public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	/**
	 * @param usage the usage text from plugin.yml, or null for "/&lt;command&gt;"
	 */
	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage == null ? "/<command>" : usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Hands the command to the executor; when it returns false, the sender gets the usage text,
	 * line by line, with &lt;command&gt; replaced by the label.
	 */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// There is no permission check or exception wrapping here, unlike Bukkit's execute.
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}
}
