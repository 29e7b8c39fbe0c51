// Stand-in for the Bukkit 1.8 API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class Objective {

	private final Map<String, Integer> scores = new LinkedHashMap<>();
	private DisplaySlot displaySlot;
	private String displayName;

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		displaySlot = slot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		return new Score(scores, entry);
	}

	/** The title, then each entry with its score, highest first, as the sidebar shows them. */
	@Override
	public String toString() {
		List<Entry<String, Integer>> lines = new ArrayList<>(scores.entrySet());
		lines.sort((a, b) -> b.getValue() - a.getValue());
		StringBuilder text = new StringBuilder(displayName);
		for (Entry<String, Integer> line : lines) {
			text.append(" | ").append(line.getValue()).append(" \"").append(line.getKey()).append('"');
		}
		return text.toString();
	}
}
