/*
 * Grants tokens to an online player on an admin's command. With the admin permission and exactly
 * two arguments, it looks up the player by name, parses the amount and adds it through
 * CoinManager. It then confirms to the sender, sends the target the TokensReceive text and redraws
 * the target's scoreboard. Both texts sent to players come from messages.yml, read once when the
 * executor is built.
 */
package de.lanrotro.kbffa;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class AddCoinsCommand implements CommandExecutor {

	File file = new File("plugins//KnockbackFFA//messages.yml");
	/**
	 * Loaded when the executor is constructed, so edits to messages.yml made later are not seen
	 * until a new instance is built.
	 */
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
	
	
	if(sender.hasPermission("knockbackffa.admin")) {
		
	if(args.length == 2) {
	
		Player Target = Bukkit.getPlayer(args[0]);
		if(Target != null) {
			
			int Coins;
			try {
				// A non-numeric amount such as "abc" prints the usage line and stops. A negative
				// number such as "-4" parses and is added as is, lowering the balance by 4.
				Coins = Integer.parseInt(args[1]);
			} catch (NumberFormatException ex) {
				sender.sendMessage(Main.Prefix + "/addtokens <Spieler> <Anzahl>");
				return false;
			}
			
			
			CoinManager.addTokens(Target, Coins);
			
			sender.sendMessage(Main.Prefix + "Die Tokens wurde gutgeschrieben");
			
			String message = cfg.getString("messages.TokensReceive");
			
	
			
		
			Target.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
			
			// Redrawn after the add so the target's displayed balance matches the value just
			// saved.
			ScoreBoardManager.setScoreboard(Target);
			
		} else {
			sender.sendMessage(Main.Prefix + "Der Spieler ist nicht online");
		}
		
	} else {
		sender.sendMessage(Main.Prefix + "/addtokens <Spieler> <Anzahl>");
	}
	
	} else {
		
		String message = cfg.getString("messages.NoPermissions");
	
		
	
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	
	}
	
	// Every path ends here with false, and Bukkit answers a false return by also sending the
	// command's usage text.
	return false;
}

}
