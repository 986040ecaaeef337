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

import app.account.SessionManager;
import app.config.AppConfig;
import app.config3.RemoteConfigManager;
import app.live.call.callback.AppUtils;
import standin.StandIns;
import standin.api.ApiStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
        AppDriver.runUntil(() -> coins() >= 0, 10);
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
        AppDriver.runUntil(() -> coins() == 250, 10);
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

    /** J3 rule: a migrate code the server refuses: the login screen opens with the retry dialog,
     * whose retry asks the server again; no Home. */
    @Test
    public void refusedMigrateCodeOffersRetry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, com.live.videochat.module.splash.SplashActivity.class);
        intent.putExtra("migrateJson", "{\"channel\":2,\"migrateCode\":\"no-such-code\",\"userName\":\"Nobody\"}");
        Intent asked = waitForStart(AppDriver.launch(intent), "com.live.videochat.module.login.LoginActivity", 15);
        assertNotNull("no login screen after the refused code", asked);
        Activity login = AppDriver.launch(asked);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment retry = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("RetryDialog");
        assertNotNull("no retry dialog", retry);
        int migrates = count("/api/version_migrate");
        retry.getDialog().findViewById(id("view_retry")).performClick();
        assertTrue("retry sent nothing", AppDriver.runUntil(() -> count("/api/version_migrate") > migrates, 10));
        assertEquals(null, waitForStart(login, HOME, 2));
    }

    /** J3 rule: migrate JSON cut short (not parseable): the splash does not hang, the login screen opens. */
    @Test
    public void unreadableMigrateJsonOpensLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.live.videochat.module.splash.SplashActivity.class);
        intent.putExtra("migrateJson", "{\"channel\":2,\"migrateCode\":\"abc");
        assertNotNull("the splash stays open", waitForStart(AppDriver.launch(intent), "com.live.videochat.module.login.LoginActivity", 15));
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
        org.robolectric.shadows.ShadowActivity.IntentForResult started = phoneSignInStarted(bind);
        assertEquals("com.facebook.accountkit.ui.AccountKitActivity", started.intent.getComponent().getClassName());
        assertFalse(bind.isFinishing());
        shadowOf(bind).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue("the screen stays after a cancelled sign-in", bind.isFinishing());
    }

    /** J4: binding a phone number: the transparent bind screen opens AccountKit's phone sign-in;
     * the person enters the number, AccountKit's server (its stand-in) sends a code, the person
     * enters it; AccountKit hands back its token, the app reads the account's number from AccountKit
     * and binds it through its API: the success dialog, the number stored for the user. */
    @Test
    public void bindPhoneThroughAccountKitStoresTheNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.signIn();
        String jid = SessionManager.getInstance().getUserInfo().jid;
        // The device side: INTERNET is granted at install; AccountKit's init provider (its
        // manifest's) initializes it at app start; the stand-in takes graph.accountkit.com's place.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        com.facebook.accountkit.AccountKit.initialize(app, null);
        standin.signin.AccountKitServer accountKit = standin.signin.AccountKitServer.start();
        accountKit.routeHost();
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(accountKit.clientSocketFactory());
        com.facebook.accountkit.internal.AccountKitController.setBaseGraphHost(accountKit.host());

        Intent intent = new Intent(app, com.live.videochat.module.login.accountkit.BindPhoneTransparentActivity.class);
        intent.putExtra("autoLogin", true);
        intent.putExtra("source", "test");
        Activity bind = AppDriver.launch(intent);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = phoneSignInStarted(bind);
        assertEquals("com.facebook.accountkit.ui.AccountKitActivity", started.intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<com.facebook.accountkit.ui.AccountKitActivity> screen =
                org.robolectric.Robolectric.buildActivity(com.facebook.accountkit.ui.AccountKitActivity.class, started.intent);
        shadowOf(screen.get()).setCallingActivity(bind.getComponentName());
        Activity phoneLogin = screen.setup().get();

        // The person types the number and presses the keyboard's Next; the code comes "by SMS".
        String number = "+919876543210";
        android.widget.EditText phone = phoneLogin.findViewById(com.facebook.accountkit.R.id.com_accountkit_phone_number);
        assertNotNull("AccountKit's phone screen not shown", phone);
        phone.setText(number);
        phone.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_NEXT);
        assertTrue("no code sent: " + accountKit.log, AppDriver.runUntil(() -> accountKit.lastCode(number) != null
                && phoneLogin.findViewById(com.facebook.accountkit.R.id.com_accountkit_confirmation_code_6) != null, 10));
        String code = accountKit.lastCode(number);
        int[] digits = {com.facebook.accountkit.R.id.com_accountkit_confirmation_code_1, com.facebook.accountkit.R.id.com_accountkit_confirmation_code_2,
                com.facebook.accountkit.R.id.com_accountkit_confirmation_code_3, com.facebook.accountkit.R.id.com_accountkit_confirmation_code_4,
                com.facebook.accountkit.R.id.com_accountkit_confirmation_code_5, com.facebook.accountkit.R.id.com_accountkit_confirmation_code_6};
        for (int i = 0; i < digits.length; i++) {
            ((android.widget.EditText) phoneLogin.findViewById(digits[i])).setText(code.substring(i, i + 1));
        }
        phoneLogin.findViewById(com.facebook.accountkit.R.id.com_accountkit_next_button).performClick();
        assertTrue("AccountKit's login did not finish: " + accountKit.log, AppDriver.runUntil(phoneLogin::isFinishing, 15));

        int binds = count("/api/phone_binding");
        shadowOf(bind).receiveResult(started.intent, shadowOf(phoneLogin).getResultCode(), shadowOf(phoneLogin).getResultIntent());
        assertTrue("no binding dialog", AppDriver.runUntil(() -> bindDialog(bind) != null, 15));
        assertEquals(binds + 1, count("/api/phone_binding"));
        assertEquals("SUCCESS", bindDialog(bind).getArguments().getString("type"));
        String bound = StandIns.api().store().usersByJid.get(jid).phone;
        assertEquals(number, bound.replaceAll("[^+0-9]", ""));
        assertEquals(bound, SessionManager.getInstance().getUserInfo().phone);
    }

    /** J5: the remote config is fetched (backup file), stored, and the API endpoints are chosen from
     * the control center's list (getAPIs) the config names. */
    @Test
    public void remoteConfigAndApiEndpointSelection() throws Exception {
        String base = StandIns.api().baseUrl();
        Activity splash = AppDriver.launch(com.live.videochat.module.splash.SplashActivity.class);
        AppDriver.runUntil(() -> !android.text.TextUtils.isEmpty(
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
        View logOut = ChatJobsTest.findText(settings.findViewById(android.R.id.content), settings.getString(com.live.videochat.india.R.string.log_out));
        assertNotNull("no log-out row", logOut);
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

    /** J6 rule: a log-out holds across a restart: the session built again from what it stored
     * (log-out stores an empty user entry) has no user. */
    @Test
    public void logOutHoldsAfterRestart() throws Exception {
        AppDriver.signIn();
        assertNotNull(SessionManager.getInstance().getUserInfo());
        SessionManager.getInstance().logout();
        // A new process: the session manager is built again from what it stored.
        SessionManager.instance = null;
        assertNull("a user came back after the log-out", SessionManager.getInstance().getUserInfo());
    }

    /** J7: with a migration on offer (the stand-in's setting), Home's update check opens the
     * migrate dialog; with the target app installed it fetches a migrate code from the stand-in,
     * shows it and puts the Base64 migrate JSON (without the session token) on the clipboard for the
     * other app. */
    @Test
    public void migrateDialogShowsCodeAndFillsClipboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo target = new android.content.pm.PackageInfo();
        target.packageName = "com.live.videochat.plus";
        target.applicationInfo = new android.content.pm.ApplicationInfo();
        target.applicationInfo.packageName = target.packageName;
        shadowOf(app.getPackageManager()).installPackage(target);
        System.setProperty("standin.upgrade", "migrate");
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // Home's match button animates for ever
        try {
            Activity splash = AppDriver.launch(com.live.videochat.module.splash.SplashActivity.class);
            Activity home = AppDriver.launch(waitForStart(splash, HOME, 20));
            AppDriver.runStartedIntentServices();
            Intent asked = waitForStart(home, "com.live.videochat.module.upgrade.migrate.MigrateDialogActivity", 10);
            assertNotNull("no migrate dialog from Home's update check", asked);
            AppDriver.launch(asked);
        } finally {
            System.clearProperty("standin.upgrade");
        }
        AppDriver.runUntil(() -> migrateDialog() != null
                && ((android.widget.TextView) migrateDialog().findViewById(id("status_text"))).getText().length() > 0, 10);
        ApiStore.User me = StandIns.api().store().usersByJid.get(SessionManager.getInstance().getUserInfo().jid);
        assertNotNull(me.migrateCode);
        android.app.Dialog d = migrateDialog();
        assertEquals(me.migrateCode, ((android.widget.TextView) d.findViewById(id("status_text"))).getText().toString());
        assertTrue(d.findViewById(id("launch_button")).isEnabled());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String json = new String(android.util.Base64.decode(clipboard.getPrimaryClip().getItemAt(0).getText().toString(), android.util.Base64.DEFAULT), "UTF-8");
        assertTrue(json, json.contains(me.migrateCode) && json.contains("com.live.videochat.plus"));
        // The clipboard is readable by any app: the session token stays off it.
        String token = SessionManager.getInstance().getAccount().vcToken;
        assertTrue(json, token.length() > 0 && !json.contains(token));
    }


    /** The migrate dialog among those shown (Home's own dialogs may show after it). */
    private static android.app.Dialog migrateDialog() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.findViewById(id("status_text")) != null) {
                return d;
            }
        }
        return null;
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
        AppDriver.runUntil(() -> org.robolectric.shadows.ShadowToast.showedToast(refused), 10);
        assertTrue("no password failure told", org.robolectric.shadows.ShadowToast.showedToast(refused));
        assertTrue(count("/api/usr_pwd_login") > tries);
        assertEquals(null, waitForStart(login, HOME, 1));
        assertEquals(jidBefore, SessionManager.getCurrentJid());
    }


    /** J3: Google: the Google button opens Google's sign-in (request code 10); Google's answer (the
     * account with an ID token its server issued, as the sign-in hub hands it back) signs the app in
     * through its API as that Google account, then Home. */
    @Test
    public void googleSignInRunsThroughToHome() throws Exception {
        SessionManager.getInstance().logout();
        Activity login = openLogin();
        org.robolectric.shadows.ShadowActivity.IntentForResult google = tapGoogle(login);
        assertEquals(10, google.requestCode);
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.intent.getComponent().getClassName());

        // Google's side: the person picks the account; the hub returns it with a fresh ID token
        Intent answer = googleAnswer("g-1001", "Gina", "gina@example.com");
        int logins = count("/api/login");
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, answer);
        assertEquals(ApiStore.ROLE_USER, assertSignedInThrough(login, logins, ApiStore.CHANNEL_GOOGLE, "g-1001", "google").role);
    }

    /** J3 rule: a visitor who signs in to another account (Google, from Mine's login) is asked first;
     * the reminder names its choices, and its OK switches to that account, then Home (drawn, for its PNG). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void visitorSignInToAnotherAccountAsksFirst() throws Exception {
        SessionManager.getInstance().logout();
        Activity splash = AppDriver.signIn();
        String visitor = SessionManager.getInstance().getUserInfo().jid;
        com.live.videochat.module.login.LoginActivity.startFromVisitor(splash, true, "mine");
        Activity login = AppDriver.launch(shadowOf(splash).getNextStartedActivity());
        org.robolectric.shadows.ShadowActivity.IntentForResult google = tapGoogle(login);
        Intent answer = googleAnswer("g-1002", "Gail", "gail@example.com");
        int logins = count("/api/login");
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, answer);
        android.app.Dialog[] reminder = new android.app.Dialog[1];
        assertTrue("no reminder before the switch", AppDriver.runUntil(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id("yes")) != null) reminder[0] = d;
            }
            return reminder[0] != null;
        }, 10));
        for (String word : new String[]{"title", "body", "yes", "no"}) {
            assertFalse(word + " has no text", ((android.widget.TextView) reminder[0].findViewById(id(word))).getText().toString().isEmpty());
        }
        assertEquals("switched before the answer", visitor, SessionManager.getInstance().getUserInfo().jid);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.write(login);
        reminder[0].findViewById(id("yes")).performClick();
        assertSignedInThrough(login, logins, ApiStore.CHANNEL_GOOGLE, "g-1002", "google");
    }

    /** J3 rule: a Google sign-in the person cancels sends no login, tells the failure and leaves
     * the login screen in front. */
    @Test
    public void googleSignInCancelledSendsNoLogin() throws Exception {
        Activity login = openLogin();
        org.robolectric.shadows.ShadowActivity.IntentForResult google = tapGoogle(login);
        Intent answer = new Intent();
        answer.putExtra("googleSignInStatus", new com.google.android.gms.common.api.Status(
                com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        int logins = count("/api/login");
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_CANCELED, answer);
        assertEquals(null, waitForStart(login, HOME, 1));
        assertEquals(logins, count("/api/login"));
        assertEquals(login.getString(com.live.videochat.india.R.string.sign_in_failed),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** J3: Facebook: the Facebook button opens Facebook's login (FacebookActivity and its login
     * dialog); Facebook's answer (the dialog's redirect with an access token) signs the app in
     * through its API as that Facebook account, then Home. */
    @Test
    public void facebookSignInRunsThroughToHome() throws Exception {
        SessionManager.getInstance().logout();
        Application app = RuntimeEnvironment.getApplication();
        // Granted at install on a device (a normal permission); Facebook's login dialog checks it.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
        Activity login = openLogin();
        AppDriver.find(login, "btnFacebook").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult facebook = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("Facebook sign-in not started", facebook);
        assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());
        // Started for a result by the login screen (Facebook's login refuses to run otherwise).
        org.robolectric.android.controller.ActivityController<com.facebook.FacebookActivity> started =
                org.robolectric.Robolectric.buildActivity(com.facebook.FacebookActivity.class, facebook.intent);
        shadowOf(started.get()).setCallingActivity(login.getComponentName());
        Activity dialogHost = started.setup().get();
        android.webkit.WebView[] page = new android.webkit.WebView[1];
        assertTrue("no Facebook login dialog", AppDriver.runUntil(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            page[0] = d == null || d.getWindow() == null ? null : AppDriver.first(d.getWindow().getDecorView(), android.webkit.WebView.class);
            return page[0] != null;
        }, 10));
        // Facebook's side: the person logs in; the dialog is redirected with the access token.
        shadowOf(page[0]).getWebViewClient().shouldOverrideUrlLoading(page[0],
                standin.signin.SignInServices.facebookRedirect("fb-1001"));
        assertTrue("Facebook's login did not finish", AppDriver.runUntil(dialogHost::isFinishing, 10));
        int logins = count("/api/login");
        shadowOf(login).receiveResult(facebook.intent, shadowOf(dialogHost).getResultCode(), shadowOf(dialogHost).getResultIntent());
        assertSignedInThrough(login, logins, ApiStore.CHANNEL_FACEBOOK, "fb-1001", "facebook");
    }

    // ---- helpers ----

    /** The login screen, opened as the app opens it. */
    private static Activity openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        com.live.videochat.module.login.LoginActivity.start(app, "test");
        return AppDriver.launch(shadowOf(app).getNextStartedActivity());
    }

    /** Taps the Google button; returns the sign-in screen the app asked for (with its request code). */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult tapGoogle(Activity login) {
        AppDriver.find(login, "btnGoogle").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("Google sign-in not started", google);
        return google;
    }

    /** After a sign-in service's answer: Home starts, one more login reached the API, and the
     * signed-in user is the stand-in's account of that channel and id. */
    private static ApiStore.User assertSignedInThrough(Activity login, int loginsBefore, int channel, String openId,
            String channelName) throws InterruptedException {
        assertNotNull("Home not started after the " + channelName + " sign-in; toast: "
                + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), waitForStart(login, HOME, 20));
        assertEquals(loginsBefore + 1, count("/api/login"));
        ApiStore.User user = StandIns.api().store().usersByJid.get(SessionManager.getInstance().getUserInfo().jid);
        assertNotNull(user);
        assertEquals(channel, user.channel);
        assertEquals(openId, user.openId);
        assertEquals(channelName, AppConfig.getInstance().getStringOrDefault("login_channel"));
        return user;
    }


    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", AppDriver.PKG);
    }

    /** The phone sign-in the bind screen starts (request code 2), after answering the phone-state
     * permission request (asked without Play services) as a person would: granted. */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult phoneSignInStarted(Activity bind) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(bind).getNextStartedActivityForResult();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(bind).getLastRequestedPermission();
        if (asked != null) {
            assertEquals(4097, asked.requestCode);
            assertEquals("android.permission.READ_PHONE_STATE", asked.requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            bind.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
            started = shadowOf(bind).getNextStartedActivityForResult();
        }
        assertNotNull("no phone sign-in started", started);
        assertEquals(2, started.requestCode);
        return started;
    }

    private static androidx.fragment.app.Fragment bindDialog(Activity bind) {
        return ((androidx.fragment.app.FragmentActivity) bind).getSupportFragmentManager()
                .findFragmentByTag(com.live.videochat.module.login.accountkit.BindPhoneDialog.class.getName());
    }

    /** The coins of the loaded account, -1 while none is loaded. */
    /** Google's sign-in hub's answer for the account the person picked, with a fresh ID token
     * (GoogleSignInAccount.zaa is Play services' own reader of the account JSON). */
    private static Intent googleAnswer(String id, String name, String email) throws org.json.JSONException {
        Intent answer = new Intent();
        answer.putExtra("googleSignInAccount", com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa(
                standin.signin.SignInServices.googleAccountJson(id, name, email)));
        answer.putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS);
        return answer;
    }

    private static long coins() {
        com.live.videochat.module.api.protocol.nano.VCProto.AccountInfo info = SessionManager.getInstance().getAccountInfo();
        return info == null || info.userAccount == null ? -1 : info.userAccount.gemsBalance;
    }

    private static int count(String path) {
        return AppDriver.requests("POST " + path + " ");
    }

    /** Runs the app (AppDriver.runUntil) until it starts an activity of the given class (not
     * launched here: the test asserts the start itself); returns its intent, or null when time is up. */
    private static Intent waitForStart(Activity front, String cls, double seconds) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        AppDriver.runUntil(() -> {
            for (Intent i; found[0] == null && ((i = shadowOf(front).getNextStartedActivity()) != null
                    || (i = shadowOf(app).getNextStartedActivity()) != null); ) {
                if (i.getComponent() != null && cls.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        }, seconds);
        return found[0];
    }
}
