/*
 * Plugin entry point. On enable it loads the dispenser YAML and the config into static fields that
 * the commands and listeners read directly. It then makes sure the "dispensers" section exists and
 * registers two listeners and four command executors.
 */
package me.quadero.iDispenser;

import java.io.File;
import java.io.IOException;

import me.quadero.iDispenser.commands.CommandHandler;
import me.quadero.iDispenser.commands.Commandadditem;
import me.quadero.iDispenser.commands.Commanddelitem;
import me.quadero.iDispenser.commands.Commandgetitems;
import me.quadero.iDispenser.fileutil.FileUtils;
import me.quadero.iDispenser.listeners.BlockBreakListener;
import me.quadero.iDispenser.listeners.DispenseListener;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class iDispenser extends JavaPlugin {
	
	/**
	 * Registered dispensers, kept under "dispensers" with location strings as keys; loaded in
	 * loadFiles and saved by each piece of code that changes it.
	 */
	public static FileConfiguration Dispensers;
	public static FileConfiguration config;
	public static File DispensersFile;
	public static File ConfigFile;
	
	@Override
	public void onEnable() {
		loadFiles();
		// Writes the bundled default config.yml if none exists, before getConfig reads it.
		this.saveDefaultConfig();
		config = getConfig();
		// Must follow loadFiles, because it reads Dispensers.
		setupYamlData();
		
		PluginManager pm = this.getServer().getPluginManager();
		
		//Register Events
		pm.registerEvents(new DispenseListener(), this);
		pm.registerEvents(new BlockBreakListener(), this);
		
		//Register Commands
		this.getCommand("idispenser").setExecutor(new CommandHandler());
		this.getCommand("additem").setExecutor(new Commandadditem(this));
		this.getCommand("delitem").setExecutor(new Commanddelitem(this));
		this.getCommand("getitems").setExecutor(new Commandgetitems());
		
	}

	private void setupYamlData() {
		
		if (Dispensers.getConfigurationSection("dispensers") == null) {
			Dispensers.createSection("dispensers");
		}
		
	}

	private void loadFiles() {
		try {
			Dispensers = FileUtils.createFileInDataFolder("dispensers.yml", this.getDataFolder());
			// Same name and data folder as the file loaded above, kept so changes can be saved
			// back to it.
			DispensersFile = new File(this.getDataFolder(),"dispensers.yml");
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("[iDispenser]ERR: Failed to load yml files!");
		}
	}

}
