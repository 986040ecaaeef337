/*
 * Event priority levels; their ordinals follow declaration order, so DEFAULT is 0 and HIGHEST is
 * 2.
 */
package app.transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
