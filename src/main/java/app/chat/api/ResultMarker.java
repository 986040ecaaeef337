/*
 * Marker interface without methods that can be used purely as a type.
 */
package app.chat.api;

public interface ResultMarker { }
