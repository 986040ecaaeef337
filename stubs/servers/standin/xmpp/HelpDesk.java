/*
 * Stand-in for the app's XMPP server, which can't be had: the help desk account (help@DOMAIN,
 * which XMPPManager names as the help service). IQs to a user's jid are relayed by Vysper to
 * that user's session (along a presence subscription: XmppServer.addAccount makes every user a
 * mutual contact of the desk), and Vysper drops an IQ to a bare jid, so the IQ relay is given
 * one step more: an IQ to help@DOMAIN goes to the desk's session and its answer goes back from
 * help@DOMAIN (DeskRelay, put in Vysper's
 * stanza handler lookup in place of its RelayingIQHandler). The desk is a signed-in Smack
 * session of the server itself: it answers
 * the anchor work-report IQ (vshow:help:anchor) with the reports the server keeps (none: no work
 * is recorded here, so an empty work-report), and keeps the help chat messages users send it.
 */
package standin.xmpp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.vysper.xml.fragment.Attribute;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.modules.core.base.handler.RelayingIQHandler;
import org.apache.vysper.xmpp.protocol.StanzaHandlerLookup;
import org.apache.vysper.xmpp.server.DefaultServerRuntimeContext;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.stanza.IQStanza;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;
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

    /** Vysper's relaying IQ handler, which sends IQs to the desk's bare jid on to its session. */
    static final class DeskRelay extends RelayingIQHandler {
        private final Entity desk;
        private final AppServices services;

        DeskRelay(Entity desk, AppServices services) {
            this.desk = desk;
            this.services = services;
        }

        @Override
        protected Stanza executeIQLogic(IQStanza stanza, ServerRuntimeContext context, boolean outbound,
                SessionContext session) {
            Entity to = stanza.getTo();
            if (to != null && !to.isResourceSet() && desk.equals(to.getBareJID())) {
                String full = services.fullJidOf(desk.getFullQualifiedName());
                if (full.indexOf('/') >= 0) {
                    List<Attribute> to2 = new ArrayList<>();
                    to2.add(new Attribute("to", full));
                    Stanza readdressed = StanzaBuilder.createClone(stanza, true, to2).build();
                    return super.executeIQLogic(new IQStanza(readdressed), context, outbound, session);
                }
            }
            String type = stanza.getAttributeValue("type");
            if (session != null && session.getInitiatingEntity() != null && to != null
                    && desk.equals(session.getInitiatingEntity().getBareJID())
                    && ("result".equals(type) || "error".equals(type))) {
                // the desk's answer goes out from help@DOMAIN, the address it was asked at
                List<Attribute> from = new ArrayList<>();
                from.add(new Attribute("from", desk.getFullQualifiedName()));
                services.relay(to, StanzaBuilder.createClone(stanza, true, from).build());
                return null;
            }
            return super.executeIQLogic(stanza, context, outbound, session);
        }
    }

    /** Puts DeskRelay in place of Vysper's relaying IQ handler (private fields of Vysper 0.7). */
    static void installRelay(ServerRuntimeContext context, Entity desk, AppServices services) throws Exception {
        Field lookupField = DefaultServerRuntimeContext.class.getDeclaredField("stanzaHandlerLookup");
        lookupField.setAccessible(true);
        StanzaHandlerLookup lookup = (StanzaHandlerLookup) lookupField.get(context);
        Field iqField = StanzaHandlerLookup.class.getDeclaredField("iqHandler");
        iqField.setAccessible(true);
        iqField.set(lookup, new DeskRelay(desk, services));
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
