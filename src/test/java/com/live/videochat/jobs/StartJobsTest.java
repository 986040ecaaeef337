package com.live.videochat.jobs;

import android.app.Activity;

import com.live.videochat.start.AppDriver;
import com.live.videochat.start.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.account.SessionManager;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job of part start (JOBS.md J1), from the launcher screen the app opens, against the API and
 * XMPP stand-ins.
 */
@RunWith(StandInRunner.class)
public class StartJobsTest {

    private static final String HOME = "com.live.videochat.module.home.HomeActivity";
    private static final String LOGIN = "com.live.videochat.module.login.LoginActivity";

    /** J1: App initialises, SplashActivity loads the remote config, signs in through the
     * stand-ins (no saved user: a visitor login request) and opens HomeActivity. */
    @Test
    public void splashSignsInAndOpensHome() throws Exception {
        SessionManager.getInstance().logout();
        int logins = AppDriver.requests("POST /api/login ");
        Activity front = AppDriver.launch(com.live.videochat.module.splash.SplashActivity.class);
        front = AppDriver.settleUntil(front, Class.forName(HOME), 20);
        assertEquals(HOME, front.getClass().getName());
        assertEquals("one visitor login request", logins + 1, AppDriver.requests("POST /api/login "));
        assertTrue("session not stored", SessionManager.getInstance().getUserInfo() != null
                && StandIns.api().store().usersByJid.containsKey(SessionManager.getInstance().getUserInfo().jid));
        // The terms dialog Home shows until they are accepted: Agree stores the consent and closes it.
        androidx.fragment.app.DialogFragment terms = (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) front)
                .getSupportFragmentManager().findFragmentByTag("app.videochat.call.TermsOfServiceDialog");
        assertNotNull("no terms dialog", terms);
        terms.getDialog().findViewById(com.live.videochat.india.R.id.btn_agree).performClick();
        assertTrue(app.config.AppConfig.getInstance().getBooleanOrDefault("agreed_to_terms_of_service"));
        assertTrue("terms dialog still open", terms.getDialog() == null || !terms.getDialog().isShowing());
    }

    /** J1, failure branch: with the API stand-in down the sign-in fails and SplashActivity opens
     * LoginActivity. The runner starts the servers once per class, so this test stops the API
     * stand-in itself and starts it again on the same port afterwards. */
    @Test
    public void splashWithServerDownOpensLogin() throws Exception {
        SessionManager.getInstance().logout();
        String base = StandIns.api().baseUrl();
        int port = Integer.parseInt(base.substring(base.lastIndexOf(':') + 1));
        StandIns.api().stop();
        try {
            Activity front = AppDriver.launch(com.live.videochat.module.splash.SplashActivity.class);
            front = AppDriver.settleUntil(front, Class.forName(LOGIN), 20);
            assertEquals(LOGIN, front.getClass().getName());
        } finally {
            StandIns.api().start(port);
        }
    }


    /** The screens within a few touches of the start, on a phone of 360 by 740 dp, reached by touch
     * alone: Home's dialogs closed by their buttons, each tab, and the first card of the video chat tab.
     * On each screen every control and text that shows must have a size, lie on the screen and take a
     * touch at its centre (AppDriver.fault). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void walkFromStartByTouch() throws Exception {
        SessionManager.getInstance().logout();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames wait for the clock, as in the start command
        Activity front = AppDriver.settleUntil(AppDriver.launch(com.live.videochat.module.splash.SplashActivity.class), Class.forName(HOME), 20);
        java.util.List<String> faults = new java.util.ArrayList<>();
        for (String button : new String[] {"tv_got", "btn_agree", "btn_close"}) { // the gift, the terms, the permissions
            Activity home = front;
            assertTrue("no " + button, AppDriver.runUntil(() -> has(home, button), 10));
            front = AppDriver.settle(front, 0.5); // its frame drawn
            look(front, faults);
            AppDriver.tap(AppDriver.find(front, button));
            front = AppDriver.settle(front, 0.5);
        }
        android.view.ViewGroup tabs = (android.view.ViewGroup) AppDriver.find(front, "bottom_bar_root");
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            if (tabs.getChildAt(i).getVisibility() != android.view.View.VISIBLE) {
                continue; // a tab the app hides (the match tab)
            }
            AppDriver.tap(tabs.getChildAt(i));
            front = AppDriver.settle(front, 2);
            look(front, faults);
        }
        androidx.recyclerview.widget.RecyclerView cards = AppDriver.first(front.findViewById(android.R.id.content), androidx.recyclerview.widget.RecyclerView.class);
        AppDriver.tap(cards.getChildAt(0)); // the anchor's detail page, its guide over the video chat button
        front = AppDriver.settle(front, 3);
        AppDriver.tap(AppDriver.find(front, "hollow_layout"));
        look(front, faults);
        AppDriver.tap(AppDriver.find(front, "ll_video")); // a new account's coins pay no call: the recharge offer
        front = AppDriver.settle(front, 3);
        look(front, faults);
        assertEquals("faults on the screens", "", String.join("\n", faults));
    }

    private static boolean has(Activity a, String id) {
        try {
            return AppDriver.find(a, id).isShown();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The faults of the screen in front and of the dialog in front of it, laid out at the phone's size. */
    private static void look(Activity front, java.util.List<String> faults) throws Exception {
        AppDriver.layOut(front);
        AppDriver.write(front);
        java.util.List<android.app.Dialog> dialogs = AppDriver.dialogs();
        android.view.View top = dialogs.isEmpty() ? front.getWindow().getDecorView() : dialogs.get(dialogs.size() - 1).getWindow().getDecorView();
        for (String f : AppDriver.faults(top)) {
            String line = front.getClass().getSimpleName() + (dialogs.isEmpty() ? "" : " dialog") + ": " + f;
            if (!faults.contains(line)) {
                System.out.println("fault: " + line);
                faults.add(line);
            }
        }
    }
}
