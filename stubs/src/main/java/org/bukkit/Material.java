// Stand-in for the Bukkit 1.8 API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit;

public enum Material {
	WOOD_SWORD, STONE_SWORD, GOLD_SWORD, IRON_SWORD, DIAMOND_SWORD, CHEST, CLAY_BALL, ENDER_PEARL, STICK, FEATHER, AIR
}
