/*
 * Runs a token shop for knockback swords. Right-clicking with the clay ball opens a nine-slot
 * inventory titled §aUpgrade that holds four swords for knockback levels 2 to 5. A click in that
 * inventory is recognised by its title, takes tokens through CoinManager and puts the bought sword
 * into hotbar slot 0. The chat replies come from the ItemReceive and TooLittleTokens texts in
 * messages.yml.
 */
package de.lanrotro.kbffa;

import java.io.File;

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

public class UpgradeGUI implements Listener{

	/**
	 * messages.yml is read only once, when this listener is created.
	 */
	File file = new File("plugins//KnockbackFFA//messages.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	
	@EventHandler
	public void onUpgradeGUI(PlayerInteractEvent e) {
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Player p = e.getPlayer();
			if(p.getItemInHand().getType() == Material.CLAY_BALL) {
	
				// onClick recognises this inventory by the same title, compared without regard to
				// case, so the two strings must stay the same.
				Inventory inv = Bukkit.createInventory(null, 9, "§aUpgrade");
				
				ItemStack i1 = new ItemStack(Material.STONE_SWORD);
				ItemMeta m1 = i1.getItemMeta();
				m1.setDisplayName("§cLevel 2 §8| §a10 Tokens");
				i1.setItemMeta(m1);
				i1.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
				// The shop items sit in slots 1, 3, 5 and 7 and show their price in their name.
				// The price actually charged is set separately in onClick.
				inv.setItem(1, i1);
				
				ItemStack i2 = new ItemStack(Material.GOLD_SWORD);
				ItemMeta m2 = i2.getItemMeta();
				m2.setDisplayName("§cLevel 3 §8| §a20 Tokens");
				i2.setItemMeta(m2);
				i2.addUnsafeEnchantment(Enchantment.KNOCKBACK, 3);
				inv.setItem(3, i2);
				
				ItemStack i3 = new ItemStack(Material.IRON_SWORD);
				ItemMeta m3 = i3.getItemMeta();
				m3.setDisplayName("§cLevel 4 §8| §a40 Tokens");
				i3.setItemMeta(m3);
				i3.addUnsafeEnchantment(Enchantment.KNOCKBACK, 4);
				inv.setItem(5, i3);
				
				ItemStack i4 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta m4 = i4.getItemMeta();
				m4.setDisplayName("§cLevel 5 §8| §a50 Tokens");
				i4.setItemMeta(m4);
				i4.addUnsafeEnchantment(Enchantment.KNOCKBACK, 5);
				inv.setItem(7, i4);
				
				p.openInventory(inv);
			}
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase("§aUpgrade")) {
			// Cancelling every click in the shop stops its display swords from being taken or
			// moved.
			e.setCancelled(true);
			// Clicks outside the inventory have no item
			if(e.getCurrentItem() == null) return;
			// Clicks in the player's own inventory below the shop buy nothing.
			if(e.getRawSlot() >= e.getInventory().getSize()) return;
			// The level bought depends only on the clicked item's material: stone gives 2, gold 3,
			// iron 4 and diamond 5.
			if(e.getCurrentItem().getType() == Material.STONE_SWORD) {
				// More than 9 means at least the price of 10. With 15 tokens the purchase goes
				// through and leaves 5; with 9 tokens the player gets TooLittleTokens and nothing
				// changes.
				if(CoinManager.getTokens(p) > 9) {
					CoinManager.removeTokens(p, 10);
					ItemStack i1 = new ItemStack(Material.STONE_SWORD);
					ItemMeta m1 = i1.getItemMeta();
					m1.setDisplayName("§aKnockback Schwert §8| §cLev. 2");
					i1.setItemMeta(m1);
					i1.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
					// Slot 0 is overwritten whatever it held, so the new sword replaces the
					// current one.
					p.getInventory().setItem(0, i1);
					String message = cfg.getString("messages.ItemReceive");
					// Ampersand colour codes in messages.yml are turned into section-sign codes
					// before the message is sent.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
					// Rebuilding the scoreboard shows the reduced token count.
					ScoreBoardManager.setScoreboard(p);
				} else {
				String message = cfg.getString("messages.TooLittleTokens");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
				}
			} else
				if(e.getCurrentItem().getType() == Material.GOLD_SWORD) {
				// Same pattern as level 2 with a price of 20: 19 tokens are refused, and 20 tokens
				// buy the sword and leave 0.
				if(CoinManager.getTokens(p) > 19) {
					CoinManager.removeTokens(p, 20);
					ItemStack i1 = new ItemStack(Material.GOLD_SWORD);
					ItemMeta m1 = i1.getItemMeta();
					m1.setDisplayName("§aKnockback Schwert §8| §cLev. 3");
					i1.setItemMeta(m1);
					i1.addUnsafeEnchantment(Enchantment.KNOCKBACK, 3);
					p.getInventory().setItem(0, i1);
					String message = cfg.getString("messages.ItemReceive");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
					ScoreBoardManager.setScoreboard(p);
				} else {
				String message = cfg.getString("messages.TooLittleTokens");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
				}
			} else
				if(e.getCurrentItem().getType() == Material.IRON_SWORD) {
				// Level 4 costs 40, so the check passes from 40 tokens up.
				if(CoinManager.getTokens(p) > 39) {
					CoinManager.removeTokens(p, 40);
					ItemStack i1 = new ItemStack(Material.IRON_SWORD);
					ItemMeta m1 = i1.getItemMeta();
					m1.setDisplayName("§aKnockback Schwert §8| §cLev. 4");
					i1.setItemMeta(m1);
					i1.addUnsafeEnchantment(Enchantment.KNOCKBACK, 4);
					p.getInventory().setItem(0, i1);
					String message = cfg.getString("messages.ItemReceive");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
					ScoreBoardManager.setScoreboard(p);
				} else {
				String message = cfg.getString("messages.TooLittleTokens");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
				}
			} else
				if(e.getCurrentItem().getType() == Material.DIAMOND_SWORD) {
				// Level 5 costs 50, so the check passes from 50 tokens up.
				if(CoinManager.getTokens(p) > 49) {
					CoinManager.removeTokens(p, 50);
					ItemStack i1 = new ItemStack(Material.DIAMOND_SWORD);
					ItemMeta m1 = i1.getItemMeta();
					m1.setDisplayName("§aKnockback Schwert §8| §cLev. 5");
					i1.setItemMeta(m1);
					i1.addUnsafeEnchantment(Enchantment.KNOCKBACK, 5);
					p.getInventory().setItem(0, i1);
					String message = cfg.getString("messages.ItemReceive");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
					ScoreBoardManager.setScoreboard(p);
				} else {
					String message = cfg.getString("messages.TooLittleTokens");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
				}
			}
		}
		}
	}
