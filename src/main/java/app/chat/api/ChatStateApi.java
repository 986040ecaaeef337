/*
 * Holds only ChatState2, five chat states running from active to gone.
 */
package app.chat.api;

public interface ChatStateApi {
	public enum ChatState2 {active, composing, paused, inactive, gone;}
}
