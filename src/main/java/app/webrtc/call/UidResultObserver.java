/*
 * Wraps a callback. On success the raw string is forwarded first, then parsed as JSON and its uid
 * field stored as the client's remote socket id; failures are forwarded unchanged. A result that
 * is not JSON, or has no uid, only prints the error and leaves the id as it was.
 */
package app.webrtc.call;

import org.json.JSONException;
import org.json.JSONObject;

import app.rtc.signaling.Callback;

public class UidResultObserver implements Callback {

    public final Callback listener;
    public final PeerConnectionClient session;

    public UidResultObserver(PeerConnectionClient session, Callback callback) {
        this.session = session;
        this.listener = callback;
    }

    @Override
    public void onSuccess(Object data) {
        String result = (String) data;
        // The wrapped callback runs before remoteSocketId is updated, so it cannot read the new id
        // from the client.
        if (listener != null) listener.onSuccess(result);
        try {
            JSONObject jo = new JSONObject(result);
            session.remoteSocketId = jo.getString("uid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (listener != null) listener.onFailure(e);
    }

}
