package com.live.videochat.ui.widgets;

/**
 * Marks the call screen that hosts the call panels.
 */
public interface CallPanelHost {
}
