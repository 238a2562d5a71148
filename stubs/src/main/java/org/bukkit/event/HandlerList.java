// Stand-in for Bukkit 1.8.8's org.bukkit.event.HandlerList: only the type that an event's handler list has.
package org.bukkit.event;

public class HandlerList {
}
