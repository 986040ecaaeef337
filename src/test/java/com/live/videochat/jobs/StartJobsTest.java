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

}
