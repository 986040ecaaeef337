package com.live.videochat.ui.widgets;

/**
 * A screen part that can take the back key; returns true when it handled it.
 */
public interface BackPressable {

    boolean onBackPressed();
}
