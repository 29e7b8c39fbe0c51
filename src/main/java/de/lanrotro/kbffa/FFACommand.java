/*
 * Prints a fixed help screen listing the plugin's commands to the sender, who is cast to Player.
 * The lines use section-sign color codes directly rather than messages.yml, so changing them means
 * editing this code.
 */
package de.lanrotro.kbffa;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FFACommand implements CommandExecutor{

	
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		
		
		
		// Empty lines before and after frame the help box in chat.
		p.sendMessage("");
		p.sendMessage("§8======================================");
		p.sendMessage("§cKnockbackFFA §8| §7Hilfe");
		p.sendMessage("§c/setspawn §8| §7Setze den Spawn");
		p.sendMessage("§c/addtokens §8| §7Gebe einem Spieler Coins");
		p.sendMessage("§c/stats §8| §7zeige deine Stats");
		p.sendMessage("§c/build §8| §7Dann kannste bauen");
		p.sendMessage("§cKnockbackFFA by §7Jona");
		p.sendMessage("§8======================================");
		p.sendMessage("");
		
		// Bukkit answers a false return by also sending the command's usage text after this help.
		return false;
	}

}
