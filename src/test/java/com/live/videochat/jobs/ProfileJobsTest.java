package com.live.videochat.jobs;

import android.app.Activity;
import android.app.Application;

import app.account.SessionManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.live.videochat.start.AppDriver;
import com.live.videochat.start.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs J32-J37 (profiles, follow lists, profile edit, cloud album, settings, web pages), each run as
 * a person would after the app has signed in: SplashActivity runs until it opens HomeActivity (the
 * sign-in against the stand-ins is done), then the screen is started with the intent the app's own
 * launch helper builds.
 */
@RunWith(StandInRunner.class)
public class ProfileJobsTest {

    private static final String ANCHOR = "anchor1@" + standin.api.ApiServer.XMPP_DOMAIN;

    /** The start screen, still alive after it handed over: the context the launch helpers start from. */
    private static Activity splash;

    /** Runs the start screen until it hands over to HomeActivity (signed in); returns the user's jid. */
    private static String signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        splash = AppDriver.launch(new Intent(app, com.live.videochat.module.splash.SplashActivity.class));
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals("com.live.videochat.module.home.HomeActivity")) {
                String jid = SessionManager.getCurrentJid();
                assertNotNull(jid);
                return jid;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the app did not sign in");
    }

    /** The activity a launch helper started from the given context (the intent it built). */
    private static Intent started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next;
    }

    /** Taps the row of a list that shows the given text. */
    private static void tapRow(Activity a, String listId, String text) {
        ViewGroup list = (ViewGroup) AppDriver.find(a, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + listId);
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T extends View> T findView(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = findView(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String str(Activity a, String name) {
        return a.getString(a.getResources().getIdentifier(name, "string", AppDriver.PKG));
    }

    /** J36: settings list; About us, then (from its list) Contact us open in turn. */
    @Test
    public void settingsOpenAboutUsAndContactUs() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        Activity front = AppDriver.launch(new Intent(app, com.live.videochat.module.setting.SettingActivity.class));
        front = AppDriver.settle(front, 1);
        tapRow(front, "setting_rv", str(front, "about_us"));
        front = AppDriver.settleUntil(front, com.live.videochat.module.setting.about.AboutUsActivity.class, 5);
        assertTrue(front instanceof com.live.videochat.module.setting.about.AboutUsActivity);
        tapRow(front, "about_us_cv", str(front, "contact_us"));
        front = AppDriver.settleUntil(front, com.live.videochat.module.setting.contact.ContactUsActivity.class, 5);
        assertTrue(front instanceof com.live.videochat.module.setting.contact.ContactUsActivity);
    }

    /** J37: a web page of the stand-in (/web/) opens in WebActivity's web view. */
    @Test
    public void webPageLoadsStandInPage() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        String url = standin.StandIns.api().baseUrl() + "/web/activity.html";
        com.live.videochat.base.WebActivity.start(splash, "Event", url, true);
        Activity front = AppDriver.launch(started());
        front = AppDriver.settle(front, 1);
        WebView web = findView(front.getWindow().getDecorView(), WebView.class);
        assertNotNull("no web view", web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /** J33: the following list shows the anchor the user follows on the server (vshow:follow query). */
    @Test
    public void followingListShowsFollowedAnchor() throws Exception {
        String me = signIn();
        standin.StandIns.xmpp().state().follow(me, ANCHOR);
        com.live.videochat.module.mine.FollowingActivity.start(splash, "1");
        Activity front = AppDriver.launch(started());
        com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed<?, ?> list =
                (com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed<?, ?>) AppDriver.find(front, "orv");
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (list.getAdapter().items == null || list.getAdapter().items.isEmpty())) {
            front = AppDriver.settle(front, 0.3);
        }
        assertTrue(front instanceof com.live.videochat.module.mine.FollowingActivity);
        java.util.List<Object> rows = list.getAdapter().items;
        assertNotNull("list not filled", rows);
        assertEquals(1, rows.size());
        assertEquals(ANCHOR, ((com.live.videochat.model.VipUser) rows.get(0)).getUser().getEntityID());
    }

    /** J32: on an anchor's detail page the follow button follows her on the server, and the toolbar's
     * report action files a report (vshow:report) with the first reason. */
    @Test
    public void anchorDetailFollowAndReport() throws Exception {
        String me = signIn();
        com.live.videochat.module.mine.UserDetailActivity.startWithJid(splash, ANCHOR, "discover", "discover");
        Activity front = AppDriver.launch(started());
        front = AppDriver.settle(front, 2);
        assertTrue(front instanceof com.live.videochat.module.mine.UserDetailActivity);
        AppDriver.find(front, "iv_follow").performClick();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !standin.StandIns.xmpp().state().isFollowing(me, ANCHOR)) {
            front = AppDriver.settle(front, 0.3);
        }
        assertTrue("follow not received", standin.StandIns.xmpp().state().isFollowing(me, ANCHOR));

        int before = standin.StandIns.xmpp().state().reports().size();
        AppDriver.find(front, "iv_confirm").performClick();
        front = AppDriver.settle(front, 1);
        View submit = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) front)
                .getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child.getView() != null && child.getView().findViewById(front.getResources()
                        .getIdentifier("view_report", "id", AppDriver.PKG)) != null) {
                    submit = child.getView().findViewById(front.getResources().getIdentifier("view_report", "id", AppDriver.PKG));
                }
            }
            if (f.getView() != null && submit == null && f instanceof androidx.fragment.app.DialogFragment) {
                submit = f.getView().findViewById(front.getResources().getIdentifier("view_report", "id", AppDriver.PKG));
            }
        }
        assertNotNull("no report dialog", submit);
        submit.performClick();
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && standin.StandIns.xmpp().state().reports().size() == before) {
            front = AppDriver.settle(front, 0.3);
        }
        java.util.List<java.util.Map<String, String>> reports = standin.StandIns.xmpp().state().reports();
        assertEquals(before + 1, reports.size());
        assertTrue(reports.get(reports.size() - 1).toString(), reports.get(reports.size() - 1).toString().contains("anchor1"));
    }

    /** J35: the cloud album picker asks the stand-in for the user's album (cloud_album_list) and, the
     * album of a new user being empty, shows the empty view with its upload button instead of the grid. */
    @Test
    public void cloudAlbumPickerShowsServerAlbum() throws Exception {
        signIn();
        int before = standin.StandIns.api().log.size();
        com.live.videochat.module.mine.evtaren.CloudPickActivity.start(splash, 1, "OK");
        Activity front = AppDriver.launch(started());
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end
                && !standin.StandIns.api().log.subList(before, standin.StandIns.api().log.size()).toString().contains("/api/cloud_album_list -> 200")) {
            front = AppDriver.settle(front, 0.3);
        }
        front = AppDriver.settle(front, 0.5);
        assertTrue(front instanceof com.live.videochat.module.mine.evtaren.CloudPickActivity);
        assertTrue(standin.StandIns.api().log.subList(before, standin.StandIns.api().log.size()).toString().contains("/api/cloud_album_list -> 200"));
        assertEquals(View.VISIBLE, AppDriver.find(front, "empty_view").getVisibility());
        assertEquals(View.GONE, AppDriver.find(front, "orv").getVisibility());
    }

    /** The nickname of the user's vCard as the XMPP stand-in stores it (vcard-temp NICKNAME). */
    private static String savedNickName(String jid) {
        java.util.Map<String, String> card = standin.StandIns.xmpp().vcard(jid);
        return card == null ? null : card.get("NICKNAME");
    }

    /** J34: the name edited in TextEditActivity is saved on the server (the user's vCard, which the XMPP stand-in keeps) and the edit
     * screen, opened again, shows it. */
    @Test
    public void editedNameIsSavedAndShownAgain() throws Exception {
        String me = signIn();
        com.live.videochat.module.mine.edit.UserEditActivity.start(splash);
        Activity edit = AppDriver.settle(AppDriver.launch(started()), 2);
        app.profile.edit.UserEditFragment form = (app.profile.edit.UserEditFragment)
                ((com.live.videochat.module.mine.BaseFragmentActivity) edit).currentFragment;
        form.editName(); // the name row's action
        Intent textIntent = started();
        Activity text = AppDriver.launch(textIntent);
        ((android.widget.EditText) AppDriver.find(text, "et_text")).setText("Ravi Kumar");
        AppDriver.find(text, "right_button").performClick();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && !text.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("text screen still open", text.isFinishing());
        shadowOf(edit).receiveResult(textIntent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !"Ravi Kumar".equals(savedNickName(me))) {
            edit = AppDriver.settle(edit, 0.3);
        }
        assertEquals("the vCard the user saved on the server", "Ravi Kumar", savedNickName(me));

        com.live.videochat.module.mine.edit.UserEditActivity.start(splash);
        Activity again = AppDriver.launch(started());
        app.profile.edit.UserEditFragment form2 = (app.profile.edit.UserEditFragment)
                ((com.live.videochat.module.mine.BaseFragmentActivity) again).currentFragment;
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (form2.profile == null || !"Ravi Kumar".equals(form2.profile.getName()))) {
            again = AppDriver.settle(again, 0.3);
        }
        assertNotNull(form2.profile);
        assertEquals("Ravi Kumar", form2.profile.getName());
    }

    /** J34 rule: the name editor (opened as the profile form opens it, limit 22) cuts a longer name to
     * the limit and does not let the unchanged text be confirmed. */
    @Test
    public void nameEditorCutsToLimit() throws Exception {
        signIn();
        com.live.videochat.module.mine.edit.TextEditActivity.start(splash, 2,
                splash.getResources().getIdentifier("edit_name", "string", AppDriver.PKG), 22, "Visitor", null);
        Activity text = AppDriver.settle(AppDriver.launch(started()), 0.5);
        View confirm = AppDriver.find(text, "right_button");
        assertTrue("unchanged text can be confirmed", !confirm.isEnabled());
        android.widget.EditText field = (android.widget.EditText) AppDriver.find(text, "et_text");
        field.setText("abcdefghijklmnopqrstuvwxyz0123");
        AppDriver.settle(text, 0.3);
        assertEquals("abcdefghijklmnopqrstuv", field.getText().toString());
        assertTrue(confirm.isEnabled());
    }
}
