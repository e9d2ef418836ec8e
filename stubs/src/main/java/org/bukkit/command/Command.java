package org.bukkit.command;

/**
 * Stand-in for Bukkit's Command: a command that a sender can run by its name.
 */
public abstract class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Runs the command as the sender typed it; label is the name typed, args the words after it.
	 */
	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
