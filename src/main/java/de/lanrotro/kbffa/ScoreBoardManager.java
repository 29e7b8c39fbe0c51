/*
 * Builds a new sidebar scoreboard for one player showing kills, deaths and tokens read from
 * StatsManager and CoinManager, so each call shows the current values.
 */
package de.lanrotro.kbffa;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreBoardManager {
	
	public static void setScoreboard(Player p) {
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective ob = sb.registerNewObjective("baum", "dummy");
		ob.setDisplaySlot(DisplaySlot.SIDEBAR);
		ob.setDisplayName("§aKnockbackFFA");
		
		// The sidebar sorts by score with the highest on top, so the scores 10 down to 1 fix the
		// row order. The blank rows use different numbers of spaces because each entry name can
		// hold only one score.
		ob.getScore(" ").setScore(10);
		ob.getScore("§8| §aKills").setScore(9);
		ob.getScore("§a|§7 " + StatsManager.getKills(p)).setScore(8);
		
		ob.getScore("  ").setScore(7);
		ob.getScore("§8 §cTode").setScore(6);
		ob.getScore("§c|§7 " + StatsManager.getTode(p)).setScore(5);
		
		ob.getScore("   ").setScore(4);
		ob.getScore("§8 §6Tokens").setScore(3);
		ob.getScore("§6|§7 " + CoinManager.getTokens(p)).setScore(2);
		
		ob.getScore("    ").setScore(1);
		
		p.setScoreboard(sb);
	}

}
