package com.live.videochat.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.live.videochat.module.live.LiveActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
    }

    static final String ANCHOR = "anchor1@" + ApiServer.XMPP_DOMAIN;

    /** Runs Splash until the app is signed in to the chat server (the screens it opens next are not followed). */
    static Activity signIn() throws Exception {
        Activity splash = AppDriver.launch(SplashActivity.class);
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !app.util3.ChatUtils.getCore().isAuthenticated()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("signed in", app.util3.ChatUtils.getCore().isAuthenticated());
        shadowOf(splash).getNextStartedActivity();
        clearStarted();
        return splash;
    }

    static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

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
        long end = System.currentTimeMillis() + millis;
        do {
            for (String xml : received(peer)) {
                if (xml.contains(text)) {
                    return xml;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    static PeerClient anchor() throws Exception {
        return PeerClient.signIn(StandIns.xmpp(), ANCHOR, ApiStore.anchorPassword(ANCHOR));
    }

    /** J17: the user calls an anchor from the app's call starter; the anchor is rung with the user's call and,
     * once the anchor accepts, the app goes on with the call's signalling. */
    @Test
    public void j17_videoCallAnchor() throws Exception {
        signIn();
        try (PeerClient anchor = anchor()) {
            Application application = RuntimeEnvironment.getApplication();
            LiveActivity.startCall(application, ANCHOR, "anchor_list", null, "home", 60);
            Activity live = settle(launchStarted(), 2);
            assertTrue(live instanceof LiveActivity);
            assertTrue(((LiveActivity) live).topFragment instanceof app.call.connect.VideoChatFragment);
            String callIn = awaitReceived(anchor, "action=\"CallIn\"", 8000);
            assertNotNull("the anchor is rung", callIn);
            assertTrue(callIn, callIn.contains("caller=\"" + app.account.SessionManager.getUserJid() + "\""));
            String sid = attribute(callIn, "sid");
            // connecting: once its call is set up the app tells the broker the call is ready
            assertNotNull("the app reports its call ready", awaitReceived(anchor, "CallReady", 8000));
            anchor.sendCallAction(sid, "CallAccept");
            live = settle(live, 2);
            // the anchor hangs up: the call screen closes
            anchor.sendCallAction(sid, "SessionTerminate");
            live = settle(live, 2);
            assertTrue("the call screen closes when the anchor hangs up", live.isFinishing());
            AppDriver.write(live);
        }
    }

    /** J18: an anchor calls the signed-in user over XMPP; the app rings with the call screen. */
    @Test
    public void j18_incomingCallRings() throws Exception {
        signIn();
        try (PeerClient anchor = anchor()) {
            String sid = anchor.callUser(app.account.SessionManager.getUserJid());
            Activity front = null;
            long end = System.currentTimeMillis() + 10000;
            while (front == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent().getClassName().endsWith("LiveActivity")) {
                    front = AppDriver.launch(next);
                }
                Thread.sleep(50);
            }
            assertNotNull("the ring screen opens", front);
            assertEquals(sid, front.getIntent().getStringExtra("callid"));
            front = settle(front, 2);
            AppDriver.write(front);
            assertTrue(((LiveActivity) front).topFragment instanceof app.call.connect.StarConnectFragment);
            anchor.sendCallAction(sid, "CallCancel");
            front = settle(front, 2);
            assertTrue("the ring screen closes when the caller cancels", front.isFinishing());
        }
    }

    /** J20: the camera screen opens on the device's front camera. */
    @Test
    public void j20_camera() throws Exception {
        android.hardware.Camera.CameraInfo front0 = new android.hardware.Camera.CameraInfo();
        front0.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front0);
        signIn();
        Activity front = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(),
                com.live.videochat.module.camera.CameraActivity.class));
        front = settle(front, 2);
        AppDriver.write(front);
        assertTrue("the camera screen stays open on the device's camera",
                front instanceof com.live.videochat.module.camera.CameraActivity && !front.isFinishing());
    }

    /** J21: the photo viewer shows one page per photo. */
    @Test
    public void j21_videoPhotoViewer() throws Exception {
        Activity splash = signIn();
        java.util.ArrayList<String> photos = new java.util.ArrayList<>();
        photos.add(StandIns.api().baseUrl() + "/files/avatars/1.png");
        photos.add(StandIns.api().baseUrl() + "/files/avatars/2.png");
        com.live.videochat.module.live.VideoPhotoActivity.start(splash, 1, null, photos, ANCHOR);
        Activity front = settle(AppDriver.launch(shadowOf(splash).getNextStartedActivity()), 2);
        AppDriver.write(front);
        assertEquals(2, ((com.live.videochat.module.live.VideoPhotoActivity) front).photoFragments.size());
    }

    static String attribute(String xml, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(" " + name + "=\"([^\"]*)\"").matcher(xml);
        assertTrue(name + " in " + xml, m.find());
        return m.group(1);
    }
}
