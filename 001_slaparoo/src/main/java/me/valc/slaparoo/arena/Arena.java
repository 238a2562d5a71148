/*
 * Declares no fields or methods, so it holds no arena state.
 */
package me.valc.slaparoo.arena;

public class Arena {

}
