package com.live.videochat.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.live.videochat.start.AppDriver;
import com.live.videochat.start.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account.SessionManager;
import app.config.AppConfig;
import app.config3.RemoteConfigManager;
import app.live.call.callback.AppUtils;
import standin.StandIns;
import standin.api.ApiStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of part api (JOBS.md J2-J7), driven from the screens the app opens, against the API and
 * XMPP stand-ins.
 */
@RunWith(StandInRunner.class)
public class ApiJobsTest {

    private static final String HOME = "com.live.videochat.module.home.HomeActivity";

    /** J2: the first start signs in as a visitor, stores the session and loads the account; a
     * second start reuses the stored session (no new login request) and reloads the account. */
    @Test
    public void visitorLoginAtFirstStartIsStoredAndReused() throws Exception {
        // Other tests of this process may have signed in already: start without a session, as a
        // first start does (the app's own logout clears the stored session).
        SessionManager.getInstance().logout();
        int loginsBefore = count("/api/login");
        Activity splash = AppDriver.launch(com.live.videochat.module.splash.SplashActivity.class);
        assertNotNull("Home not started after the visitor login", waitForStart(splash, HOME, 15));
        assertEquals(loginsBefore + 1, count("/api/login"));

        String jid = SessionManager.getInstance().getUserInfo().jid;
        ApiStore.User user = StandIns.api().store().usersByJid.get(jid);
        assertNotNull("stored session names no stand-in user: " + jid, user);
        assertEquals(ApiStore.ROLE_VISITOR, user.role);
        assertEquals(user.vcToken, SessionManager.getInstance().getUserInfo().vcToken);
        settleFor(() -> coins() >= 0, 10);
        assertEquals("account not loaded", user.coins, coins());
        assertEquals(jid, SessionManager.getInstance().getAccountInfo().jid);

        // The server side changes the account; the second start must load it under the same session.
        user.coins = 250;
        user.vip = true;
        // A new process: the session manager is built again from what it stored.
        SessionManager.instance = null;
        splash = AppDriver.launch(com.live.videochat.module.splash.SplashActivity.class);
        assertNotNull("Home not started on the second start", waitForStart(splash, HOME, 15));
        assertEquals("the second start sent a new login", loginsBefore + 1, count("/api/login"));
        assertEquals(jid, SessionManager.getInstance().getUserInfo().jid);
        settleFor(() -> coins() == 250, 10);
        assertEquals(250, coins());
        assertTrue(SessionManager.getInstance().getAccountInfo().userAccount.isVip);
    }


    /** J3: the login screen (as a failed visitor register opens it) signs in as a visitor by its
     * visitor button and hands on to Home with the channel stored. */
    @Test
    public void loginScreenVisitorButtonSignsInThenHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.live.videochat.module.login.LoginActivity.start(app, "visitor_register_failed");
        Activity login = AppDriver.launch(shadowOf(app).getNextStartedActivity());
        assertEquals(View.VISIBLE, AppDriver.find(login, "visitor").getVisibility());
        assertEquals(View.GONE, AppDriver.find(login, "login_close").getVisibility());
        String before = SessionManager.getInstance().getUserInfo().jid + " role " + SessionManager.getInstance().getUserInfo().role;
        AppDriver.find(login, "visitor").performClick();
        assertNotNull("Home not started after the visitor button; toast: "
                + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "; before: " + before + "; log: "
                + StandIns.api().log.subList(Math.max(0, StandIns.api().log.size() - 6), StandIns.api().log.size()),
                waitForStart(login, HOME, 20));
        assertEquals("visitor", AppConfig.getInstance().getStringOrDefault("login_channel"));
        ApiStore.User user = StandIns.api().store().usersByJid.get(SessionManager.getInstance().getUserInfo().jid);
        assertNotNull(user);
        assertEquals(ApiStore.ROLE_VISITOR, user.role);
    }

    /** J3: migrate login from the intent's JSON (another app's account, channel Google): the
     * migrate request carries the code, the session becomes that account, then Home. */
    @Test
    public void migrateLoginFromIntentJson() throws Exception {
        ApiStore store = StandIns.api().store();
        ApiStore.User old = store.loginByChannel(ApiStore.CHANNEL_GOOGLE, "google-migrant-1", "Migrant");
        String code = store.migrateCode(old);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, com.live.videochat.module.splash.SplashActivity.class);
        intent.putExtra("migrateJson", "{\"channel\":2,\"migrateCode\":\"" + code + "\",\"userName\":\"Migrant\"}");
        int migrates = count("/api/version_migrate");
        Activity splash = AppDriver.launch(intent);
        Intent home = waitForStart(splash, HOME, 15);
        assertNotNull("Home not started after the migrate login", home);
        assertEquals(migrates + 1, count("/api/version_migrate"));
        assertEquals(old.jid, SessionManager.getInstance().getUserInfo().jid);
        assertEquals(old.vcToken, SessionManager.getInstance().getUserInfo().vcToken);
    }

    /** J3: migrate login from Base64 JSON on the clipboard, when the config enables it. */
    @Test
    public void migrateLoginFromClipboard() throws Exception {
        ApiStore store = StandIns.api().store();
        ApiStore.User old = store.loginByChannel(ApiStore.CHANNEL_GOOGLE, "google-migrant-2", "Clip");
        String code = store.migrateCode(old);
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.getInstance().saveBoolean("clipboard_migrate_enabled", true);
        String json = "{\"channel\":2,\"migrateCode\":\"" + code + "\",\"userName\":\"Clip\",\"packageName\":\""
                + app.getPackageName() + "\"}";
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text_label",
                android.util.Base64.encodeToString(json.getBytes("UTF-8"), android.util.Base64.DEFAULT)));
        Activity splash = AppDriver.launch(com.live.videochat.module.splash.SplashActivity.class);
        assertNotNull("Home not started after the clipboard migrate", waitForStart(splash, HOME, 15));
        assertEquals(old.jid, SessionManager.getInstance().getUserInfo().jid);
        // A successful migrate empties the clipboard, so it is not used twice.
        assertEquals("", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    /** J4: the transparent bind-phone screen with autoLogin opens the phone sign-in (AccountKit,
     * request code 2) at once; a cancelled sign-in closes it. */
    @Test
    public void bindPhoneOpensPhoneSignInAndClosesOnCancel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, com.live.videochat.module.login.accountkit.BindPhoneTransparentActivity.class);
        intent.putExtra("autoLogin", true);
        intent.putExtra("source", "test");
        Activity bind = AppDriver.launch(intent);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(bind).getNextStartedActivityForResult();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(bind).getLastRequestedPermission();
        if (asked != null) {
            // Without Play services the phone-state permission is asked first (the system's
            // permission screen is what started); the sign-in starts when the answer comes
            // (granted here, as a person would).
            assertEquals(4097, asked.requestCode);
            assertEquals("android.permission.READ_PHONE_STATE", asked.requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            bind.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
            started = shadowOf(bind).getNextStartedActivityForResult();
        }
        assertNotNull("no phone sign-in started", started);
        assertEquals(2, started.requestCode);
        assertEquals("com.facebook.accountkit.ui.AccountKitActivity", started.intent.getComponent().getClassName());
        assertFalse(bind.isFinishing());
        shadowOf(bind).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue("the screen stays after a cancelled sign-in", bind.isFinishing());
    }

    /** J5: the remote config is fetched (backup file), stored, and the API endpoints are chosen from
     * the control center's list (getAPIs) the config names. */
    @Test
    public void remoteConfigAndApiEndpointSelection() throws Exception {
        String base = StandIns.api().baseUrl();
        Activity splash = AppDriver.launch(com.live.videochat.module.splash.SplashActivity.class);
        settleFor(() -> !android.text.TextUtils.isEmpty(
                AppConfig.getInstance().getStringOrDefault("api_remote_config")), 10);
        String stored = AppConfig.getInstance().getStringOrDefault("api_remote_config");
        assertTrue("config not stored: " + stored, stored.contains(base + "/navi"));
        assertTrue(StandIns.api().log.stream().anyMatch(l -> l.startsWith("GET /static/") && l.endsWith("-> 200")));
        // A later load reads the stored config: the control center URL comes from it.
        RemoteConfigManager.getInstance().loadConfig();
        assertEquals(base + "/navi", RemoteConfigManager.getInstance().getNaviUrl());
        String url = com.live.videochat.module.api.ApiClient.getApiUrlByName("main_info").blockingFirst();
        assertEquals(base + "/api/main_info", url);
        assertTrue(StandIns.api().log.stream().anyMatch(l -> l.equals("POST /navi -> 200")));
        waitForStart(splash, HOME, 10);
    }

    /** J6: switch account (password login of another account on the login screen), then log out
     * from Settings: the session is cleared, the channel reset to visitor, the login screen opens. */
    @Test
    public void switchAccountThenLogOut() throws Exception {
        ApiStore.User other = StandIns.api().store().loginByChannel(ApiStore.CHANNEL_FACEBOOK, "fb-switch-1", "Switcher");
        Application app = RuntimeEnvironment.getApplication();
        com.live.videochat.module.login.LoginActivity.start(app, "signout");
        Activity login = AppDriver.launch(shadowOf(app).getNextStartedActivity());
        AppDriver.find(login, "view_account_login").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no account login dialog", dialog);
        ((android.widget.EditText) dialog.findViewById(id("et_id"))).setText(other.id);
        ((android.widget.EditText) dialog.findViewById(id("et_password"))).setText(other.password);
        dialog.findViewById(id("view_login")).performClick();
        assertNotNull("Home not started after the account login", waitForStart(login, HOME, 20));
        assertEquals(other.jid, SessionManager.getInstance().getUserInfo().jid);

        Activity settings = AppDriver.launch(com.live.videochat.module.setting.SettingActivity.class);
        View logOut = firstTextView(settings.findViewById(android.R.id.content));
        assertEquals(View.VISIBLE, logOut.getVisibility());
        logOut.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(id("yes")).performClick();
        Intent next = waitForStart(settings, "com.live.videochat.module.login.LoginActivity", 15);
        assertNotNull("login screen not opened after log out", next);
        assertEquals("visitor", AppConfig.getInstance().getStringOrDefault("login_channel"));
        assertEquals("", SessionManager.getCurrentJid());
    }

    /** J7: the migrate dialog (target app installed) fetches a migrate code from the stand-in,
     * shows it and puts the Base64 migrate JSON on the clipboard for the other app. */
    @Test
    public void migrateDialogShowsCodeAndFillsClipboard() throws Exception {
        Activity splash = AppDriver.launch(com.live.videochat.module.splash.SplashActivity.class);
        assertNotNull(waitForStart(splash, HOME, 15));
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo target = new android.content.pm.PackageInfo();
        target.packageName = "com.example.target";
        target.applicationInfo = new android.content.pm.ApplicationInfo();
        target.applicationInfo.packageName = "com.example.target";
        shadowOf(app.getPackageManager()).installPackage(target);
        AppUtils.startMigrateDialog(app, "Move to the new app", StandIns.api().baseUrl() + "/files/new.apk",
                "target://open", "com.example.target", "Target", true);
        Activity migrate = AppDriver.launch(shadowOf(app).getNextStartedActivity());
        settleFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.findViewById(id("status_text")) != null
                    && ((android.widget.TextView) d.findViewById(id("status_text"))).getText().length() > 0;
        }, 10);
        ApiStore.User me = StandIns.api().store().usersByJid.get(SessionManager.getInstance().getUserInfo().jid);
        assertNotNull(me.migrateCode);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(me.migrateCode, ((android.widget.TextView) d.findViewById(id("status_text"))).getText().toString());
        assertTrue(d.findViewById(id("launch_button")).isEnabled());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String json = new String(android.util.Base64.decode(clipboard.getPrimaryClip().getItemAt(0).getText().toString(), android.util.Base64.DEFAULT), "UTF-8");
        assertTrue(json, json.contains(me.migrateCode) && json.contains("com.example.target"));
    }


    /** J3 rule: a wrong password on the account login is refused: the session stays, no Home,
     * the password failure is told. */
    @Test
    public void accountLoginWithWrongPasswordIsRefused() throws Exception {
        ApiStore.User other = StandIns.api().store().loginByChannel(ApiStore.CHANNEL_FACEBOOK, "fb-wrong-1", "Wrong");
        Application app = RuntimeEnvironment.getApplication();
        com.live.videochat.module.login.LoginActivity.start(app, "signout");
        Activity login = AppDriver.launch(shadowOf(app).getNextStartedActivity());
        String jidBefore = SessionManager.getCurrentJid();
        AppDriver.find(login, "view_account_login").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(id("et_id"))).setText(other.id);
        ((android.widget.EditText) dialog.findViewById(id("et_password"))).setText(other.password + "x");
        int tries = count("/api/usr_pwd_login");
        dialog.findViewById(id("view_login")).performClick();
        String refused = app.getString(com.live.videochat.india.R.string.password_login_fail);
        settleFor(() -> org.robolectric.shadows.ShadowToast.showedToast(refused), 10);
        assertTrue("no password failure told", org.robolectric.shadows.ShadowToast.showedToast(refused));
        assertTrue(count("/api/usr_pwd_login") > tries);
        assertEquals(null, waitForStart(login, HOME, 1));
        assertEquals(jidBefore, SessionManager.getCurrentJid());
    }


    /** J3: the Google and Facebook buttons open their sign-in screens (the outside SDKs' own
     * screens, as far as they run here): Google for request code 10, Facebook's login activity. */
    @Test
    public void googleAndFacebookButtonsOpenTheirSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.live.videochat.module.login.LoginActivity.start(app, "test");
        Activity login = AppDriver.launch(shadowOf(app).getNextStartedActivity());
        AppDriver.find(login, "btnGoogle").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("Google sign-in not started; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), google);
        assertEquals(10, google.requestCode);
        AppDriver.find(login, "btnFacebook").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult facebook;
        do {
            facebook = shadowOf(login).getNextStartedActivityForResult();
        } while (facebook != null && facebook.requestCode < 0);
        assertNotNull("Facebook sign-in not started; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), facebook);
        assertTrue(facebook.intent + " " + facebook.requestCode + " google " + google.intent, facebook.intent.getComponent().getClassName().startsWith("com.facebook."));
    }

    // ---- helpers ----


    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", AppDriver.PKG);
    }

    private static View firstTextView(View v) {
        if (v instanceof android.widget.TextView) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = firstTextView(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The coins of the loaded account, -1 while none is loaded. */
    private static long coins() {
        com.live.videochat.module.api.protocol.nano.VCProto.AccountInfo info = SessionManager.getInstance().getAccountInfo();
        return info == null || info.userAccount == null ? -1 : info.userAccount.gemsBalance;
    }

    private static int count(String path) {
        return AppDriver.requests("POST " + path + " ");
    }

    /** Runs the looper until the app starts an activity of the given class (not launched here:
     * the test asserts the start itself); returns its intent, or null when time is up. */
    private static Intent waitForStart(Activity front, String cls, double seconds) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<Intent> started = new ArrayList<>();
            for (Intent i; (i = shadowOf(front).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
            for (Intent i : started) {
                if (i.getComponent() != null && cls.equals(i.getComponent().getClassName())) {
                    return i;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    private interface Cond {
        boolean ok();
    }

    private static void settleFor(Cond cond, double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end && !cond.ok()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
