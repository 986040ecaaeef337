package com.live.videochat.jobs;

import android.app.Activity;
import android.content.Intent;

import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.start.AppDriver;
import com.live.videochat.start.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandIns;
import standin.api.ApiServer;
import standin.api.ApiStore;
import standin.xmpp.PeerClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat part's jobs (J12-J16), each from the screen or intent the app itself opens. */
@RunWith(StandInRunner.class)
public class ChatJobsTest {

    /** Frames wait for the looper clock (idleFor) instead of advancing it: the chat screen's
     * floating hearts (FloatLayout) animate for ever, and with auto-advancing vsync the looper
     * would never be idle. */
    @org.junit.Before
    public void pauseFrames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    static final String ANCHOR = "anchor1@" + ApiServer.XMPP_DOMAIN;

    /** Launches the activity the given one started (as the app asked for it). */
    static Activity launchStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started", next);
        return AppDriver.launch(next);
    }

    static PeerClient anchor() throws Exception {
        return PeerClient.signIn(StandIns.xmpp(), ANCHOR, ApiStore.anchorPassword(ANCHOR));
    }

    /** Books a paid coin order for the signed-in user at the API stand-in (no payment path in the app
     * grants coins) and runs the app's own main-info refresh (due after its ttl) now, after which it knows the coins. */
    static void payForCoins() throws InterruptedException {
        ApiStore store = StandIns.api().store();
        ApiStore.User me = store.usersByJid.get(app.account.SessionManager.getInstance().getUserInfo().jid);
        ApiStore.Product product = null;
        for (ApiStore.Product p : store.channels.get("GOOGLE_PLAY").products) {
            if (!p.vip && product == null) product = p;
        }
        assertTrue(store.bookPaidOrder(store.newOrder(me, product.sku, "GOOGLE_PLAY", "Google Play").orderId));
        // the refresh main info gets after its ttl (SessionManager.refreshTask), run now
        app.account.SessionManager.getInstance().refreshTask.run();
        assertTrue("the app did not learn the coins", AppDriver.runUntil(() -> app.account.AccountManager.getInstance().getAccountInfo() != null
                && app.account.AccountManager.getInstance().getAccountInfo().userAccount.gemsBalance > 0, 10));
    }

    /** The signed-in user's coins spent (tests share the stand-in's user, earlier tests may have paid); the app
     * learns the balance from its main-info refresh, run now. */
    static void spendAllCoins() throws InterruptedException {
        StandIns.api().store().usersByJid.get(app.account.SessionManager.getInstance().getUserInfo().jid).coins = 0;
        app.account.SessionManager.getInstance().refreshTask.run();
        assertTrue("the app did not learn the balance", AppDriver.runUntil(() ->
                app.account.AccountManager.getInstance().getAccountInfo().userAccount.gemsBalance == 0, 10));
    }

    /** The chat screens openChat opened in the running test. */
    static final List<org.robolectric.android.controller.ActivityController<?>> chats = new ArrayList<>();

    /** Opens the chat screen for ANCHOR as the app does (the intent MessageChatActivity builds). */
    static Activity openChat(Activity from) throws InterruptedException {
        MessageChatActivity.startChatWithRoot(from, ANCHOR, "message_list", "message_list");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started", next);
        chats.add(org.robolectric.Robolectric.buildActivity(MessageChatActivity.class, next).setup());
        AppDriver.runUntil(() -> false, 2);
        return chats.get(chats.size() - 1).get();
    }

    /** Destroys the chat screens the test opened, as Android destroys a closed screen (finish alone destroys nothing
     * under Robolectric): one left open lays out its rows in the next tests, reading the messages' senders from the
     * chat store that a later test's sign-in closes as it opens the user's own. */
    @org.junit.After
    public void endChats() {
        closeChats();
    }

    static void closeChats() {
        for (org.robolectric.android.controller.ActivityController<?> chat : chats) {
            chat.close();
        }
        chats.clear();
    }

    /** Taps send; the free-message notice a non-VIP user gets on the first send is closed and send tapped again. */
    static void tapSend(Activity chat) {
        AppDriver.find(chat, "send").performClick();
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing()) {
            notice.dismiss();
            AppDriver.find(chat, "send").performClick();
        }
    }

    /** Whether the peer has received a chat message with this body. */
    static boolean received(PeerClient peer, String body) {
        try {
            return peer.awaitChatFrom(body, 0) != null;
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the list's last row, scrolled into view (as the chat keeps its newest row). */
    static List<String> lastRowTexts(androidx.recyclerview.widget.RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(last);
        return row == null ? new ArrayList<>() : texts(row.itemView);
    }

    /** Whether the conversation with ANCHOR holds at least this many messages. */
    static boolean stored(int count) {
        co.weldania.core.dao.Thread thread = co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR);
        return thread != null && thread.getMessages().size() >= count;
    }

    /** The texts of every row of the list, each scrolled into view and laid out. */
    static List<String> allRowTexts(androidx.recyclerview.widget.RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(list.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(list.getHeight(), android.view.View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) {
                out.addAll(texts(row.itemView));
            }
        }
        return out;
    }

    static List<String> texts(android.view.View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the view showing the text (or the nearest clickable view above it). */
    static void tapText(android.view.View root, String text) {
        android.view.View found = findText(root, text);
        assertNotNull("no " + text, found);
        while (!found.hasOnClickListeners() && found.getParent() instanceof android.view.View) {
            found = (android.view.View) found.getParent();
        }
        found.performClick();
    }

    static android.view.View longClickable(android.view.View v) {
        if (v.isLongClickable()) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = longClickable(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the anchor's thread has a last message that matches. */
    static void awaitLastMessage(java.util.function.Predicate<co.weldania.core.dao.Message> matches) throws InterruptedException {
        assertTrue("not received", AppDriver.runUntil(() -> {
            co.weldania.core.dao.Thread t = co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR);
            return t != null && t.lastMessage() != null && matches.test(t.lastMessage());
        }, 15));
    }

    /** Holds the view past the long-press timeout, then lets go; returns how many windows opened meanwhile. */
    static int holdAndLetGo(Activity chat, android.view.View view) throws InterruptedException {
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow
                .extract(chat.getSystemService(android.content.Context.WINDOW_SERVICE));
        int shown = windows.getViews().size();
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppDriver.runUntil(() -> false, 2);
        t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        AppDriver.runUntil(() -> false, 1);
        return windows.getViews().size() - shown;
    }

    static android.view.View findText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** J12: a conversation the anchor started is listed on Home's messages tab from the store
     * (name and last message); a tap on it opens the chat screen for that anchor. */
    @Test
    public void j12_messagesTab() throws Exception {
        Activity home = AppDriver.settleUntil(AppDriver.launch(com.live.videochat.module.splash.SplashActivity.class),
                com.live.videochat.module.home.HomeActivity.class, 25);
        assertTrue("home in front: " + home, home instanceof com.live.videochat.module.home.HomeActivity);
        String me = co.weldania.xmpp.XMPPManager.shared().getCurrentUserEntityID();
        String hello = "hello " + System.nanoTime();
        try (PeerClient peer = anchor()) {
            peer.sendChat(me, hello);
            assertTrue("stored", AppDriver.runUntil(() -> co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR) != null, 15));
        }
        String name = null;
        for (ApiStore.Anchor a : StandIns.api().store().anchorList()) {
            if (a.jid.equals(ANCHOR)) {
                name = a.nickName;
            }
        }
        // the messages tab of the bottom bar (video chat, ranking, quick match, messages, mine)
        ((android.view.ViewGroup) AppDriver.find(home, "bottom_bar_root")).getChildAt(3).performClick();
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        android.view.View[] row = new android.view.View[1];
        String anchorName = name;
        assertTrue("no row with " + anchorName + " and the message", AppDriver.runUntil(() -> {
            list[0] = AppDriver.first(AppDriver.find(home, "message_vp"), androidx.recyclerview.widget.RecyclerView.class);
            for (int i = 0; list[0] != null && i < list[0].getChildCount(); i++) {
                List<String> texts = texts(list[0].getChildAt(i));
                if (texts.contains(anchorName) && texts.contains(hello)) {
                    row[0] = list[0].getChildAt(i);
                }
            }
            return row[0] != null;
        }, 10));
        String official = home.getString(com.live.videochat.india.R.string.official);
        assertTrue("the help chat is not listed as " + official + ": " + texts(list[0]), AppDriver.runUntil(() ->
                texts(list[0]).contains(official) && !texts(list[0]).contains(app.chat.data.ServiceConfig.shared.getXmppHelpService()), 5));
        row[0].performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull("nothing opened", opened);
        assertEquals(MessageChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ANCHOR, opened.getStringExtra("TARGET_JID"));
        assertTrue(AppDriver.launch(opened) instanceof MessageChatActivity);
    }

    /** J13: the chat screen, opened as the app opens it for an anchor, shows the stored history;
     * an empty text is not sent; a text typed and sent reaches the anchor and is listed. */
    @Test
    public void j13_chatHistoryAndText() throws Exception {
        Activity splash = AppDriver.signIn();
        String me = co.weldania.xmpp.XMPPManager.shared().getCurrentUserEntityID();
        try (PeerClient peer = anchor()) {
            // a gift request (type 19) and a video-chat invite (type 17) in the history too, each stored before the next
            String ask = "a rose please " + System.nanoTime();
            peer.sendChat(me, ask, "19", "gift-id", "1");
            assertTrue("received", AppDriver.runUntil(() -> stored(1), 15));
            peer.sendChat(me, "invite", "17");
            assertTrue("received", AppDriver.runUntil(() -> stored(2), 15));
            String hello = "hello " + System.nanoTime();
            peer.sendChat(me, hello);
            assertTrue("received", AppDriver.runUntil(() -> stored(3), 15));
            Activity chat = openChat(splash);
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppDriver.find(chat, "recycle_view");
            assertTrue("history not listed", AppDriver.runUntil(() -> texts(list).contains(hello), 5));
            String invite = chat.getString(com.live.videochat.india.R.string.invite_video_chat_received_text, "").trim();
            List<String> history = allRowTexts(list);
            assertTrue("gift request or invite not listed: " + history, history.contains(ask) && history.stream().anyMatch(t -> t.endsWith(invite)));
            // a long press on the anchor's message opens its menu (report, copy, delete)
            android.view.View row = findText(list, hello);
            while (row.getParent() != list) {
                row = (android.view.View) row.getParent();
            }
            longClickable(row).performLongClick();
            android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue("no message menu", menu != null && menu.isShowing()
                    && AppDriver.runUntil(() -> texts(menu.getContentView()).contains(chat.getString(com.live.videochat.india.R.string.copy)), 5));
            menu.dismiss();

            // an empty (blank) text is not sent: the field stays, nothing leaves
            android.widget.EditText edit = (android.widget.EditText) AppDriver.find(chat, "edit_text");
            int rows = list.getAdapter().getItemCount();
            int got = peer.messages().size();
            edit.setText("   ");
            tapSend(chat);
            AppDriver.runUntil(() -> false, 1);
            assertEquals("a blank text was listed", rows, list.getAdapter().getItemCount());
            assertEquals("a blank text was sent", got, peer.messages().size());
            assertEquals("the blank field was cleared", "   ", edit.getText().toString());

            String text = "hi there " + System.nanoTime();
            edit.setText(text);
            tapSend(chat);
            assertTrue("the anchor did not get the text", AppDriver.runUntil(() -> received(peer, text), 10));
            assertEquals("the field is not cleared", "", edit.getText().toString());
            assertTrue("sent text not listed", AppDriver.runUntil(() -> lastRowTexts(list).contains(text), 5));
            assertEquals(Integer.valueOf(2), co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR).lastMessage().getStatus());
        }
    }

    /** J32: in a chat, the contact's card at the top (photo, name) opens her profile, as the message avatar does. */
    @Test
    public void j32_chatCardOpensProfile() throws Exception {
        Activity chat = openChat(AppDriver.signIn());
        assertTrue("no contact card", AppDriver.runUntil(() -> {
            android.view.View name = chat.findViewById(com.live.videochat.india.R.id.vcard_name);
            return name != null && name.hasOnClickListeners();
        }, 10));
        for (int id : new int[]{com.live.videochat.india.R.id.vcard_avatar, com.live.videochat.india.R.id.vcard_name}) {
            chat.findViewById(id).performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the card opened nothing", opened);
            assertEquals(com.live.videochat.module.mine.UserDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(ANCHOR, opened.<com.live.videochat.model.UserProfile>getParcelableExtra("user").getJId());
        }
    }

    /** J13: the translate button turns translation on; a message the anchor sends then is translated through the API, its translation
     * stored and shown under it in the open chat (the stand-in translates to the same text); the chat is written to target/start. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // writes the chat (target/start)
    public void j13b_translate() throws Exception {
        Activity splash = AppDriver.signIn();
        String me = co.weldania.xmpp.XMPPManager.shared().getCurrentUserEntityID();
        Activity chat = openChat(splash);
        app.config.AppConfig config = app.config.AppConfig.getInstance();
        if (config.getBooleanOrDefault("is_open_translate")) {
            AppDriver.find(chat, "translate").performClick();
            assertTrue("translation not turned off", !config.getBooleanOrDefault("is_open_translate"));
        }
        AppDriver.find(chat, "translate").performClick();
        assertTrue("translation not turned on", config.getBooleanOrDefault("is_open_translate"));
        int asked = AppDriver.requests("POST /api/translate ");
        String text = "translate me " + System.nanoTime();
        try (PeerClient peer = anchor()) {
            peer.sendChat(me, text);
            assertTrue("no translate request", AppDriver.runUntil(() -> AppDriver.requests("POST /api/translate ") > asked, 20));
            assertTrue("translation not stored", AppDriver.runUntil(() -> {
                co.weldania.core.dao.Message last = co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR).lastMessage();
                return text.equals(last.getTextString()) && text.equals(last.getTranslateText_sns());
            }, 10));
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppDriver.find(chat, "recycle_view");
            assertTrue("translation not shown in the open chat", AppDriver.runUntil(() ->
                    lastRowTexts(list).stream().filter(text::equals).count() == 2, 5));
            AppDriver.write(chat);
        }
    }

    /** J13: a paying user holds "talk" in voice mode; the recording is uploaded, sent to the anchor
     * with its length and listed (a user without coins or paid state gets no voice mode: VipGate). */
    @Test
    public void j13c_voice() throws Exception {
        Activity splash = AppDriver.signIn();
        payForCoins();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity chat = openChat(splash);
        try (PeerClient peer = anchor()) {
            AppDriver.find(chat, "voice").performClick();
            android.view.View talk = AppDriver.find(chat, "talk");
            assertEquals("no talk button in voice mode", android.view.View.VISIBLE, talk.getVisibility());
            int got = peer.messages().size();
            long t = android.os.SystemClock.uptimeMillis();
            talk.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
            android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (notice != null && notice.isShowing()) {
                // the free-message notice of the first paid action; then press again
                notice.dismiss();
                talk.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
            }
            // the microphone of the emulated device records nothing: the recorder's file gets a few bytes
            String file = app.chat.message.ChatSessionManager.getInstance().getRecorder().fileName;
            assertNotNull("no recording started", file);
            java.nio.file.Files.write(new java.io.File(file).toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
            Thread.sleep(1500);
            talk.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1500, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
            assertTrue("the anchor got no voice note", AppDriver.runUntil(() -> peer.messages().size() > got, 10));
            co.weldania.core.dao.Message voice = co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR).lastMessage();
            assertEquals("not a voice message", Integer.valueOf(3), voice.getType());
            assertTrue("not stored as sent", AppDriver.runUntil(() -> Integer.valueOf(2).equals(
                    co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR).lastMessage().getStatus()), 5));
            assertTrue("not uploaded: " + voice.valueForKey("audio-url"), String.valueOf(voice.valueForKey("audio-url")).startsWith("http"));
            assertTrue("length " + voice.valueForKey("audio-length"), Long.parseLong((String) voice.valueForKey("audio-length")) >= 1000);
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppDriver.find(chat, "recycle_view");
            String length = app.util.TimeFormatter.formatDuration(Long.parseLong((String) voice.valueForKey("audio-length")));
            assertTrue("voice note (" + length + ") not listed", AppDriver.runUntil(() -> lastRowTexts(list).contains(length), 5));
        }
    }

    /** J13: the sticker panel lists the bundled classic stickers (main info has no sticker categories); a tap
     * without coins for the message price sends nothing and opens the coin store; with coins the sticker goes to
     * the anchor, is stored as a sent sticker, listed, and the price is charged. */
    @Test
    public void j13d_sticker() throws Exception {
        StandIns.api().store().callEffects.clear(); // a server with no material categories
        StandIns.api().store().chatStickers.clear();
        Activity splash = AppDriver.signIn();
        spendAllCoins();
        Activity chat = openChat(splash);
        try (PeerClient peer = anchor()) {
            AppDriver.find(chat, "sticker").performClick();
            android.view.View panel = AppDriver.find(chat, "chat_sticker");
            assertEquals("sticker panel not shown", android.view.View.VISIBLE, panel.getVisibility());
            androidx.recyclerview.widget.RecyclerView[] grid = new androidx.recyclerview.widget.RecyclerView[1];
            assertTrue("no sticker in the panel", AppDriver.runUntil(() -> {
                grid[0] = AppDriver.first(panel, androidx.recyclerview.widget.RecyclerView.class);
                return grid[0] != null && grid[0].getChildCount() > 0;
            }, 5));
            int got = peer.messages().size();
            grid[0].getChildAt(0).performClick();
            AppDriver.runUntil(() -> false, 1);
            androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager();
            androidx.fragment.app.DialogFragment store = (androidx.fragment.app.DialogFragment) fm.findFragmentByTag("RechargeDialogFragment");
            assertNotNull("no coin store without coins", store);
            assertEquals("a sticker was sent without coins", got, peer.messages().size());
            store.dismissAllowingStateLoss();

            payForCoins();
            long before = app.account.AccountManager.getInstance().getAccountInfo().userAccount.gemsBalance;
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppDriver.find(chat, "recycle_view");
            int rows = list.getAdapter().getItemCount();
            grid[0].getChildAt(0).performClick();
            android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (notice != null && notice.isShowing()) {
                notice.dismiss();
                grid[0].getChildAt(0).performClick();
            }
            assertTrue("the anchor got no sticker", AppDriver.runUntil(() -> peer.messages().size() > got, 10));
            co.weldania.core.dao.Message sticker = co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR).lastMessage();
            assertEquals("not a sticker message", Integer.valueOf(6), sticker.getType());
            assertTrue("sticker " + sticker.valueForKey("sticker-url"),
                    String.valueOf(sticker.valueForKey("sticker-url")).contains("message_sticker.classic.en.videochat/classic_"));
            assertEquals("not charged", before - 1, app.account.AccountManager.getInstance().getAccountInfo().userAccount.gemsBalance);
            assertTrue("sent sticker not listed", AppDriver.runUntil(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
                return list.getAdapter().getItemCount() > rows && row != null;
            }, 5));
        }
    }

    /** J13: a photo picked in the cloud album picker for the chat (CloudPickActivity, opened for request 4470 as the
     * footers' picture action opens it; the picker returns the photo's url and thumbnail url) is sent to the anchor as a
     * picture, stored as sent and listed. (No control of the user footer opens the picker: see the README.) */
    @Test
    public void j13e_pictureFromCloudPicker() throws Exception {
        Activity splash = AppDriver.signIn();
        Activity chat = openChat(splash);
        try (PeerClient peer = anchor()) {
            String url = StandIns.api().baseUrl() + "/files/album/" + System.nanoTime() + ".jpg";
            com.live.videochat.module.mine.evtaren.CloudPickActivity.start(chat, 4470, "Send");
            org.robolectric.shadows.ShadowActivity.IntentForResult toPicker = shadowOf(chat).getNextStartedActivityForResult();
            assertNotNull("no picker", toPicker);
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppDriver.find(chat, "recycle_view");
            int rows = list.getAdapter().getItemCount();
            // what CloudPickActivity.pickAlbum returns for the picked album photo
            shadowOf(chat).receiveResult(toPicker.intent, Activity.RESULT_OK,
                    new Intent().putExtra("url", url).putExtra("thumbUrl", url + "?thumb"));
            assertTrue("the anchor got no picture", AppDriver.runUntil(() -> received(peer, url), 10));
            co.weldania.core.dao.Message picture = co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR).lastMessage();
            assertEquals("not a picture message", Integer.valueOf(2), picture.getType());
            assertEquals(url, picture.valueForKey("image-url"));
            assertEquals(url + "?thumb", picture.valueForKey("thumbnail-url"));
            assertTrue("not stored as sent", AppDriver.runUntil(() -> Integer.valueOf(2).equals(
                    co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR).lastMessage().getStatus()), 5));
            assertTrue("sent picture not listed", AppDriver.runUntil(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return list.getAdapter().getItemCount() > rows && list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null;
            }, 5));
        }
    }

    /** J13: rows of the anchor's media messages and of older history, as the chat list's own delegates bind them:
     * a received short video (type 16, ReceiverVideoAdapter) and picture asking for a gift (type 20,
     * ReceiverAskForGiftPicHolder) are listed; with a full page of history, scrolling to the top puts the
     * loading row (LoadMessageDelegate) above it while the older page loads. */
    @Test
    public void j13f_mediaAndLoadingRows() throws Exception {
        Activity splash = AppDriver.signIn();
        String me = co.weldania.xmpp.XMPPManager.shared().getCurrentUserEntityID();
        String thumb = StandIns.api().baseUrl() + "/files/album/" + System.nanoTime() + ".jpg";
        try (PeerClient peer = anchor()) {
            // a full page of history (the first message makes the conversation, the rest join it)
            peer.sendChat(me, "page 0");
            assertTrue("received", AppDriver.runUntil(() -> co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR) != null, 15));
            for (int i = 1; i < 30; i++) {
                peer.sendChat(me, "page " + i);
            }
            // the body and extras as the app's parser reads them
            peer.sendChat(me, thumb + ".mp4", "16", "thumbnail-url", thumb);
            peer.sendChat(me, thumb, "20", "thumbnail-url", thumb, "image-url", thumb);
            List<Integer> types = new ArrayList<>();
            assertTrue("not all received", AppDriver.runUntil(() -> {
                co.weldania.core.dao.Thread t = co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR);
                types.clear();
                for (co.weldania.core.dao.Message m : t == null ? new ArrayList<co.weldania.core.dao.Message>() : t.getMessages()) {
                    types.add(m.getType());
                }
                return types.contains(16) && types.contains(20) && types.size() >= 32;
            }, 15));
        }
        Activity chat = openChat(splash);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppDriver.find(chat, "recycle_view");
        app.chat.list.ChatListAdapter adapter = (app.chat.list.ChatListAdapter) list.getAdapter();
        for (Class<?> type : new Class<?>[]{chat.message.MuteMessage.class, chat.message.LabelMessage.class}) {
            int at = -1;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (type.isInstance(adapter.getItem(i))) {
                    at = i;
                }
            }
            assertTrue("no " + type.getSimpleName() + " in the list", at >= 0);
            int pos = at;
            list.scrollToPosition(pos);
            assertTrue(type.getSimpleName() + " row not shown", AppDriver.runUntil(() -> list.findViewHolderForAdapterPosition(pos) != null
                    && list.findViewHolderForAdapterPosition(pos).itemView.isShown(), 5));
        }
        // the user scrolls to the top of a full page: the loading row goes on top
        list.scrollToPosition(0);
        AppDriver.runUntil(() -> false, 1);
        ((com.live.videochat.module.chat.content.AbsMessageFragment<?>) ((androidx.fragment.app.FragmentActivity) chat)
                .getSupportFragmentManager().getFragments().get(0)).scrollListener.onScrollStateChanged(list, 0);
        // a frame, well before the older page replaces the row (400 ms after it loaded)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue("no loading row", adapter.getItem(0) instanceof chat.message.EmptyMessage);
        androidx.recyclerview.widget.RecyclerView.ViewHolder loading = list.findViewHolderForAdapterPosition(0);
        assertTrue("loading row not shown", loading != null && AppDriver.first(loading.itemView, androidx.core.widget.ContentLoadingProgressBar.class) != null);
    }

    /** J13: a long press on a message that links out (a jump message) opens the message menu; letting go
     * does not also open the link, as a tap does. */
    @Test
    public void j13g_longPressOnLinkOpensNoLink() throws Exception {
        Activity splash = AppDriver.signIn();
        String me = co.weldania.xmpp.XMPPManager.shared().getCurrentUserEntityID();
        String link = "https://videochat.example/offer";
        try (PeerClient peer = anchor()) {
            peer.sendChat(me, "See the offer", "21", "content", "{\"type\":\"outerlink\",\"jumpto\":\"" + link + "\"}");
            awaitLastMessage(m -> m.getType() == 21);
        }
        Activity chat = openChat(splash);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppDriver.find(chat, "recycle_view");
        int last = list.getAdapter().getItemCount() - 1;
        assertTrue("no jump message listed", ((app.chat.list.ChatListAdapter) list.getAdapter()).getItem(last) instanceof chat.message.ActionMessage);
        list.scrollToPosition(last);
        AppDriver.runUntil(() -> false, 2);
        assertTrue("jump message not shown", AppDriver.runUntil(() -> list.findViewHolderForAdapterPosition(last) != null, 5));
        android.view.View bubble = ((app.databinding.ChatBubbleBinding) ((adapter.ItemViewHolder<?>) list.findViewHolderForAdapterPosition(last)).binding).bubbleLayout;
        assertTrue("no message menu", holdAndLetGo(chat, bubble) > 0);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertTrue("the link opened on letting go: " + opened, opened == null || !link.equals(opened.getDataString()));
    }

    /** J14: in the chat's gift panel, a gift costing more coins than the user has is not sent and the
     * coin store opens in the panel; with enough coins (a paid order) the same gift is bought at the server
     * (its gift service charges the catalogue price) and sent to the anchor, and the app's coins and the
     * server's agree; when the server's coins no longer cover it, the server refuses the gift: nothing is
     * sent or taken there and the message is stored as failed. */
    @Test
    public void j14_giftNeedsCoins() throws Exception {
        Activity splash = AppDriver.signIn();
        Activity chat = openChat(splash);
        try (PeerClient peer = anchor()) {
            AppDriver.find(chat, "gift").performClick();
            android.view.View panel = AppDriver.find(chat, "chat_gift");
            assertEquals("gift panel not shown", android.view.View.VISIBLE, panel.getVisibility());
            // the stand-in's catalogue: Rose 10, Heart 30, Crown 100 coins; the grid shows each price
            assertTrue("no Rose (10) in the gift panel: " + texts(panel), AppDriver.runUntil(() -> texts(panel).contains("10"), 5));
            long coins = app.account.AccountManager.getInstance().getAccountInfo().userAccount.gemsBalance;
            assertTrue("the new user has coins: " + coins, coins < 10);
            int got = peer.messages().size();
            tapText(panel, "10");
            AppDriver.runUntil(() -> false, 2);
            androidx.fragment.app.Fragment store = ((androidx.fragment.app.FragmentActivity) chat).getSupportFragmentManager()
                    .getFragments().get(0).getChildFragmentManager().findFragmentByTag(app.chat.ui.handlers.CoinRechargeFragment.class.getName());
            assertNotNull("the coin store did not open", store);
            assertTrue("the coin store is not shown", store.isAdded() && store.getView() != null);
            assertEquals("a gift was sent without coins", got, peer.messages().size());

            // with coins the gift goes out
            payForCoins();
            long before = app.account.AccountManager.getInstance().getAccountInfo().userAccount.gemsBalance;
            tapText(panel, "10");
            assertTrue("the anchor got no gift", AppDriver.runUntil(() -> peer.messages().size() > got, 10));
            co.weldania.core.dao.Message gift = co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR).lastMessage();
            assertEquals("not a gift message", Integer.valueOf(13), gift.getType());
            assertEquals("gift_rose", gift.valueForKey("gift-id"));
            assertEquals("coins not charged", before - 10,
                    app.account.AccountManager.getInstance().getAccountInfo().userAccount.gemsBalance);
            ApiStore.User me = StandIns.api().store().usersByJid.get(app.account.SessionManager.getInstance().getUserInfo().jid);
            assertEquals("the server's coins and the app's differ", before - 10, me.coins);

            // the server's coins spent elsewhere; the app still shows its own: the server refuses
            me.coins = 5;
            int sent = peer.messages().size();
            tapText(panel, "10");
            assertTrue("the refused gift is not stored as failed", AppDriver.runUntil(() -> Integer.valueOf(3).equals(
                    co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ANCHOR).lastMessage().getStatus()), 10));
            assertEquals("a refused gift reached the anchor", sent, peer.messages().size());
            assertEquals("the server took coins for a refused gift", 5, me.coins);

            // a tap on the message list closes the open gift panel
            assertEquals("gift panel not shown", android.view.View.VISIBLE, panel.getVisibility());
            android.view.View messages = AppDriver.find(chat, "recycle_view");
            long t = android.os.SystemClock.uptimeMillis();
            messages.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
            messages.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
            assertTrue("the gift panel stays open", panel.getVisibility() != android.view.View.VISIBLE);
        }
    }

    /** J16: Home starts the help SDK, whose init syncs the FAQ from the help desk (stand-in); the FAQ
     * screen, opened as the help SDK's launcher opens it (showType 2), lists the help desk's sections,
     * a tapped section its questions, and a tapped question shows its stored answer. */
    @Test
    public void j16_helpFaq() throws Exception {
        AppDriver.signIn();
        int synced = AppDriver.requests("POST /helpdesk/faq -> 200");
        Activity home = AppDriver.launch(com.live.videochat.module.home.HomeActivity.class);
        assertTrue("the help desk was not asked for the FAQ", AppDriver.runUntil(() -> AppDriver.requests("POST /helpdesk/faq -> 200") > synced
                && app.daltelio.session.ElvaSession.instance.faqDone, 10));
        new app.chatbot.launch.FaqLauncher(home, false, null, null).execute();
        Activity faq = launchStarted(home);
        AppDriver.runUntil(() -> false, 3);
        assertTrue(faq instanceof com.miraro.chatbot.FAQActivity);
        android.widget.ListView list = (android.widget.ListView) AppDriver.find(faq, "ab__faq_list");
        assertEquals("the help desk's FAQ sections", java.util.Arrays.asList("Account and sign-in", "Coins and payments"), faqRows(list));
        AppDriver.first(list.getChildAt(1), android.widget.RelativeLayout.class).performClick();
        AppDriver.runUntil(() -> false, 1);
        assertEquals(java.util.Arrays.asList("Why did my coins not arrive?", "What does a video call cost?"), faqRows(list));
        AppDriver.first(list.getChildAt(0), android.widget.RelativeLayout.class).performClick();
        AppDriver.runUntil(() -> false, 1);
        AppDriver.write(faq);
        android.webkit.WebView answer = (android.webkit.WebView) AppDriver.find(faq, "ab__faq_web_main");
        assertNotNull("no answer shown", shadowOf(answer).getLastLoadDataWithBaseURL());
        assertTrue(shadowOf(answer).getLastLoadDataWithBaseURL().data.contains("Coins are added once the store confirms the payment"));
    }

    /** The titles the FAQ screen's list shows. */
    static List<String> faqRows(android.widget.ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.valueOf(AppDriver.first(list.getChildAt(i), android.widget.TextView.class).getText()));
        }
        return rows;
    }

    /** J13: a received picture is fetched into the app's chat media folder even when its row is the media cache's
     * first use (ReceiverPictureHolder fetches through the cache ChatComponents has just made). */
    @Test
    public void j13h_pictureFetchOnTheCachesFirstUse() throws Exception {
        AppDriver.signIn();
        app.chat.message2.ChatComponents.getInstance().roomManager = null;
        String path = app.chat.message2.ChatComponents.getInstance().getRoomManager()
                .fetch(StandIns.api().baseUrl() + "/files/banner.png").blockingFirst();
        java.io.File media = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        assertTrue("fetched to " + path, path.startsWith(media.getAbsolutePath()) && new java.io.File(path).length() > 0);
    }

    /** J13: a received voice row bound again for a voice note whose audio fails to download (a recycled row)
     * does not play the note it showed before on a tap. */
    @Test
    public void j13i_failedVoiceRowPlaysNoEarlierNote() throws Exception {
        Activity splash = AppDriver.signIn();
        String me = co.weldania.xmpp.XMPPManager.shared().getCurrentUserEntityID();
        String files = StandIns.api().baseUrl() + "/files/";
        try (PeerClient peer = anchor()) {
            for (String url : new String[]{files + "banner.png", files + "gone" + System.nanoTime() + ".amr"}) {
                peer.sendChat(me, url, "3", "audio-length", "2000"); // the body is the audio URL
                awaitLastMessage(m -> url.equals(m.valueForKey("audio-url")));
            }
        }
        Activity chat = openChat(splash);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppDriver.find(chat, "recycle_view");
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        assertTrue("voice rows not shown", AppDriver.runUntil(() -> list.findViewHolderForAdapterPosition(last - 1) != null, 5));
        @SuppressWarnings("unchecked")
        adapter.ItemViewHolder<app.databinding.AbstractChatItemBinding> row = (adapter.ItemViewHolder<app.databinding.AbstractChatItemBinding>) list.findViewHolderForAdapterPosition(last - 1);
        assertTrue("first note's audio not fetched", AppDriver.runUntil(() -> row.binding.container.hasOnClickListeners(), 10));
        list.getAdapter().onBindViewHolder(row, last); // the row recycled for the second note
        AppDriver.runUntil(() -> false, 3);
        assertTrue("a tap plays the first note", !row.binding.container.performClick());
    }

    /** J13: a long press on a received call bubble opens the message menu; letting go does not also call the
     * anchor back, as a tap does. */
    @Test
    public void j13j_longPressOnCallBubbleCallsNoOne() throws Exception {
        Activity splash = AppDriver.signIn();
        String me = co.weldania.xmpp.XMPPManager.shared().getCurrentUserEntityID();
        try (PeerClient peer = anchor()) {
            peer.sendChat(me, "missed call", "11");
            awaitLastMessage(m -> m.getType() == 11);
        }
        Activity chat = openChat(splash);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppDriver.find(chat, "recycle_view");
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        assertTrue("call row not shown", AppDriver.runUntil(() -> list.findViewHolderForAdapterPosition(last) != null, 5));
        android.view.View bubble = ((app.databinding.AbstractReceiverMessageBinding) ((adapter.ItemViewHolder<?>) list.findViewHolderForAdapterPosition(last)).binding).bubble;
        assertTrue("no message menu", holdAndLetGo(chat, bubble) > 0);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertTrue("letting go called the anchor: " + opened, opened == null);
    }

    /** J14: a gift bought at the server carries the app's own package and version code (ServiceConfig's). */
    @Test
    public void j14b_giftCarriesTheAppsVersionCode() throws Exception {
        AppDriver.signIn();
        android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("com.live.videochat.india", 0);
        assertEquals(info.versionCode, app.chat.data.ServiceConfig.resourceId);
    }

    /** J13: bytes uploaded through the app's upload service give back the URL they can be fetched from. */
    @Test
    public void j13k_uploadedBytesGiveTheirUrl() throws Exception {
        AppDriver.signIn();
        byte[] data = "a note".getBytes("UTF-8");
        chat.model.UploadedFile uploaded = app.session.UserSession.upload().uploadFile(data, "note.txt", "text/plain").blockingFirst();
        assertNotNull("no url", uploaded.url);
        try (java.io.InputStream in = new java.net.URL(uploaded.url).openStream()) {
            assertEquals("a note", new String(in.readAllBytes(), "UTF-8"));
        }
    }
}
