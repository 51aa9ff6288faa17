/*
 * Plugin entry point that, on enable, loads dispensers.yml and the default config into public
 * static fields that the item commands read. It then makes sure a "dispensers" section exists and
 * registers the dispense listener and four command executors.
 */
package me.quadero.iDispenser;

import java.io.File;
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

public class iDispenser extends JavaPlugin
{
	public static FileConfiguration Dispensers;
	public static FileConfiguration config;
	public static File DispensersFile;

	@Override
	public void onEnable() {
		// This must run first because setupYamlData reads Dispensers, and the item commands build
		// the config.yml path from DispensersFile's parent folder.
		loadFiles();
		saveDefaultConfig();
		config = getConfig();
		setupYamlData();
		 
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new DispenseListener(), this);
		
		getCommand("idispenser").setExecutor(new CommandHandler());
        getCommand("additem").setExecutor(new Commandadditem(this));
        getCommand("delitem").setExecutor(new Commanddelitem());
        getCommand("getitems").setExecutor(new Commandgetitems());
		
	}
	
	private void setupYamlData(){
		// The section is created only in memory here; this method writes nothing to disk.
		if(Dispensers.getConfigurationSection("dispensers") == null){
			Dispensers.createSection("dispensers");
		}
	}
	
	private void loadFiles(){
		try{
			Dispensers = FileUtils.createFileInDataFolder("dispensers.yml", getDataFolder());
			DispensersFile = new File(getDataFolder(), "dispensers.yml");
		}catch (IOException e){
			e.printStackTrace();
			System.out.println("[iDispenser]ERR: Failed to load yml files!");
		}
	}

}
