/*
 * Stand-in for the app's XMPP server, which can't be had: the help desk account (help@DOMAIN,
 * which XMPPManager names as the help service). IQs to a user's jid are relayed by Vysper to
 * that user's session, so the desk is a signed-in Smack session of the server itself: it answers
 * the anchor work-report IQ (vshow:help:anchor) with the reports the server keeps (none: no work
 * is recorded here, so an empty work-report), and keeps the help chat messages users send it.
 */
package standin.xmpp;

import java.util.List;
import java.util.UUID;

import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;

final class HelpDesk {

    static final String NODE = "help";

    private final PeerClient client;

    private HelpDesk(PeerClient client) {
        this.client = client;
    }

    static HelpDesk start(XmppServer server) throws Exception {
        String password = UUID.randomUUID().toString();
        server.addAccount(NODE, password);
        PeerClient client = PeerClient.connect(server.getHost(), server.getPort(), server.getDomain(), NODE, password, "desk");
        client.connection().registerIQRequestHandler(new AbstractIqRequestHandler("work-report", "vshow:help:anchor",
                IQ.Type.get, IQRequestHandler.Mode.async) {
            @Override
            public IQ handleIQRequest(IQ request) {
                PeerClient.RawIQ answer = new PeerClient.RawIQ("work-report", "vshow:help:anchor", null, "");
                answer.setType(IQ.Type.result);
                answer.setTo(request.getFrom());
                answer.setStanzaId(request.getStanzaId());
                return answer;
            }
        });
        return new HelpDesk(client);
    }

    /** The help chat messages users sent to help@DOMAIN. */
    List<Message> messages() {
        return client.messages();
    }

    void stop() {
        client.close();
    }
}
