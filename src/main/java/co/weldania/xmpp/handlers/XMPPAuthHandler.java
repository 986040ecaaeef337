package co.weldania.xmpp.handlers;

import android.content.Context;
import android.util.Log;

import app.chat.api.AuthApi;
import app.chat.model.AuthInfo;
import app.session.UserSession;

import chat.event.ChatEvent;
import chat.event.EventType;

import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.MessageParseResponse;
import co.weldania.xmpp.PrefsManager;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.XMPPMessageParser;
import co.weldania.xmpp.XMPPReconnectionManager;
import co.weldania.xmpp.XMPPUsersManager;
import co.weldania.xmpp.iq.MatchIQ2RequestHandler;
import co.weldania.xmpp.iq.MatchIQRequestHandler;
import co.weldania.xmpp.pubSub.AnchorPublishMessage;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.pubsub.EventElement;
import org.jivesoftware.smackx.pubsub.ItemPublishEvent;
import org.jivesoftware.smackx.pubsub.ItemsExtension;
import org.jxmpp.jid.impl.JidCreate;

/**
 * Signs the user in to the chat server over XMPPManager and out again. Signing in opens the
 * user's own store (named after the user, as XMPPModule opens it at start), remembers the user
 * under "auth-current-user-id", and from then on turns the connection's state changes, incoming
 * chat messages and pushed match results into ChatEvents on the event stream.
 */
public class XMPPAuthHandler implements AuthApi {

    private static final String KEY_CURRENT_USER = "auth-current-user-id";

    private final Context context;

    public XMPPAuthHandler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Blocks while connecting: callers subscribe on XMPPManager.LOGIN_POOL. */
    @Override
    public Completable authenticate(final AuthInfo authInfo) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                XMPPManager manager = XMPPManager.shared();
                String domain = authInfo.domain != null ? authInfo.domain : manager.getDomain();
                // The user's store is open, and the user in it, before the connection's first
                // events and messages arrive.
                String jid = JidCreate.bareFrom(authInfo.username + "@" + domain).toString();
                DaoCore.init(context, jid.substring(0, jid.indexOf('@')));
                XMPPUsersManager.getOrCreateUser(jid);
                // listen() goes on the connection before it connects (and on any reopened one),
                // so Connected and Authenticated are posted by its listener.
                manager.onNewConnection = XMPPAuthHandler::listen;
                manager.openConnection(authInfo.username, authInfo.password, domain);
                PrefsManager.instance.getPreferences().edit().putString(KEY_CURRENT_USER, jid).apply();
                // From now on a dropped connection is reopened (and on the network's return).
                XMPPReconnectionManager.share().setDone(false);
                XMPPReconnectionManager.share().setEnableReconnect(true);
            }
        });
    }

    @Override
    public Completable logout() {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                XMPPReconnectionManager.share().setEnableReconnect(false);
                XMPPManager.shared().closeConnection();
                PrefsManager.instance.getPreferences().edit().remove(KEY_CURRENT_USER).apply();
                post(new ChatEvent(EventType.Logout));
            }
        });
    }

    @Override
    public String getCurrentUserEntityID() {
        String jid = XMPPManager.shared().getCurrentUserEntityID();
        if (jid == null) {
            try {
                jid = PrefsManager.instance.getPreferences().getString(KEY_CURRENT_USER, null);
            } catch (IllegalStateException e) {
                // PrefsManager is not set up yet (XMPPModule.activate does it): nobody is known.
                return null;
            }
        }
        return jid;
    }

    private static void post(ChatEvent event) {
        if (UserSession.eventsApi != null) {
            UserSession.eventsApi.source().onNext(event);
        }
    }

    /** Connection state and incoming one-to-one messages of the signed-in connection. */
    private static void listen(XMPPTCPConnection connection) {
        // Match results the match service pushes as IQ sets.
        connection.registerIQRequestHandler(new MatchIQ2RequestHandler());
        connection.registerIQRequestHandler(new MatchIQRequestHandler());
        connection.addConnectionListener(new AbstractConnectionListener() {
            @Override
            public void connected(XMPPConnection connection) {
                post(new ChatEvent(EventType.Connected));
            }

            @Override
            public void authenticated(XMPPConnection connection, boolean resumed) {
                post(new ChatEvent(EventType.Authenticated));
            }

            @Override
            public void connectionClosed() {
                post(new ChatEvent(EventType.connectionClosed));
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                // Another sign-in of the same account replaced this one.
                if (e instanceof XMPPException.StreamErrorException
                        && ((XMPPException.StreamErrorException) e).getStreamError().getCondition() == StreamError.Condition.conflict) {
                    // The other sign-in keeps the account: no reconnection (the user is asked).
                    XMPPReconnectionManager.share().setEnableReconnect(false);
                    post(new ChatEvent(EventType.ConnectConflict));
                } else {
                    post(new ChatEvent(EventType.Disconnected));
                    XMPPReconnectionManager.share().reconnect();
                }
            }
        });
        connection.addAsyncStanzaListener(new StanzaListener() {
            @Override
            public void processStanza(Stanza stanza) {
                // The video service's call messages (CallIn, CallError) and pubsub events are no chat messages.
                if (stanza.getFrom() != null && (stanza.getFrom().toString().equals(XMPPManager.shared().getVideoServiceName())
                        || stanza.getFrom().toString().equals(XMPPManager.shared().getPubSubServiceName()))) {
                    return;
                }
                XMPPMessageParser.parse((Message) stanza).subscribe(new Consumer<MessageParseResponse>() {
                    @Override
                    public void accept(MessageParseResponse response) {
                        if (response.message == null) {
                            return;
                        }
                        post(ChatEvent.ofMessage(response.message.getThread(), response.message));
                        post(response.threadExist ? ChatEvent.ofThreadDetails(response.message.getThread())
                                : ChatEvent.ofThread(response.message.getThread()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        Log.e("XMPPAuthHandler", "Could not parse incoming message", e);
                    }
                });
            }
        }, MessageTypeFilter.NORMAL_OR_CHAT);
        // Items published on followed nodes (anchor status, help messages, trumpets).
        connection.addAsyncStanzaListener(stanza -> {
            if (EventElement.from(stanza).getEvent() instanceof ItemsExtension) {
                ItemsExtension items = (ItemsExtension) EventElement.from(stanza).getEvent();
                AnchorPublishMessage.handlePublishedItems(new ItemPublishEvent(items.getNode(), (List) items.getItems()));
            }
        }, new StanzaExtensionFilter(EventElement.ELEMENT, EventElement.NAMESPACE));
    }
}
