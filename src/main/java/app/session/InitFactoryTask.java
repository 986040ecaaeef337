/*
 * Fills session.factory from the shared PeerConnectionHolder.instance, passing the stored context.
 * This has to run before anything that builds a peer connection from that factory.
 */
package app.session;

import android.content.Context;

public final class InitFactoryTask implements Runnable {
    public final ChatPeerClient session;
    public final Context context;

    @Override
    public final void run() {
        ChatPeerClient client = session;
        Context appContext = context;
        client.factory = PeerConnectionHolder.instance.getPeerConnectionFactory(appContext);
    }

    public InitFactoryTask(ChatPeerClient session, Context context) {
        this.session = session;
        this.context = context;
    }
}
