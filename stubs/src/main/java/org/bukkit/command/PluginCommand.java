package org.bukkit.command;

/**
 * Stand-in for the Bukkit API: a command of a plug-in's plugin.yml, run by its executor.
 */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
