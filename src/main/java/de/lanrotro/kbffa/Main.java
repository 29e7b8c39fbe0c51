/*
 * Serves as the plugin's entry point: on enable it registers nine event listeners, binds five
 * commands to their executors, and then makes sure plugins/KnockbackFFA/messages.yml exists. When
 * the file is missing, it is created, filled with default German texts using & color codes and
 * saved, and then the server is reloaded. Prefix is the shared chat prefix for command replies.
 * UpdateVerfügbar is the flag JoinListener checks before playing a sound for admins.
 */
package de.lanrotro.kbffa;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Uses section-sign codes directly, unlike the & codes in messages.yml, so it can be sent
	 * without translation.
	 */
	public static String Prefix = "§8[§aKnockbackFFA§8] §7";
	/**
	 * Read by JoinListener on each admin's join.
	 */
	public static boolean UpdateVerfügbar = false;
	
	public void onEnable() {
		// Listeners and executors are built before Config runs and each reads messages.yml in its
		// field initialiser, so on a first start they load before the file exists; the reload in
		// Config runs onEnable again and builds new instances against the written file.
		Listener();
		Commands();
		Config();
	}
	

	private void Config() {
		
		File file = new File("plugins//KnockbackFFA//messages.yml");
		File ordner = new File("plugins//KnockbackFFA");
		
		if(ordner.exists() == false) {
			// mkdirs creates the whole path so createNewFile below has a parent directory.
			ordner.mkdirs();
			
		}
		
		
		// Defaults are written only when the file is absent; an existing file is left as is, even
		// if keys are missing from it.
		if(file.exists() == false) {
			
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			} 
			
			
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// The placeholders %player%, %killer% and %death% are replaced by JoinListener and
			// KillListener, and these keys must match the getString keys used across the plugin.
			cfg.addDefault("messages.NoPermissions", "&8[&aKnockbackFFA&8] &cKeine Rechte");
			cfg.addDefault("messages.PlayerDeath", "&8[&aKnockbackFFA&8] &a%player% &7ist gestorben");
			cfg.addDefault("messages.Killer", "&8[&aKnockbackFFA&8] &aDu hast %player% getötet");
			cfg.addDefault("messages.KillerBroadcast", "&8[&aKnockbackFFA&8] &a%killer%&7 hat &c%death% getötet");
			cfg.addDefault("messages.TokensReceive", "&8[&aKnockbackFFA&8] &7Dir wurden Tokens gegeben");
			cfg.addDefault("messages.ItemReceive", "&8[&aKnockbackFFA&8] &7Du hast dein Schwert verbessert");
			cfg.addDefault("messages.TooLittleTokens", "&8[&aKnockbackFFA&8] &7Du hast zu wenig Tokens");
			cfg.addDefault("messages.Join", "&8[&aKnockbackFFA&8] &a%player% &7hat das Spiel betreten");
			cfg.addDefault("messages.Leave", "&8[&aKnockbackFFA&8] &a%player% &7hat das Spiel verlassen");
			cfg.addDefault("messages.KitSelectedStarter", "&8[&aKnockbackFFA&8] &aDu hast das &bStarter &akit ausgewählt");
			cfg.addDefault("messages.KitSelectedEnderman", "&8[&aKnockbackFFA&8] &aDu hast das &bEnderman &akit ausgewählt");
			cfg.addDefault("messages.KitSelectedRunner", "&8[&aKnockbackFFA&8] &aDu hast das &bSprinter &akit ausgewählt");
			cfg.addDefault("messages.DontHaveKit", "&8[&aKnockbackFFA&8] &cDu hast kein Kit ausgewählt");
			// copyDefaults(true) makes save write the defaults as real values; without it the
			// saved file would not contain them.
			cfg.options().copyDefaults(true);
			
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[KnockbackFFA] messages.yml wurde erstellt und wir jz geladen!");
			// Bukkit.reload restarts all plugins and calls onEnable again; on that pass the file
			// exists, so this branch is skipped and the reload does not repeat.
			Bukkit.reload();
			Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[KnockbackFFA] messages.yml wurde geladen");
			} 
		
	}


	private void Commands() {
		
		// getCommand finds only commands declared for the plugin in its plugin.yml, and each name
		// here is bound to one executor instance.
		this.getCommand("setspawn").setExecutor(new SpawnCommand());
		this.getCommand("addtokens").setExecutor(new AddCoinsCommand());
		this.getCommand("stats").setExecutor(new StatsCommand());
		this.getCommand("build").setExecutor(new BuildCommand());
		this.getCommand("knockbackffa").setExecutor(new FFACommand());
		
	}


	private void Listener() {
		
		getServer().getPluginManager().registerEvents(new FoodListener(), this);
		getServer().getPluginManager().registerEvents(new JoinListener(), this);
		getServer().getPluginManager().registerEvents(new SpawnListener(), this);
		getServer().getPluginManager().registerEvents(new ItemListener(), this);
		getServer().getPluginManager().registerEvents(new UpgradeGUI(), this);
		getServer().getPluginManager().registerEvents(new KillListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerDamageListener(), this);
		getServer().getPluginManager().registerEvents(new BuildListener(), this);
		getServer().getPluginManager().registerEvents(new KitGUI(), this);
		
		
	}
	
}
