// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.PlayerInventory: what the plugins clear.
package org.bukkit.inventory;

public interface PlayerInventory {

	void clear();

	void setArmorContents(ItemStack[] items);
}
