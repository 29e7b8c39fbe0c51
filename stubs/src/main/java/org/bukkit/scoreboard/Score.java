// Stand-in for the Bukkit 1.8 API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.scoreboard;

import java.util.Map;

public class Score {

	private final Map<String, Integer> scores;
	private final String entry;

	Score(Map<String, Integer> scores, String entry) {
		this.scores = scores;
		this.entry = entry;
	}

	public void setScore(int score) {
		scores.put(entry, score);
	}
}
