package org.bukkit;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API's Server and for the server program: it loads the plug-ins, keeps a
 * world of the blocks placed by console lines, and the one player Steve. Console lines: "/cmd args"
 * is typed by Steve in chat; "cmd args" is run by the console: a plug-in's command, else setblock,
 * put, tp, give, op, deop, dispense, break or stop.
 */
public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager(this);
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Block> blocks = new HashMap<>();
	private final Player steve = new Player(this, "Steve");
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		steve.y = 64;
	}

	/**
	 * Started in a folder: loads each jar in plugins/, then runs the lines of standard input.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/**
	 * One start in the folder with the plug-in whose plugin.yml the loader finds, fed these console
	 * lines; gives what it printed.
	 */
	public static String session(File folder, ClassLoader loader, String... lines) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		Server server = new Server(folder, new PrintStream(printed, true));
		server.load(loader);
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return printed.toString();
	}

	/**
	 * Reads plugin.yml, creates the main class with its data folder plugins/<name>/, registers its
	 * commands and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
				.getDeclaredConstructor().newInstance();
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		plugin.init(this, new File(plugins, (String) description.get("name")));
		this.plugins.add(plugin);
		plugin.onEnable();
	}

	/**
	 * Runs console lines until "stop" or their end, then disables the plug-ins. A line that throws
	 * has its exception printed.
	 */
	public void run(BufferedReader lines) throws IOException {
		for (String line; (line = lines.readLine()) != null && !line.trim().equals("stop");) {
			try {
				dispatch(line.trim());
			} catch (Exception e) {
				print(e.toString());
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	private void dispatch(String line) throws Exception {
		boolean chat = line.startsWith("/");
		String[] words = (chat ? line.substring(1) : line).split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		PluginCommand command = commands.get(words[0]);
		if (command != null) {
			command.getExecutor().onCommand(chat ? steve : console, command, words[0], args);
			return;
		}
		switch (chat ? "" : words[0]) {
			case "setblock" -> {
				Block block = blockAt(args);
				block.setType(Material.valueOf(args[3]));
				blocks.put(block.getLocation().toString(), block);
			}
			case "put" -> blockAt(args).getState().getInventory().addItem(new ItemStack(Material.valueOf(args[3]), Integer.parseInt(args[4])));
			case "tp" -> {
				steve.x = Double.parseDouble(args[0]);
				steve.y = Double.parseDouble(args[1]);
				steve.z = Double.parseDouble(args[2]);
				steve.yaw = Double.parseDouble(args[3]);
				steve.pitch = Double.parseDouble(args[4]);
			}
			case "give" -> steve.setItemInHand(new ItemStack(Material.valueOf(args[0]), Integer.parseInt(args[1])));
			case "op", "deop" -> steve.setOp(words[0].equals("op"));
			case "dispense" -> {
				Block block = blockAt(args);
				Inventory inventory = block.getState().getInventory();
				ItemStack item = inventory.takeOne();
				if (item != null) {
					pluginManager.callEvent(new BlockDispenseEvent(block, item));
				}
				print("dispensed " + (item == null ? "nothing" : item.getType()) + "; holds " + inventory);
			}
			case "break" -> {
				Block block = blockAt(args);
				pluginManager.callEvent(new BlockBreakEvent(block));
				blocks.remove(block.getLocation().toString());
			}
			default -> print("Unknown command");
		}
	}

	private Block blockAt(String[] args) {
		return getBlockAt(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
	}

	/**
	 * A placed block, else air.
	 */
	public Block getBlockAt(int x, int y, int z) {
		Block air = new Block(x, y, z);
		return blocks.getOrDefault(air.getLocation().toString(), air);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Prints a message without its colour codes.
	 */
	public void print(String message) {
		out.println(message.replaceAll("\u00A7.", ""));
	}
}
