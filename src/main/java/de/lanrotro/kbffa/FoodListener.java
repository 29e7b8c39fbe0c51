/*
 * Cancels every food level change, so no player's hunger bar moves.
 */
package de.lanrotro.kbffa;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodListener implements Listener {

	
	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent e) {
		
		e.setCancelled(true);
		
	}
	
	
}
