/*
 * Merges SessionListener and ConnectionListener2 into one interface without adding any methods.
 */
package app.listener;

public interface FullListener extends SessionListener, ConnectionListener2 { }
