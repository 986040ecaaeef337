package com.live.videochat.module.api;

import app.account.SessionManager;

/**
 * The chat sign-in state of the session.
 */
public final class LoginState {
    private LoginState() {
    }

    /**
     * Marks the chat connection as gone (after a logout), so a push-token change no longer
     * re-registers until the next connect.
     */
    public static void reset() {
        SessionManager.getInstance().connected.set(false);
    }
}
