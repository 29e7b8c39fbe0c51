/*
 * Cancels every item drop, so players cannot throw items out of their inventory.
 */
package de.lanrotro.kbffa;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class ItemListener implements Listener {

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		e.setCancelled(true);
		
	}
}
