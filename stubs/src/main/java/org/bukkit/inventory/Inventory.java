// Stand-in for the Bukkit 1.8 API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class Inventory {

	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/** One line a filled slot, shown to the console for the given player. */
	public void print(Player viewer) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				viewer.note("slot " + slot + ": " + items[slot]);
			}
		}
	}
}
