package com.live.videochat.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.start.AppDriver;
import com.live.videochat.start.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import standin.StandIns;
import standin.api.ApiServer;
import standin.api.ApiStore;
import standin.xmpp.PeerClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The call part's jobs (J17-J21), each from the screen or intent the app itself opens. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class CallJobsTest {

    /** Frames wait for the looper clock (idleFor) instead of advancing it: the call screen's float layout
     * animates for ever, and with auto-advancing vsync the looper would never be idle. */
    @org.junit.Before
    public void pauseFrames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // What the installed app holds on a device: its own call-in broadcast permission, camera and microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppDriver.PKG + ".permission.CALL_BROADCAST",
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        // and the phone's front camera
        android.hardware.Camera.CameraInfo front0 = new android.hardware.Camera.CameraInfo();
        front0.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front0);
    }

    static final String ANCHOR = "anchor1@" + ApiServer.XMPP_DOMAIN;

    static Activity launchStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", next);
        return AppDriver.launch(next);
    }

    /** AppDriver.settle, but following only the call part's screens (Splash's later start of Home is left alone). */
    static Activity settle(Activity front, double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null && !next.getComponent().getClassName().contains(".home.")) {
                front = AppDriver.launch(next);
            }
            Thread.sleep(50);
        }
        return front;
    }

    /** The stanzas the peer received, as XML with double quotes (the peer's Smack classes live outside the sandbox). */
    static java.util.List<String> received(PeerClient peer) throws Exception {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object st : (java.util.List<?>) PeerClient.class.getMethod("received").invoke(peer)) {
            java.lang.reflect.Method toXml = null;
            for (java.lang.reflect.Method m : st.getClass().getMethods()) {
                if (m.getName().equals("toXML") && m.getParameterCount() == 1) {
                    toXml = m;
                }
            }
            out.add(String.valueOf(toXml.invoke(st, new Object[]{null})).replace('\'', '"'));
        }
        return out;
    }

    /** Waits until the peer received a stanza whose XML contains the text; that XML, or null. */
    static String awaitReceived(PeerClient peer, String text, long millis) throws Exception {
        String[] found = new String[1];
        AppDriver.runUntil(() -> {
            try {
                for (String xml : received(peer)) {
                    if (xml.contains(text)) {
                        found[0] = xml;
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, millis / 1000.0);
        return found[0];
    }

    static PeerClient anchor() throws Exception {
        return PeerClient.signIn(StandIns.xmpp(), ANCHOR, ApiStore.anchorPassword(ANCHOR));
    }

    /** A call of the user to the anchor, connected. */
    static final class CallInProgress {
        Activity live;
        String sid;
        app.call.connect.AbstractLiveCallFragment screen;
    }

    /** The anchor's price a minute as the stand-in serves it to the app (profile, chat and call starters pass it on). */
    static int price() {
        return StandIns.api().store().anchors.get(ANCHOR).privateChatPrice;
    }

    /** The user calls the anchor (60 coins a minute) from the app's call starter; the anchor is rung, accepts, and
     * its phone answers the media signalling until the call screen is connected and its connecting card gone. */
    static CallInProgress callAndConnect(PeerClient anchor) throws Exception {
        CallInProgress c = new CallInProgress();
        LiveActivity.startCall(RuntimeEnvironment.getApplication(), ANCHOR, "anchor_list", null, "home", price());
        c.live = settle(launchStarted(), 2);
        assertTrue(c.live instanceof LiveActivity);
        assertTrue(((LiveActivity) c.live).topFragment instanceof app.call.connect.VideoChatFragment);
        c.screen = (app.call.connect.AbstractLiveCallFragment) ((LiveActivity) c.live).topFragment;
        String callIn = awaitReceived(anchor, "action=\"CallIn\"", 8000);
        assertNotNull("the anchor is rung", callIn);
        assertTrue(callIn, callIn.contains("caller=\"" + app.account.SessionManager.getUserJid() + "\""));
        c.sid = attribute(callIn, "sid");
        // connecting: once its call is set up the app tells the broker the call is ready
        assertNotNull("the app reports its call ready", awaitReceived(anchor, "CallReady", 8000));
        anchor.sendCallAction(c.sid, "CallAccept");
        AnchorDevice phone = new AnchorDevice(anchor, c.sid);
        long end = System.currentTimeMillis() + 10000;
        while (!c.screen.callConnected && System.currentTimeMillis() < end) {
            phone.answer();
            c.live = settle(c.live, 0.2);
        }
        assertTrue("the call connects " + phone.log, c.screen.callConnected);
        assertEquals("the connecting card goes", android.view.View.GONE, c.screen.binding.connectingView.getVisibility());
        return c;
    }

    /** J17: the user calls an anchor from the app's call starter; the anchor is rung with the user's call and accepts,
     * the anchor's phone answers the call's media signalling, and the call connects: the call timer runs, the screen
     * shows how many minutes the user's coins pay for at the anchor's price, the broker charges the first minute and
     * tells the app, whose coins follow, the peer's video replaces the calling screen, the gift panel shows the coins, a gift tapped in the gift panel reaches the anchor (one the coins do not
     * cover opens the recharge panel instead, whose offer cards show coins and price), and the effects panel lists its effects; the user ends the call with its end control, and a complaint picked on the rating/complaint
     * screen that opens reaches the server. */
    @Test
    public void j17_videoCallAnchor() throws Exception {
        AppDriver.signIn();
        // the user bought 100 coins (a paid order), and the app reloads its account as after a purchase
        ApiStore store = StandIns.api().store();
        ApiStore.User user = store.usersByJid.get(app.account.SessionManager.getUserJid());
        store.bookPaidOrder(store.newOrder(user, "coins_100", "google", "google").orderId);
        long coins = user.coins;
        app.account.SessionManager.getInstance().requestAccountInfo(null);
        assertTrue("the bought coins are loaded",
                AppDriver.runUntil(() -> app.account.AccountManager.getInstance().getGemsBalance() == coins, 8));
        try (PeerClient anchor = anchor()) {
            CallInProgress c = callAndConnect(anchor);
            Activity live = c.live;
            String sid = c.sid;
            app.call.connect.AbstractLiveCallFragment call = c.screen;
            assertNotNull("the app tells the broker the media session is up", awaitReceived(anchor, "SessionSuccess", 4000));
            // the broker charges the first minute at the anchor's price, the one the app was served (60)
            assertEquals(60, price());
            assertTrue("the first minute is charged", AppDriver.runUntil(() -> user.coins == coins - price(), 4));
            // the broker takes the coins, then books the charge (AppServices.chargeMinute)
            assertTrue(AppDriver.runUntil(() -> StandIns.xmpp().state().callCharges().toString().contains("sid=" + sid), 4));
            // the broker tells the app of the charge (ReChargeSuccess): the app's coins and the call screen's follow
            assertTrue("the app learns of the charged minute", AppDriver.runUntil(() -> app.account.AccountManager.getInstance()
                    .getGemsBalance() == user.coins && ((app.call.connect.BaseCallFragment) call).coinBalance == user.coins, 8));
            live = settle(live, 2.5);
            assertEquals("the peer's video replaces the calling screen", android.view.View.GONE, call.binding.callingLayout.getVisibility());
            String time = call.binding.tvCallTime.getText().toString();
            assertTrue("the call timer runs: " + time, time.matches("00:0[1-9]"));
            assertEquals("the coins pay for whole minutes at 60", String.format("%02d:00", coins / 60),
                    call.binding.countdownText.getText().toString());
            // a gift tapped in the gift panel goes to the anchor
            call.binding.ivGift.performClick();
            live = settle(live, 1);
            AppDriver.write(live);
            assertEquals("the gift panel shows the server's coins after the charged minute", String.valueOf(user.coins),
                    call.binding.giftView.binding.giftHint.getText().toString());
            androidx.recyclerview.widget.RecyclerView gifts = AppDriver.first(call.binding.giftView, androidx.recyclerview.widget.RecyclerView.class);
            assertTrue("the gift panel lists the stand-in's gifts", gifts != null && gifts.getChildCount() == 3);
            int[] at = new int[2];
            gifts.getChildAt(0).getLocationInWindow(at);
            assertTrue("the gift panel is on the screen", at[1] >= 0 && at[1] + gifts.getChildAt(0).getHeight() <= live.getWindow().getDecorView().getHeight());
            long beforeGift = user.coins;
            gifts.getChildAt(0).performClick();
            String gift = awaitReceived(anchor, "</gift-id>", 4000);
            assertNotNull("the anchor receives the gift", gift);
            assertTrue(gift, gift.contains("gift_rose</gift-id>"));
            // the server charged the rose's catalogue price (10), and the app's coins agree
            assertEquals("the server charged the in-call gift", beforeGift - 10, user.coins);
            assertTrue("the app's coins and the server's differ", AppDriver.runUntil(
                    () -> app.account.AccountManager.getInstance().getGemsBalance() == user.coins, 8));
            // a gift the coins do not cover (the crown, 100) is not sent: the recharge panel offers coins for it
            long beforeCrown = user.coins;
            // the crown's cell is the one bound to its place: the rose's cell, bound again when its animation has
            // downloaded, may still be cross-fading, its old view an extra child of the grid
            gifts.findViewHolderForAdapterPosition(2).itemView.performClick();
            live = settle(live, 1);
            AppDriver.write(live);
            assertTrue("the recharge panel shows", call.binding.rechargeView.isShown());
            app.chat.ui.handlers.CoinRechargeFragment offer = (app.chat.ui.handlers.CoinRechargeFragment) call.getChildFragmentManager()
                    .findFragmentByTag(app.chat.ui.handlers.CoinRechargeFragment.class.getSimpleName());
            assertTrue("it offers coins for the crown", offer != null && "gift_crown".equals(offer.coinsTarget.prop.id));
            // each offer card shows its coin count over a price button, on the screen
            androidx.recyclerview.widget.RecyclerView offers = (androidx.recyclerview.widget.RecyclerView) offer.getView();
            assertTrue("the coin packs are offered", AppDriver.runUntil(() -> offers.getChildCount() == 3, 4));
            android.widget.TextView count = offers.getChildAt(0).findViewById(com.live.videochat.india.R.id.save_tag);
            android.widget.TextView buy = offers.getChildAt(0).findViewById(com.live.videochat.india.R.id.btn_purchase);
            int[] countAt = new int[2];
            count.getLocationInWindow(countAt);
            buy.getLocationInWindow(at);
            assertTrue("the first card reads 100 coins for $0.99: " + count.getText() + " " + buy.getText(),
                    "100".equals(count.getText().toString()) && "$0.99".equals(buy.getText().toString()) && buy.isShown());
            assertTrue("the count sits over the price button, both on the screen", count.getHeight() > 0 && buy.getHeight() > 0
                    && countAt[1] + count.getHeight() <= at[1] && at[1] + buy.getHeight() <= live.getWindow().getDecorView().getHeight());
            assertNull("the crown is not sent", awaitReceived(anchor, "gift_crown</gift-id>", 1000));
            assertEquals(beforeCrown, user.coins);
            call.binding.rechargeView.binding.touchView.performClick();
            live = settle(live, 1);
            // the effects panel lists the stand-in's effects after its "none" entry
            call.binding.ivSticker.performClick();
            live = settle(live, 1);
            androidx.recyclerview.widget.RecyclerView effects = AppDriver.first(call.binding.stickerView, androidx.recyclerview.widget.RecyclerView.class);
            assertEquals("none and the stand-in's two effects", 3, effects.getAdapter().getItemCount());
            effects.getChildAt(0).getLocationInWindow(at);
            assertTrue("the effects row is on the screen", effects.getChildCount() == 3 && effects.getChildAt(0).getHeight() > 0
                    && at[1] + effects.getChildAt(0).getHeight() <= live.getWindow().getDecorView().getHeight());
            live.onBackPressed();
            // a sticker tapped in the emoji panel (main info's type-1 stickers) goes to the anchor
            call.binding.ivEmoji.performClick();
            live = settle(live, 1);
            androidx.recyclerview.widget.RecyclerView emojis = AppDriver.first(call.binding.emojiView, androidx.recyclerview.widget.RecyclerView.class);
            AppDriver.write(live);
            assertTrue("the emoji panel lists the stand-in's stickers", emojis != null && emojis.getChildCount() == 3);
            emojis.getChildAt(0).performClick();
            assertNotNull("the anchor receives the sticker", awaitReceived(anchor, "sticker_1", 4000));
            live = settle(live, 1);
            live.onBackPressed();
            // the user ends the call with the call screen's end control: the anchor hears it, the complaint screen opens
            assertEquals(android.view.View.VISIBLE, call.binding.cancelButton.getVisibility());
            call.binding.cancelButton.performClick();
            assertNotNull("the anchor hears the hang-up", awaitReceived(anchor, "SessionTerminate", 4000));
            Activity next = settle(live, 2);
            assertTrue("the call screen closes when the user hangs up", live.isFinishing());
            assertTrue("the complaint screen opens after the call: " + next,
                    next instanceof com.live.videochat.module.live.fragment.ComplainDialog);
            com.live.videochat.module.live.fragment.ComplainDialog complain = (com.live.videochat.module.live.fragment.ComplainDialog) next;
            assertEquals(ANCHOR, complain.getIntent().getBundleExtra("extra").getString("target_jid"));
            AppDriver.write(complain);
            // a short call: the stand-in's short-call tags; one picked and submitted reaches the stand-in
            assertEquals(2, complain.binding.flexboxLayout.getChildCount());
            complain.binding.flexboxLayout.getChildAt(0).performClick();
            complain.binding.containerLayout.performClick();
            String tag = (String) complain.binding.flexboxLayout.getChildAt(0).getTag();
            assertTrue("the complaint reaches the stand-in", AppDriver.runUntil(() -> store.reports.stream()
                    .anyMatch(r -> r.startsWith("complain " + user.jid + " -> " + ANCHOR + " " + tag)), 8));
        }
    }

    /** J17, coin check: a user whose coins do not pay a minute of the anchor's price (the chat screen's call control,
     * with the price it shows) gets the recharge offer, and the anchor is not rung. */
    @Test
    public void j17c_callNeedsCoins() throws Exception {
        Activity splash = AppDriver.signIn();
        haveCoins(0);
        try (PeerClient anchor = anchor()) {
            com.live.videochat.module.chat.MessageChatActivity.startChatWithRoot(splash, ANCHOR, "message_list", "message_list");
            com.live.videochat.module.chat.MessageChatActivity chat = (com.live.videochat.module.chat.MessageChatActivity) launchStarted();
            app.chat.ui.handlers.MessageChatFragment screen = (app.chat.ui.handlers.MessageChatFragment) chat.currentFragment;
            assertTrue("the chat screen learns the anchor's price", AppDriver.runUntil(() -> screen.privateChatPrice == price(), 8));
            ((app.databinding2.ChatUserBaseBinding) screen.binding).contentLayout.performClick();
            Activity live = settle(chat, 2);
            AppDriver.write(live);
            androidx.fragment.app.Fragment call = ((LiveActivity) live).topFragment;
            assertNotNull("the recharge offer opens", call.getChildFragmentManager().findFragmentByTag("recharge"));
            assertNull("the anchor is not rung", awaitReceived(anchor, "action=\"CallIn\"", 2000));
        }
    }

    /** J17, cancel: while the outgoing call rings, the contact's card covers the call screen with the anchor's name; its
     * hang-up cancels the call, the anchor hears the cancel, and the call screen closes. */
    @Test
    public void j17d_cancelWhileRinging() throws Exception {
        AppDriver.signIn();
        haveCoins(300);
        try (PeerClient anchor = anchor()) {
            LiveActivity.startCall(RuntimeEnvironment.getApplication(), ANCHOR, "anchor_list", null, "home", price());
            Activity live = settle(launchStarted(), 2);
            String sid = attribute(awaitReceived(anchor, "action=\"CallIn\"", 8000), "sid");
            app.call.connect.ConnectingFragment card = ((app.call.connect.VideoChatFragment) ((LiveActivity) live).topFragment).matchingFragment;
            assertNotNull("the connecting card opens", card);
            app.databinding2.ProfileCardBindingBase cardViews = (app.databinding2.ProfileCardBindingBase) card.binding;
            String anchorName = StandIns.api().store().anchors.get(ANCHOR).nickName;
            assertTrue("the card names the anchor", AppDriver.runUntil(() -> anchorName.equals(cardViews.nameText.getText().toString()), 5));
            assertTrue("the card and its hang-up show", card.getView().isShown() && cardViews.hangupButton.isShown());
            AppDriver.write(live);
            cardViews.hangupButton.performClick();
            String cancel = awaitReceived(anchor, "CallCancel", 4000);
            assertNotNull("the anchor hears the cancel", cancel);
            assertTrue(cancel, cancel.contains(sid));
            settle(live, 1);
            assertTrue("the call screen closes", live.isFinishing());
        }
    }

    /** J17, coins: the broker charges the call a minute at a time; when the coins do not pay for the next minute the
     * call ends and the call screen closes. */
    @Test
    public void j17b_callEndsWhenCoinsRunOut() throws Exception {
        AppDriver.signIn();
        // coins for one minute at 60
        ApiStore.User user = haveCoins(60);
        // a short minute
        StandIns.xmpp().state().setVipChargeMillis(1500);
        try (PeerClient anchor = anchor()) {
            CallInProgress c = callAndConnect(anchor);
            assertTrue("the first minute takes the coins", AppDriver.runUntil(() -> user.coins == 0, 4));
            assertTrue("the call ends when the next minute is not paid", AppDriver.runUntil(c.live::isFinishing, 10));
            assertEquals(1, StandIns.xmpp().state().callCharges().stream().filter(m -> c.sid.equals(m.get("sid"))).count());
        } finally {
            StandIns.xmpp().state().setVipChargeMillis(60_000L);
        }
    }

    /** J17, hunting: a user on Home is offered an online anchor for a free call (get_hunting_anchor, asked once Home's
     * 15-second pause and the server's window of use have passed, at a tab switch) and the app opens the hunting
     * screen with it: the anchor's name with Accept and Reject over the call screen; Accept calls the anchor, as a
     * hunting call, and the hang-up control cancels it. */
    @Test
    public void j17h_huntingScreen() throws Exception {
        System.setProperty("standin.hunting.minTime", "0");
        AppDriver.signIn();
        // a user who has not paid (an earlier test's coins would make the account a paid one, which gets no offer)
        StandIns.api().store().usersByJid.get(app.account.SessionManager.getUserJid()).coins = 0;
        app.account.SessionManager.getInstance().requestAccountInfo(null);
        assertTrue(AppDriver.runUntil(() -> !app.account.SessionManager.getInstance().isPaid(), 8));
        try (PeerClient anchor = anchor()) {
            int asked = AppDriver.requests("POST /api/get_hunting_anchor");
            // Home sets its hunting timers from main info's hunting settings as it is created
            assertTrue("main info's hunting settings", AppDriver.runUntil(() -> app.account.SessionManager.getInstance().getMainInfo() != null
                    && app.account.SessionManager.getInstance().getMainInfo().huntingInfo != null, 10));
            Activity home = AppDriver.launch(com.live.videochat.module.home.HomeActivity.class);
            settle(home, 16);
            assertEquals("not asked while Home's pause runs", asked, AppDriver.requests("POST /api/get_hunting_anchor"));
            home.findViewById(HomeJobsTest.FIRST_TAB_ID + 1).performClick();
            Activity live = home;
            for (long end = System.currentTimeMillis() + 10000; !(live instanceof LiveActivity) && System.currentTimeMillis() < end; ) {
                live = settle(live, 0.5);
            }
            assertEquals(asked + 1, AppDriver.requests("POST /api/get_hunting_anchor"));
            AppDriver.write(live);
            app.call.connect.HuntingFragment hunting = (app.call.connect.HuntingFragment) ((LiveActivity) live).topFragment;
            assertEquals("the hunting layer shows", android.view.View.VISIBLE, hunting.views.topContainer.getVisibility());
            String anchorName = StandIns.api().store().anchors.get(ANCHOR).nickName;
            assertTrue("the hunting screen names the anchor",
                    AppDriver.runUntil(() -> anchorName.equals(hunting.binding.awaitingView.getText().toString()), 8));
            assertEquals(android.view.View.VISIBLE, hunting.binding.flowView.getVisibility());
            hunting.binding.callingAnimView.performClick();
            String callIn = awaitReceived(anchor, "action=\"CallIn\"", 8000);
            assertNotNull("Accept calls the anchor", callIn);
            assertTrue(callIn, callIn.contains("caller=\"" + app.account.SessionManager.getUserJid() + "\"")
                    && callIn.contains("hunting=\"true\""));
            // the hang-up control comes back below three seconds later; tapped, it cancels the call
            live = settle(live, 3.5);
            assertEquals(android.view.View.VISIBLE, hunting.binding.flowView.getVisibility());
            hunting.binding.flowView.performClick();
            assertNotNull("the anchor hears the cancel", awaitReceived(anchor, "CallCancel", 4000));
        } finally {
            System.clearProperty("standin.hunting.minTime");
        }
    }

    /** The call screens' dialogs (VideoChatDialog: the match card, the anchor picker, the cloud anchors) may be shown
     * once their screen has saved its state, e.g. when a server answer comes after the user left the app: the dialog
     * is added all the same, without an IllegalStateException, and is there when the user comes back. */
    @Test
    public void j17j_callDialogShownAfterStateSaved() throws Exception {
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> screen =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        screen.pause().saveInstanceState(new android.os.Bundle()).stop();
        app.call.connect.VideoChatDialog dialog = new app.call.connect.VideoChatDialog();
        dialog.show(screen.get().getSupportFragmentManager(), "dialog");
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());
    }

    /** The server holds the given coins for the signed-in user, and the app has loaded them. */
    static ApiStore.User haveCoins(long coins) throws Exception {
        ApiStore.User user = StandIns.api().store().usersByJid.get(app.account.SessionManager.getUserJid());
        user.coins = coins;
        app.account.SessionManager.getInstance().requestAccountInfo(null);
        assertTrue(AppDriver.runUntil(() -> app.account.AccountManager.getInstance().getGemsBalance() == coins, 8));
        return user;
    }

    /** Lets the given seconds pass on the main looper's clock, a second at a time, the app's threads working between. */
    static void passSeconds(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
    }

    /** An anchor's call to the signed-in user rings: the call screen the app opens for it, in front. */
    static Activity ring(PeerClient anchor, String[] sid) throws Exception {
        sid[0] = anchor.callUser(app.account.SessionManager.getUserJid());
        Intent[] ringing = new Intent[1];
        assertTrue("the ring screen opens", AppDriver.runUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().endsWith("LiveActivity")) {
                ringing[0] = next;
            }
            return ringing[0] != null;
        }, 10));
        Activity front = AppDriver.launch(ringing[0]);
        assertEquals(sid[0], front.getIntent().getStringExtra("callid"));
        front = settle(front, 1);
        assertTrue(((LiveActivity) front).topFragment instanceof app.call.connect.StarConnectFragment);
        return front;
    }

    /** J18, answer: an anchor calls the signed-in user over XMPP; the app rings with the caller's avatar, the user taps
     * answer, and the caller hears the call accepted; the anchor's phone (the caller, which offers the media session) invites and
     * offers, the app answers, and the call connects: the screen reports the conversation and runs the call timer, and
     * the broker hears the media session is up. The connected call does not time out; the user ends it with the end
     * control that replaced the answer control, and the caller hears the hang-up. */
    @Test
    public void j18_incomingCallAnswered() throws Exception {
        AppDriver.signIn();
        // the called user pays the anchor's minutes: coins for a few
        haveCoins(300);
        try (PeerClient anchor = anchor()) {
            String[] sid = new String[1];
            Activity front = ring(anchor, sid);
            app.call.connect.AbstractLiveCallFragment call = (app.call.connect.AbstractLiveCallFragment) ((LiveActivity) front).topFragment;
            assertTrue("the ring screen shows the caller's avatar", AppDriver.runUntil(() ->
                    call.binding.avatarView.isShown() && call.binding.avatarView.getDrawable() != null, 5));
            AppDriver.write(front);
            AppDriver.find(front, "tv_action").performClick();
            assertNotNull("the caller hears the call accepted", awaitReceived(anchor, "CallAccept", 4000));
            AnchorDevice phone = new AnchorDevice(anchor, sid[0]);
            phone.send(new org.json.JSONObject().put("type", "chat-invitation"));
            long end = System.currentTimeMillis() + 10000;
            while (!call.callConnected && System.currentTimeMillis() < end) {
                phone.answer();
                front = settle(front, 0.2);
            }
            assertTrue("the call connects " + phone.log, call.callConnected);
            assertEquals(app.live.call.callback.CallState.CONVERSATION, com.live.videochat.App.instance.connectionState.getValue());
            assertNotNull("the app tells the broker the media session is up", awaitReceived(anchor, "SessionSuccess", 4000));
            // past the 15 s the ring would wait
            passSeconds(16);
            front = settle(front, 1);
            AppDriver.write(front);
            assertTrue("an answered call does not time out", !front.isFinishing() && call.callConnected);
            assertEquals(android.view.View.VISIBLE, call.binding.tvCallTime.getVisibility());
            assertNull(awaitReceived(anchor, "CallReject", 500));
            // the user ends the call with the end control that replaced the answer control
            assertEquals(android.view.View.GONE, call.binding.ringActionLayout.getVisibility());
            AppDriver.find(front, "cancel_button").performClick();
            assertNotNull("the caller hears the hang-up", awaitReceived(anchor, "SessionTerminate", 4000));
            settle(front, 2);
            assertTrue("the call screen closes when the user hangs up", front.isFinishing());
        }
    }

    /** J18, decline: Back on the ring screen closes its panels and leaves it ringing; the ring screen waits 15 s for an
     * answer; unanswered, the app rejects the call to the caller and closes the ring screen. */
    @Test
    public void j18b_unansweredCallIsDeclined() throws Exception {
        AppDriver.signIn();
        try (PeerClient anchor = anchor()) {
            String[] sid = new String[1];
            Activity front = ring(anchor, sid);
            front.onBackPressed();
            assertTrue("Back leaves the ring screen ringing", !front.isFinishing());
            passSeconds(16);
            front = settle(front, 1);
            String reject = awaitReceived(anchor, "CallReject", 4000);
            assertNotNull("the caller hears the call rejected", reject);
            assertTrue(reject, reject.contains(sid[0]));
            assertTrue("the ring screen closes", front.isFinishing());
        }
    }

    /** J18, the caller gives up: the caller's cancel closes the ring screen. */
    @Test
    public void j18c_callerCancelClosesRing() throws Exception {
        AppDriver.signIn();
        try (PeerClient anchor = anchor()) {
            String[] sid = new String[1];
            Activity front = ring(anchor, sid);
            anchor.sendCallAction(sid[0], "CallCancel");
            front = settle(front, 2);
            assertTrue("the ring screen closes when the caller cancels", front.isFinishing());
        }
    }

    /** J19: quick match (the screen Home's match tab opens) shows the stand-in's anchors as cards; a tapped card
     * starts the quick chat with that anchor. */
    @Test
    public void j19_quickMatch() throws Exception {
        Activity splash = AppDriver.signIn();
        // a user without coins
        haveCoins(0);
        int before = AppDriver.requests("POST /api/anchor_speed_match");
        splash.startActivity(new Intent(splash, com.live.videochat.module.quickmatch.QuickMatchActivity.class));
        Activity front = settle(launchStarted(), 1);
        assertTrue(front instanceof com.live.videochat.module.quickmatch.QuickMatchActivity);
        android.view.ViewGroup cards = front.findViewById(com.live.videochat.india.R.id.content);
        assertTrue("the stand-in's anchors are shown as cards", AppDriver.runUntil(() -> shownCard(cards) != null, 8));
        assertTrue("the stand-in served the match", AppDriver.requests("POST /api/anchor_speed_match") > before);
        android.view.View card = shownCard(cards);
        String name = ((android.widget.TextView) card.findViewById(com.live.videochat.india.R.id.tv)).getText().toString();
        card.performClick();
        Intent chat = shadowOf(front).getNextStartedActivity();
        assertNotNull("a tapped card starts the quick chat", chat);
        Activity live = settle(AppDriver.launch(chat), 2);
        AppDriver.write(live);
        // the match card of the tapped anchor; the new user has no coins, so the card offers a recharge, no call
        androidx.fragment.app.Fragment pick = ((LiveActivity) live).topFragment;
        assertTrue(pick instanceof app.call.connect.AnchorPickFragment);
        app.call.connect.MatchConnectDialog card2 = (app.call.connect.MatchConnectDialog)
                pick.getChildFragmentManager().findFragmentByTag(app.call.connect.MatchConnectDialog.TAG);
        assertNotNull("the match card opens", card2);
        assertEquals(name, card2.binding.ageText.getText().toString());
        assertNotNull("no coins: the recharge offer opens",
                pick.getChildFragmentManager().findFragmentByTag("recharge"));
    }

    /** J19, the paid path: with the camera granted, Home's match tab opens quick match; a user whose coins pay the
     * picked anchor's price gets no recharge offer: the match card calls that anchor, and the call connects once the
     * anchor accepts. */
    @Test
    public void j19b_matchTabCardCallsAnchor() throws Exception {
        AppDriver.signIn();
        // Home's second start in this process would open the rating prompt (J43's job) over quick match
        app.config.AppConfig.getInstance().saveBoolean("rate_showed", true);
        haveCoins(300);
        Activity home = AppDriver.settleUntil(AppDriver.launch(com.live.videochat.module.home.HomeActivity.class),
                com.live.videochat.module.home.HomeActivity.class, 5);
        // the match tab's button (the middle of the bottom bar)
        AppDriver.find(home, "bottom_bar_match").performClick();
        Activity front = settle(home, 1);
        assertTrue("the match tab opens quick match: " + front, front instanceof com.live.videochat.module.quickmatch.QuickMatchActivity);
        android.view.ViewGroup cards = front.findViewById(com.live.videochat.india.R.id.content);
        assertTrue("the stand-in's anchors are shown as cards", AppDriver.runUntil(() -> shownCard(cards) != null, 8));
        shownCard(cards).performClick();
        Intent chat = shadowOf(front).getNextStartedActivity();
        assertNotNull("a tapped card starts the quick chat", chat);
        String jid = ((VCProto.AnchorInfo) chat.getParcelableArrayListExtra("EXTRA_ANCHOR_INFOS").get(0)).jid;
        try (PeerClient anchor = PeerClient.signIn(StandIns.xmpp(), jid, ApiStore.anchorPassword(jid))) {
            Activity live = settle(AppDriver.launch(chat), 2);
            androidx.fragment.app.Fragment pick = ((LiveActivity) live).topFragment;
            assertNull("the coins pay: no recharge offer", pick.getChildFragmentManager().findFragmentByTag("recharge"));
            String callIn = awaitReceived(anchor, "action=\"CallIn\"", 8000);
            assertNotNull("the match card calls the anchor", callIn);
            String sid = attribute(callIn, "sid");
            anchor.sendCallAction(sid, "CallAccept");
            AnchorDevice phone = new AnchorDevice(anchor, sid);
            app.call.connect.AbstractLiveCallFragment call = (app.call.connect.AbstractLiveCallFragment) pick;
            long end = System.currentTimeMillis() + 10000;
            while (!call.callConnected && System.currentTimeMillis() < end) {
                phone.answer();
                live = settle(live, 0.2);
            }
            live = settle(live, 1);
            AppDriver.write(live);
            assertTrue("the call connects " + phone.log, call.callConnected);
            assertNull("the match card closes for the call", pick.getChildFragmentManager().findFragmentByTag(app.call.connect.MatchConnectDialog.TAG));
            assertEquals(android.view.View.VISIBLE, call.binding.cancelButton.getVisibility());
        }
    }

    /** J19, a match from the matching screen (LiveActivity.startMatchCall, the Messages page's fast-match button):
     * the match's call page (MatchLiveFragment) shows the connecting screen (fragment_connecting) and lists the matched
     * anchor's texts in its chat (video_received_text_item_view), over its own call screen (fragment_live, built as
     * VipChatBinding); once the match call connects, the connecting screen goes, the call's duration runs and its end
     * control ends the call. */
    @Test
    public void j19c_matchConnectingScreenAndChat() throws Exception {
        AppDriver.signIn();
        // coins for the call's minutes once it connects
        haveCoins(300);
        try (PeerClient anchor = anchor()) {
            LiveActivity.startMatchCall(RuntimeEnvironment.getApplication(), "fast_match");
            LiveActivity live = (LiveActivity) settle(launchStarted(), 1);
            // a match found: the matching screen hands the call to its match page, as MatchViewModel.onCallChanged does
            app.match.MatchFragment matching = null;
            for (androidx.fragment.app.Fragment f : live.getSupportFragmentManager().getFragments()) {
                if (f instanceof app.match.MatchFragment) matching = (app.match.MatchFragment) f;
            }
            assertNotNull("the matching screen opens", matching);
            // the person takes the free matches while matching
            AppDriver.find(live, "tv_got").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            chat.model.WebIQResult found = new chat.model.WebIQResult();
            found.jid = ANCHOR;
            matching.openCallPage(found, new co.weldania.xmpp.webrtc.xmpp.Call(app.account.SessionManager.getCurrentJid(), ANCHOR,
                    co.weldania.xmpp.webrtc.xmpp.Call.CallType.MATCH, co.weldania.xmpp.webrtc.xmpp.Call.CallStreams.VIDEO,
                    "match_call", "match_flash"), "IN", null);
            live.getSupportFragmentManager().executePendingTransactions();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppDriver.write(live);
            com.live.videochat.module.live.fragment.MatchLiveFragment page = null;
            for (androidx.fragment.app.Fragment f : live.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.live.videochat.module.live.fragment.MatchLiveFragment) page = (com.live.videochat.module.live.fragment.MatchLiveFragment) f;
            }
            assertNotNull("the match page opens", page);
            assertNotNull("its call screen is built", page.binding);
            com.live.videochat.module.live.fragment.ConnectingFragment connecting = page.chatFragment;
            assertNotNull("the connecting screen opens", connecting.binding);
            assertTrue("the connecting screen shows", connecting.getView().isShown());
            assertEquals("a match hides the call-type frame", android.view.View.GONE, connecting.binding.frameContainer.getVisibility());
            String anchorName = StandIns.api().store().anchors.get(ANCHOR).nickName;
            assertTrue("the connecting screen names the matched anchor",
                    AppDriver.runUntil(() -> anchorName.equals(connecting.binding.titleText.getText().toString()), 5));
            // the match call page's chat list, with a text the matched anchor sent
            gift.chat.adapter.ChatMessageAdapter chat = new gift.chat.adapter.ChatMessageAdapter();
            chat.message.LanguageMessage text = new chat.message.LanguageMessage();
            text.type = app.chat.model.MessageType.ReceivedText;
            text.messageId = "Hello from the match";
            chat.items.add(text);
            androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(live);
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(live));
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = chat.createViewHolder(list, chat.getItemViewType(0));
            chat.bindViewHolder(row, 0);
            assertEquals("Hello from the match", ((app.databinding.ProgressAvatarBinding)
                    ((adapter.ItemViewHolder<?>) row).binding).titleText.getText().toString());
            // the matched anchor accepts and its phone answers: the connecting screen goes, the call's duration runs, and
            // the end control that shows six seconds later ends the call
            com.live.videochat.module.live.fragment.MatchLiveFragment matchPage = page;
            assertTrue("the match page calls the matched anchor", AppDriver.runUntil(() -> matchPage.call != null
                    && !android.text.TextUtils.isEmpty(matchPage.call.getSid()), 8));
            String sid = page.call.getSid();
            assertNotNull("the anchor is rung", awaitReceived(anchor, "action=\"CallIn\" sid=\"" + sid, 8000));
            assertNotNull("the app reports its call ready", awaitReceived(anchor, "CallReady&apos; sid=&apos;" + sid, 8000));
            anchor.sendCallAction(sid, "CallAccept");
            AnchorDevice phone = new AnchorDevice(anchor, sid);
            long end = System.currentTimeMillis() + 10000;
            while (!page.isCallConnected && System.currentTimeMillis() < end) {
                phone.answer();
                settle(live, 0.2);
            }
            assertTrue("the match call connects " + phone.log, page.isCallConnected);
            passSeconds(7);
            AppDriver.write(live);
            assertEquals("the connecting screen goes", android.view.View.GONE, page.binding.connectingView.getVisibility());
            String time = page.binding.durationText.getText().toString();
            assertTrue("the call's duration shows: " + time, page.binding.durationText.isShown() && time.matches("00:0[5-9]"));
            assertTrue("the end control shows", page.binding.cancelButton.isShown());
            page.binding.cancelButton.performClick();
            assertNotNull("the anchor hears the hang-up", awaitReceived(anchor, "SessionTerminate", 4000));
        }
    }

    /** The first card of the match layout that shows an anchor's name, or null. */
    static android.view.View shownCard(android.view.ViewGroup cards) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            android.widget.TextView tv = cards.getChildAt(i).findViewById(com.live.videochat.india.R.id.tv);
            if (tv != null && tv.getText().length() > 0) {
                return cards.getChildAt(i);
            }
        }
        return null;
    }

    /** J20: the camera screen opens on the device's front camera; its beauty button opens the menu, which lists the
     * bundled stickers after its "none" entry, and the beauty ruler's levels are loaded; a photo taken is saved from
     * its preview. */
    @Test
    public void j20_camera() throws Exception {
        AppDriver.signIn();
        Activity front = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(),
                com.live.videochat.module.camera.CameraActivity.class));
        front = settle(front, 2);
        assertTrue("the camera screen stays open on the device's camera",
                front instanceof com.live.videochat.module.camera.CameraActivity && !front.isFinishing());
        com.live.videochat.module.camera.CameraActivity camera = (com.live.videochat.module.camera.CameraActivity) front;
        assertTrue("the menu starts closed", !camera.isMenuVisible());
        ((app.databinding.CameraBaseBinding) camera.binding).switchCameraButton.performClick();
        front = settle(front, 1);
        AppDriver.write(front);
        assertTrue("the beauty button opens the menu", camera.isMenuVisible());
        assertEquals("none, the two bundled stickers and the stand-in's two effects", 5, camera.panelBinding.listView.getAdapter().getItemCount());
        assertEquals("a beauty level for each mark of the ruler", 6, camera.beautyInfos.size());
        // a photo taken (the camera's renderer hands it the frame) opens the preview, whose save puts it in the
        // device's pictures as a JPEG
        org.robolectric.Robolectric.setupContentProvider(MediaStoreDouble.class, "media");
        camera.onBitmapReady(android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888));
        Activity preview = settle(camera, 1);
        assertTrue("the photo preview opens: " + preview, preview instanceof com.live.videochat.module.camera.CameraPreviewActivity);
        ((com.live.videochat.module.camera.CameraPreviewActivity) preview).binding.saveButton.performClick();
        assertEquals("the photo is saved", 1, MediaStoreDouble.rows.size());
        assertEquals("image/jpeg", MediaStoreDouble.rows.get(0).getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE));
        assertEquals(preview.getString(com.live.videochat.india.R.string.saved), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue("the preview closes", preview.isFinishing());
    }

    /** The device's media store as it takes a saved picture: like the platform's media provider, it refuses a row
     * (IllegalArgumentException) whose MIME type is not the standard type of its file name; the rows it took are kept.
     * Robolectric has no media provider. */
    public static class MediaStoreDouble extends android.content.ContentProvider {
        static final java.util.List<android.content.ContentValues> rows = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            String mime = values.getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE);
            String name = values.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME);
            if (mime == null || !mime.equals(java.net.URLConnection.guessContentTypeFromName(name))) {
                throw new IllegalArgumentException("Unsupported MIME type " + mime);
            }
            rows.add(values);
            return android.content.ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                java.io.File file = java.io.File.createTempFile("picture", ".jpg");
                return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
            } catch (java.io.IOException e) {
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** J21: the photo viewer shows one page per photo. */
    @Test
    public void j21_videoPhotoViewer() throws Exception {
        Activity splash = AppDriver.signIn();
        java.util.ArrayList<String> photos = new java.util.ArrayList<>();
        photos.add(StandIns.api().baseUrl() + "/files/avatars/anchor1.png");
        photos.add(StandIns.api().baseUrl() + "/files/avatars/anchor2.png");
        com.live.videochat.module.live.VideoPhotoActivity.start(splash, 1, null, photos, ANCHOR);
        Activity front = settle(AppDriver.launch(shadowOf(splash).getNextStartedActivity()), 2);
        AppDriver.write(front);
        assertEquals(2, ((com.live.videochat.module.live.VideoPhotoActivity) front).photoFragments.size());
    }

    /** The anchor's phone in a call: its WebRTC signalling (text only, through the call broker as WebRTCContent steps)
     * accepts the app's invitation and answers each offer, and, when the anchor called, offers once the app accepted its
     * invitation or asks to negotiate, as the anchor's app and media library would. */
    static final class AnchorDevice {
        final PeerClient anchor;
        final String sid;
        final java.util.List<String> log = new java.util.ArrayList<>();
        int seen;
        int sent;

        AnchorDevice(PeerClient anchor, String sid) {
            this.anchor = anchor;
            this.sid = sid;
        }

        /** Answers the signalling messages the anchor received since the last look. */
        void answer() throws Exception {
            java.util.List<String> all = received(anchor);
            for (; seen < all.size(); seen++) {
                String xml = all.get(seen).replace("&apos;", "'").replace("&quot;", "\"").replace("&lt;", "<")
                        .replace("&gt;", ">").replace("&amp;", "&");
                if (!xml.contains("'WebRTCContent'") || !xml.contains(sid)) {
                    continue;
                }
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("rtcmessage='([^']*)'").matcher(xml);
                if (!m.find()) {
                    continue;
                }
                org.json.JSONObject msg = new org.json.JSONObject(m.group(1));
                log.add("got " + msg);
                String type = msg.getString("type");
                if (type.equals("chat-invitation")) {
                    send(new org.json.JSONObject().put("type", "chat-accepted"));
                } else if (type.equals("chat-accepted") || type.equals("chat-negotiation-needed")) {
                    // the phone called (J18): it offers the media session
                    send(new org.json.JSONObject().put("type", "chat-signal").put("data",
                            new org.json.JSONObject().put("type", "offer").put("sdp", "v=0\r\n").toString()));
                } else if (type.equals("chat-signal")) {
                    org.json.JSONObject signal = new org.json.JSONObject(msg.getString("data"));
                    if (signal.getString("type").equals("offer")) {
                        send(new org.json.JSONObject().put("type", "chat-signal").put("data",
                                new org.json.JSONObject().put("type", "answer").put("sdp", "v=0\r\n").toString()));
                    }
                }
            }
        }

        void send(org.json.JSONObject msg) throws Exception {
            java.util.Map<String, String> attributes = new java.util.LinkedHashMap<>();
            attributes.put("action", "WebRTCContent");
            attributes.put("sid", sid);
            String text = msg.toString().replace("&", "&amp;").replace("'", "&apos;").replace("\"", "&quot;")
                    .replace("<", "&lt;");
            anchor.sendIq("video." + ApiServer.XMPP_DOMAIN, "set", "vhub", "vshow:vhub", attributes,
                    "<rtcnode rtcmessage='" + text + "' rtcjid='" + ANCHOR + "' rtcmsgno='" + (sent++) + "'/>");
            log.add("sent " + msg);
        }
    }

    static String attribute(String xml, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(" " + name + "=\"([^\"]*)\"").matcher(xml);
        assertTrue(name + " in " + xml, m.find());
        return m.group(1);
    }

    /** J17: while the outgoing call rings, the call screen's announcement banner leaves the window; what another view
     * of the screen posted still runs. */
    @Test
    public void j17k_bannerLeavingKeepsOtherPosts() throws Exception {
        AppDriver.signIn();
        haveCoins(300);
        try (PeerClient anchor = anchor()) {
            Activity live = ringingCall(anchor);
            android.view.View banner = banner(live);
            boolean[] ran = {false};
            live.getWindow().getDecorView().postDelayed(() -> ran[0] = true, 500);
            ((android.view.ViewGroup) banner.getParent()).removeView(banner);
            assertTrue("the other view's post runs", AppDriver.runUntil(() -> ran[0], 3));
            hangUp(live);
        }
    }

    /** The user's call to the anchor, ringing: the call screen under the contact's card. */
    static Activity ringingCall(PeerClient anchor) throws Exception {
        LiveActivity.startCall(RuntimeEnvironment.getApplication(), ANCHOR, "anchor_list", null, "home", price());
        Activity live = settle(launchStarted(), 2);
        assertNotNull("the anchor is rung", awaitReceived(anchor, "action=\"CallIn\"", 8000));
        return live;
    }

    /** The announcement banner of the call screen. */
    static com.live.videochat.module.notify.TrumpetQueueView banner(Activity live) {
        return AppDriver.first(live.getWindow().getDecorView(), com.live.videochat.module.notify.TrumpetQueueView.class);
    }

    /** The contact card's hang-up, which cancels the ringing call and closes the call screen. */
    static void hangUp(Activity live) throws Exception {
        app.call.connect.ConnectingFragment card = ((app.call.connect.VideoChatFragment) ((LiveActivity) live).topFragment).matchingFragment;
        ((app.databinding2.ProfileCardBindingBase) card.binding).hangupButton.performClick();
        settle(live, 1);
    }

    /** J17: while the outgoing call rings, two announcements reach the call screen's banner; the first one's picture
     * fails to load, so the banner drops it and shows the second. */
    @Test
    public void j17l_bannerSkipsFailedPicture() throws Exception {
        AppDriver.signIn();
        haveCoins(300);
        try (PeerClient anchor = anchor()) {
            Activity live = ringingCall(anchor);
            com.live.videochat.module.notify.TrumpetQueueView banner = banner(live);
            trumpet("Ravi", StandIns.api().baseUrl() + "/files/gifts/none.png");
            trumpet("Asha", StandIns.api().baseUrl() + "/files/gifts/gift_heart.png");
            assertTrue("the second announcement shows", AppDriver.runUntil(() -> "Asha".contentEquals(banner.binding.tvFrom.getText()), 8));
            hangUp(live);
        }
    }

    /** An announcement (a gift sent to an anchor) as the XMPP pubsub parser, AnchorPublishMessage.parseTrumpet, publishes it. */
    static void trumpet(String from, String picture) {
        app.chat.model.Announcement announcement = new app.chat.model.Announcement();
        announcement.heading = from;
        announcement.body = "anchor1";
        announcement.link = picture;
        chat.event.ChatEvent event = new chat.event.ChatEvent(chat.event.EventType.Trumpet);
        event.status = announcement;
        app.session.UserSession.getInstance().source().onNext(event);
    }

    /** J20: a video held on the camera screen whose folder can't be made (a file stands in its path) is not started,
     * so nothing records into a muxer the file never got; letting go stops nothing. */
    @Test
    public void j20b_cameraVideoWithoutItsFile() throws Exception {
        AppDriver.signIn();
        java.io.File taken = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "taken");
        assertTrue(taken.createNewFile() || taken.isFile());
        Activity front = settle(AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(),
                com.live.videochat.module.camera.CameraActivity.class).putExtra("videoFileFolder", taken + "/videos")), 2);
        com.live.videochat.module.camera.CameraActivity camera = (com.live.videochat.module.camera.CameraActivity) front;
        camera.captureListener.recordStart();
        settle(camera, 1);
        assertEquals("the recording does not start", 3, camera.cameraController.effectPipeline.state);
        camera.captureListener.recordShort(300);
        settle(camera, 1);
        assertEquals(3, camera.cameraController.effectPipeline.state);
    }

    /** J19: the matching screen removed under the match's call page (as a call connecting over the match card does)
     * leaves the call page's own views showing. */
    @Test
    public void j19d_matchScreenRemovedUnderItsCallPage() throws Exception {
        AppDriver.signIn();
        LiveActivity.startMatchCall(RuntimeEnvironment.getApplication(), "fast_match");
        LiveActivity live = (LiveActivity) settle(launchStarted(), 1);
        chat.model.WebIQResult found = new chat.model.WebIQResult();
        found.jid = ANCHOR;
        ((app.match.MatchFragment) live.bottomFragment).openCallPage(found, new co.weldania.xmpp.webrtc.xmpp.Call(app.account.SessionManager.getCurrentJid(),
                ANCHOR, co.weldania.xmpp.webrtc.xmpp.Call.CallType.MATCH, co.weldania.xmpp.webrtc.xmpp.Call.CallStreams.VIDEO, "match_call", "match_flash"), "IN", null);
        live.getSupportFragmentManager().executePendingTransactions();
        live.removeBottomFragment();
        live.getSupportFragmentManager().executePendingTransactions();
        assertTrue("the call page still shows", live.topFragment.getView().isShown());
    }

    /** J19: quick match's cards leave the window and come back; the next match response runs the cards again. */
    @Test
    public void j19e_quickMatchBackRunsAgain() throws Exception {
        Activity splash = AppDriver.signIn();
        splash.startActivity(new Intent(splash, com.live.videochat.module.quickmatch.QuickMatchActivity.class));
        com.live.videochat.module.quickmatch.QuickMatchActivity front = (com.live.videochat.module.quickmatch.QuickMatchActivity) settle(launchStarted(), 1);
        com.live.videochat.module.quickmatch.widgets.QuickMatchLayout cards = front.findViewById(com.live.videochat.india.R.id.content);
        assertTrue(AppDriver.runUntil(() -> shownCard(cards) != null, 8));
        android.view.ViewGroup parent = (android.view.ViewGroup) cards.getParent();
        parent.removeView(cards);
        parent.addView(cards);
        VCProto.MatchResponse match = new VCProto.MatchResponse();
        match.status = 1;
        match.anchorInfo = new VCProto.AnchorInfo[]{new VCProto.AnchorInfo()};
        match.anchorInfo[0].jid = ANCHOR;
        match.anchorInfo[0].vcard = new VCProto.VCard();
        cards.apply(match, front);
        assertTrue("the cards run again", AppDriver.runUntil(() -> !cards.disposable.isDisposed(), 8));
    }

    /** J17: the call screen's banner leaves the window while the ringing screen stays started, and comes back; an
     * announcement then is queued once. */
    @Test
    public void j17m_bannerBackQueuesOnce() throws Exception {
        AppDriver.signIn();
        haveCoins(300);
        try (PeerClient anchor = anchor()) {
            Activity live = ringingCall(anchor);
            com.live.videochat.module.notify.TrumpetQueueView banner = banner(live);
            android.view.ViewGroup parent = (android.view.ViewGroup) banner.getParent();
            parent.removeView(banner);
            parent.addView(banner);
            trumpet("Asha", StandIns.api().baseUrl() + "/files/gifts/gift_heart.png");
            assertTrue(AppDriver.runUntil(() -> !banner.queueHandler.giftQueue.isEmpty(), 5));
            settle(live, 0.5);
            assertEquals("the announcement is queued once", 1, banner.queueHandler.giftQueue.size());
            hangUp(live);
        }
    }
}
