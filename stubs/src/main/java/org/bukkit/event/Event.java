// Stand-in for Bukkit 1.8.8's org.bukkit.event.Event: the stand-in server hands each event to the handlers whose parameter fits.
package org.bukkit.event;

public abstract class Event {
}
