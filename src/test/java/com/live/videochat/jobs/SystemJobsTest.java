package com.live.videochat.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.module.dialog.Rate5starActivity;
import com.live.videochat.module.dialog.RateEnjoyActivity;
import com.live.videochat.module.dialog.RateSuggestionActivity;
import com.live.videochat.module.dialog.RatingActivity;
import com.live.videochat.module.fcm.MessagingService;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.maintanance.MaintenanceDialogActivity;
import com.live.videochat.module.maintanance.MaintenancePrepareDialogActivity;
import com.live.videochat.module.notify.AnchorStatusService;
import com.live.videochat.module.splash.SplashActivity;
import com.live.videochat.module.upgrade.UpgradeIntentService;
import com.live.videochat.module.upgrade.gpupgrade.UpgradeDialogActivity;
import com.live.videochat.module.upgrade.selfupgrade.SelfUpgradeDialogActivity;
import com.live.videochat.start.AppDriver;
import com.live.videochat.start.StandInRunner;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.runners.MethodSorters;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of part system (J38-J44), run as Android would deliver them, against the stand-ins.
 * J44 runs first (its name sorts first): the analytics SDK is a process-wide singleton whose upload
 * thread's queue Robolectric clears after each test, so only the first test's uploads can run.
 */
@RunWith(StandInRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemJobsTest {

    @After
    public void clearSettings() {
        System.clearProperty("standin.maintenance");
        System.clearProperty("standin.update.versionCode");
        System.clearProperty("standin.upgrade");
        System.clearProperty("standin.rating.plan");
        System.clearProperty("standin.rating.delay");
        org.robolectric.shadows.ShadowChoreographer.setPaused(false); // as j40 found it
    }

    private static List<Notification> awaitNotifications(double seconds) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppDriver.runUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty(), seconds);
        return shadowOf(nm).getAllNotifications();
    }

    private static Intent awaitStartedActivity(double seconds) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, seconds);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps a notification of the given action: the broadcast its tap sends; returns what it opened. */
    private static Intent tapNotification(String action) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.live.videochat.india.action.notify_click")
                .setClass(app, com.live.videochat.module.fcm.NotifyActionReceiver.class)
                .putExtra("notify_action", action));
        return awaitStartedActivity(3);
    }

    /** J38: a push for a new chat message posts a notification; its tap opens that chat. */
    @Test
    public void j38_pushNotificationTapOpensChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String caller = standin.StandIns.api().store().anchorList().get(0).jid;
        Intent push = new Intent(app, MessagingService.class);
        push.putExtra("from", "standin-fcm");
        push.putExtra("google.message_id", "m1");
        push.putExtra("notify_action", "xmpp_notify_meage_add");
        push.putExtra("notify_caller", caller);
        push.putExtra("notify_title", "Anchor");
        push.putExtra("notify_context", "hello from push");
        ServiceController<MessagingService> service = Robolectric.buildService(MessagingService.class, push);
        service.create().startCommand(0, 1);

        List<Notification> posted = awaitNotifications(10);
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("hello from push", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The tap: the notification's own broadcast, delivered to NotifyActionReceiver.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        app.sendBroadcast(tap);
        Intent opened = awaitStartedActivity(5);
        assertNotNull("the tap opened nothing", opened);
        assertEquals(MessageChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(caller, opened.getStringExtra("TARGET_JID"));
    }

    /** J38 (branch): a push without a notify_action posts nothing. */
    @Test
    public void j38_pushWithoutActionPostsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(app, MessagingService.class);
        push.putExtra("from", "standin-fcm");
        push.putExtra("notify_caller", standin.StandIns.api().store().anchorList().get(0).jid);
        push.putExtra("notify_context", "no action");
        Robolectric.buildService(MessagingService.class, push).create().startCommand(0, 1);
        assertTrue(awaitNotifications(2).isEmpty());
    }

    /** J38 (branch): a tap on a notification of an unknown kind opens the app from its start. */
    @Test
    public void j38_unknownNotificationTapOpensSplash() throws Exception {
        Intent opened = tapNotification("something_new");
        assertNotNull(opened);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** J39: the anchor status service runs in the foreground; its notification opens Home. */
    @Test
    public void j39_anchorStatusServiceForeground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<AnchorStatusService> service =
                Robolectric.buildService(AnchorStatusService.class, new Intent(app, AnchorStatusService.class));
        service.create().startCommand(0, 1);
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull("no foreground notification", n);
        assertEquals(16, shadowOf(service.get()).getLastForegroundNotificationId());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("start_from_foreground", open.getStringExtra("action_intent"));
        service.destroy();
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    private static String statusText(Notification n) {
        Application app = RuntimeEnvironment.getApplication();
        android.view.View v = n.contentView.apply(app, new android.widget.FrameLayout(app));
        int id = app.getResources().getIdentifier("tv_left", "id", AppDriver.PKG);
        return String.valueOf(((android.widget.TextView) v.findViewById(id)).getText());
    }

    /** J39 (tap): the status icon's start (action_intent 100) flips the anchor status; the
     * notification is rebuilt to show it. */
    @Test
    public void j39_statusTapTogglesStatus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<AnchorStatusService> service =
                Robolectric.buildService(AnchorStatusService.class, new Intent(app, AnchorStatusService.class));
        service.create().startCommand(0, 1);
        String before = statusText(shadowOf(service.get()).getLastForegroundNotification());
        service.withIntent(new Intent(app, AnchorStatusService.class).putExtra("action_intent", 100)).startCommand(0, 2);
        AppDriver.runUntil(() -> !before.equals(statusText(shadowOf(service.get()).getLastForegroundNotification())), 3);
        String after = statusText(shadowOf(service.get()).getLastForegroundNotification());
        String online = app.getString(app.getResources().getIdentifier("status_online", "string", AppDriver.PKG));
        String offline = app.getString(app.getResources().getIdentifier("status_offline", "string", AppDriver.PKG));
        assertTrue(before, before.equals(online) || before.equals(offline));
        assertEquals(before.equals(online) ? offline : online, after);
    }

    /** J40: a gift the user sent in the chat, tapped in the chat's list, plays; its animation (the
     * prop's animateUrl in main_info, served on loopback by the API stand-in) is downloaded by the
     * file download service (FileDownloader's FileDownloadService, which Android binds in its own
     * process) and lands in the app's files with the served bytes. */
    @Test
    public void j40_downloadServiceFetchesIntoAppFiles() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the chat's hearts animate for ever
        Application application = RuntimeEnvironment.getApplication();
        // Android's side: the service the manifest names, created and bound when the app binds it.
        Intent bind = new Intent(application, com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class);
        ServiceController<com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService> service =
                Robolectric.buildService(com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class, bind).create();
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.get().onBind(bind));

        Activity splash = AppDriver.signIn();
        String jid = app.account.SessionManager.getInstance().getUserInfo().jid;
        try {
            ChatJobsTest.payForCoins();
            Activity chat = ChatJobsTest.openChat(splash);
            AppDriver.find(chat, "gift").performClick();
            android.view.View panel = AppDriver.find(chat, "chat_gift");
            assertTrue("no Rose (10) in the gift panel", AppDriver.runUntil(() -> ChatJobsTest.texts(panel).contains("10"), 5));
            ChatJobsTest.tapText(panel, "10");
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) AppDriver.find(chat, "recycle_view");
            assertTrue("the gift was not sent", AppDriver.runUntil(() -> {
                co.weldania.core.dao.Thread thread = co.weldania.core.dao.DatabaseQueries.instance.fetchThread(ChatJobsTest.ANCHOR);
                return thread != null && thread.lastMessage() != null && Integer.valueOf(13).equals(thread.lastMessage().getType());
            }, 10));
            String url = standin.StandIns.api().baseUrl() + "/files/gifts/gift_rose.webp";
            app.download.service.DownloadCache cache = app.download.service.DownloadCache.getInstance();
            assertTrue("downloaded before the tap", !cache.isCached(url) && !cache.isDownloading(url));
            int served = AppDriver.requests("GET /files/gifts/gift_rose.webp ");
            // tap the gift's row (its bubble) in the chat's list
            AppDriver.runUntil(() -> false, 1);
            int last = list.getAdapter().getItemCount() - 1;
            list.scrollToPosition(last);
            AppDriver.runUntil(() -> false, 1);
            android.view.View bubble = clickable(list.findViewHolderForAdapterPosition(last).itemView);
            assertNotNull("the gift row has nothing to tap", bubble);
            bubble.performClick();
            assertTrue("not downloaded", AppDriver.runUntil(() -> cache.isCached(url) && !cache.isDownloading(url), 15));
            assertEquals("the app asked for the download service", bind.getComponent(),
                    shadowOf(application).getNextStartedService().getComponent());
            assertTrue("the stand-in served the file", AppDriver.requests("GET /files/gifts/gift_rose.webp ") > served);
            java.io.File file = new java.io.File(cache.getLocalPath(url));
            assertTrue(file.getAbsolutePath(), file.getAbsolutePath().startsWith(application.getFilesDir().getParentFile().getAbsolutePath())
                    || file.getAbsolutePath().startsWith(application.getExternalFilesDir(null).getParentFile().getAbsolutePath()));
            byte[] bytes = java.nio.file.Files.readAllBytes(new java.io.File(
                    System.getProperty("standin.www", "stubs/servers/www"), "files/gifts/gift_rose.webp").toPath());
            assertTrue(java.util.Arrays.equals(bytes, java.nio.file.Files.readAllBytes(file.toPath())));
            ChatJobsTest.closeChats();
        } finally {
            // The class's tests sign in as the same visitor: leave its account at the stand-in as it
            // came, without coins (a paying account's Home also loads the event banner, whose decode
            // Robolectric's native graphics cannot run here: "java.base does not open java.io").
            standin.api.ApiStore store = standin.StandIns.api().store();
            standin.api.ApiStore.User me = store.usersByJid.get(jid);
            if (me != null) {
                store.spend(jid, (int) me.coins);
            }
        }
    }

    /** The first view under v (depth first, v included) with a click listener, or null. */
    static android.view.View clickable(android.view.View v) {
        if (v.getId() == com.live.videochat.india.R.id.send_state) {
            return null; // the row's send-state icon (resend), not its bubble
        }
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = clickable(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** J41 (branch): on mobile data the offered self-upgrade is not downloaded; the prompt asks first. */
    @Test
    public void j41_selfUpgradeOnMobileDataAsksFirst() throws Exception {
        System.setProperty("standin.update.versionCode", "999999");
        Application application = RuntimeEnvironment.getApplication();
        // A device on mobile data with storage granted, mounted and free.
        shadowOf(application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        UpgradeIntentService.start(application);
        Intent started = shadowOf(application).getNextStartedService();
        assertNotNull(started);
        ServiceController<UpgradeIntentService> service = Robolectric.buildService(UpgradeIntentService.class, started);
        service.create().startCommand(0, 1);
        Intent opened = awaitStartedActivity(10);
        assertTrue("update_version not asked", standin.StandIns.api().log.toString().contains("/api/update_version"));
        assertNotNull("no upgrade prompt", opened);
        assertEquals(SelfUpgradeDialogActivity.class.getName(), opened.getComponent().getClassName());
        Activity prompt = AppDriver.launch(opened);
        AppDriver.settle(prompt, 1);
    }

    /** J41: on Wi-Fi the update check downloads the offered APK through the system downloader;
     * when the download completes the install prompt opens. */
    @Test
    public void j41_selfUpgradeDownloadThenInstallPrompt() throws Exception {
        System.setProperty("standin.update.versionCode", "999999");
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        // The device's system download provider.
        android.content.pm.PackageInfo downloads = new android.content.pm.PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new android.content.pm.ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        shadowOf(application.getPackageManager()).installPackage(downloads);

        UpgradeIntentService.start(application);
        ServiceController<UpgradeIntentService> service =
                Robolectric.buildService(UpgradeIntentService.class, shadowOf(application).getNextStartedService());
        service.create().startCommand(0, 1);
        android.app.DownloadManager dm = (android.app.DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
        AppDriver.runUntil(() -> shadowOf(dm).getRequestCount() > 0, 10);
        assertEquals("no download enqueued; opened " + shadowOf(application).peekNextStartedActivity(), 1, shadowOf(dm).getRequestCount());
        java.lang.reflect.Field requests = org.robolectric.shadows.ShadowDownloadManager.class.getDeclaredField("requestMap");
        requests.setAccessible(true);
        long id = (Long) ((java.util.Map<?, ?>) requests.get(null)).keySet().iterator().next();
        android.app.DownloadManager.Request request = shadowOf(dm).getRequest(id);
        assertNotNull(request);

        // The system downloader: fetch the URL into the destination, mark it done, announce it.
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest r = shadowOf(request);
        java.io.File dest = new java.io.File(r.getDestination().getPath());
        dest.getParentFile().mkdirs();
        try (java.io.InputStream in = new java.net.URL(r.getUri().toString()).openStream()) {
            java.nio.file.Files.copy(in, dest.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        r.setTotalSize(dest.length());
        r.setBytesSoFar(dest.length());
        r.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        application.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Intent opened = awaitStartedActivity(5);
        assertNotNull("no install prompt", opened);
        assertEquals(SelfUpgradeDialogActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("update_info_action_type", -1));
        assertTrue(opened.getBooleanExtra("on_download_complete", false));
        AppDriver.settle(AppDriver.launch(opened), 1);
    }

    /** J41: with a store upgrade on offer, Home's update check (started by Home, run as Android runs
     * it) opens the upgrade dialog; its "Update now" opens the store's link. */
    @Test
    public void j41_storeUpgradeFromHomeOpensStoreLink() throws Exception {
        System.setProperty("standin.upgrade", "store");
        Activity home = openWhenAsked(AppDriver.launch(SplashActivity.class), HomeActivity.class, 25);
        AppDriver.runStartedIntentServices();
        Activity front = openWhenAsked(home, UpgradeDialogActivity.class, 10);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no upgrade dialog", dialog != null && dialog.isShowing());
        android.widget.Button update = ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals("Update now", update.getText().toString());
        update.performClick();
        AppDriver.runUntil(() -> shadowOf(front).peekNextStartedActivity() != null, 3);
        Intent store = shadowOf(front).getNextStartedActivity();
        assertNotNull("the button opened nothing", store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + AppDriver.PKG, store.getDataString());
    }

    /** The confirm button of the notice's dialog (a DialogFragment the notice screen shows). */
    private static android.view.View confirmButton(Activity notice) {
        androidx.fragment.app.DialogFragment dialog = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) notice).getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) {
                dialog = (androidx.fragment.app.DialogFragment) f;
            }
        }
        assertNotNull("no notice dialog on " + notice.getClass().getName(), dialog);
        int id = notice.getResources().getIdentifier("btn_confirm", "id", AppDriver.PKG);
        android.view.View button = dialog.getDialog().findViewById(id);
        assertNotNull("no confirm button in the notice", button);
        return button;
    }

    /** Runs the app until it (the screen from, or the application) asks for an activity of the given
     * class (other screens it asks for, e.g. Home's rating prompt, are passed over); that screen,
     * opened from the app's intent. */
    private static Activity openWhenAsked(Activity from, Class<? extends Activity> cls, double seconds) throws InterruptedException {
        return AppDriver.launch(askedFor(from, cls, seconds));
    }

    /** The intent of the app's request for an activity of the given class (see openWhenAsked). */
    private static Intent askedFor(Activity from, Class<? extends Activity> cls, double seconds) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] asked = new Intent[1];
        AppDriver.runUntil(() -> {
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null || (next = shadowOf(app).getNextStartedActivity()) != null;
                    next = shadowOf(from).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    asked[0] = next;
                    break;
                }
            }
            return asked[0] != null;
        }, seconds);
        assertNotNull("the app did not ask for " + cls.getSimpleName(), asked[0]);
        return asked[0];
    }

    /** J42: with the server under maintenance the app still signs in and opens Home; Home's own
     * maintenance check shows the notice; its confirm sends the person to the launcher. */
    @Test
    public void j42_maintenanceNoticeFromHome() throws Exception {
        System.setProperty("standin.maintenance", "2");
        Activity home = openWhenAsked(AppDriver.launch(SplashActivity.class), HomeActivity.class, 25);
        Activity front = openWhenAsked(home, MaintenanceDialogActivity.class, 10);
        assertTrue("Home asked for the status", AppDriver.requests("POST /api/maintenance_status ") > 0);
        confirmButton(front).performClick();
        Intent next = shadowOf(front).getNextStartedActivity();
        assertNotNull("confirm went nowhere", next);
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
    }

    /** J42: the advance notice pushed over XMPP (a message of type 23, title in message-title, here
     * from the help desk's account) while the app runs opens the notice with the pushed title and
     * text; confirm closes it (and Android destroys the closed screen, so a later notice may open). */
    @Test
    public void j42_pendingNoticePushedOverXmpp() throws Exception {
        Activity splash = AppDriver.signIn();
        String me = app.account.SessionManager.getInstance().getUserInfo().jid;
        standin.StandIns.xmpp().sendStanzaXml("<message to='" + me + "' from='help@" + standin.api.ApiServer.XMPP_DOMAIN
                + "' type='chat' id='maintenance-1'><body>Service pauses at 02:00 UTC for one hour.</body>"
                + "<extras xmlns='urn:xmpp:videochat:message'><type>23</type><message-title>Maintenance tonight</message-title></extras></message>");
        Intent asked = askedFor(splash, MaintenancePrepareDialogActivity.class, 10);
        org.robolectric.android.controller.ActivityController<MaintenancePrepareDialogActivity> notice =
                Robolectric.buildActivity(MaintenancePrepareDialogActivity.class, asked).setup();
        android.view.View button = confirmButton(notice.get());
        List<String> shown = ChatJobsTest.texts(button.getRootView());
        assertTrue(shown.toString(), shown.contains("Maintenance tonight") && shown.contains("Service pauses at 02:00 UTC for one hour."));
        button.performClick();
        assertTrue("the notice stays open after confirm", notice.get().isFinishing());
        notice.pause().stop().destroy();
    }

    /** J42: maintenance announced (status 1): after Home opens its check shows the advance notice,
     * which the person closes with confirm. */
    @Test
    public void j42_prepareNoticeFromHome() throws Exception {
        System.setProperty("standin.maintenance", "1");
        Activity home = openWhenAsked(AppDriver.launch(SplashActivity.class), HomeActivity.class, 25);
        Activity front = openWhenAsked(home, MaintenancePrepareDialogActivity.class, 10);
        confirmButton(front).performClick();
        assertTrue("the notice stays open after confirm", front.isFinishing());
    }

    /** J42 (branch): the notice asks the server again when shown; under maintenance it stays,
     * once maintenance is over it closes. */
    @Test
    public void j42_noticeClosesWhenMaintenanceEnds() throws Exception {
        System.setProperty("standin.maintenance", "2");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MaintenanceDialogActivity.class)
                .putExtra("title", "Maintenance").putExtra("desc", "The service is under maintenance.");
        int asked = AppDriver.requests("POST /api/maintenance_status ");
        Activity notice = AppDriver.launch(intent);
        assertTrue("the notice did not ask", AppDriver.runUntil(() -> AppDriver.requests("POST /api/maintenance_status ") > asked, 5));
        AppDriver.runUntil(notice::isFinishing, 1);
        assertTrue("closed while still under maintenance", !notice.isFinishing());
        System.setProperty("standin.maintenance", "0");
        Activity second = AppDriver.launch(intent);
        AppDriver.runUntil(second::isFinishing, 5);
        assertTrue("still open after maintenance ended", second.isFinishing());
    }

    /** J43: the rate prompt: "not really" leads to the suggestion screen, the other answer to 5 stars. */
    @Test
    public void j43_rateFlow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RateEnjoyActivity.class).putExtra("source", "test");
        Activity front = AppDriver.launch(intent);
        AppDriver.find(front, "not_really").performClick();
        front = AppDriver.settleUntil(front, RateSuggestionActivity.class, 3);
        assertTrue(front instanceof RateSuggestionActivity);

        front = AppDriver.launch(intent);
        AppDriver.find(front, "really").performClick();
        front = AppDriver.settleUntil(front, Rate5starActivity.class, 3);
        assertTrue(front instanceof Rate5starActivity);
    }

    /** J43: the rating plan in main info (plan 2, 3 s): the app's timer opens the rating screen once
     * the delay after the first visit to Home has passed; a star below five and submit thank the
     * person, five stars and submit open the app's own store page. */
    @Test
    public void j43_ratingPlanTimerOpensRating() throws Exception {
        System.setProperty("standin.rating.plan", "2");
        System.setProperty("standin.rating.delay", "3");
        // As on a first install: no session (main info loads fresh), Home not visited yet (were it counted,
        // Home would open the enjoy prompt while main info is still on its way), no rating shown.
        app.account.SessionManager.getInstance().logout();
        app.config.AppConfig.getInstance().saveLong("first_enter_home", 0L);
        app.config.AppConfig.getInstance().saveInt("home_create_times", 0);
        app.config.AppConfig.getInstance().saveBoolean("rate_showed", false);
        Object timerBefore = app.dialog.feedback.RatingManager.Holder.INSTANCE.ratingTimer;
        Intent toHome = askedFor(AppDriver.launch(SplashActivity.class), HomeActivity.class, 25);
        long firstVisit = System.currentTimeMillis(); // the timer counts the wall clock from the first visit to Home
        Activity home = AppDriver.launch(toHome);
        // Home starts the timer as it is created with main info's rating plan; main info may come after
        // that first start, and then the person's next visit to Home starts it
        assertTrue("main info's rating plan", AppDriver.runUntil(() -> app.account.SessionManager.getInstance().getMainInfo() != null
                && app.account.SessionManager.getInstance().getMainInfo().ratingInfo != null, 10));
        if (app.dialog.feedback.RatingManager.Holder.INSTANCE.ratingTimer == timerBefore) {
            home = AppDriver.launch(HomeActivity.class);
        }
        Activity rating = openWhenAsked(home, RatingActivity.class, 20);
        assertTrue("opened before the delay", System.currentTimeMillis() - firstVisit >= 3000);
        AppDriver.find(rating, "fourth_icon").performClick();
        assertEquals(View.VISIBLE, AppDriver.find(rating, "first_label").getVisibility());
        AppDriver.find(rating, "first_label").performClick();
        assertEquals(rating.getString(com.live.videochat.india.R.string.rate_thanks),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        rating = AppDriver.launch(RatingActivity.class);
        AppDriver.find(rating, "seventh_icon").performClick();
        AppDriver.find(rating, "first_label").performClick();
        assertEquals("market://details?id=" + AppDriver.PKG, shadowOf(rating).getNextStartedActivity().getDataString());
    }

    /** J44: the analytics events the app logs from its start reach the stand-in's /events once the
     * SDK's upload period (30 s of app time) has passed and the person goes on using the app. */
    @Test
    public void events_j44_reachStandIn() throws Exception {
        int before = standin.StandIns.api().store().events.size();
        AppDriver.launch(SplashActivity.class);
        AppDriver.runUntil(() -> false, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), RateEnjoyActivity.class).putExtra("source", "j44"));
        AppDriver.runUntil(() -> standin.StandIns.api().store().events.size() > before, 15);
        assertTrue("no events reached the stand-in", standin.StandIns.api().store().events.size() > before);
        String posted = standin.StandIns.api().store().events.get(before);
        assertTrue(posted, posted.contains("event_type"));
    }

    /** J38 (branch): a charming-rank notification's tap without a tab index opens Home on its rank page. */
    @Test
    public void j38_rankTapWithoutIndexOpensHome() throws Exception {
        Intent opened = tapNotification("xmpp_notify_charming");
        assertNotNull("the tap opened nothing", opened);
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra("third_tab_index", -1));
    }
}
