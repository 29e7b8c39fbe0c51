// Stand-in for the Bukkit 1.8 API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, JUMP, REGENERATION
}
