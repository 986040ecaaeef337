/*
 * Empty marker interface that declares no methods and can serve as a type tag.
 */
package app.chat.api;

public interface AppMarker { }
