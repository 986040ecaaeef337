/*
 * Stand-in for the app's XMPP server, which can't be had: the app's own services, as Vysper
 * components under the server's domain (the names co.weldania.xmpp.XMPPManager builds):
 *   anchorlist.D  vshow:anchor-list   (ListFetch, StatusFetch, ExtraAnchorFetch, StatusChange,
 *                                      OnlineHeartBeat, HideGet, HideSet)
 *   follow.D      vshow:follow (follow, unfollow, query following/follower with RSM),
 *                 vshow:follow:count, vshow:follow:status
 *   userlist.D    vshow:user-list     (UserStatus, PaidUsersFetch, StatusChange)
 *   anchorvideo.D vshow:anchor-video  (VideoUrlUpload, VideoUrlDownload, VideoOrder)
 *   gift.D        vshow:gift-service  (GiftBuy / GiftSend: ServiceState.chargeGift's rule)
 *   report.D      vshow:report, vshow:report:monitor (report, monitor report, monitor query)
 *   push.D        urn:xmpp:push:0     (enable, disable)
 *   match.D       vshow:veegomatch    (match request, quit)
 *   video.D       vshow:vhub          (call broker: SessionRequest -> CallIn to the callee,
 *                                      every action answered with its action and sid, and
 *                                      passed on to the other party of the session;
 *                                      VipCallCharging: VIP chat charged a minute at a time;
 *                                      a video call charged a minute at a time from SessionSuccess;
 *                                      the payer is told of each minute charged, ReChargeSuccess)
 *   upload.D      urn:xmpp:http:upload:0 (XEP-0363 slots; the HTTP side is UploadStore)
 * The server domain's disco#items lists the services and disco#info of each names its
 * namespaces (ServiceItems, through Vysper's discovery module), so Smack's
 * HttpFileUploadManager finds upload.D.
 * Each answer is built from ServiceState and from who is signed in (Vysper's resource registry).
 * An IQ of a namespace a service does not know gets service-unavailable.
 */
package standin.xmpp;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.vysper.xml.fragment.Attribute;
import org.apache.vysper.xml.fragment.XMLElement;
import org.apache.vysper.xml.fragment.XMLFragment;
import org.apache.vysper.xml.fragment.XMLText;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.delivery.failure.IgnoreFailureStrategy;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.protocol.StreamErrorCondition;
import org.apache.vysper.xmpp.server.response.ServerErrorResponses;
import org.apache.vysper.xmpp.protocol.StanzaProcessor;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.components.Component;
import org.apache.vysper.xmpp.stanza.IQStanzaType;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

final class AppServices {

    static final String STANZAS_NS = "urn:ietf:params:xml:ns:xmpp-stanzas";
    static final String RSM_NS = "http://jabber.org/protocol/rsm";

    static final List<String> SUBDOMAINS = Arrays.asList(
            "anchorlist", "follow", "userlist", "anchorvideo", "gift", "report", "push", "match", "video", "upload");

    static final String DISCO_INFO = "http://jabber.org/protocol/disco#info";
    static final String UPLOAD_NS = "urn:xmpp:http:upload:0";

    /** The namespaces each service answers (disco#info features). */
    static String[] featuresOf(String sub) {
        switch (sub) {
            case "anchorlist": return new String[]{"vshow:anchor-list"};
            case "follow": return new String[]{"vshow:follow", "vshow:follow:count", "vshow:follow:status"};
            case "userlist": return new String[]{"vshow:user-list"};
            case "anchorvideo": return new String[]{"vshow:anchor-video"};
            case "gift": return new String[]{"vshow:gift-service"};
            case "report": return new String[]{"vshow:report", "vshow:report:monitor"};
            case "push": return new String[]{"urn:xmpp:push:0"};
            case "match": return new String[]{"vshow:veegomatch"};
            case "video": return new String[]{"vshow:vhub"};
            case "upload": return new String[]{UPLOAD_NS};
            default: return new String[0];
        }
    }

    private final ServerRuntimeContext context;
    private final ServiceState state;
    private final UploadStore uploads;
    private final String domain;
    private final List<String> names = new ArrayList<>();
    private final AtomicLong counter = new AtomicLong();

    /** Call sessions of the video service, by sid: {caller full jid, callee jid (bare or full)}. */
    private final Map<String, String[]> calls = new ConcurrentHashMap<>();

    /** The VIP chat meters running, by sid (each charges the next minute when it is due). */
    private final Map<String, ScheduledFuture<?>> vipMeters = new ConcurrentHashMap<>();
    private ScheduledExecutorService meter;

    AppServices(ServerRuntimeContext context, ServiceState state, UploadStore uploads) {
        this.context = context;
        this.state = state;
        this.uploads = uploads;
        this.domain = context.getServerEnitity().getDomain();
    }

    void register() {
        for (final String sub : SUBDOMAINS) {
            names.add(sub + "." + domain);
            final StanzaProcessor processor = new ServiceProcessor(sub);
            context.registerComponent(new Component() {
                @Override
                public String getSubdomain() {
                    return sub;
                }

                @Override
                public StanzaProcessor getStanzaProcessor() {
                    return processor;
                }
            });
        }
    }

    List<String> serviceNames() {
        return names;
    }

    /** Stops the VIP chat meters (the server stops). */
    synchronized void stop() {
        if (meter != null) {
            meter.shutdownNow();
            meter = null;
        }
        vipMeters.clear();
    }

    private synchronized ScheduledExecutorService meter() {
        if (meter == null) {
            meter = Executors.newSingleThreadScheduledExecutor(task -> {
                Thread t = new Thread(task, "standin-xmpp-vip-meter");
                t.setDaemon(true);
                return t;
            });
        }
        return meter;
    }

    // ---- presence of users ----------------------------------------------------------------

    boolean isOnline(String jid) {
        Entity bare = EntityImpl.parseUnchecked(ServiceState.bare(jid));
        List<SessionContext> sessions = context.getResourceRegistry().getSessions(bare);
        return sessions != null && !sessions.isEmpty();
    }

    /** A signed-in full jid of the user (its first session), or the jid as given when none. */
    String fullJidOf(String jid) {
        if (jid == null || jid.indexOf('/') >= 0) {
            return jid;
        }
        List<SessionContext> sessions = context.getResourceRegistry().getSessions(EntityImpl.parseUnchecked(jid));
        if (sessions != null) {
            for (SessionContext session : sessions) {
                String resource = context.getResourceRegistry().getUniqueResourceForSession(session);
                if (resource != null) {
                    return jid + "/" + resource;
                }
            }
        }
        return jid;
    }

    /**
     * Ends every session of the user with a stream error "conflict" (what a server does when
     * another sign-in of the same account replaces this one); returns how many were ended.
     */
    int kickWithConflict(String jid) {
        Entity bare = EntityImpl.parseUnchecked(ServiceState.bare(jid));
        List<SessionContext> sessions = context.getResourceRegistry().getSessions(bare);
        int n = 0;
        for (SessionContext session : new ArrayList<>(sessions == null ? new ArrayList<SessionContext>() : sessions)) {
            Stanza error = ServerErrorResponses.getStreamError(StreamErrorCondition.CONFLICT,
                    session.getXMLLang(), "replaced by a new sign-in", null);
            session.getResponseWriter().write(error);
            // the error is written asynchronously; the session ends once it is out
            final SessionContext ending = session;
            Thread closer = new Thread(() -> {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                ending.endSession(SessionContext.SessionTerminationCause.STREAM_ERROR);
            }, "standin-xmpp-conflict");
            closer.setDaemon(true);
            closer.start();
            n++;
        }
        return n;
    }

    boolean hasAccount(String jid) {
        AccountManagement accounts = (AccountManagement) context.getStorageProvider(AccountManagement.class);
        return accounts != null && accounts.verifyAccountExists(EntityImpl.parseUnchecked(ServiceState.bare(jid)));
    }

    /**
     * Status of an anchor as the app names it (idle, busy, offline, online). Signed in: the status
     * it last set itself (StatusChange), else the one a test or the API stand-in gave it, else
     * idle. Not signed in: the status given from outside (a simulated anchor), else offline.
     */
    String statusOf(String jid) {
        ServiceState.Anchor anchor = state.anchor(jid);
        String given = anchor != null ? anchor.status : null;
        if (isOnline(jid)) {
            String own = anchor != null ? anchor.ownStatus : null;
            return own != null ? own : given != null ? given : "idle";
        }
        return given != null ? given : "offline";
    }

    // ---- sending --------------------------------------------------------------------------

    void relay(Entity to, Stanza stanza) {
        try {
            context.getStanzaRelay().relay(to, stanza, IgnoreFailureStrategy.IGNORE_FAILURE_STRATEGY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void relayXml(String xml) {
        Stanza stanza = parse(xml);
        relay(stanza.getTo(), stanza);
    }

    /** Parses one stanza's XML (default namespace jabber:client) into a Vysper stanza. */
    static Stanza parse(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            org.w3c.dom.Element root = doc.getDocumentElement();
            StanzaBuilder builder = new StanzaBuilder(root.getLocalName(), "jabber:client");
            copyContent(root, builder, "jabber:client");
            return builder.build();
        } catch (Exception e) {
            throw new IllegalArgumentException("not a stanza: " + xml, e);
        }
    }

    private static void copyContent(org.w3c.dom.Element from, StanzaBuilder to, String namespace) {
        NamedNodeMap attributes = from.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node a = attributes.item(i);
            if (a.getNodeName().startsWith("xmlns")) {
                continue;
            }
            to.addAttribute(a.getLocalName() != null ? a.getLocalName() : a.getNodeName(), a.getNodeValue());
        }
        NodeList children = from.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                String ns = child.getNamespaceURI() == null ? namespace : child.getNamespaceURI();
                to.startInnerElement(child.getLocalName(), ns);
                copyContent((org.w3c.dom.Element) child, to, ns);
                to.endInnerElement();
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                to.addText(child.getNodeValue());
            }
        }
    }

    // ---- reading --------------------------------------------------------------------------

    static String text(XMLElement element) {
        if (element == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (XMLFragment f : element.getInnerFragments()) {
            if (f instanceof XMLText) {
                sb.append(((XMLText) f).getText());
            }
        }
        return sb.toString().trim();
    }

    static XMLElement child(XMLElement element, String name) {
        if (element == null) {
            return null;
        }
        for (XMLElement e : element.getInnerElements()) {
            if (name.equals(e.getName())) {
                return e;
            }
        }
        return null;
    }

    static List<XMLElement> children(XMLElement element, String name) {
        List<XMLElement> result = new ArrayList<>();
        if (element != null) {
            for (XMLElement e : element.getInnerElements()) {
                if (name.equals(e.getName())) {
                    result.add(e);
                }
                result.addAll(children(e, name));
            }
        }
        return result;
    }

    static int intOf(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    static Map<String, String> attributes(XMLElement element) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Attribute a : element.getAttributes()) {
            map.put(a.getName(), a.getValue());
        }
        return map;
    }

    // ---- the services ---------------------------------------------------------------------

    /** One request: the IQ, its payload, the sender (full jid) and the answer being built. */
    final class Request {
        final Stanza iq;
        final XMLElement payload;
        final Entity from;
        final Entity service;
        final boolean get;
        /** Stanzas to send once the answer is out (e.g. the match result pushed after a request). */
        final List<Stanza> after = new ArrayList<>();

        Request(Stanza iq, Entity from, Entity service) {
            this.iq = iq;
            this.payload = iq.getFirstInnerElement();
            this.from = from;
            this.service = service;
            this.get = "get".equals(iq.getAttributeValue("type"));
        }

        String user() {
            return from.getBareJID().getFullQualifiedName();
        }

        String attr(String name) {
            return payload.getAttributeValue(name);
        }

        /** A result with a payload element of the request's name and namespace. */
        StanzaBuilder result() {
            return StanzaBuilder.createIQStanza(service, from, IQStanzaType.RESULT, iq.getAttributeValue("id"))
                    .startInnerElement(payload.getName(), payload.getNamespaceURI());
        }

        /** A result without payload. */
        Stanza empty() {
            return StanzaBuilder.createIQStanza(service, from, IQStanzaType.RESULT, iq.getAttributeValue("id")).build();
        }

        /** An error of the given type and condition; the request's payload goes back with it. */
        Stanza error(String type, String condition, String text) {
            StanzaBuilder b = StanzaBuilder.createIQStanza(service, from, IQStanzaType.ERROR, iq.getAttributeValue("id"));
            if (payload != null) {
                b.addPreparedElement(payload);
            }
            b.startInnerElement("error", "jabber:client").addAttribute("type", type)
                    .startInnerElement(condition, STANZAS_NS).declareNamespace("", STANZAS_NS).endInnerElement();
            if (text != null) {
                b.startInnerElement("text", STANZAS_NS).declareNamespace("", STANZAS_NS).addText(text).endInnerElement();
            }
            b.endInnerElement();
            return b.build();
        }
    }

    private final class ServiceProcessor implements StanzaProcessor {
        private final String sub;

        ServiceProcessor(String sub) {
            this.sub = sub;
        }

        @Override
        public void processStanza(ServerRuntimeContext ctx, SessionContext session, Stanza stanza, SessionStateHolder holder) {
            if (!"iq".equals(stanza.getName())) {
                return;
            }
            String type = stanza.getAttributeValue("type");
            if (!"get".equals(type) && !"set".equals(type)) {
                return; // answers to what a service sent (e.g. a passed-on call IQ)
            }
            Entity from = stanza.getFrom();
            if (from == null && session != null) {
                from = session.getInitiatingEntity();
            }
            if (from == null) {
                return;
            }
            Entity service = new EntityImpl(null, sub + "." + domain, null);
            Request r = new Request(stanza, from, service);
            Stanza answer;
            try {
                answer = r.payload == null ? r.error("cancel", "bad-request", null) : answer(sub, r);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = r.error("wait", "internal-server-error", String.valueOf(e));
            }
            if (answer != null) {
                relay(from, answer);
            }
            for (Stanza next : r.after) {
                relay(next.getTo(), next);
            }
        }

        @Override
        public void processTLSEstablished(SessionContext session, SessionStateHolder holder) {
        }
    }

    Stanza answer(String sub, Request r) {
        String ns = r.payload.getNamespaceURI();
        String name = r.payload.getName();
        switch (sub) {
            case "upload":
                if (UPLOAD_NS.equals(ns) && "request".equals(name)) {
                    long size = intOf(r.attr("size"), -1);
                    if (size <= 0) {
                        return r.error("modify", "bad-request", "no size");
                    }
                    UploadStore.Upload slot = uploads.newSlot(r.attr("filename"), size, r.attr("content-type"));
                    String url = uploads.baseUrl() + slot.path;
                    return StanzaBuilder.createIQStanza(r.service, r.from, IQStanzaType.RESULT, r.iq.getAttributeValue("id"))
                            .startInnerElement("slot", UPLOAD_NS)
                            .startInnerElement("put", UPLOAD_NS).addAttribute("url", url).endInnerElement()
                            .startInnerElement("get", UPLOAD_NS).addAttribute("url", url).endInnerElement()
                            .endInnerElement().build();
                }
                break;
            case "anchorlist":
                if ("vshow:anchor-list".equals(ns)) {
                    return anchorList(r);
                }
                break;
            case "follow":
                if ("vshow:follow".equals(ns)) {
                    if ("follow".equals(name)) {
                        state.follow(r.user(), r.attr("jid"));
                        return r.result().addAttribute("jid", r.attr("jid")).build();
                    }
                    if ("unfollow".equals(name)) {
                        state.unfollow(r.user(), r.attr("jid"));
                        return r.result().addAttribute("jid", r.attr("jid")).build();
                    }
                    return followQuery(r);
                }
                if ("vshow:follow:count".equals(ns)) {
                    return r.result()
                            .startInnerElement("followings", ns).addText(String.valueOf(state.followings(r.user()).size())).endInnerElement()
                            .startInnerElement("followers", ns).addText(String.valueOf(state.followers(r.user()).size())).endInnerElement()
                            .build();
                }
                if ("vshow:follow:status".equals(ns)) {
                    String other = text(child(r.payload, "jid"));
                    StanzaBuilder b = r.result();
                    if (other != null && !other.isEmpty()) {
                        b.startInnerElement("item", ns).addAttribute("jid", other).endInnerElement();
                        if (state.isFollowing(r.user(), other)) {
                            b.startInnerElement("following", ns).endInnerElement();
                        }
                        if (state.isFollowing(other, r.user())) {
                            b.startInnerElement("follower", ns).endInnerElement();
                        }
                    }
                    return b.build();
                }
                break;
            case "userlist":
                if ("vshow:user-list".equals(ns)) {
                    return userList(r);
                }
                break;
            case "anchorvideo":
                if ("vshow:anchor-video".equals(ns)) {
                    return anchorVideo(r);
                }
                break;
            case "gift":
                if ("vshow:gift-service".equals(ns)) {
                    return gift(r);
                }
                break;
            case "report":
                if ("vshow:report".equals(ns) || ("vshow:report:monitor".equals(ns) && !"query".equals(name))) {
                    Map<String, String> report = new LinkedHashMap<>();
                    report.put("from", r.user());
                    report.put("kind", ns);
                    for (XMLElement e : r.payload.getInnerElements()) {
                        report.put(e.getName(), text(e));
                    }
                    state.addReport(report);
                    return r.empty();
                }
                if ("vshow:report:monitor".equals(ns)) {
                    StanzaBuilder b = r.result();
                    for (Map.Entry<String, String> e : state.monitorSettings().entrySet()) {
                        b.startInnerElement(e.getKey(), ns).addText(e.getValue()).endInnerElement();
                    }
                    return b.build();
                }
                break;
            case "push":
                if ("urn:xmpp:push:0".equals(ns)) {
                    if ("enable".equals(name)) {
                        Map<String, String> options = new LinkedHashMap<>();
                        options.put("node", r.attr("node"));
                        for (XMLElement field : children(r.payload, "field")) {
                            options.put(field.getAttributeValue("var"), text(child(field, "value")));
                        }
                        state.setPush(r.user(), options);
                    } else {
                        state.setPush(r.user(), null);
                    }
                    return r.empty();
                }
                break;
            case "match":
                if ("vshow:veegomatch".equals(ns)) {
                    return match(r);
                }
                break;
            case "video":
                if ("vshow:vhub".equals(ns)) {
                    return vhub(r);
                }
                break;
            default:
                break;
        }
        return r.error("cancel", "service-unavailable", null);
    }

    private Stanza anchorList(Request r) {
        String action = r.attr("action");
        String ns = "vshow:anchor-list";
        StanzaBuilder b = r.result();
        if (action != null) {
            b.addAttribute("action", action);
        }
        if ("StatusChange".equals(action)) {
            String status = text(child(r.payload, "status"));
            if (status != null && !status.isEmpty()) {
                ServiceState.Anchor anchor = state.setOwnStatus(r.user(), status);
                String language = r.attr("language");
                if (language != null) {
                    anchor.language = language;
                }
            }
            return b.build();
        }
        if ("OnlineHeartBeat".equals(action)) {
            state.heartBeat(r.user());
            return b.build();
        }
        if ("HideSet".equals(action)) {
            List<String[]> strategies = new ArrayList<>();
            for (XMLElement e : children(r.payload, "strategy")) {
                String country = e.getAttributeValue("country");
                if (country != null && !country.isEmpty()) {
                    strategies.add(new String[]{country, e.getAttributeValue("city")});
                }
            }
            state.setHideStrategies(r.user(), strategies);
            return b.build();
        }
        if ("HideGet".equals(action)) {
            for (String[] s : state.hideStrategies(r.user())) {
                b.startInnerElement("strategy", ns).addAttribute("country", s[0]);
                if (s[1] != null) {
                    b.addAttribute("city", s[1]);
                }
                b.endInnerElement();
            }
            return b.build();
        }
        if ("StatusFetch".equals(action)) {
            for (XMLElement e : children(r.payload, "anchor")) {
                String jid = text(e);
                if (jid != null && !jid.isEmpty()) {
                    b.startInnerElement("anchor", ns).addAttribute("status", statusOf(jid)).addText(jid).endInnerElement();
                }
            }
            return b.build();
        }
        if ("ListFetch".equals(action) || "ExtraAnchorFetch".equals(action)) {
            String sort = r.attr("anchortype");
            if (sort != null) {
                b.addAttribute("anchortype", sort);
            }
            for (ServiceState.Anchor anchor : state.anchors()) {
                if (anchor.jid.equals(r.user())) {
                    continue;
                }
                String status = statusOf(anchor.jid);
                if ("offline".equals(status)) {
                    continue;
                }
                if ("ExtraAnchorFetch".equals(action) ? !"idle".equals(status)
                        : sort != null && !sort.equals(anchor.list)) {
                    continue;
                }
                b.startInnerElement("anchor", ns).addAttribute("status", status)
                        .addAttribute("language", anchor.language == null ? "" : anchor.language)
                        .addText(anchor.jid).endInnerElement();
            }
            return b.build();
        }
        return r.error("modify", "bad-request", "unknown action " + action);
    }

    private Stanza followQuery(Request r) {
        String type = text(child(r.payload, "type"));
        List<String> all = "follower".equals(type) ? state.followers(r.user()) : state.followings(r.user());
        XMLElement set = child(r.payload, "set");
        int pageSize = Math.max(1, intOf(text(child(set, "count")), 20));
        int page = Math.max(0, intOf(text(child(set, "index")), 0));
        int from = Math.min(all.size(), page * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        String ns = "vshow:follow";
        StanzaBuilder b = r.result();
        if (type != null) {
            b.startInnerElement("type", ns).addText(type).endInnerElement();
        }
        for (String jid : all.subList(from, to)) {
            b.startInnerElement("item", ns).addAttribute("jid", jid);
            if (state.isVip(jid)) {
                b.startInnerElement("vip", ns).endInnerElement();
            }
            b.endInnerElement();
        }
        if (to < all.size()) {
            b.startInnerElement("more", ns).endInnerElement();
        }
        // last: the index of the next page, which the app keeps and asks for next
        b.startInnerElement("set", RSM_NS).declareNamespace("", RSM_NS)
                .startInnerElement("count", RSM_NS).addText(String.valueOf(all.size())).endInnerElement()
                .startInnerElement("last", RSM_NS).addText(String.valueOf(page + 1)).endInnerElement()
                .endInnerElement();
        return b.build();
    }

    private Stanza userList(Request r) {
        String action = r.attr("action");
        String ns = "vshow:user-list";
        StanzaBuilder b = r.result();
        if (action != null) {
            b.addAttribute("action", action);
        }
        if ("UserStatus".equals(action)) {
            // the users of the request who are signed in
            for (XMLElement e : children(r.payload, "item")) {
                String jid = text(e);
                if (jid != null && !jid.isEmpty() && isOnline(jid)) {
                    b.startInnerElement("item", ns).addAttribute("timestamp", String.valueOf(System.currentTimeMillis()))
                            .addText(jid).endInnerElement();
                }
            }
            return b.build();
        }
        if ("PaidUsersFetch".equals(action)) {
            for (String jid : state.paidUsers(r.user())) {
                b.startInnerElement("item", ns).addAttribute("vip", state.isVip(jid) ? "1" : "0").addText(jid).endInnerElement();
            }
            return b.build();
        }
        if ("StatusChange".equals(action)) {
            state.setUserStatus(r.user(), text(child(r.payload, "status")));
            return b.build();
        }
        return r.error("modify", "bad-request", "unknown action " + action);
    }

    private Stanza anchorVideo(Request r) {
        String action = r.attr("action");
        String ns = "vshow:anchor-video";
        if ("VideoUrlUpload".equals(action)) {
            List<ServiceState.Video> list = new ArrayList<>();
            for (XMLElement info : children(r.payload, "info")) {
                list.add(new ServiceState.Video(info.getAttributeValue("thumbnail"), info.getAttributeValue("video"),
                        info.getAttributeValue("checksum"), intOf(info.getAttributeValue("price"), 0)));
            }
            state.setVideos(r.user(), list);
            return r.result().addAttribute("action", action).build();
        }
        if ("VideoUrlDownload".equals(action)) {
            String anchor = text(child(r.payload, "anchor"));
            StanzaBuilder b = r.result().addAttribute("action", action).startInnerElement("video-infos", ns);
            for (ServiceState.Video v : state.videos(anchor == null || anchor.isEmpty() ? r.user() : anchor)) {
                b.startInnerElement("info", ns);
                if (v.thumbnail != null) {
                    b.addAttribute("thumbnail", v.thumbnail);
                }
                if (v.video != null) {
                    b.addAttribute("video", v.video);
                }
                if (v.checksum != null) {
                    b.addAttribute("checksum", v.checksum);
                }
                b.addAttribute("price", String.valueOf(v.price)).endInnerElement();
            }
            return b.endInnerElement().build();
        }
        if ("VideoOrder".equals(action)) {
            XMLElement video = child(r.payload, "video");
            String anchor = video == null ? null : video.getAttributeValue("jid");
            String checksum = video == null ? null : video.getAttributeValue("checksum");
            ServiceState.Video v = anchor == null ? null : state.videoByChecksum(anchor, checksum);
            if (v == null) {
                return r.error("cancel", "item-not-found", "no such video");
            }
            if (!state.spend(r.user(), v.price)) {
                return r.error("auth", "not-allowed", "payment required: not enough coins");
            }
            return r.result().addAttribute("action", action)
                    .startInnerElement("video", ns).addText(v.video == null ? "" : v.video).endInnerElement().build();
        }
        return r.error("modify", "bad-request", "unknown action " + action);
    }

    private Stanza gift(Request r) {
        String action = r.attr("action");
        XMLElement info = child(r.payload, "gift-info");
        if (info == null) {
            return r.error("modify", "bad-request", "no gift-info");
        }
        if (!state.chargeGift(r.user(), info.getAttributeValue("gift"))) {
            return r.error("auth", "not-allowed", "payment required: not enough coins");
        }
        Map<String, String> gift = attributes(info);
        gift.put("from", r.user());
        gift.put("action", action);
        state.addGift(gift);
        return r.result().addAttribute("action", action == null ? "GiftBuy" : action).build();
    }

    /**
     * A match request gets an empty result, then the match result is pushed as a set IQ
     * (query/response, which the app's MatchIQProvider reads and MatchIQ2RequestHandler handles):
     * the first idle anchor other than the requester who is signed in (only a signed-in anchor can
     * take the call the app then starts), or, with none, a response without mJid (unmatched).
     * With ServiceState.setOfferExtraUsers(true) the answer carries the offered users instead
     * (extraUsers with iconUsers / accountUsers, as the app's MatchExIQProvider reads them); off by
     * default because the app's match screen (app.match.MatchManager) takes such an answer for a
     * match without a partner, cancels it and asks again. A request without "request" (quit)
     * just gets an empty result.
     */
    private Stanza match(Request r) {
        String ns = "vshow:veegomatch";
        if (child(r.payload, "request") == null) {
            return r.empty(); // quit / cancel
        }
        XMLElement self = child(child(r.payload, "request"), "self-info");
        String wanted = self == null ? null : self.getAttributeValue("matchType");
        List<ServiceState.Anchor> candidates = new ArrayList<>();
        for (ServiceState.Anchor anchor : state.anchors()) {
            if (!anchor.jid.equals(r.user()) && isOnline(anchor.jid) && "idle".equals(statusOf(anchor.jid))) {
                candidates.add(anchor);
            }
        }
        StanzaBuilder push = StanzaBuilder.createIQStanza(r.service, r.from, IQStanzaType.SET, "match-" + counter.incrementAndGet())
                .startInnerElement("query", ns).startInnerElement("response", ns);
        if (candidates.isEmpty()) {
            push.addAttribute("action", "retry").addAttribute("content", "no one is free");
        } else {
            ServiceState.Anchor anchor = candidates.get(0);
            push.addAttribute("mid", "m" + counter.incrementAndGet()).addAttribute("mJid", anchor.jid)
                    .addAttribute("caller", r.user()).addAttribute("callee", anchor.jid)
                    .addAttribute("caller_full", r.from.getFullQualifiedName()).addAttribute("callee_full", fullJidOf(anchor.jid))
                    .addAttribute("rtc", "3").addAttribute("time", String.valueOf(System.currentTimeMillis()))
                    .addAttribute("callerMatchType", wanted == null ? "" : wanted).addAttribute("isAlive", "1")
                    .addAttribute("region", anchor.region == null ? "" : anchor.region);
        }
        r.after.add(push.endInnerElement().endInnerElement().build());
        if (!state.offerExtraUsers() || candidates.isEmpty()) {
            return r.empty();
        }
        StanzaBuilder b = StanzaBuilder.createIQStanza(r.service, r.from, IQStanzaType.RESULT, r.iq.getAttributeValue("id"))
                .startInnerElement("extraUsers", ns).startInnerElement("iconUsers", ns);
        for (ServiceState.Anchor anchor : candidates) {
            b.startInnerElement("user", ns).addAttribute("sex", "female")
                    .addAttribute("region", anchor.region == null ? "" : anchor.region)
                    .addAttribute("iconUrl", anchor.avatarUrl == null ? "" : anchor.avatarUrl).endInnerElement();
        }
        b.endInnerElement().startInnerElement("accountUsers", ns);
        for (ServiceState.Anchor anchor : candidates) {
            b.startInnerElement("user", ns).addAttribute("jid", anchor.jid).endInnerElement();
        }
        return b.endInnerElement().endInnerElement().build();
    }

    private Stanza vhub(Request r) {
        String action = r.attr("action");
        String sid = r.attr("sid");
        if ("SessionRequest".equals(action)) {
            String callee = r.attr("callee");
            if (sid == null || sid.isEmpty()) {
                sid = "vs-" + counter.incrementAndGet();
            }
            if (callee == null || !isOnline(callee)) {
                return r.error("cancel", "recipient-unavailable", "callee offline");
            }
            calls.put(sid, new String[]{r.from.getFullQualifiedName(), callee});
            // the callee hears of the call by a message that carries the vhub element (CallIn)
            StanzaBuilder callIn = StanzaBuilder.createMessageStanza(r.service,
                    EntityImpl.parseUnchecked(ServiceState.bare(callee)), null, null);
            callIn.startInnerElement("vhub", "vshow:vhub");
            copyAttributes(r.payload, callIn, "CallIn", sid);
            callIn.endInnerElement();
            relay(EntityImpl.parseUnchecked(ServiceState.bare(callee)), callIn.build());
            return vhubResult(r, action, sid);
        }
        if ("VipCallCharging".equals(action)) {
            return vipCharge(r, sid);
        }
        String[] call = sid == null ? null : calls.get(sid);
        if (call != null && !"CallCheck".equals(action) && !"SessionHeartbeat".equals(action)) {
            // the other party of the session hears of the step (a set IQ with the same element)
            String me = r.from.getFullQualifiedName();
            boolean fromCaller = me.equals(call[0]);
            if (!fromCaller && call[1].indexOf('/') < 0) {
                call[1] = me; // the callee's resource that answers
            }
            String target = r.attr("target");
            String other = target != null && !target.isEmpty() ? target : (fromCaller ? call[1] : call[0]);
            Entity to = EntityImpl.parseUnchecked(fullJidOf(other));
            StanzaBuilder pass = StanzaBuilder.createIQStanza(r.service, to, IQStanzaType.SET, "vh-" + counter.incrementAndGet());
            pass.startInnerElement("vhub", "vshow:vhub");
            copyAttributes(r.payload, pass, action, sid);
            for (XMLElement e : r.payload.getInnerElements()) {
                pass.addPreparedElement(e);
            }
            if ("CallAccept".equals(action)) {
                // the caller starts the media session with the ICE servers of the step
                pass.startInnerElement("ice-servers", "vshow:vhub").addAttribute("role", "offer").endInnerElement();
            }
            pass.endInnerElement();
            relay(to, pass.build());
            if ("SessionSuccess".equals(action)) {
                startCallMeter(sid, call);
            }
            if ("SessionTerminate".equals(action) || "SessionFail".equals(action)
                    || "CallReject".equals(action) || "CallCancel".equals(action)) {
                calls.remove(sid);
                stopMeter(sid);
            }
        } else if (("Transmit".equals(action) || "RTransmit".equals(action)) && r.attr("target") != null) {
            // e.g. a callback request to a user, or its reply (callback_reply) to the anchor
            Entity to = EntityImpl.parseUnchecked(fullJidOf(r.attr("target")));
            StanzaBuilder pass = StanzaBuilder.createIQStanza(r.service, to, IQStanzaType.SET, "vh-" + counter.incrementAndGet());
            pass.startInnerElement("vhub", "vshow:vhub");
            copyAttributes(r.payload, pass, action, sid);
            for (XMLElement e : r.payload.getInnerElements()) {
                pass.addPreparedElement(e);
            }
            pass.endInnerElement();
            relay(to, pass.build());
        }
        return vhubResult(r, action, sid);
    }

    private Stanza vhubResult(Request r, String action, String sid) {
        StanzaBuilder b = r.result();
        copyAttributes(r.payload, b, action, sid);
        if ("CallAccept".equals(action)) {
            b.startInnerElement("ice-servers", "vshow:vhub").addAttribute("role", "answer").endInnerElement();
        } else if ("Chat".equals(action)) {
            b.startInnerElement("ice-servers", "vshow:vhub").endInnerElement();
        }
        return b.build();
    }

    /**
     * VipCallCharging (the app's XMPPCallManager.startVipCallCharge, sent by each side when a VIP
     * chat starts): the party of the call who is not an anchor (the caller when neither is) pays
     * the anchor's VIP minute price, the first minute at once and each next one when due
     * (ServiceState.vipChargeMillis), from the same coin balance gifts and videos use. The first
     * start of a call is charged; the other side's start only joins the running meter. Short of
     * coins for the first minute: an error answer (auth / not-allowed), on which the app ends the
     * call (XMPPIQManager.sendCallIqEx: call_type_err, then SessionFail to the other side). Short
     * for a later minute: both parties get a CallError message with the reason
     * "coins_insufficient" (the app's BaseRtcMsgParser ends the call of that sid with it). A sid the
     * service does not know gets item-not-found.
     */
    private Stanza vipCharge(Request r, String sid) {
        String[] call = sid == null ? null : calls.get(sid);
        if (call == null) {
            return r.error("cancel", "item-not-found", "no such call session");
        }
        String caller = ServiceState.bare(call[0]);
        String callee = ServiceState.bare(call[1]);
        boolean callerIsAnchor = state.anchor(caller) != null;
        boolean calleeIsAnchor = state.anchor(callee) != null;
        final String payer = callerIsAnchor && !calleeIsAnchor ? callee : caller;
        final String anchor = payer.equals(caller) ? callee : caller;
        synchronized (vipMeters) {
            if (!vipMeters.containsKey(sid)) {
                final int price = state.vipChatPrice(anchor);
                if (!state.spend(payer, price)) {
                    return r.error("auth", "not-allowed", "payment required: not enough coins for a VIP chat minute");
                }
                state.addVipCharge(sid, payer, anchor, price);
                notifyCharged(sid, payer);
                long every = state.vipChargeMillis();
                final String session = sid;
                vipMeters.put(sid, meter().scheduleAtFixedRate(() -> chargeMinute(session, payer, anchor, price, true),
                        every, every, TimeUnit.MILLISECONDS));
            }
        }
        return vhubResult(r, "VipCallCharging", sid);
    }

    /**
     * A video call is charged by the broker (the app's calls say recharge_type="server"): from the
     * app's SessionSuccess (media up) the party who is not an anchor (else the caller) pays the
     * anchor's video price a minute (ServiceState.Anchor.videoChatPrice), the first at once, the
     * next every state.vipChargeMillis() while the session lives; short of coins, both parties get
     * CallError coins_insufficient (chargeMinute), as for a VIP chat. Free anchors are not metered.
     */
    private void startCallMeter(String sid, String[] call) {
        String caller = ServiceState.bare(call[0]);
        String callee = ServiceState.bare(call[1]);
        final String payer = state.anchor(caller) != null && state.anchor(callee) == null ? callee : caller;
        final String anchor = payer.equals(caller) ? callee : caller;
        final int price = state.videoChatPrice(anchor);
        synchronized (vipMeters) {
            if (price > 0 && !vipMeters.containsKey("call:" + sid)) {
                final String session = sid;
                vipMeters.put("call:" + sid, meter().scheduleAtFixedRate(() -> chargeMinute(session, payer, anchor, price, false),
                        0, state.vipChargeMillis(), TimeUnit.MILLISECONDS));
            }
        }
    }

    /** The next minute (VIP chat or video call) of a call; the call ends when the payer is short of coins. */
    private void chargeMinute(String sid, String payer, String anchor, int price, boolean vip) {
        String[] call = calls.get(sid);
        if (call == null) {
            stopMeter(sid);
            return;
        }
        if (state.spend(payer, price)) {
            if (vip) {
                state.addVipCharge(sid, payer, anchor, price);
            } else {
                state.addCallCharge(sid, payer, anchor, price);
            }
            notifyCharged(sid, payer);
            return;
        }
        stopMeter(sid);
        calls.remove(sid);
        Entity from = new EntityImpl(null, "video." + domain, null);
        for (String party : call) {
            Entity to = EntityImpl.parseUnchecked(fullJidOf(party));
            StanzaBuilder error = StanzaBuilder.createMessageStanza(from, to, null, null);
            error.startInnerElement("vhub", "vshow:vhub").addAttribute("action", "CallError").addAttribute("sid", sid)
                    .startInnerElement("reason", "vshow:vhub").addText("coins_insufficient").endInnerElement()
                    .endInnerElement();
            relay(to, error.build());
        }
    }

    /**
     * The payer hears of each minute charged: a message from the video service with the vhub
     * action ReChargeSuccess (the app's BaseRtcInfo.ACTION_RECHARGE; its calls name the broker's
     * charging recharge_type="server"), on which the app fetches its account again.
     */
    private void notifyCharged(String sid, String payer) {
        Entity from = new EntityImpl(null, "video." + domain, null);
        Entity to = EntityImpl.parseUnchecked(fullJidOf(payer));
        StanzaBuilder charged = StanzaBuilder.createMessageStanza(from, to, null, null);
        charged.startInnerElement("vhub", "vshow:vhub").addAttribute("action", "ReChargeSuccess").addAttribute("sid", sid)
                .endInnerElement();
        relay(to, charged.build());
    }

    private void stopMeter(String sid) {
        for (String key : new String[]{sid, "call:" + sid}) {
            ScheduledFuture<?> running = sid == null ? null : vipMeters.remove(key);
            if (running != null) {
                running.cancel(false);
            }
        }
    }

    private static void copyAttributes(XMLElement from, StanzaBuilder to, String action, String sid) {
        for (Attribute a : from.getAttributes()) {
            boolean plain = a.getNamespaceUri() == null || a.getNamespaceUri().isEmpty();
            if (plain && !"action".equals(a.getName()) && !"sid".equals(a.getName())) {
                to.addAttribute(a.getName(), a.getValue());
            }
        }
        if (action != null) {
            to.addAttribute("action", action);
        }
        if (sid != null) {
            to.addAttribute("sid", sid);
        }
    }
}
