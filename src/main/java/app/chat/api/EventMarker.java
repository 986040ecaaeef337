/*
 * Declares nothing at all, so it can act as a tag interface.
 */
package app.chat.api;

public interface EventMarker { }
