/*
 * Stand-in servers for the app's outside services, which can't be had: starts the API stand-in
 * (standin.api.ApiServer) and the XMPP stand-in (standin.xmpp.XmppServer) on loopback, and points
 * the app at them through system properties:
 *   api.url    base of the API, config and web pages (read by RemoteConfigManager, DefaultConfigSource
 *              and S3ConfigSource), "http://127.0.0.1:PORT"
 *   xmpp.host, xmpp.port   where co.weldania.xmpp.XMPPManager connects
 *   helpdesk.port  the port of the help desk's FAQ API (the API stand-in's, /helpdesk/faq), with helpdesk.host
 * and the help desk's chat server (standin.helpdesk.HelpDeskChat: an MQTT broker with a FAQ bot) on
 * 127.0.0.1:1883, the port the app's help chat uses (helpdesk.host is set by StandInRunner).
 * Both serve the same XMPP domain (ApiServer.XMPP_DOMAIN). Every account the API stand-in creates
 * or gives a new session (and each seeded anchor) becomes an XMPP account with the same password;
 * the seeded anchors are put in the XMPP anchor list with their status and language (which the API
 * then reads back), and the XMPP gift service takes coins from the API stand-in's balances at the
 * prices of its gift catalogue (ApiStore.GIFTS).
 */
package standin;

import standin.api.ApiServer;
import standin.api.ApiStore;
import standin.api.HelpDeskFaq;
import standin.helpdesk.HelpDeskChat;
import standin.xmpp.ServiceState;
import standin.xmpp.XmppServer;

public final class StandIns {

    private static ApiServer api;
    private static XmppServer xmpp;

    private StandIns() {
    }

    /** Starts both servers once per process (later calls return at once) and sets the properties. */
    public static synchronized void start() {
        if (api != null) {
            return;
        }
        try {
            ApiServer server = new ApiServer();
            int port = server.start(0);
            System.setProperty("api.url", server.baseUrl());
            // The help desk's FAQ API (HelpDeskFaq) is served here too; helpdesk.host is set by StandInRunner.
            System.setProperty("helpdesk.port", String.valueOf(port));

            XmppServer chat = XmppServer.start(ApiServer.XMPP_DOMAIN);
            chat.exportSystemProperties();
            server.setXmppServer(chat.getHost(), chat.getPort());
            ServiceState state = chat.state();
            ApiStore store = server.store();
            for (ApiStore.Anchor anchor : store.anchorList()) {
                ServiceState.Anchor a = state.putAnchor(anchor.jid, "featured",
                        anchor.status == 1 ? "idle" : anchor.status == 2 ? "busy" : "offline");
                a.language = anchor.language;
                a.avatarUrl = anchor.avatarUrl == null ? "" : anchor.avatarUrl;
                a.region = anchor.countryCode == null ? "" : anchor.countryCode;
                a.videoChatPrice = anchor.videoChatPrice;
                chat.putVcard(anchor.jid, java.util.Map.of("name", anchor.nickName == null ? "" : anchor.nickName,
                        "pictureURL", a.avatarUrl, "country-code", a.region,
                        "lang", anchor.language == null ? "" : anchor.language));
            }
            state.setCoinLedger(store::spend);
            for (String[] gift : ApiStore.GIFTS) {
                state.putGiftPrice(gift[0], Integer.parseInt(gift[2]));
            }
            // Anchor status as the XMPP side answers it (set by a test, or by a signed-in anchor
            // herself), so the API's lists and online answers agree with the XMPP anchor list.
            store.statusSource = jid -> {
                String status = state.anchor(jid) == null ? null : chat.anchorStatus(jid);
                return status == null ? -1 : "busy".equals(status) ? 2 : "offline".equals(status) ? 0 : 1;
            };
            store.chatRelay = (from, to, body) -> chat.sendStanzaXml("<message type='chat' from='" + from + "' to='" + to
                    + "'><body>" + body.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</body></message>");
            server.addAccountListener((jid, password) -> {
                chat.addAccount(jid, password);
                // a new user's vCard holds the name the account was made with, until the user sets one
                ApiStore.User user = store.usersByJid.get(jid);
                if (user != null && chat.vcard(jid) == null) {
                    chat.putVcard(jid, java.util.Map.of("name", user.nickName == null ? "" : user.nickName));
                }
            });
            // The help chat's server: its bot answers from the FAQ data HelpDeskFaq serves.
            HelpDeskChat.start(HelpDeskChat.PORT, () -> HelpDeskFaq.read(server.www()));

            api = server;
            xmpp = chat;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in servers failed to start", e);
        }
    }

    /** The running API stand-in (null before start): its store, request log and base URL. */
    public static ApiServer api() {
        return api;
    }

    /** The running XMPP stand-in (null before start). */
    public static XmppServer xmpp() {
        return xmpp;
    }
}
