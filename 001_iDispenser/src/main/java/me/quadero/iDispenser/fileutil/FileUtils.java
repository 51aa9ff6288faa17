/*
 * Makes sure the plugin data folder and the named file exist, creating an empty file if needed,
 * then returns the file parsed as YAML; IOException from creating it goes to the caller.
 */
package me.quadero.iDispenser.fileutil;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileUtils {

	public static FileConfiguration createFileInDataFolder(String filename,
			File pluginDataFolder) throws IOException {
		if (!pluginDataFolder.exists()) {
			pluginDataFolder.mkdir();
		}
		File f = new File(pluginDataFolder, filename);

		if (!f.exists()) {
			f.createNewFile();
		}
		return YamlConfiguration.loadConfiguration(f);
	}

}
