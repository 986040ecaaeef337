/*
 * Stand-in for the app's XMPP server, which can't be had: the app (co.weldania.xmpp.XMPPManager)
 * signs in over Smack to a server of its maker and sends that server's own IQs (anchor list and
 * online status, follow, user list, anchor video, gift, report, match, push, video calls). This
 * runs Apache Vysper 0.7 (the served package that does the work: stream, SASL PLAIN, resource
 * binding, roster, presence and message routing between signed-in users, messages kept for users
 * who are not signed in) on 127.0.0.1 at a free
 * port, with in-memory storage and accounts added at run time, no TLS required (the app connects
 * with SecurityMode.disabled). The app's own services are Vysper components
 * (anchorlist.DOMAIN, follow.DOMAIN, ...; see AppServices) that answer from ServiceState.
 */
package standin.xmpp;

import java.util.Collections;
import java.util.List;

import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.modules.extension.xep0160_offline_storage.MemoryOfflineStorageProvider;
import org.apache.vysper.xmpp.modules.roster.RosterItem;
import org.apache.vysper.xmpp.modules.roster.SubscriptionType;
import org.apache.vysper.xmpp.modules.roster.persistence.RosterManager;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.XMPPServer;

public final class XmppServer {

    public static final String HOST = "127.0.0.1";

    private final String domain;
    private final XMPPServer server;
    private final LoopbackEndpoint endpoint;
    private final AccountManagement accounts;
    private final RosterManager rosters;
    private final ServiceState state = new ServiceState();
    private final VcardStore vcards = new VcardStore();
    private final BlockingModule blocking = new BlockingModule();
    private AppServices services;
    private UploadStore uploads;
    private HelpDesk helpDesk;

    private XmppServer(String domain, int port) {
        this.domain = domain;
        MemoryStorageProviderRegistry registry = new MemoryStorageProviderRegistry();
        // messages to a user who is not signed in wait for the next sign-in (XEP-0160)
        registry.add(new MemoryOfflineStorageProvider());
        accounts = (AccountManagement) registry.retrieve(AccountManagement.class);
        rosters = (RosterManager) registry.retrieve(RosterManager.class);
        server = new XMPPServer(domain);
        server.setStorageProviderRegistry(registry);
        // Vysper will not start without a certificate; the app never starts TLS, so a
        // self-signed one made at start (keytool of the running JDK) is enough.
        try {
            server.setTLSCertificateInfo(SelfSignedCert.keyStore(domain), SelfSignedCert.PASSWORD);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot make the server's certificate", e);
        }
        endpoint = new LoopbackEndpoint(port);
        server.addEndpoint(endpoint);
    }

    /** Starts a server for the domain on 127.0.0.1 at a free port. */
    public static XmppServer start(String domain) throws Exception {
        return start(domain, 0);
    }

    /** Starts a server for the domain on 127.0.0.1 at the port (0: a free one). */
    public static XmppServer start(String domain, int port) throws Exception {
        XmppServer xmpp = new XmppServer(domain, port);
        xmpp.server.start();
        ServerRuntimeContext context = xmpp.server.getServerRuntimeContext();
        // Plain connections: the app and Smack's SecurityMode.disabled never start TLS.
        context.getServerFeatures().setStartTLSRequired(false);
        xmpp.uploads = new UploadStore();
        xmpp.services = new AppServices(context, xmpp.state, xmpp.uploads);
        xmpp.services.register();
        // the server domain's disco#items names the services (Smack finds upload.DOMAIN so)
        xmpp.server.addModule(new ServiceItems(xmpp.services.serviceNames()));
        // users' vCards (vcard-temp), which the app loads for the names and pictures it shows
        xmpp.server.addModule(xmpp.vcards.module());
        // users' block lists (XEP-0191), which the app reads and changes (block, blacklist screen)
        xmpp.server.addModule(xmpp.blocking);
        HelpDesk.installRelay(context, new EntityImpl(HelpDesk.NODE, domain, null), xmpp.services);
        xmpp.helpDesk = HelpDesk.start(xmpp);
        return xmpp;
    }

    /**
     * Adds an account (or sets a new password for one that exists). The user is the node part
     * ("u1"); a full jid "u1@domain/res" is accepted and its node taken.
     */
    public synchronized void addAccount(String user, String password) {
        String node = nodeOf(user);
        Entity entity = new EntityImpl(node, domain, null);
        try {
            if (accounts.verifyAccountExists(entity)) {
                accounts.changePassword(entity, password);
            } else {
                accounts.addUser(entity, password);
            }
            if (!HelpDesk.NODE.equals(node)) {
                // Vysper relays an IQ between users only along a presence subscription: the help
                // desk and every user are mutual contacts, for the IQs users send to help@DOMAIN
                Entity desk = new EntityImpl(HelpDesk.NODE, domain, null);
                rosters.addContact(desk, new RosterItem(entity, SubscriptionType.BOTH));
                rosters.addContact(entity, new RosterItem(desk, SubscriptionType.BOTH));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot add account " + node + "@" + domain, e);
        }
    }

    public boolean hasAccount(String user) {
        return accounts.verifyAccountExists(new EntityImpl(nodeOf(user), domain, null));
    }

    /** True while the user has a signed-in, available resource. */
    public boolean isOnline(String user) {
        return services.isOnline(nodeOf(user) + "@" + domain);
    }

    /** An anchor's status as the anchor list service answers it (idle, busy, offline, online). */
    public String anchorStatus(String user) {
        return services.statusOf(nodeOf(user) + "@" + domain);
    }

    /**
     * Ends the user's sessions with a stream error "conflict", as when another sign-in of the same
     * account replaces them (the app then shows ConnectConflictActivity); returns how many.
     */
    public int kickWithConflict(String user) {
        return services.kickWithConflict(nodeOf(user) + "@" + domain);
    }

    /**
     * Stores the user's vCard (user = node or jid) with these fields, element name -> text, as
     * the app reads them: name, pictureURL, country-code, date-of-birth, gender, about, lang, ...
     */
    public void putVcard(String user, java.util.Map<String, String> fields) {
        vcards.put(nodeOf(user) + "@" + domain, fields);
    }

    /** The user's stored vCard fields (set by putVcard or by the user's own vCard IQ set), or null. */
    public java.util.Map<String, String> vcard(String user) {
        return vcards.get(nodeOf(user) + "@" + domain);
    }

    /** The bare jids the user (node or jid) blocks now (XEP-0191 block list). */
    public List<String> blocked(String user) {
        return blocking.blocked(nodeOf(user) + "@" + domain);
    }

    /** Sets xmpp.host and xmpp.port, which XMPPManager reads. */
    public void exportSystemProperties() {
        System.setProperty("xmpp.host", getHost());
        System.setProperty("xmpp.port", String.valueOf(getPort()));
    }

    public String getHost() {
        return HOST;
    }

    public int getPort() {
        return endpoint.getPort();
    }

    public String getDomain() {
        return domain;
    }

    /** The app services' state (anchor statuses, follows, videos, ...), for tests to fill or read. */
    public ServiceState state() {
        return state;
    }

    /** The component service names the app addresses (anchorlist.DOMAIN, ...). */
    public List<String> serviceNames() {
        return Collections.unmodifiableList(services.serviceNames());
    }

    /** Sends a stanza (raw XML of a message, presence or iq) from the server side to its "to". */
    public void sendStanzaXml(String xml) {
        services.relayXml(xml);
    }

    /** The files put through the upload service (XEP-0363 slots). */
    public UploadStore uploads() {
        return uploads;
    }

    /** The help chat messages users sent to help@DOMAIN (the server's help desk session). */
    public List<org.jivesoftware.smack.packet.Message> helpMessages() {
        return helpDesk.messages();
    }

    public void stop() {
        services.stop();
        helpDesk.stop();
        uploads.stop();
        server.stop();
    }

    static String nodeOf(String user) {
        String s = user;
        int slash = s.indexOf('/');
        if (slash >= 0) {
            s = s.substring(0, slash);
        }
        int at = s.indexOf('@');
        return at >= 0 ? s.substring(0, at) : s;
    }
}
