// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ConfigurationSection {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();

	public ConfigurationSection(Map<String, Object> values) {
		this.values = values;
	}

	public Object get(String path) {
		Object value = values;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value != null ? value : defaults.get(path);
	}

	/**
	 * A null value is stored here, where Bukkit removes the key.
	 */
	public void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++) {
			if(!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if(value instanceof List) {
			for(Object item : (List<?>) value) list.add(String.valueOf(item));
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	/**
	 * deep is ignored, so only top-level keys come back, where Bukkit also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public ConfigurationSection options() { //Stands in for the file options
		return this;
	}

	public void copyDefaults(boolean copy) {
		for(String path : defaults.keySet()) {
			if(copy && get(path) == defaults.get(path)) set(path, defaults.get(path)); //Where unset
		}
	}
}
