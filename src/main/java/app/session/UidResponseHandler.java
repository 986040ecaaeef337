/*
 * Handles the text reply to a uid request. It forwards the raw reply to onCompleted, then stores
 * the reply's "uid" field as session.peerId. Failures skip the session and only reach onCompleted.
 */
package app.session;

import app.signaling.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public final class UidResponseHandler implements Callback {
    public final ChatPeerClient session;
    public final Callback onCompleted;

    /**
     * Failures are passed on to onCompleted.
     */
    @Override
    public final void onFailure(Exception exception) {
        Callback callback = onCompleted;
        if(callback != null) {
            callback.onFailure(exception);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast assumes a String result; another type throws ClassCastException before
        // onCompleted is called.
        String s = (String) result;
        // onCompleted runs before peerId is updated, so it still sees the previous peerId.
        Callback callback = onCompleted;
        if(callback != null) {
            callback.onSuccess(s);
        }

        try {
            JSONObject response = new JSONObject(s);
            session.peerId = response.getString("uid");
            return;
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public UidResponseHandler(ChatPeerClient session, Callback callback) {
        this.session = session;
        onCompleted = callback;
    }
}
