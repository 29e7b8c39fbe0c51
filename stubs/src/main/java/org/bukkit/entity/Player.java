// Stand-in for the Bukkit 1.8 API (stubs/), not the real one: only what the plug-in calls.
// The host's own state of a player is public, so that the console can drive it.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Holds a player's state in memory and prints messages, sounds and menus to standard output
 * instead of sending them to a client.
 */
public class Player implements Entity, CommandSender {

	private final String name;
	private Location location;
	private final Inventory inventory = new Inventory(36, "container.inventory");
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private Scoreboard scoreboard;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int level;
	public double health = 20;
	public double maxHealth = 20;
	public int foodLevel = 20;
	public int heldSlot;
	public Inventory openMenu;
	public Player killer;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/** What the host shows of this player, on a line of its own. */
	public void note(String text) {
		System.out.println("* " + name + " " + text);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		// Always the offline-mode UUID built from the name, unlike a server in online mode, which
		// gives the account's own UUID.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public boolean hasPermission(String permission) {
		// Ignores the permission asked for and answers with operator status alone.
		return Bukkit.getServer().isOp(name);
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void openInventory(Inventory menu) {
		openMenu = menu;
		note("opens menu \"" + menu.getName() + "\"");
		menu.print(this);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		note("hears " + sound);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	/**
	 * Takes any value, unlike Bukkit, which throws for health below zero or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Player getKiller() {
		return killer;
	}

	/** The console's look: place, health, food, game mode, level, effects, inventory, sidebar. */
	public void look() {
		note("at " + location + ", health " + health + "/" + maxHealth + ", food " + foodLevel + ", " + gameMode + ", level " + level);
		note("effects " + effects.values());
		inventory.print(this);
		note("sidebar " + (scoreboard == null ? null : scoreboard.getObjective(DisplaySlot.SIDEBAR)));
	}
}
