/*
 * Single-method listener with no arguments, invoked to signal an event.
 */
package app.chat.scroll;

public interface Callback {
    void onEvent();
}
