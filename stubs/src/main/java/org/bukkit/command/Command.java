// Stand-in for the Bukkit 1.8 API (stubs/), not the real one: only what the plug-in calls.
// A command that plugin.yml declares, with its usage text.
package org.bukkit.command;

import org.bukkit.Server;

public class Command {

	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** When the executor returns false (or there is none), the sender also gets the usage text. */
	public void execute(CommandSender sender, String label, String[] args) {
		try {
			if ((executor == null || !executor.onCommand(sender, this, label, args)) && usage != null) {
				for (String line : usage.split("\n")) {
					sender.sendMessage(line);
				}
			}
		} catch (RuntimeException e) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			Server.error("Unhandled exception executing command '" + label + "'", e);
		}
	}
}
