// Stand-in for the Bukkit 1.8 API (stubs/), not the real one: only what the plug-in calls.
// Every event here can be cancelled; the server reads that flag only where the real one does.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
