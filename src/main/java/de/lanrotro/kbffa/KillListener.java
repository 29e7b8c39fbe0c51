/*
 * Handles each player death by clearing the default death message and the drops. When a killer is
 * known, the killer gets a level, a short Regeneration effect, a sound, a private message, a kill
 * stat and 3 tokens, and the kill is broadcast. The victim gets a death stat, a level reset to 0,
 * and loses one token if they have any. Deaths with no killer only broadcast PlayerDeath and add a
 * death. The scoreboards of everyone involved are redrawn afterwards.
 */
package de.lanrotro.kbffa;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class KillListener implements Listener {

	File file = new File("plugins//KnockbackFFA//messages.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player k = p.getKiller();
		// null removes the default death broadcast; the plugin broadcasts its own texts below
		// instead.
		e.setDeathMessage(null);
		// Clearing drops keeps kit items from landing in the arena.
		e.getDrops().clear();
		if(k != null) {
		k.setLevel(k.getLevel() + 1);
		// 60 ticks is three seconds, and amplifier 2 is Regeneration III.
		k.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 60, 2));
		k.playSound(k.getLocation(), Sound.LEVEL_UP, 2, 1);
		
		
		String message = cfg.getString("messages.Killer");
		
		message = message.replace("%player%", p.getName());
		
		
		k.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
		
		StatsManager.addKills(k, 1);
		StatsManager.addTode(p, 1);
		
		String message2 = cfg.getString("messages.KillerBroadcast");
		
		message2 = message2.replace("%death%", p.getName());
		
		message2 = message2.replace("%killer%", k.getName());
		
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message2));
		
		// The victim's level, which each kill raises by one, restarts at 0 here; a death without a
		// killer leaves it unchanged.
		p.setLevel(0);
		
		CoinManager.addTokens(k, 3);
		// The guard keeps the victim's balance from going below 0: a victim with 0 keeps 0, and
		// one with 5 drops to 4.
		if(CoinManager.getTokens(p) > 0) {
			
		CoinManager.removeTokens(p, 1);
		
		}
		
		
		// Redrawn after the token changes so both boards show the new balances and stats.
		ScoreBoardManager.setScoreboard(p);
		ScoreBoardManager.setScoreboard(k);
		} else {
			
			String message3 = cfg.getString("messages.PlayerDeath");
			
			message3 = message3.replace("%player%", p.getName());
			
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message3));
			
			StatsManager.addTode(p, 1);
			
			ScoreBoardManager.setScoreboard(p);
			
		}
		
	}
	
	
}
