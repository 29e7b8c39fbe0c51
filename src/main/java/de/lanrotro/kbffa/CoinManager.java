/*
 * Keeps per-player token balances in tokens.yml under the key "<uuid>.Tokens". Static add, remove,
 * set and get helpers share one in-memory YamlConfiguration, and every change writes the whole
 * file back at once. On join, a player with no stored balance is seeded with 0 before their
 * scoreboard is drawn.
 */
package de.lanrotro.kbffa;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class CoinManager implements Listener {

	static File file = new File("plugins//KnockbackFFA//tokens.yml");
	/**
	 * Static, so every caller reads and writes this one copy, loaded once when the class is first
	 * used.
	 */
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
    public static void addTokens(Player p, int anzahl) {
    	
    	// getInt yields 0 for a missing key, so adding 5 for a player with no entry stores 5.
    	int tokens = cfg.getInt(p.getUniqueId() + ".Tokens");
    	
    	int now = tokens + anzahl;
    	
    	cfg.set(p.getUniqueId() + ".Tokens", now);
    	
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    	
    	
    }
    
    public static void removeTokens(Player p, int anzahl) {
    	
    	int tokens = cfg.getInt(p.getUniqueId() + ".Tokens");
    	
    	// No lower bound is applied here: removing 3 from 1 stores -2, so callers wanting a floor
    	// check first, as KillListener does.
    	int now = tokens - anzahl;
    	
    	cfg.set(p.getUniqueId() + ".Tokens", now);
    	
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    	
    	
    }
    
public static void setTokens(Player p, int anzahl) {
    	
    	
    	
    	// Overwrites the stored value without reading the old one.
    	cfg.set(p.getUniqueId() + ".Tokens", anzahl);
    	
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    	
    	
    }
    
    public static int getTokens(Player p) {
    	
    	
    	return cfg.getInt(p.getUniqueId() + ".Tokens");
    	
    }
    
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
    	Player p = e.getPlayer();
    	
    	// get is used rather than getInt because getInt cannot tell a missing key from a stored 0;
    	// an existing balance of 0 is left alone.
    	if(cfg.get(p.getUniqueId() + ".Tokens") == null) {
    		cfg.set(p.getUniqueId() + ".Tokens", 0);
    		try {
				cfg.save(file);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
    		
    	}
    	
    	// Runs after seeding so the scoreboard reads a defined balance.
    	ScoreBoardManager.setScoreboard(p);
    }
	
}
