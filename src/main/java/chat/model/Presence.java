/*
 * Enumerates the presence states: idle, busy, offline and online.
 */
package chat.model;

public enum Presence {
	idle,
	busy,
	offline,
	online
}
