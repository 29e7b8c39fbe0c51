/*
 * Adjusts damage for players: fall damage to a player is cancelled, and a player hit by another
 * player who holds any sword type or an empty hand takes zero damage.
 */
package de.lanrotro.kbffa;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerDamageListener implements Listener{

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Only players are spared fall damage; other entities still take it.
		if(!(e.getEntity() instanceof Player)) return;	
		if(e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) e.setCancelled(true);
	}
	
	@EventHandler
	public void onSword(EntityDamageByEntityEvent e) {
		// Only player-versus-player hits are handled
		if(!(e.getDamager() instanceof Player) || !(e.getEntity() instanceof Player)) return;
		Player damager = (Player) e.getDamager();
		// Any other held item leaves the damage of the hit as the event computed it.
		if(damager.getItemInHand().getType() == Material.DIAMOND_SWORD) {
			e.setDamage(0.0);
		} else
		if(damager.getItemInHand().getType() == Material.IRON_SWORD) {
			e.setDamage(0.0);
		} else
		if(damager.getItemInHand().getType() == Material.STONE_SWORD) {
			e.setDamage(0.0);
		} else
		if(damager.getItemInHand().getType() == Material.WOOD_SWORD) {
			e.setDamage(0.0);
		} else
		if(damager.getItemInHand().getType() == Material.GOLD_SWORD) {
			e.setDamage(0.0);
		} else 
		if(damager.getItemInHand().getType() == Material.AIR) {
			e.setDamage(0.0);
		}
		}
	}
