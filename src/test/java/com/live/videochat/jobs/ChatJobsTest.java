package com.live.videochat.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.module.splash.SplashActivity;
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

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat part's jobs (J12-J16), each from the screen or intent the app itself opens. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {

    static final String ANCHOR = "anchor1@" + ApiServer.XMPP_DOMAIN;

    /** Runs Splash until the app is signed in to the chat server (the screen it opens next is not followed). */
    static Activity signIn() throws Exception {
        Activity splash = AppDriver.launch(SplashActivity.class);
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && (!app.util3.ChatUtils.getCore().isAuthenticated()
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("signed in", app.util3.ChatUtils.getCore().isAuthenticated());
        shadowOf(splash).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return splash;
    }

    /** Runs the main looper (and lets the app's threads work) without following other screens. */
    static void idle(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Launches the activity the given one started (as the app asked for it). */
    static Activity launchStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started", next);
        return AppDriver.launch(next);
    }

    static PeerClient anchor() throws Exception {
        return PeerClient.signIn(StandIns.xmpp(), ANCHOR, ApiStore.anchorPassword(ANCHOR));
    }

    /** J16: the FAQ screen opened as the help SDK's launcher opens it (showType 2). */
    @Test
    public void j16_helpFaq() throws Exception {
        Activity splash = signIn();
        new app.chatbot.launch.FaqLauncher(splash, false, null, null).execute();
        Activity faq = launchStarted(splash);
        idle(3);
        AppDriver.write(faq);
        assertTrue(faq instanceof com.miraro.chatbot.FAQActivity);
    }
}
