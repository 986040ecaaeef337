/*
 * Stores in the client the factory from the shared WebRtcManager, which initializes WebRTC and
 * builds the factory only on first use.
 */
package app.webrtc.call;

import android.content.Context;

public class InitFactoryRunnable implements Runnable {

    public final PeerConnectionClient session;
    public final Context context;

    public InitFactoryRunnable(PeerConnectionClient session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public void run() {
        session.factory = WebRtcManager.instance.initFactory(context);
    }
}
