/*
 * Resets each joining player to one heart of health, full food, survival mode and an empty
 * inventory. Admins hear a chest sound when Main flags an update. If spawn.yml is missing, the
 * player gets a setup notice and no join broadcast. Otherwise the Join message is broadcast and
 * the starter hotbar is given. Kit potion effects are removed, the player is teleported to the
 * saved spawn and the scoreboard is drawn. On quit the Leave text replaces the default message.
 */
package de.lanrotro.kbffa;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;

public class JoinListener implements Listener {

	
	File file = new File("plugins//KnockbackFFA//messages.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	@EventHandler
    public void onJoin(PlayerJoinEvent e) {
		
		
		Player p = e.getPlayer();
		// Max health is set before health because health cannot exceed the maximum; 2 points is
		// one heart, so a single hit-free fall or void death decides the round.
		p.setMaxHealth(2D);
		p.setHealth(2D);
		p.setFoodLevel(20);
		p.setGameMode(GameMode.SURVIVAL);
		// Cleared on every join so items from an earlier session never carry over, on either
		// branch below.
		p.getInventory().clear();
		
		
if(p.hasPermission("knockbackffa.admin")) {
			
					if(Main.UpdateVerfügbar) {
						
						// Volume 2 and pitch 1.
						p.playSound(p.getLocation(), Sound.CHEST_OPEN, 2, 1);
						
					}
				
				}
		
		
		
		File spawnFile = new File("plugins//KnockbackFFA//spawn.yml");
		// The file's existence alone marks setup as done; its contents are not checked here.
		if(!spawnFile.exists()) {
			
			
		
			p.sendMessage("");
			p.sendMessage("§8======================================");
			p.sendMessage("§cKnockbackFFA §8| §cSetup");
			p.sendMessage("§cDu hast das Spiel nich fertig eingerichtet.");
			p.sendMessage("§c /setspawn");
			p.sendMessage("§cMache das Setup fertig!.");
			p.sendMessage("§8======================================");
			p.sendMessage("");
			
			// null suppresses the join broadcast while the arena has no spawn.
			e.setJoinMessage(null);
			
			
			p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 2, 1);
			
			
			
		} else {
		
		String message = cfg.getString("messages.Join");
		
		// For a player "Alex", a text like "&a%player% &7..." becomes "&aAlex &7..." before the &
		// codes are translated.
		message = message.replace("%player%", p.getName());
		
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', message));
		
		p.getInventory().clear();
		
		ItemStack i1 = new ItemStack(Material.WOOD_SWORD);
		ItemMeta m1 = i1.getItemMeta();
		
		m1.setDisplayName("§aKnockback Schwert §8| §cLev. 1");
		
		i1.setItemMeta(m1);
		
		i1.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
		
		// Slot 0 holds the sword, slot 7 the chest that KitGUI opens its menu from, and slot 8 the
		// clay ball named Upgrade.
		p.getInventory().setItem(0, i1);
		
		ItemStack i3 = new ItemStack(Material.CHEST);
		ItemMeta m3 = i3.getItemMeta();
		
		m3.setDisplayName("§aKits");
		
		i3.setItemMeta(m3);
		
		p.getInventory().setItem(7, i3);
		
		ItemStack i2 = new ItemStack(Material.CLAY_BALL);
		ItemMeta m2 = i2.getItemMeta();
		
		
		m2.setDisplayName("§aUpgrade");
		
		i2.setItemMeta(m2);
		
		
		p.getInventory().setItem(8, i2);
		
		
		// Removes the Speed and Jump effects the Sprinter kit in KitGUI grants with a very long
		// duration, so a rejoining player starts without them.
		p.removePotionEffect(PotionEffectType.SPEED);
		p.removePotionEffect(PotionEffectType.JUMP);
		
		
		
		
		
		
		// spawn.yml is re-read on every join, so a new /setspawn applies without a reload.
		YamlConfiguration spawn = YamlConfiguration.loadConfiguration(spawnFile);
		
		// Starts from the player's current Location and overwrites every field, including the
		// world, so nothing of the old position remains.
		Location loc = p.getLocation();
		
		double x = spawn.getDouble("X");
		double y = spawn.getDouble("Y");
		double z = spawn.getDouble("Z");
		double yaw = spawn.getDouble("Yaw");
		double pitch = spawn.getDouble("Pitch");
		
		String world = spawn.getString("World");
		
		World welt = Bukkit.getWorld(world);
		
		loc.setX(x);
		loc.setY(y);
		loc.setZ(z);
		// Yaw and pitch are read as doubles from YAML and narrowed to float for Location.
		loc.setYaw((float) yaw);
		loc.setPitch((float) pitch);
		loc.setWorld(welt);
		
		p.teleport(loc);
		
		
		ScoreBoardManager.setScoreboard(p);
		
		}
		
		
	}
	
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
	    Player p = e.getPlayer();
	    
	    // Read from the same messages.yml copy loaded when this listener was constructed.
	    String message = cfg.getString("messages.Leave");
		
		message = message.replace("%player%", p.getName());
		
		// For "Alex", "%player%" is replaced before & codes are translated, and the result
		// replaces the default quit text.
		e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	
	
}
