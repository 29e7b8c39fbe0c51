/*
 * On every respawn, moves the player to the point stored in spawn.yml and gives them the items of
 * the kit recorded for them in the KitGUI sets. The file is read again on each respawn, so changes
 * to it take effect without a restart. The inventory is cleared first. Then each kit block whose
 * set holds the player's UUID fills hotbar slots and adds or removes speed and jump effects. A
 * player in none of the sets gets the same items as Starter.
 */
package de.lanrotro.kbffa;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpawnListener implements Listener{

	@EventHandler
	public void onSpawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		// Without the file the event is left alone: no spawn point and no kit.
		File file = new File("plugins//KnockbackFFA//spawn.yml");
		if(!file.exists())
		return;
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The player's current location only serves as a Location object to overwrite; every
		// coordinate and the world are replaced below.
		Location loc = p.getLocation();
		// Missing keys read as 0.0, the default that getDouble returns.
		double x = cfg.getDouble("X");
		double y = cfg.getDouble("Y");
		double z = cfg.getDouble("Z");
		double yaw = cfg.getDouble("Yaw");
		double pitch = cfg.getDouble("Pitch");
		String world = cfg.getString("World");
		// Bukkit returns null here if no loaded world has this name; the player then respawns at
		// the default point.
		World welt = Bukkit.getWorld(world);
		loc.setX(x);
		loc.setY(y);
		loc.setZ(z);
		// Yaw and pitch are stored as doubles, but Location takes floats.
		loc.setYaw((float) yaw);
		loc.setPitch((float) pitch);
		loc.setWorld(welt);
		if(welt != null) {
			e.setRespawnLocation(loc);
		}
		
		// Clearing first removes upgraded swords and leftover pearls, so each life starts with the
		// kit's level 1 sword.
		p.getInventory().clear();
		
		// The kit this player selected last. Hotbar layout: slot 0 sword, 7 kit chest, 8 upgrade
		// item.
		if(KitGUI.Starter.contains(p.getUniqueId())) {
		
		ItemStack i1 = new ItemStack(Material.WOOD_SWORD);
		ItemMeta m1 = i1.getItemMeta();
		m1.setDisplayName("§aKnockback Schwert §8| §cLev. 1");
		i1.setItemMeta(m1);
		i1.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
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
		
		p.removePotionEffect(PotionEffectType.SPEED);
		p.removePotionEffect(PotionEffectType.JUMP);
		
		}
		
		// The kit checks are separate ifs, not else-ifs. A player in more than one set gets each
		// matching block in turn, and the later block overwrites slots 0, 7 and 8 and the effect
		// changes.
		if(KitGUI.Enderman.contains(p.getUniqueId())) {
			
		ItemStack i1 = new ItemStack(Material.WOOD_SWORD);
		ItemMeta m1 = i1.getItemMeta();
		m1.setDisplayName("§aKnockback Sword §8| §cLev. 1");
		i1.setItemMeta(m1);
		i1.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
		p.getInventory().setItem(0, i1);
		
		// Three ender pearls in slot 1, with their default name.
		ItemStack i4 = new ItemStack(Material.ENDER_PEARL);
		i4.setAmount(3);
		p.getInventory().setItem(1, i4);
		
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
		
		p.removePotionEffect(PotionEffectType.SPEED);
		p.removePotionEffect(PotionEffectType.JUMP);
		
		}
		
		if(KitGUI.Runner.contains(p.getUniqueId())) {
			
		ItemStack i1 = new ItemStack(Material.WOOD_SWORD);
		ItemMeta m1 = i1.getItemMeta();
		m1.setDisplayName("§aKnockback Sword §8| §cLev. 1");
		i1.setItemMeta(m1);
		i1.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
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
		
		// Amplifier 1 means level II of speed and jump, and the very long duration in ticks keeps
		// them for the whole life. The other kits remove both effects, so they do not carry over
		// after a kit change.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000099, 1));
		p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1000000099, 1));
		
		}
		
		// A player who has selected no kit yet gets the Starter kit.
		if(!KitGUI.Starter.contains(p.getUniqueId()) && !KitGUI.Enderman.contains(p.getUniqueId()) && !KitGUI.Runner.contains(p.getUniqueId())) {
			
		ItemStack i1 = new ItemStack(Material.WOOD_SWORD);
		ItemMeta m1 = i1.getItemMeta();
		m1.setDisplayName("§aKnockback Schwert §8| §cLev. 1");
		i1.setItemMeta(m1);
		i1.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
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
		
		p.removePotionEffect(PotionEffectType.SPEED);
		p.removePotionEffect(PotionEffectType.JUMP);
		
		}
		
	}
	
}
