// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Only four materials exist, unlike Bukkit's full list.
 */
public enum Material {
	AIR, GOLD_INGOT, DIAMOND, EMERALD;

	public static Material getMaterial(String name) {
		for(Material material : values()) {
			if(material.name().equals(name)) return material;
		}
		return null;
	}
}
