/*
 * Memberless interface that exists purely so it can be named as a type.
 */
package app.chat.api;

public interface CoreMarker { }
