/*
 * Stand-in for the app's XMPP server, which can't be had: a second client for tests (the other
 * user or anchor the app talks to). It signs in over Smack to the stand-in server as another
 * account, sends chat messages in the app's format (body plus the "extras" element of
 * urn:xmpp:videochat:message with type 0 for text), sends raw IQs to the app's services (e.g. a
 * call to the app's user through video.DOMAIN), and collects every stanza it receives.
 */
package standin.xmpp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.UnparsedIQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.StringUtils;
import org.jxmpp.jid.impl.JidCreate;

public class PeerClient implements AutoCloseable {

    public static final String MESSAGE_NAMESPACE = "urn:xmpp:videochat:message";

    private final XMPPTCPConnection connection;
    private final String domain;
    private final List<Stanza> received = new ArrayList<>();

    private PeerClient(XMPPTCPConnection connection, String domain) {
        this.connection = connection;
        this.domain = domain;
    }

    /** Adds the account to the server (if new) and signs in as it. */
    public static PeerClient signIn(XmppServer server, String user, String password) throws Exception {
        if (!server.hasAccount(user)) {
            server.addAccount(user, password);
        }
        return connect(server.getHost(), server.getPort(), server.getDomain(), XmppServer.nodeOf(user), password, "peer");
    }

    /** Signs in to any XMPP server over plain TCP (no TLS), with an available presence. */
    public static PeerClient connect(String host, int port, String domain, String user, String password, String resource)
            throws Exception {
        XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(domain)
                .setHost(host)
                .setPort(port)
                .setUsernameAndPassword(user, password)
                .setResource(resource)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setSendPresence(true)
                .build();
        XMPPTCPConnection connection = new XMPPTCPConnection(config);
        connection.setReplyTimeout(30000); // the server answers late on a loaded machine (Smack waits 5 s)
        final PeerClient client = new PeerClient(connection, domain);
        connection.addSyncStanzaListener(new StanzaListener() {
            @Override
            public void processStanza(Stanza stanza) {
                synchronized (client.received) {
                    client.received.add(stanza);
                    client.received.notifyAll();
                }
            }
        }, new StanzaFilter() {
            @Override
            public boolean accept(Stanza stanza) {
                return true;
            }
        });
        // Call steps the video service passes on and match results arrive as IQ requests; Smack
        // gives IQ requests only to a request handler, so these keep them (answered with an
        // empty result).
        String[][] pushed = {{"vhub", "vshow:vhub"}, {"query", "vshow:veegomatch"}};
        for (String[] what : pushed) for (IQ.Type type : new IQ.Type[]{IQ.Type.set, IQ.Type.get}) {
            connection.registerIQRequestHandler(new AbstractIqRequestHandler(what[0], what[1], type,
                    IQRequestHandler.Mode.async) {
                @Override
                public IQ handleIQRequest(IQ request) {
                    synchronized (client.received) {
                        client.received.add(request);
                        client.received.notifyAll();
                    }
                    return IQ.createResultIQ(request);
                }
            });
        }
        connection.connect();
        connection.login();
        return client;
    }

    public XMPPTCPConnection connection() {
        return connection;
    }

    /** The signed-in full jid. */
    public String jid() {
        return connection.getUser().toString();
    }

    public String bareJid() {
        return connection.getUser().asBareJid().toString();
    }

    /** Sends a text chat message the way the app does; returns its stanza id. */
    public String sendChat(String to, String body) throws Exception {
        return sendChat(to, body, "0");
    }

    /** Sends a chat message of the app's type with these extras (key, value, ...); returns its stanza id. */
    public String sendChat(String to, String body, String type, String... extras) throws Exception {
        Message message = new Message(JidCreate.from(to), Message.Type.chat);
        message.setBody(body);
        StandardExtensionElement.Builder element = StandardExtensionElement.builder("extras", MESSAGE_NAMESPACE)
                .addElement("type", type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            element.addElement(extras[i], extras[i + 1]);
        }
        message.addExtension(element.build());
        connection.sendStanza(message);
        return message.getStanzaId();
    }

    /** Sends an available presence with a status text. */
    public void sendPresence(String status) throws Exception {
        Presence presence = new Presence(Presence.Type.available);
        presence.setStatus(status);
        connection.sendStanza(presence);
    }

    /**
     * Sends an IQ of the type ("get"/"set") to a service (e.g. "anchorlist." + domain) with a
     * payload element, its attributes and inner XML; waits for the answer and returns its XML.
     * An error answer comes back as its XML too.
     */
    public String sendIq(String to, String type, String element, String namespace, Map<String, String> attributes,
            String innerXml) throws Exception {
        RawIQ iq = new RawIQ(element, namespace, attributes, innerXml);
        if (to != null) iq.setTo(JidCreate.from(to));
        iq.setType(IQ.Type.fromString(type));
        IQ answer = connection.createStanzaCollectorAndSend(iq).nextResult(TimeUnit.SECONDS.toMillis(10));
        if (answer instanceof UnparsedIQ) {
            // an answer of the app's namespaces (no provider here): its payload as received
            return "<iq type=\"" + answer.getType() + "\" from=\"" + answer.getFrom() + "\">"
                    + ((UnparsedIQ) answer).getContent() + "</iq>";
        }
        return answer == null ? null : answer.toXML(null).toString();
    }

    /**
     * Calls the user (a video call, as the app's caller side does): a SessionRequest to the video
     * service. The server rings the callee with a CallIn message. Returns the call's sid.
     */
    public String callUser(String callee) throws Exception {
        String sid = StringUtils.randomString(10);
        Map<String, String> attributes = new LinkedHashMap<>();
        attributes.put("action", "SessionRequest");
        attributes.put("sid", sid);
        attributes.put("callee", callee);
        attributes.put("caller", bareJid());
        attributes.put("type", "P2P");
        attributes.put("streams", "VIDEO");
        attributes.put("sourceType", "");
        attributes.put("add_on", "{\"call_source\":\"peer\"}");
        String answer = sendIq("video." + domain, "set", "vhub", "vshow:vhub", attributes, "");
        if (answer == null || answer.replace('\'', '"').contains("type=\"error\"")) {
            throw new IllegalStateException("call refused: " + answer);
        }
        return sid;
    }

    /** Sends a call step (CallCancel, SessionTerminate, CallAccept, ...) for a call's sid. */
    public String sendCallAction(String sid, String action) throws Exception {
        Map<String, String> attributes = new LinkedHashMap<>();
        attributes.put("action", action);
        attributes.put("sid", sid);
        return sendIq("video." + domain, "set", "vhub", "vshow:vhub", attributes, "");
    }

    /**
     * Asks the user (bare or full jid) to call back, as an anchor does: a Transmit through the
     * video service carrying <callback jid= resource_name=/>; the app answers with a
     * callback_reply Transmit, which comes back here as an IQ set.
     */
    public String requestCallback(String user) throws Exception {
        Map<String, String> attributes = new LinkedHashMap<>();
        attributes.put("action", "Transmit");
        attributes.put("target", user);
        String resource = connection.getUser().getResourceOrEmpty().toString();
        return sendIq("video." + domain, "set", "vhub", "vshow:vhub", attributes,
                "<callback jid='" + bareJid() + "' resource_name='" + resource + "'/>");
    }

    /** Everything received so far (messages, presences, IQs), oldest first. */
    public List<Stanza> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The chat messages with a body received so far. */
    public List<Message> messages() {
        List<Message> result = new ArrayList<>();
        for (Stanza s : received()) {
            if (s instanceof Message && ((Message) s).getBody() != null) {
                result.add((Message) s);
            }
        }
        return result;
    }

    /** Waits up to the timeout for a received stanza that matches; null when none came. */
    public Stanza await(Predicate<Stanza> match, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (received) {
            while (true) {
                for (Stanza s : received) {
                    if (match.test(s)) {
                        return s;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                received.wait(left);
            }
        }
    }

    /** Waits for a chat message with a body (from anyone); null when none came in time. */
    public Message awaitMessage(long timeoutMillis) throws InterruptedException {
        return (Message) await(s -> s instanceof Message && ((Message) s).getBody() != null, timeoutMillis);
    }

    /**
     * For tests in the Robolectric sandbox (which cannot take Smack objects across its class
     * loader): waits for a chat message with this body; the sender's full jid, or null.
     */
    public String awaitChatFrom(String body, long timeoutMillis) throws InterruptedException {
        Stanza s = await(m -> m instanceof Message && body.equals(((Message) m).getBody()), timeoutMillis);
        return s == null ? null : String.valueOf(s.getFrom());
    }

    @Override
    public void close() {
        if (connection.isConnected()) {
            connection.disconnect();
        }
    }

    /** An IQ with a payload element written as given. */
    static final class RawIQ extends IQ {
        private final Map<String, String> attributes;
        private final String innerXml;

        RawIQ(String element, String namespace, Map<String, String> attributes, String innerXml) {
            super(element, namespace);
            this.attributes = attributes == null ? new LinkedHashMap<>() : attributes;
            this.innerXml = innerXml == null ? "" : innerXml;
        }

        @Override
        protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
            for (Map.Entry<String, String> e : attributes.entrySet()) {
                xml.optAttribute(e.getKey(), e.getValue());
            }
            xml.rightAngleBracket();
            xml.append(innerXml);
            return xml;
        }
    }
}
