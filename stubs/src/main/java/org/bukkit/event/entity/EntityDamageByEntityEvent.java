// Stand-in for the Bukkit 1.8 API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage) {
		super(entity, DamageCause.ENTITY_ATTACK, damage);
		this.damager = damager;
	}

	public Entity getDamager() {
		return damager;
	}
}
