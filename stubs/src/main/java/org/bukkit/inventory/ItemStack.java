// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.ItemStack: only the type the plugins name.
package org.bukkit.inventory;

public class ItemStack {
}
