package org.bukkit.command;

/**
 * Stand-in for the Bukkit API: a command that a sender runs.
 */
public abstract class Command {
}
