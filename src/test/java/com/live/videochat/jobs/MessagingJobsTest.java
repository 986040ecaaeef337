package com.live.videochat.jobs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import app.chat.message.ChatSessionManager;
import app.chat.model.RosterPresence;
import app.session.UserSession;
import chat.status.OnlineStatusProvider;
import chat.status.PresenceStatus;
import chat.status.PresenceText;
import co.weldania.core.dao.DatabaseQueries;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.XMPPReconnectionManager;

import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.dialog.ConnectConflictActivity;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.splash.SplashActivity;
import com.live.videochat.start.AppDriver;
import com.live.videochat.start.StandInRunner;
import com.trello.rxlifecycle2.RxLifecycle;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.subjects.PublishSubject;
import standin.StandIns;
import standin.api.ApiStore;
import standin.xmpp.PeerClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of part messaging (XMPP and storage), J8..J11, run from the app's start: SplashActivity
 * logs in as a visitor at the API stand-in and signs in to the XMPP stand-in; a second client
 * (standin.xmpp.PeerClient, signed in as a seeded anchor) is the other side of the chat.
 */
@RunWith(StandInRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MessagingJobsTest {

    /** J8: after the login the app signs in to XMPP; when the network drops and returns it signs in again. */
    @Test
    public void j08_signInAndReconnectWhenNetworkReturns() throws Exception {
        String jid = signIn();
        assertTrue("server sees " + jid + " online", StandIns.xmpp().isOnline(jid));

        // the network goes away and the connection with it
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo up = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        XMPPTCPConnection old = XMPPManager.shared().getConnection();
        java.lang.reflect.Field socket = XMPPTCPConnection.class.getDeclaredField("socket");
        socket.setAccessible(true);
        ((Socket) socket.get(old)).close();
        assertTrue("connection lost", AppDriver.runUntil(() -> !XMPPManager.shared().isConnectedAndAuthenticated(), 10));
        assertTrue("server sees the user gone", AppDriver.runUntil(() -> !StandIns.xmpp().isOnline(jid), 10));
        java.lang.Thread.sleep(3000);
        assertFalse("no sign-in without network", XMPPManager.shared().isConnectedAndAuthenticated());

        // the network returns: the app signs in again by itself
        shadowOf(cm).setActiveNetworkInfo(up);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue("signed in again", AppDriver.runUntil(() -> XMPPManager.shared().isConnectedAndAuthenticated(), 30));
        assertTrue("server sees " + jid + " online again", AppDriver.runUntil(() -> StandIns.xmpp().isOnline(jid), 10));
    }

    /** J8: a second sign-in of the account elsewhere (stream conflict) opens ConnectConflictActivity. */
    @Test
    public void j08b_conflictOpensConnectConflictActivity() throws Exception {
        Activity front = launchSplash();
        front = AppDriver.settleUntil(front, HomeActivity.class, 30);
        assertTrue("home in front", front instanceof HomeActivity);
        assertTrue("XMPP signed in", AppDriver.runUntil(() -> XMPPManager.shared().isConnectedAndAuthenticated(), 30));
        String jid = XMPPManager.shared().getCurrentUserEntityID();
        assertEquals(1, StandIns.xmpp().kickWithConflict(jid));
        front = AppDriver.settleUntil(front, ConnectConflictActivity.class, 20);
        assertTrue("conflict screen in front: " + front, front instanceof ConnectConflictActivity);
        java.lang.Thread.sleep(3000);
        assertFalse("no reconnect after a conflict", StandIns.xmpp().isOnline(jid));
    }

    /** J9: a chat message from another user is stored as unread and its conversation updated (inbox events). */
    @Test
    public void j09_receiveMessageStored() throws Exception {
        String me = signIn();
        List<String> events = new CopyOnWriteArrayList<>();
        io.reactivex.disposables.Disposable listening = UserSession.events().source().subscribe(e -> events.add(e.type + ""));
        ApiStore.Anchor anchor = StandIns.api().store().anchorList().get(0);
        Map<String, String> profile = new java.util.LinkedHashMap<>();
        profile.put("name", anchor.nickName);
        profile.put("pictureURL", anchor.avatarUrl);
        StandIns.xmpp().putVcard(anchor.jid, profile);
        String body = "hello from " + anchor.jid + " " + System.nanoTime();
        try (PeerClient peer = PeerClient.signIn(StandIns.xmpp(), anchor.jid, ApiStore.anchorPassword(anchor.jid))) {
            peer.sendChat(me, body);
            assertTrue("message stored", AppDriver.runUntil(() -> body.equals(lastText(anchor.jid)), 20));
        }
        Message last = DatabaseQueries.instance.fetchThread(anchor.jid).lastMessage();
        assertEquals(anchor.jid, last.getSender().getEntityID());
        assertFalse("unread", Boolean.TRUE.equals(last.getIsRead()));
        assertTrue("sender's name from the vCard", AppDriver.runUntil(() -> anchor.nickName.equals(
                DatabaseQueries.instance.getUser(anchor.jid).getName()), 10));
        assertTrue("inbox told: " + events, AppDriver.runUntil(() -> events.contains("MessageAdded")
                && (events.contains("PrivateThreadAdded") || events.contains("ThreadDetailsUpdated")), 5));
        listening.dispose();
    }

    /** J9: with the app in the background (home opened, then left), a new message shows a notification with its text. */
    @Test
    public void j09b_receiveMessageNotifiesInBackground() throws Exception {
        Activity front = launchSplash();
        front = AppDriver.settleUntil(front, HomeActivity.class, 30);
        assertTrue("home in front: " + front, front instanceof HomeActivity);
        assertTrue("XMPP signed in", AppDriver.runUntil(() -> XMPPManager.shared().isConnectedAndAuthenticated(), 30));
        String me = XMPPManager.shared().getCurrentUserEntityID();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(front);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(front);

        ApiStore.Anchor anchor = StandIns.api().store().anchorList().get(0);
        String body = "are you there? " + System.nanoTime();
        try (PeerClient peer = PeerClient.signIn(StandIns.xmpp(), anchor.jid, ApiStore.anchorPassword(anchor.jid))) {
            peer.sendChat(me, body);
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            assertTrue("notification with the text", AppDriver.runUntil(() -> {
                for (Notification n : shadowOf(nm).getAllNotifications()) {
                    CharSequence text = n.extras.getCharSequence(Notification.EXTRA_TEXT);
                    if (text != null && text.toString().contains(body)) {
                        return true;
                    }
                }
                return false;
            }, 25));
        }
    }

    /** J9: a message sent while the app was signed out waits on the server and is stored when the app signs in again. */
    @Test
    public void j09c_messageSentWhileOfflineArrivesOnReconnect() throws Exception {
        String me = signIn();
        XMPPManager.shared().getConnection().disconnect();
        assertTrue("signed out", AppDriver.runUntil(() -> !StandIns.xmpp().isOnline(me), 10));
        ApiStore.Anchor anchor = StandIns.api().store().anchorList().get(5);
        String body = "missed you " + System.nanoTime();
        try (PeerClient peer = PeerClient.signIn(StandIns.xmpp(), anchor.jid, ApiStore.anchorPassword(anchor.jid))) {
            peer.sendChat(me, body);
        }
        assertEquals(null, lastText(anchor.jid));
        // what App does when a screen comes back without a connection (App.reconnectXmppIfNeeded)
        XMPPReconnectionManager.share().forceDoReconnect();
        assertTrue("stored after the sign-in", AppDriver.runUntil(() -> body.equals(lastText(anchor.jid)), 30));
        assertEquals(anchor.jid, DatabaseQueries.instance.fetchThread(anchor.jid).lastMessage().getSender().getEntityID());
    }

    /** J10: a text sent through the app's chat sender reaches the other user over XMPP and is stored as sent. */
    @Test
    public void j10_sendTextMessage() throws Exception {
        String me = signIn();
        ApiStore.Anchor anchor = StandIns.api().store().anchorList().get(1);
        String text = "hi anchor " + System.nanoTime();
        try (PeerClient peer = PeerClient.signIn(StandIns.xmpp(), anchor.jid, ApiStore.anchorPassword(anchor.jid))) {
            ChatSessionManager chat = ChatSessionManager.getInstance();
            Thread thread = chat.getResourceFactory().getOrCreateThread(anchor.jid).blockingGet();
            chat.getResourceFactory().sendText(thread, text).blockingLast();
            String from = peer.awaitChatFrom(text, 20000);
            assertNotNull("peer received the text", from);
            assertEquals(me, from.replaceAll("/.*", ""));
        }
        Message stored = DatabaseQueries.instance.fetchThread(anchor.jid).lastMessage();
        assertEquals(text, stored.getTextString());
        assertEquals("stored as sent", Integer.valueOf(2), stored.getStatus());
    }

    /** J10: a text sent while the connection is down is not delivered and is stored as failed (for a resend). */
    @Test
    public void j10b_sendWhileDisconnectedStoredAsFailed() throws Exception {
        signIn();
        ApiStore.Anchor anchor = StandIns.api().store().anchorList().get(1);
        String text = "lost words " + System.nanoTime();
        try (PeerClient peer = PeerClient.signIn(StandIns.xmpp(), anchor.jid, ApiStore.anchorPassword(anchor.jid))) {
            ChatSessionManager chat = ChatSessionManager.getInstance();
            Thread thread = chat.getResourceFactory().getOrCreateThread(anchor.jid).blockingGet();
            XMPPManager.shared().getConnection().disconnect();
            Throwable[] error = new Throwable[1];
            chat.getResourceFactory().sendText(thread, text).blockingSubscribe(m -> { }, e -> error[0] = e);
            assertNotNull("the send reports the failure", error[0]);
            assertEquals("nothing delivered", null, peer.awaitChatFrom(text, 2000));
        }
        Message stored = DatabaseQueries.instance.fetchThread(anchor.jid).lastMessage();
        assertEquals(text, stored.getTextString());
        assertEquals("stored as failed", Integer.valueOf(3), stored.getStatus());
    }

    /** J11: anchors' online status: over XMPP (anchor status IQ) and the API's multi online status,
     * which agree also for an anchor who set herself busy from her own app (signed in). */
    @Test
    public void j11_anchorOnlineStatus() throws Exception {
        signIn();
        List<ApiStore.Anchor> anchors = StandIns.api().store().anchorList();
        String idle = anchors.get(2).jid, busy = anchors.get(3).jid, offline = anchors.get(4).jid, self = anchors.get(5).jid;
        StandIns.xmpp().state().setAnchorStatus(idle, "idle");
        StandIns.xmpp().state().setAnchorStatus(busy, "busy");
        StandIns.xmpp().state().setAnchorStatus(offline, "offline");
        StandIns.xmpp().state().setAnchorStatus(self, "idle");
        PeerClient her = PeerClient.signIn(StandIns.xmpp(), self, ApiStore.anchorPassword(self));
        Map<String, String> change = new java.util.HashMap<>();
        change.put("action", "StatusChange");
        her.sendIq("anchorlist." + standin.api.ApiServer.XMPP_DOMAIN, "set", "anchor-list", "vshow:anchor-list",
                change, "<status>busy</status>");

        Map<String, String> presence = new ConcurrentHashMap<>();
        ApiHelper.requestAnchorStatusByJids(RxLifecycle.bind(PublishSubject.create()), Arrays.asList(idle, busy, offline, self), list -> {
            for (RosterPresence p : list) {
                presence.put(p.jid, String.valueOf(p.presence));
            }
        });
        assertTrue("presence answered: " + presence, AppDriver.runUntil(() -> presence.size() == 4, 20));
        assertEquals("idle", presence.get(idle));
        assertEquals("busy", presence.get(busy));
        assertEquals("offline", presence.get(offline));
        assertEquals("busy", presence.get(self));

        List<Item> items = new ArrayList<>();
        for (String jid : new String[]{idle, busy, offline, self}) {
            items.add(new Item(jid));
        }
        Boolean[] merged = new Boolean[1];
        PresenceText.loadOnlineStatuses(new ArrayList<>(items), RxLifecycle.bind(PublishSubject.create()))
                .subscribe(b -> merged[0] = b);
        assertTrue("multi online status merged", AppDriver.runUntil(() -> merged[0] != null, 20));
        assertEquals(1, items.get(0).status.code);
        assertEquals(2, items.get(1).status.code);
        assertEquals(0, items.get(2).status.code);
        assertEquals("her own busy status", 2, items.get(3).status.code);
        her.close();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(app.getResources().getIdentifier("status_busy", "string", AppDriver.PKG)),
                PresenceText.statusText(items.get(1).status));
    }

    static final class Item implements OnlineStatusProvider {
        final String jid;
        PresenceStatus status;

        Item(String jid) {
            this.jid = jid;
        }

        @Override
        public String getJid() {
            return jid;
        }

        @Override
        public PresenceStatus getOnlineStatus() {
            return status;
        }

        @Override
        public void setOnlineStatus(PresenceStatus status) {
            this.status = status;
        }
    }

    private static String lastText(String threadJid) {
        Thread thread = DatabaseQueries.instance.fetchThread(threadJid);
        Message last = thread == null ? null : thread.lastMessage();
        return last == null ? null : last.getTextString();
    }

    /** Starts the app at SplashActivity (as at a fresh process start, see launchSplash) and runs it
     * until it has signed in and its sign-in finished (it turns reconnection on last); the user's bare jid. */
    private static String signIn() throws Exception {
        closeEarlierConnection();
        AppDriver.signIn();
        assertTrue("XMPP sign-in finished", AppDriver.runUntil(() -> XMPPManager.shared().isConnectedAndAuthenticated()
                && XMPPReconnectionManager.share().isEnableReconnect(), 30));
        return XMPPManager.shared().getCurrentUserEntityID();
    }

    /**
     * Launches SplashActivity as at a fresh process start: the XMPP connection of an earlier test
     * (XMPPManager and the reconnection manager are process-wide) is closed first.
     */
    private static Activity launchSplash() {
        closeEarlierConnection();
        return AppDriver.launch(SplashActivity.class);
    }

    private static void closeEarlierConnection() {
        XMPPReconnectionManager.share().setEnableReconnect(false);
        XMPPManager.shared().closeConnection();
    }

}
