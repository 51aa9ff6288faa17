package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the Bukkit API: keys, each used whole, with values or nested sections.
 */
public class ConfigurationSection {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public String getString(String key) {
		return Objects.toString(values.get(key), null);
	}

	/**
	 * A null value removes the key.
	 */
	public void set(String key, Object value) {
		if (value == null) {
			values.remove(key);
		} else {
			values.put(key, value);
		}
	}

	public boolean contains(String key) {
		return values.containsKey(key);
	}

	public ConfigurationSection createSection(String key) {
		ConfigurationSection section = new ConfigurationSection();
		values.put(key, section);
		return section;
	}

	public ConfigurationSection getConfigurationSection(String key) {
		Object value = values.get(key);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public boolean isConfigurationSection(String key) {
		return getConfigurationSection(key) != null;
	}

	/**
	 * Takes the entries of a loaded map; nested maps become sections.
	 */
	protected void load(Map<?, ?> map) {
		map.forEach((key, value) -> {
			if (value instanceof Map) {
				createSection(String.valueOf(key)).load((Map<?, ?>) value);
			} else {
				values.put(String.valueOf(key), value);
			}
		});
	}

	/**
	 * The entries as maps, for saving.
	 */
	protected Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<>();
		values.forEach((key, value) -> map.put(key,
				value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value));
		return map;
	}
}
