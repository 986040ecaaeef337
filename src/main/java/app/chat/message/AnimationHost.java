/*
 * Empty class; AnimateHideRunnable only requires an instance of it to be non-null.
 */
package app.chat.message;

public final class AnimationHost {}
