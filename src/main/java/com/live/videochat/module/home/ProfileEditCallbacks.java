package com.live.videochat.module.home;

/**
 * Hears a tap on an item of an edit list (a quick reply, a language, a font option...).
 */
public interface ProfileEditCallbacks {

    void onItemClick(Object item);

    /** Closes the screen part that listens (a dialog closes itself). */
    default void dismiss() {
    }

    /** Shows that loading failed. */
    default void showError() {
    }

    /** Chooses the class an item is shown as. */
    interface ItemClassResolver {
        Class<?> resolve(Object item);
    }
}
