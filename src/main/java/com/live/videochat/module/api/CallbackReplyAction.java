package com.live.videochat.module.api;

import android.util.Log;

import io.reactivex.functions.Action;

/**
 * Runs when a reply to a callback request has reached the server (ApiHelper.sendCallbackReply):
 * notes which callback was answered and how.
 */
public final class CallbackReplyAction implements Action {
    private static final String TAG = "CallbackReply";
    public final String jid;
    public final String callbackId;
    public final boolean accepted;
    public final String reply;

    public CallbackReplyAction(String jid, String callbackId, boolean accepted, String reply) {
        this.jid = jid;
        this.callbackId = callbackId;
        this.accepted = accepted;
        this.reply = reply;
    }

    @Override
    public void run() {
        Log.d(TAG, "callback " + callbackId + " to " + jid + (accepted ? " accepted" : " declined")
                + (reply == null ? "" : ": " + reply));
    }
}
