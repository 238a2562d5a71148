/*
 * Implements Bukkit's Listener but declares no handler methods, so it handles no event.
 */
package me.valc.slaparoo.Listener;

import org.bukkit.event.Listener;

public class MISC implements Listener {

}
