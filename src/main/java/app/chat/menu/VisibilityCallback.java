/*
 * Told when an animated view hides, after playback (dismissed) or after failure (hidden).
 */
package app.chat.menu;

public interface VisibilityCallback {
    void onDismissed();

    void onHidden();
}
