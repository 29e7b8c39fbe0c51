// Stand-in for the Bukkit 1.8 API (stubs/), not the real one: only what the plug-in calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

	private Server server;
	private String name;
	private final Map<String, Command> commands = new HashMap<>();

	/** Called by the server once it has read plugin.yml: its name and the commands it declares. */
	@SuppressWarnings("unchecked")
	public final void init(Server server, Map<String, Object> description) {
		this.server = server;
		name = String.valueOf(description.get("name"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			declared.forEach((label, entry) -> commands.put(label.toLowerCase(), new Command(entry == null ? null : (String) entry.get("usage"))));
		}
	}

	public void onEnable() {
	}

	/** Null for a name that plugin.yml does not declare. */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}
}
