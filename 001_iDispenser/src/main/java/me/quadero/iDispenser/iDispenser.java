/*
 * Plugin entry point: enabling it loads dispensers.yml, writes and caches config.yml, then
 * registers the dispense listener and the four commands. The static fields share this state with
 * the commands and the listener and are cleared on disable.
 */
package me.quadero.iDispenser;

import java.io.IOException;

import me.quadero.iDispenser.commands.CommandHandler;
import me.quadero.iDispenser.commands.Commandadditem;
import me.quadero.iDispenser.commands.Commanddelitem;
import me.quadero.iDispenser.commands.Commandgetitems;
import me.quadero.iDispenser.fileutil.FileUtils;
import me.quadero.iDispenser.listeners.DispenseListener;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class iDispenser extends JavaPlugin {
	public static FileConfiguration Dispensers;
	public static FileConfiguration config;
	public static JavaPlugin instance;

	public void onEnable() {
		instance = this;
		// This must run before setupYamlData, which reads Dispensers.
		loadFiles();
		// Copies the default config.yml from the plugin jar only when none exists, so getConfig
		// then has a whitelist to read.
		saveDefaultConfig();	
		config = this.getConfig();
		setupYamlData();

		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new DispenseListener(), instance);
		getCommand("idispenser").setExecutor(new CommandHandler());
		getCommand("additem").setExecutor(new Commandadditem(this));
		getCommand("delitem").setExecutor(new Commanddelitem(this));
		getCommand("getitems").setExecutor(new Commandgetitems());
	}

	public void onDisable() {
		instance = null;
		Dispensers = null;
		config = null;
	}

	private void setupYamlData() {
		// Keep dispensers already loaded from disk
		if (!Dispensers.isConfigurationSection("dispensers")) {
			// A new or empty file has no such section, and the commands and the listener read it
			// without checking for null.
			Dispensers.createSection("dispensers");
		}
	}

	private void loadFiles() {
		try {
			Dispensers = FileUtils.createFileInDataFolder("dispensers.yml", getDataFolder());
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("[iDispenser]ERR: Failed to load yml files!");
		}
	}
}
