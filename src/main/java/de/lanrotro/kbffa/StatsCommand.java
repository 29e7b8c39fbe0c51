/*
 * Handles the stats command by printing the sending player's kill and death counts from
 * StatsManager in a framed chat block.
 */
package de.lanrotro.kbffa;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Only players have stats.
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.Prefix + "Nur Spieler haben Stats");
			// Returning true tells Bukkit the command was handled, so Bukkit does not print the
			// command's usage text.
			return true;
		}
		Player p = (Player) sender;
		
		p.sendMessage("");
		p.sendMessage("§8======================================");
		p.sendMessage("§cStats §8| §7" + p.getName());
		p.sendMessage("§cKills: §7"+StatsManager.getKills(p));
		p.sendMessage("§cDeaths: §7"+StatsManager.getTode(p));
		p.sendMessage("§8======================================");
		p.sendMessage("");
		
		return true;
	}

}
