/*
 * Toggles whether the sender is in a shared build list when they hold the build permission,
 * replying with the new state; players without it get the NoPermissions text from messages.yml.
 */
package de.lanrotro.kbffa;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class BuildCommand implements CommandExecutor {

	/**
	 * Static, so one list serves every instance and can be read by other classes; this command
	 * adds and removes entries.
	 */
	public static ArrayList<Player> allow = new ArrayList<>();

	File file = new File("plugins//KnockbackFFA//messages.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    
	Player p = (Player) sender;
	
	if(p.hasPermission("knockbackffa.build")) {
		// The first call adds the player and the next removes them, so repeated use alternates
		// between the two replies.
		if(allow.contains(p)) {
			allow.remove(p);
			p.sendMessage("§8[§6KnockbackFFA§8]§a Du kannst nicht mehr Bauen!");
		} else {
			allow.add(p);
			p.sendMessage("§8[§6KnockbackFFA§8]§a Du kannst Bauen!");
		}
		
		
		
	} else {
		
		String message = cfg.getString("messages.NoPermissions");
	
		
	
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	
	}
	
		return true;
	}

}
