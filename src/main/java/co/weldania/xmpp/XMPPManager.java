package co.weldania.xmpp;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the app's one XMPP connection (Smack over TCP), the user manager and the addresses of the
 * server's services. The server is read from the system properties xmpp.host and xmpp.port
 * (loopback and 5222 when unset); the services live under the signed-in user's domain.
 */
public class XMPPManager {

    /** Sign-in runs on this single thread, so two logins never overlap. */
    public static final ExecutorService LOGIN_POOL = Executors.newSingleThreadExecutor();

    private static XMPPManager instance;

    public final XMPPUsersManager userManager = new XMPPUsersManager();

    public String resource = "Android";

    private final XMPPHelpChatManager helpChatManager = new XMPPHelpChatManager();

    private XMPPTCPConnection connection;

    private String domain = "localhost";

    /**
     * Told of every new connection before it connects (the sign-in's listeners go on it there, so
     * a connection the reconnection manager reopens gets them too).
     */
    public volatile io.reactivex.functions.Consumer<XMPPTCPConnection> onNewConnection;

    public static synchronized void init() {
        if (instance == null) {
            instance = new XMPPManager();
        }
    }

    public static synchronized XMPPManager shared() {
        init();
        return instance;
    }

    public static String getHost() {
        return System.getProperty("xmpp.host", "127.0.0.1");
    }

    public static int getPort() {
        try {
            return Integer.parseInt(System.getProperty("xmpp.port", "5222"));
        } catch (NumberFormatException e) {
            return 5222;
        }
    }

    public XMPPTCPConnection getConnection() {
        return connection;
    }

    public boolean isConnectedAndAuthenticated() {
        return connection != null && connection.isConnected() && connection.isAuthenticated();
    }

    /**
     * Builds a new connection for the user, connects and signs in; the old connection, if any, is
     * closed first. Blocks until signed in, so callers run it off the main thread.
     */
    public synchronized XMPPTCPConnection openConnection(String username, String password, String domain) throws Exception {
        closeConnection();
        this.domain = domain;
        XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(domain)
                .setHost(getHost())
                .setPort(getPort())
                .setUsernameAndPassword(username, password)
                .setResource(resource)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setSendPresence(true)
                .build();
        XMPPTCPConnection newConnection = new XMPPTCPConnection(config);
        connection = newConnection;
        if (onNewConnection != null) {
            onNewConnection.accept(newConnection);
        }
        newConnection.connect();
        newConnection.login();
        return newConnection;
    }

    /** Opens a fresh connection with the same account; a failure leaves it for the next try. */
    public void reconnectOpenNewConnection(String username, String password, String domain) {
        try {
            openConnection(username, password, domain);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void closeConnection() {
        if (connection != null) {
            if (connection.isConnected()) {
                connection.disconnect();
            }
            connection = null;
        }
    }

    public XMPPHelpChatManager helpChatManager() {
        return helpChatManager;
    }

    public String getDomain() {
        return domain;
    }

    /** The bare jid of the signed-in user, or null before sign-in. */
    public String getCurrentUserEntityID() {
        return connection != null && connection.getUser() != null ? connection.getUser().asBareJid().toString() : null;
    }

    private String service(String name) {
        return name + "." + domain;
    }

    public String getHelpServiceName() {
        return "help@" + domain;
    }

    public String getPayHelpServiceName() {
        return "payhelp@" + domain;
    }

    public String getAnchorListServiceName() {
        return service("anchorlist");
    }

    public String getFollowServiceName() {
        return service("follow");
    }

    public String getReportServiceName() {
        return service("report");
    }

    public String getAnchorVideoServiceName() {
        return service("anchorvideo");
    }

    public String getVideoServiceName() {
        return service("video");
    }

    public String getUserListServiceName() {
        return service("userlist");
    }

    public String getPushServiceName() {
        return service("push");
    }

    public String getPubSubServiceName() {
        return service("pubsub");
    }

    public String getMatchServiceName() {
        return service("match");
    }

    public String getGiftServiceName() {
        return service("gift");
    }
}
