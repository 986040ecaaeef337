package app.live.call.callback;

import com.live.videochat.App;

/**
 * The conversation state of the app: NORMAL when idle, CALL while this side calls, RING while an
 * invite rings, MATCHING during quick match, CONNECTING and CONVERSATION once a call is set up.
 * Passed between screens as the serializable extra "EXTRA_CONVER_STATE".
 */
public enum CallState {
    NORMAL,
    MATCHING,
    CONNECTING,
    /** Ordinal 3: LiveActivity shows the outgoing call screen for it. */
    CALL,
    /** Ordinal 4: LiveActivity shows the incoming call screen for it. */
    RING,
    CONVERSATION;

    /** The app's current state (App.connectionState), NORMAL when none is set yet. */
    public static CallState get() {
        CallState state = App.instance == null ? null : App.instance.connectionState.getValue();
        return state == null ? NORMAL : state;
    }

    /** True while a call, invite or match is in progress. */
    public boolean isBusy() {
        return this != NORMAL;
    }
}
