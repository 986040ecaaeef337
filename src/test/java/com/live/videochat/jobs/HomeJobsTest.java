package com.live.videochat.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.start.AppDriver;
import com.live.videochat.start.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import app.account.SessionManager;
import standin.StandIns;
import standin.api.ApiStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs of part home (JOBS.md J28-J31), from the screen the app opens (SplashActivity signs in
 * through the stand-ins and opens HomeActivity), against the API and XMPP stand-ins.
 */
@RunWith(StandInRunner.class)
public class HomeJobsTest {

    private static final String HOME = "com.live.videochat.module.home.HomeActivity";
    /** BottomBar gives its tab views consecutive ids from this one, in tab order. */
    static final int FIRST_TAB_ID = 2131363047;

    /** Frames wait for the looper clock (idleFor) instead of advancing it: the match button's avatar
     * stack animates for ever, and with auto-advancing vsync the looper would never be idle. */
    @org.junit.Before
    public void pauseFrames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /** J28: each bottom-bar tab shows its own page of Home. */
    @Test
    public void tabsSwitchPages() throws Exception {
        app.config.AppConfig.getInstance().saveBoolean("has_show_permission_dialog", false); // kept by an earlier test
        Activity home = openHome();
        // the first start's prompts: the permission rows name their permissions, and the free
        // matches gift closes with its button
        assertTrue("permission rows without names", texts(AppDriver.find(home, "rv_list"))
                .contains(home.getString(com.live.videochat.india.R.string.camera_permission_request_title)));
        assertTrue("no free matches gift", AppDriver.runUntil(() -> { // it shows once the server's answer has come
            try {
                return AppDriver.find(home, "tv_got") != null;
            } catch (IllegalArgumentException e) {
                return false;
            }
        }, 10));
        View got = AppDriver.find(home, "tv_got");
        got.performClick();
        AppDriver.settle(home, 1);
        assertTrue("the free matches gift still shows", !got.isShown());
        for (int tab : new int[]{1, 3, 4, 0}) {
            home.findViewById(FIRST_TAB_ID + tab).performClick();
            AppDriver.settle(home, 1);
            assertEquals("tab " + tab + " did not show its page", tab, pager(home).getCurrentItem());
        }
    }

    /** J29: the discovery feed lists the anchors the API stand-in serves (anchor_list_hot), a page
     * first and the next page once the list is scrolled to its end; a language tab loads that
     * language's anchors. */
    @Test
    public void discoveryFeedFilledFromStandIn() throws Exception {
        Activity home = openHome();
        RecyclerView list = (RecyclerView) AppDriver.find(home, "rv_wrapper");
        assertTrue("no hot list request", AppDriver.runUntil(() -> AppDriver.requests("POST /api/anchor_list_hot ") > 0, 10));
        List<String> names = new ArrayList<>();
        for (ApiStore.Anchor a : StandIns.api().store().anchorList()) {
            names.add(a.nickName);
        }
        assertTrue("no first page", AppDriver.runUntil(() -> list.getAdapter().getItemCount() > 0, 10));
        AppDriver.settle(home, 0.5);
        assertTrue("the first page holds every anchor", list.getAdapter().getItemCount() < names.size());
        int requests0 = AppDriver.requests("POST /api/anchor_list_hot ");
        for (int i = 0; i < 6 && AppDriver.requests("POST /api/anchor_list_hot ") == requests0; i++) {
            swipeUp(list);
            AppDriver.settle(home, 0.5);
        }
        assertTrue("no request for the next page (list " + list.getHeight() + "px, " + list.getChildCount() + " shown of "
                + list.getAdapter().getItemCount() + ", scrolled " + list.computeVerticalScrollOffset() + ")",
                AppDriver.requests("POST /api/anchor_list_hot ") > requests0);
        assertTrue("discovery list has fewer items than the stand-in's anchors",
                AppDriver.runUntil(() -> list.getAdapter().getItemCount() >= names.size(), 10));
        list.scrollToPosition(0);
        AppDriver.settle(home, 0.5);
        // the cards' names are bound once their anchors' details have landed
        assertTrue("first card shows no stand-in anchor's name", AppDriver.runUntil(() -> list.getChildCount() > 0
                && !java.util.Collections.disjoint(texts(list.getChildAt(0)), names), 10));

        int requests = StandIns.api().log.size();
        View tamil = tab(home, "Tamil");
        tamil.performClick();
        AppDriver.settle(home, 2);
        List<String> after = new ArrayList<>(StandIns.api().log.subList(requests, StandIns.api().log.size()));
        boolean listRequest = false;
        for (String l : after) {
            listRequest |= l.contains("anchor_list");
        }
        assertTrue("the language tab requested no anchor list", listRequest);
    }

    /** J30: the ranking tab shows its page and asks the stand-in for a rank list. */
    @Test
    public void rankTabLoadsRankList() throws Exception {
        Activity home = openHome();
        int requests = StandIns.api().log.size();
        home.findViewById(FIRST_TAB_ID + 1).performClick();
        AppDriver.settle(home, 2);
        List<String> after = new ArrayList<>(StandIns.api().log.subList(requests, StandIns.api().log.size()));
        assertEquals("ranking page not shown", 1, pager(home).getCurrentItem());
        assertTrue("no rank list request: " + after, after.contains("POST /api/rank -> 200"));
    }

    /** J31: the mine tab shows the signed-in user's own profile, coins and follow counts from the stand-ins;
     * its share entry lists the apps to share to, and a tapped app is the one shared to (here not installed). */
    @Test
    public void mineTabShowsOwnProfileAndCoins() throws Exception {
        Activity home = openHome();
        StandIns.xmpp().state().follow(SessionManager.getCurrentJid(), "anchor1@" + standin.api.ApiServer.XMPP_DOMAIN);
        home.findViewById(FIRST_TAB_ID + 4).performClick();
        AppDriver.settle(home, 2);
        ApiStore.User user = StandIns.api().store().usersByJid.get(SessionManager.getInstance().getUserInfo().jid);
        List<String> shown = texts(AppDriver.find(home, "home_vp"));
        assertTrue("own user id not shown", shown.toString().contains(user.id));
        assertTrue("coins not shown", shown.contains(String.valueOf(user.coins)));
        assertTrue("own name not shown: " + shown, shown.contains(user.nickName));
        // the follow counts of the XMPP stand-in (its answer): one anchor followed, no followers
        assertTrue("following count", AppDriver.runUntil(() -> "1".contentEquals(((TextView) AppDriver.find(home, "tv_following")).getText()), 10));
        assertEquals("0", ((TextView) AppDriver.find(home, "tv_follower")).getText().toString());

        AppDriver.find(home, "mine_share").performClick();
        AppDriver.settle(home, 0.5);
        View share = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue("share rows: " + texts(share), texts(share).containsAll(java.util.Arrays.asList("WhatsApp", "Facebook", "Messenger", "Instagram")));
        org.robolectric.Shadows.shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<View> messenger = new ArrayList<>();
        find(share, "Messenger", messenger);
        messenger.get(0).performClick();
        assertEquals(home.getString(com.live.videochat.india.R.string.share_app_not_found, "Messenger"),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** J28: an event's result page (status 1, as ActivityChecker hands Home its main entry) that
     * fails to load while the device is online says the load failed, not that there is no network. */
    @Test
    public void resultPageFailingOnlineSaysLoadFailed() throws Exception {
        Activity home = openHome();
        com.live.videochat.module.api.protocol.nano.VCProto.ActivityResponse event = new com.live.videochat.module.api.protocol.nano.VCProto.ActivityResponse();
        event.id = "ended-event";
        event.status = 1;
        event.mainEntryInfo = new com.live.videochat.module.api.protocol.nano.VCProto.MainEntryInfo();
        event.mainEntryInfo.entryIcon = StandIns.api().baseUrl() + "/files/banner.png";
        event.mainEntryInfo.resultPageUrl = StandIns.api().baseUrl() + "/web/activity.html#result";
        app.chatentry.EntrySlotController entry = (app.chatentry.EntrySlotController)
                new app.activity.page.GiftActivityFactory(event).createEntry(app.activity.type.EntryType.ENTRY_TYPE_MAIN);
        ((com.live.videochat.module.home.HomeActivity) home).applyTipLayout(entry);
        AppDriver.settle(home, 0.5);
        // the page's web client reports a failed main-frame load (the device is online)
        entry.resultHolder.clickHolder.callback.onError(new app.webview.client.WebError(android.webkit.WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED"));
        List<String> shown = texts(entry.resultHolder.binding.emptyView);
        assertTrue("result page's error: " + shown, shown.contains(home.getString(com.live.videochat.india.R.string.load_failed)));
    }

    /** A finger drags the list up by most of its height and lifts without a fling. */
    private static void swipeUp(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, from = list.getHeight() * 0.9f, to = list.getHeight() * 0.1f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 50, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1500, android.view.MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1500, android.view.MotionEvent.ACTION_UP, x, to, 0));
    }

    private static View tab(Activity home, String label) {
        List<View> found = new ArrayList<>();
        find(AppDriver.find(home, "home_tab"), label, found);
        assertTrue("no tab " + label, !found.isEmpty());
        View v = found.get(0);
        return v.getParent() instanceof View && !((View) v).isClickable() ? (View) v.getParent() : v;
    }

    private static void find(View v, String text, List<View> out) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }


    private static ViewPager pager(Activity home) {
        return (ViewPager) AppDriver.find(home, "home_vp");
    }

    private static Activity openHome() throws Exception {
        SessionManager.getInstance().logout();
        Activity front = AppDriver.launch(com.live.videochat.module.splash.SplashActivity.class);
        front = AppDriver.settleUntil(front, Class.forName(HOME), 20);
        assertEquals(HOME, front.getClass().getName());
        // the app may put a prompt over Home (e.g. the rating dialog); Home stays the tested screen
        AppDriver.settle(front, 2);
        return front;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Home's start registers the help SDK's activity tracker with the application (GarriMexManager.initialize);
     * once Home is destroyed the application no longer holds it (GarriMexManager.release). */
    @Test
    public void destroyedHomeReleasesHelpTracker() throws Exception {
        AppDriver.signIn();
        app.chatbot.launch.GarriMexSdk.lifecycleCallbacks = null; // an earlier test's Home registered it with that test's application
        org.robolectric.android.controller.ActivityController<?> home =
                org.robolectric.Robolectric.buildActivity(Class.forName(HOME).asSubclass(Activity.class)).setup();
        AppDriver.settle(home.get(), 2);
        Object tracker = app.chatbot.launch.GarriMexSdk.lifecycleCallbacks;
        java.lang.reflect.Field held = android.app.Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        held.setAccessible(true);
        List<?> callbacks = (List<?>) held.get(org.robolectric.RuntimeEnvironment.getApplication());
        assertTrue("Home registers the tracker", tracker != null && callbacks.contains(tracker));
        home.pause().stop().destroy();
        assertTrue("the destroyed Home leaves the tracker registered", !callbacks.contains(tracker));
    }
}
