/*
 * Opens a nine-slot kit menu when a player right-clicks with a chest in hand, and handles clicks
 * in that menu, which it recognises by title. Each pick puts the player's UUID in one of three
 * static sets and removes it from the other two, so a click leaves the UUID in exactly one. The
 * kit also applies at once. Starter rebuilds the base hotbar, Enderman sets three ender pearls in
 * slot 1, and Sprinter grants Speed II and Jump Boost II. The last two need a kits permission, and
 * without it the player gets only the DontHaveKit text.
 */
package de.lanrotro.kbffa;

import java.io.File;
import java.util.HashSet;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class KitGUI implements Listener {


	File file = new File("plugins//KnockbackFFA//messages.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * The kit each player selected last, by UUID. SpawnListener gives it on respawn.
	 */
	public static HashSet<UUID> Starter = new HashSet<UUID>();
	/**
	 * Enderman and Runner follow the same scheme as Starter; Runner is the set for the kit shown
	 * as Sprinter.
	 */
	public static HashSet<UUID> Enderman = new HashSet<UUID>();
	public static HashSet<UUID> Runner = new HashSet<UUID>();
	
	@EventHandler
	public void onKitGUI(PlayerInteractEvent e) {
		
		
		// Both right-click actions count, so the menu opens whether or not a block is targeted.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Player p = e.getPlayer();
			
			// Matches by material alone, so any chest in hand opens the menu, whatever its display
			// name.
			if(p.getItemInHand().getType() == Material.CHEST) {
				
			// No holder; the title is how onClick recognises this menu, so it must stay equal to
			// the string compared there.
			Inventory inv = Bukkit.createInventory(null, 9, "§aKits");
			
			ItemStack i1 = new ItemStack(Material.ENDER_PEARL);
			ItemMeta m1 = i1.getItemMeta();
			
			m1.setDisplayName("§bEnderman");
			
			i1.setItemMeta(m1);
			
			// Slots 2, 4 and 6 hold Starter, Enderman and Sprinter, spread across the single row.
			inv.setItem(4, i1);
			
			
			ItemStack i2 = new ItemStack(Material.STICK);
			ItemMeta m2 = i2.getItemMeta();
			
			m2.setDisplayName("§bStarter");
			
			i2.setItemMeta(m2);
			
			inv.setItem(2, i2);
			
			
			ItemStack i3 = new ItemStack(Material.FEATHER);
			ItemMeta m3 = i3.getItemMeta();
			
			m3.setDisplayName("§bSprinter");
			
			i3.setItemMeta(m3);
			
			inv.setItem(6, i3);
			
			
			
			p.openInventory(inv);
			
			
			}
			
		}
		
		
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
		
		Player p = (Player) e.getWhoClicked();
		
		// The menu is recognised by title alone, compared ignoring case.
		if(e.getInventory().getName().equalsIgnoreCase("§aKits")) {
			// Cancelled before the early returns, so no click can move items while the menu is
			// open.
			e.setCancelled(true);
			
			// clicks outside the inventory have no item
			if(e.getCurrentItem() == null) {
				return;
			}
			// Clicks in the player's own inventory below the menu select no kit.
			if(e.getRawSlot() >= e.getInventory().getSize()) {
				return;
			}
			
			// The kit is chosen by the clicked item's material: stick for Starter, ender pearl for
			// Enderman, feather for Sprinter.
			if(e.getCurrentItem().getType() == Material.STICK) {
				
				// Starter needs no permission and is always granted.
				Enderman.remove(p.getUniqueId());
				Starter.add(p.getUniqueId());
				Runner.remove(p.getUniqueId());
				
				
			
				ItemStack i1 = new ItemStack(Material.WOOD_SWORD);
				ItemMeta m1 = i1.getItemMeta();
				
				m1.setDisplayName("§aKnockback Schwert §8| §cLev. 1");
				
				i1.setItemMeta(m1);
				
				i1.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
				
				// These are the same items and slots JoinListener gives on join, so picking
				// Starter restores the base hotbar.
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
				
				
				
				
				String message = cfg.getString("messages.KitSelectedStarter");

				p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
				
				
			} else if(e.getCurrentItem().getType() == Material.ENDER_PEARL) {
				
				// Without knockbackffa.kits.1 the sets stay as they were and only the DontHaveKit
				// text is sent.
				if(p.hasPermission("knockbackffa.kits.1")) {
					
					

					Enderman.add(p.getUniqueId());
					Starter.remove(p.getUniqueId());
					Runner.remove(p.getUniqueId());
					
					ItemStack i1 = new ItemStack(Material.ENDER_PEARL);
					
					
					// setItem replaces slot 1 with exactly three pearls, so picking Enderman again
					// refills the stack rather than adding to it.
					i1.setAmount(3);
					
					p.getInventory().setItem(1, i1);
					
				
					
					String message = cfg.getString("messages.KitSelectedEnderman");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
					
					
				} else {
					
					
					
					String message = cfg.getString("messages.DontHaveKit");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
					
				}
				
				
			} else if(e.getCurrentItem().getType() == Material.FEATHER) {
				
				if(p.hasPermission("knockbackffa.kits.2")) {
					Enderman.remove(p.getUniqueId());
					Starter.remove(p.getUniqueId());
					Runner.add(p.getUniqueId());
					
					// The duration is a very large tick count, and amplifier 1 means level II;
					// JoinListener removes both effects on the next join.
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1000000099, 1));
					p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1000000099, 1));
					
					String message = cfg.getString("messages.KitSelectedRunner");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
																						
					
				} else {
					
					
					
					String message = cfg.getString("messages.DontHaveKit");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
					
				}
				
			}
			
		}
		
	}
	
	
	
}
