/*
 * Empty marker interface that declares no methods.
 */
package app.activitypage.callback;

public interface PageMarker { }
