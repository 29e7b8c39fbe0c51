/*
 * Handles /setspawn: a sender with knockbackffa.admin has his position, facing and world name
 * written to spawn.yml, and any other sender gets the NoPermissions text from messages.yml.
 */
package de.lanrotro.kbffa;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * /setspawn saves the sender's location to spawn.yml, where JoinListener and SpawnListener read it.
 */
public class SpawnCommand implements CommandExecutor {

	/**
	 * Read once, when this executor is built, so later edits to messages.yml do not reach it.
	 */
	File file = new File("plugins//KnockbackFFA//messages.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		
		if(p.hasPermission("knockbackffa.admin")) {
			
			// Loaded anew on each call, so keys in spawn.yml other than these six survive the
			// save.
			File spawnFile = new File("plugins//KnockbackFFA//spawn.yml");
			YamlConfiguration spawn = YamlConfiguration.loadConfiguration(spawnFile);
			
			Location loc = p.getLocation();
			
			spawn.set("X", loc.getX());
			spawn.set("Y", loc.getY());
			spawn.set("Z", loc.getZ());
			spawn.set("Yaw", loc.getYaw());
			spawn.set("Pitch", loc.getPitch());
			// Only the world's name is stored, so reading the spawn back needs a world of that
			// name.
			spawn.set("World", loc.getWorld().getName());
			
			try {
				// A failed save is only printed, and the player still gets the success message
				// below.
				spawn.save(spawnFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			p.sendMessage(Main.Prefix + "Der Spawn wurde gesetzt");
			
		} else {
			
			String message = cfg.getString("messages.NoPermissions");
			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
			
		}
		
		// Always true, so the server never adds the command's usage text.
		return true;
	}

}
