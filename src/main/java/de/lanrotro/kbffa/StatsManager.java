/*
 * Keeps per-player kill and death counts in stats.yml under keys of the form UUID.Kills and
 * UUID.Tode. The file is loaded once into a static configuration shared by all callers. Reads use
 * that in-memory copy, and each change writes the whole file back. The listener sets zero counts
 * on join, updates the counts on each death, and rebuilds the scoreboard after each change or
 * respawn.
 */
package de.lanrotro.kbffa;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class StatsManager implements Listener{
	
	static File file = new File("plugins//KnockbackFFA//stats.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static int getKills(Player p) {
		// A player with no entry reads as 0, the getInt default.
		return cfg.getInt(p.getUniqueId() + ".Kills");
	}
	
	public static void addKills(Player p, int anzahl) {
		int Kills = cfg.getInt(p.getUniqueId() + ".Kills");
		// For example, 4 stored kills plus anzahl 1 stores 5 and saves the file at once.
		int now = Kills + anzahl;
		cfg.set(p.getUniqueId() + ".Kills", now);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static int getTode(Player p) {
		return cfg.getInt(p.getUniqueId() + ".Tode");
	}
	
	public static void addTode(Player p, int anzahl) {
		int Tode = cfg.getInt(p.getUniqueId() + ".Tode");
		int now = Tode + anzahl;
		cfg.set(p.getUniqueId() + ".Tode", now);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Only missing entries are set, so existing counts survive a rejoin.
		if(cfg.get(p.getUniqueId() + ".Kills") == null) {
			cfg.set(p.getUniqueId() + ".Kills", 0);
			try {
				cfg.save(file);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		if(cfg.get(p.getUniqueId() + ".Tode") == null) {
			cfg.set(p.getUniqueId() + ".Tode", 0);
			try {
				cfg.save(file);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		ScoreBoardManager.setScoreboard(p);
	}
	
	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player k = p.getKiller();
		
		// A death without an attacking player has no killer to credit
		if(k != null) {
			addKills(k, 1);
			ScoreBoardManager.setScoreboard(k);
		}
		
		// The victim's death counts whether or not there is a killer.
		addTode(p, 1);
		ScoreBoardManager.setScoreboard(p);
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		ScoreBoardManager.setScoreboard(p);
	}

}
