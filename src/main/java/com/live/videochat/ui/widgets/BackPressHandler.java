package com.live.videochat.ui.widgets;

/**
 * A page that takes the back key first; returns true when it handled it (e.g. went back in its
 * web history).
 */
public interface BackPressHandler {

    boolean onBackPressed();
}
