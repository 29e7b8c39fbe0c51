// Stand-in for the Minecraft server's console (stubs/), not the real one: it starts the server in
// the working folder and reads one player action a line from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public final class Console {

	static final String ACTIONS = "/command args, join N, quit N, op N, move N x y z yaw pitch, N /command args, use N slot, click N slot, "
			+ "hit A B, fall N damage, die N [killer], respawn N, drop N, hunger N level, place N, break N, look N, reload, stop";

	private static Server server;

	private Console() {
	}

	public static void main(String[] args) throws IOException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && handle(line); line = in.readLine()) {
		}
	}

	/** A fresh server in the working folder, with the plug-ins in plugins/ enabled. */
	public static void start() {
		server = new Server();
		Bukkit.setServer(server);
		server.loadPlugins();
	}

	/** Runs one console line; false once it is stop. */
	public static boolean handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].startsWith("/")) {
				server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
				return true;
			}
			if (words.length > 1 && words[1].startsWith("/")) {
				server.dispatchCommand(player(words[0]), String.join(" ", Arrays.copyOfRange(words, 1, words.length)).substring(1));
				return true;
			}
			return act(words);
		} catch (RuntimeException e) {
			System.out.println("? " + e.getMessage() + "; actions: " + ACTIONS);
			return true;
		}
	}

	private static boolean act(String[] words) {
		switch (words[0]) {
		case "join":
			PlayerJoinEvent join = new PlayerJoinEvent(server.join(words[1]), "§e" + words[1] + " joined the game");
			server.callEvent(join);
			print("[Join] ", join.getJoinMessage());
			break;
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(player(words[1]), "§e" + words[1] + " left the game");
			server.callEvent(quit);
			server.removePlayer(quit.getPlayer());
			quit.getPlayer().openMenu = null;
			print("[Quit] ", quit.getQuitMessage());
			break;
		case "op":
			server.op(words[1]);
			break;
		case "move":
			player(words[1]).teleport(new Location(server.getWorld("world"), number(words[2]), number(words[3]), number(words[4]),
					(float) number(words[5]), (float) number(words[6])));
			break;
		case "use":
			// Changing the held slot here fires no PlayerItemHeldEvent, which the real server
			// fires on each slot change, and every use is a right click into the air.
			player(words[1]).heldSlot = Integer.parseInt(words[2]);
			server.callEvent(new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_AIR));
			break;
		case "click":
			click(player(words[1]), Integer.parseInt(words[2]));
			break;
		case "hit":
			// Every hit starts at 1 damage whatever the attacker holds, where the real server
			// derives the damage from the weapon, its enchantments and the attacker's effects.
			damage(player(words[2]), new EntityDamageByEntityEvent(player(words[1]), player(words[2]), 1));
			break;
		case "fall":
			damage(player(words[1]), new EntityDamageEvent(player(words[1]), DamageCause.FALL, number(words[2])));
			break;
		case "die":
			die(player(words[1]), words.length > 2 ? player(words[2]) : null);
			break;
		case "respawn":
			respawn(player(words[1]));
			break;
		case "drop":
			Player dropper = player(words[1]);
			if (outcome(new PlayerDropItemEvent(dropper))) {
				dropper.getInventory().setItem(dropper.heldSlot, null);
			}
			break;
		case "hunger":
			Player hungry = player(words[1]);
			if (outcome(new FoodLevelChangeEvent())) {
				hungry.foodLevel = Integer.parseInt(words[2]);
			}
			break;
		case "place":
			outcome(new BlockPlaceEvent(player(words[1])));
			break;
		case "break":
			outcome(new BlockBreakEvent(player(words[1])));
			break;
		case "look":
			player(words[1]).look();
			break;
		case "reload":
			server.reload();
			break;
		case "stop":
			return false;
		default:
			System.out.println("? actions: " + ACTIONS);
		}
		return true;
	}

	private static Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private static double number(String word) {
		return Double.parseDouble(word);
	}

	private static void print(String kind, String message) {
		if (message != null) {
			System.out.println(kind + message);
		}
	}

	/** Calls the event and shows whether it was cancelled; true when it goes through. */
	private static boolean outcome(Event event) {
		server.callEvent(event);
		System.out.println(event.isCancelled() ? "-> cancelled" : "-> not cancelled");
		return !event.isCancelled();
	}

	/**
	 * A click in the open menu, by raw slot: the menu's slots first, then the player's own inventory
	 * (slots 9 to 35, then the hotbar 0 to 8); slot -999 is outside.
	 */
	private static void click(Player player, int slot) {
		Inventory menu = player.openMenu;
		if (menu == null) {
			player.note("has no menu open");
			return;
		}
		int own = slot - menu.getSize();
		ItemStack item = slot < 0 ? null
				: own < 0 ? menu.getItem(slot) : player.getInventory().getItem(own < 27 ? own + 9 : own - 27);
		outcome(new InventoryClickEvent(player, menu, slot, item));
	}

	/** The damage left after the listeners is taken from the health; at 0 the player dies. */
	private static void damage(Player victim, EntityDamageEvent event) {
		server.callEvent(event);
		if (event.isCancelled()) {
			System.out.println("-> cancelled");
			return;
		}
		System.out.println("-> damage " + event.getDamage());
		victim.health = Math.max(0, victim.health - event.getDamage());
		if (victim.health == 0) {
			die(victim, event instanceof EntityDamageByEntityEvent ? (Player) ((EntityDamageByEntityEvent) event).getDamager() : null);
		}
	}

	private static void die(Player victim, Player killer) {
		victim.killer = killer;
		victim.health = 0;
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack item : victim.getInventory().getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		PlayerDeathEvent death = new PlayerDeathEvent(victim, drops,
				victim.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
		server.callEvent(death);
		victim.getInventory().clear();
		print("[Death] ", death.getDeathMessage());
		// The drops are only printed and nothing is put into the world, where the real server
		// drops each item left in the event's list.
		System.out.println("[Drops] " + death.getDrops());
	}

	private static void respawn(Player player) {
		// The respawn location always starts at the world spawn, where the real server starts from
		// the player's bed spawn when that is valid.
		PlayerRespawnEvent respawn = new PlayerRespawnEvent(player, server.getWorld("world").getSpawnLocation());
		server.callEvent(respawn);
		player.teleport(respawn.getRespawnLocation());
		player.health = player.maxHealth;
		player.foodLevel = 20;
		player.killer = null;
		player.note("respawns at " + respawn.getRespawnLocation());
	}
}
