// Stand-in for the Minecraft server (stubs/), not the real one: it runs in the working folder,
// loads plugins/*.jar through their plugin.yml, keeps the online players, passes events to the
// listeners and commands to their executors.
package org.bukkit;

import java.io.File;
import java.net.URLClassLoader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	/** The console, which has every permission. */
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println("[Console] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Player> known = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private List<JavaPlugin> plugins = new ArrayList<>();

	/**
	 * Loads every plugins/*.jar with classes of its own and enables it, at the start and again on
	 * each reload.
	 */
	public void loadPlugins() {
		List<JavaPlugin> loaded = new ArrayList<>();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		if (jars == null) {
			jars = new File[0];
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			try (JarFile file = new JarFile(jar)) {
				Map<String, Object> description = new Yaml().load(file.getInputStream(file.getEntry("plugin.yml")));
				ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
				JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
				plugin.init(this, description);
				loaded.add(plugin);
			} catch (Exception e) {
				error("Could not load " + jar, e);
			}
		}
		plugins = loaded;
		for (JavaPlugin plugin : loaded) {
			System.out.println("[Server] Enabling " + plugin.getName());
			try {
				plugin.onEnable();
			} catch (RuntimeException e) {
				error("Error occurred while enabling " + plugin.getName(), e);
			}
		}
	}

	/** Drops the listeners and executors of the plug-ins, then loads and enables them anew. */
	public void reload() {
		System.out.println("[Server] Reloading");
		pluginManager.clear();
		loadPlugins();
	}

	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	public static void error(String what, Throwable cause) {
		System.out.println("[Error] " + what + ": " + cause);
		cause.printStackTrace();
	}

	public void callEvent(Event event) {
		pluginManager.callEvent(event);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/** The player comes back as he left, as the real server keeps him; a new one stands at the spawn. */
	public Player join(String name) {
		Player player = known.computeIfAbsent(name.toLowerCase(), key -> new Player(name, world.getSpawnLocation()));
		players.put(name.toLowerCase(), player);
		return player;
	}

	public void removePlayer(Player player) {
		players.remove(player.getName().toLowerCase());
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	public void op(String name) {
		ops.add(name.toLowerCase());
	}
}
