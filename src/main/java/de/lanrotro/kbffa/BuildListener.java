/*
 * Cancels every block break and place by a player who is not in BuildCommand.allow; the set is
 * checked on each event, so a change to it applies from the next one.
 */
package de.lanrotro.kbffa;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Only players in BuildCommand.allow may place and break blocks.
 */
public class BuildListener implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if(!BuildCommand.allow.contains(e.getPlayer())) e.setCancelled(true);
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if(!BuildCommand.allow.contains(e.getPlayer())) e.setCancelled(true);
	}
	
}
