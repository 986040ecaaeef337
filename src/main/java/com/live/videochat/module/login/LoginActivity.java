/*
 * Runs the sign-in screen, offering Facebook, Google, visitor and account login, plus an
 * account-migration mode driven by a JSON payload in the launch intent. A button click sets
 * loginChannel, then doLogin starts the matching route. Facebook and Google sign-in pages report
 * back through onActivityResult to the helper objects, and those report to this activity's Google
 * and Facebook callback methods. A Google result builds a PromptInfo that requestLogin sends to
 * the server, as a migration when isMigrating is set and as a plain login otherwise. Every server
 * outcome goes to the single callback field, which opens home or shows failure handling.
 */
package com.live.videochat.module.login;

import com.facebook.login.LoginManager;
import app.migrate.FacebookGraphCallback;
import com.facebook.login.LoginResult;
import app.config.AppConfig;
import app.databinding2.LoginBaseBinding;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;
import app.login.flow.AccountLoginDialog;
import app.migrate.LoginHelper;
import app.login.flow.FacebookLoginClickListener;
import app.login.flow.FacebookMigrateDialog;
import app.login.flow.FacebookSkipClickListener;
import app.login.flow.LoginResponseCallback;
import app.login.flow.MigrateLoginCallback;
import app.login.flow.PromptInfo;
import app.login.flow.RetryDialog;
import app.login.flow.TwoButtonDialog;
import app.login.phonebind.accountkit.AccountKitLoader;
import app.login.google.GoogleLoginHelper;
import app.maintenance.dialog.MaintenanceManager;
import app.live.notify.NotificationHelper;
import app.util.DeviceUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.GraphRequest;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.utility.UIHelper;

import java.util.Collection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends VideoChatActivity<LoginBaseBinding>
        implements GoogleLoginHelper.Callback, AccountKitLoader.Callback, View.OnClickListener {

    /**
     * Copied from the "fromVisitor" extra; when true the close button replaces the visitor button
     * and back leaves at once, without the double-press check.
     */
    public boolean fromVisitor;

    /**
     * Time in milliseconds of the last back press that only showed the exit toast; a second press
     * within 2000 ms leaves the screen.
     */
    public long lastBackPressTime = 0L;
    public FacebookMigrateDialog facebookMigrateDialog;
    /**
     * Set when a non-empty migration payload arrives. It sends requestLogin to requestRealMigrate
     * and makes success open home with the user's name. It goes back to false only when the user
     * quits from the skip confirmation.
     */
    public boolean isMigrating;

    /**
     * Numeric channel passed to the server. It is replaced by the payload's "channel", which
     * optInt reads as 0 when the key is missing, and it is resent by the retry dialog.
     */
    public int channel = 4;
    /**
     * Name of the current route. It is set by the buttons, by auto-login from AppConfig, or from
     * the payload channel. It steers doLogin and onActivityResult, picks the failure messages,
     * tags every event, and is stored on success for the next auto-login.
     */
    public String loginChannel = "visitor";
    /**
     * Filled with the Google account id and ID token on a successful Google sign-in, then reused
     * by the retry dialog's migration request.
     */
    public String userId = "";
    public String userToken = "";
    /**
     * Read from the payload and sent in PromptInfo.iconUrl on the Google and retry requests.
     */
    public String migrateCode = "";
    public String userName = null;
    public String migrateSource = "";


    /**
     * The one result handler shared by doLogin, requestLogin and the retry dialog, so each login
     * path ends in the same success and failure handling.
     */
    public ApiCallback<Void> callback;

    /**
     * Builds the callback when the object is created, so it is ready before initViews2 can start
     * an auto-login.
     */
    public LoginActivity() {

        ApiCallback<Void> callback = new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // On success, notifications are cleared first. A migration then opens home
                // carrying the payload name, channel and migrate source, while a plain login just
                // opens home. The channel is saved under "login_channel", which startAutoLogin
                // later reads back.
                NotificationHelper.cancelAllNotifications();
                if (isMigrating) {
                    dismissLoading();
                    HomeActivity.launchHomeWithUser(LoginActivity.this, userName, loginChannel, migrateSource);
                } else {
                    HomeActivity.launchHome(LoginActivity.this);
                }
                EventTracker.logSignInSuccess(loginChannel);
                AppConfig.getInstance().putString("login_channel", loginChannel);
            }

            @Override
            public void onFail(String errMsg) {
                // On failure, a migration reopens the retry dialog with a Facebook-specific or
                // generic toast. A plain login shows the password message only for the account
                // channel, and otherwise a generic one, then runs a maintenance check.
                dismissLoading();
                if (isMigrating) {
                    showRetryDialog();
                    if ("facebook".equals(loginChannel)) {
                        UIHelper.showToast(getString(R.string.facebook_login_fail));
                    } else {
                        UIHelper.showToast(getString(R.string.sign_in_failed));
                    }
                } else {
                    if ("account".equals(loginChannel)) {
                        UIHelper.showToast(getString(R.string.password_login_fail));
                    } else {
                        UIHelper.showToast(getString(R.string.sign_in_failed));
                    }
                    MaintenanceManager.getInstance().checkMaintenance();
                }
                EventTracker.logSignInFailure(loginChannel, errMsg);
            }
        };
        addCallback2(callback);
        this.callback = callback;
    }

    public AccountKitLoader facebookLogin;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are routed by the current channel: Facebook results go to the loader's token
        // listener, and Google results are read only for request code 10, the code doLogin starts
        // the sign-in page with. Each branch returns, so one provider never sees the other's
        // result. With any other channel nothing is forwarded.
        if (TextUtils.equals(loginChannel, "facebook") && facebookLogin != null) {
            facebookLogin.tokenListener.onActivityResult(requestCode, resultCode, data);
            return;
        }

        if (TextUtils.equals(loginChannel, "google") && googleLogin != null) {
            if (requestCode == 10) {
                GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                ((GoogleLoginHelper.Callback) googleLogin.listener).onGoogleSignInResult(signInResult);
            }
            return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews2() {
        // Reads every launch extra before touching views. The show event records the source and
        // whether a visitor started it.
        boolean fromVisitor = getIntent().getBooleanExtra("fromVisitor", false);
        boolean isAutoLogin = getIntent().getBooleanExtra("autoLogin", false);

        String migrateScene = getIntent().getStringExtra("migrateSource");
        this.migrateSource = migrateScene;
        String source = getIntent().getStringExtra("source");
        String payload = getIntent().getStringExtra("json");

        Map<String, String> params = EventTracker.newEventParams();
        params.put("source", source);
        params.put("has_visitor", fromVisitor ? "yes" : "no");
        EventTracker.logEvent("event_signin_show", params);

        if (fromVisitor) {
            binding.visitorButton.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.visitorButton.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.GONE);
        }
        this.fromVisitor = fromVisitor;

        binding.visitorButton.setOnClickListener(this);
        binding.facebookButton.setOnClickListener(this);
        binding.googleButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.accountLoginView.setOnClickListener(this);

        // Auto-login restores the last successful channel from AppConfig and logs in at once. A
        // stored channel other than facebook or google falls into doLogin's default branch.
        if (isAutoLogin) {
            loginChannel = AppConfig.getInstance().getString("login_channel");
            doLogin();
        }

        // isMigrating is set before parsing, and the channel name comes from LoginHelper so the
        // failure messages and events match the payload.
        if (!TextUtils.isEmpty(payload)) {
            isMigrating = true;
            try {
                JSONObject json = new JSONObject(payload);
                channel = json.optInt("channel");
                loginChannel = LoginHelper.getLoginTypeName(channel);
                migrateCode = json.optString("migrateCode");
                userName = json.optString("userName");

                // Channel 1 gets the Facebook migrate dialog, showing the payload avatar and name,
                // with login and skip listeners that hold this activity. Any other channel goes
                // straight to the retry dialog.
                if (channel == 1) {
                    String avatarUrl = json.optString("userAvatarUrl");
                    String userName = json.optString("userName");
                    FacebookMigrateDialog migrateDialog = new FacebookMigrateDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("avatar", avatarUrl);
                    bundle.putString("name", userName);
                    migrateDialog.setArguments(bundle);
                    facebookMigrateDialog = migrateDialog;
                    FacebookLoginClickListener loginClickListener = new FacebookLoginClickListener(this);
                    FacebookSkipClickListener skipClickListener = new FacebookSkipClickListener(this);
                    migrateDialog.loginListener = loginClickListener;
                    migrateDialog.skipListener = skipClickListener;
                    facebookMigrateDialog.show(getSupportFragmentManager(), "FacebookMigrateDialog");
                    EventTracker.logSimpleEvent("event_accreditFb_dialog_show");
                } else {
                    showRetryDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each login button sets loginChannel before doLogin, because doLogin routes on it.
        if (v == binding.facebookButton) {
            loginChannel = "facebook";
            doLogin();
        } else if (v == binding.googleButton) {
            loginChannel = "google";
            doLogin();
        } else if (v == binding.visitorButton) {
            loginChannel = "visitor";
            doLogin();
        } else if (v == binding.closeButton) {
            finish();
        } else if (v == binding.accountLoginView) {
            // The account button does not call doLogin. It opens the password dialog, whose
            // AccountLoginListener carries this activity for the login.
            loginChannel = "account";
            AccountLoginDialog accountLoginDialog = new AccountLoginDialog();
            Bundle bundle = new Bundle();
            accountLoginDialog.setArguments(bundle);
            accountLoginDialog.loginCallback = new AccountLoginListener(this);
            accountLoginDialog.show(getSupportFragmentManager(), "AccountLoginDialog");
            EventTracker.logSimpleEvent("event_signin_account_click");
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and records the time, and a press at 11500
        // ms (1500 < 2000) exits. A press at 12500 ms would show the toast again and restart the
        // window.
        if (fromVisitor) {
            super.onBackPressed();
        } else if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            UIHelper.showToast(getString(R.string.click_again_exit));
        }
    }

    /**
     * Checks the network first, so no click event is logged while offline. A null loginChannel
     * makes the string switch throw NullPointerException, which the catch turns into the
     * bad-network toast, as it does any other exception here.
     */
    public final void doLogin() {
        try {
            if (!DeviceUtils.isNetworkConnected((Context) this)) {
                UIHelper.showToast(getResources().getString(R.string.no_internet_connection));
                return;
            }

            Map<String, String> params = EventTracker.newEventParams();
            params.put("channel", loginChannel);
            EventTracker.logEvent("event_signin_click", params);

            switch (loginChannel) {
                case "facebook": {
                    // The loader is created once with this activity as host and callback. Its
                    // token listener then receives the result in onActivityResult, leading to
                    // onSuccess2, onCancel or onFailure.
                    if (facebookLogin == null) {
                        facebookLogin = new AccountKitLoader(this, this);
                    }
                    Activity activity = facebookLogin.activity;
                    LoginManager.getInstance().logInWithReadPermissions(activity, (Collection<String>) null);
                }
                break;

                 case "google": {
                    // Created once. The sign-in page is started with request code 10, which
                    // onActivityResult checks.
                    if (googleLogin == null) {
                        googleLogin = new GoogleLoginHelper(this, this);
                    }
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleLogin.apiClient);
                    googleLogin.activity.startActivityForResult(signInIntent, 10);
                }
                break;
                // Visitor, account and any other channel land here.
                default: {
                    hideLoading();
                    UIHelper.showToast(getResources().getString(R.string.loading));
                    ApiCallback<Void> apiCallback = callback;
                    VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
                    // A stored session that passes isValidUser and has role 3 is switched with its
                    // jid and vcToken. Otherwise a default PromptInfo goes to the login API, and
                    // LoginResponseCallback reports to the shared callback.
                    if (LoginHelper.isValidUser(userInfo) && userInfo.role == 3) {
                        LoginHelper.switchUserLogin(this, userInfo.jid, userInfo.vcToken, apiCallback);
                    } else {
                        PromptInfo request = new PromptInfo();
                        ApiProvider.requestLogin(bindToDestroy(), request,
                                new LoginResponseCallback(request, LoginActivity.this, apiCallback));
                    }
                }
            }
        } catch (Exception e) {
            UIHelper.showToast(getResources().getString(R.string.bad_network_connection));
        }
    }

    /**
     * Created lazily by doLogin, so onActivityResult ignores Google results until the Google
     * button has been used.
     */
    public GoogleLoginHelper googleLogin;

    @Override
    public void onGoogleSignInResult(GoogleSignInResult result) {
        // A null or unsuccessful result leaves acct null and counts as a failure, logged under the
        // current channel.
        GoogleSignInAccount acct = null;
        if (result != null && result.isSuccess()) {
            acct = result.getSignInAccount();
        }

        if (acct != null) {
            // The id and token are kept in fields, not only in the request, so the retry dialog
            // can resend them. Channel 2 is passed explicitly.
            userId = acct.getId();
            userToken = acct.getIdToken();
            PromptInfo request = buildLoginRequest(2);
            request.iconUrl = migrateCode;
            requestLogin(request);
        } else {
            UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
            EventTracker.logSignInFailure(loginChannel, "Google onGoogleLoginResult isSuccess false");
        }
    }

    @Override
    public void onGoogleConnectionFailed(ConnectionResult connectionResult) {
        connectionResult.getErrorMessage();
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        EventTracker.logSignInFailure(loginChannel, "Google onGoogleConnectionFailed :" + connectionResult.getErrorMessage());
    }

    @Override
    public void onCancel() {
        // Logged as a Facebook cancel; the user can press the button again.
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        EventTracker.logSignInFailure(loginChannel, "FB onFacebookLoginCancel");
    }

    @Override
    public void onFailure(Exception exception) {
        UIHelper.showToast(getResources().getString(R.string.sign_in_failed));
        exception.getMessage();
        EventTracker.logSignInFailure(loginChannel, exception.getMessage());
    }

    @Override
    public void onSuccess2(LoginResult loginResult) {
        // Asks the Graph API for the user's profile fields. The answer is handled asynchronously
        // by FacebookGraphCallback, which receives this activity and the login result.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                new FacebookGraphCallback(this, loginResult));
        String fields = "email,id,name,picture,gender,birthday,age_range,link,locale";
        Bundle bundle = new Bundle();
        bundle.putString("fields", fields);
        request.setParameters(bundle);
        request.executeAsync();
    }

    /**
     * Uses the application context with NEW_TASK and CLEAR_TASK, so the login screen starts a
     * fresh task with no activity left behind it. NEW_TASK also lets a non-activity context start
     * it.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.putExtra("source", source);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts with the caller's context and no flags, so the screen stacks on the caller and close
     * or back return there.
     */
    public static void startFromVisitor(Context context, boolean fromVisitor, String scene) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("fromVisitor", fromVisitor);
        intent.putExtra("source", scene);
        context.startActivity(intent);
    }

    /**
     * Clears the task like start and sets "autoLogin", so initViews2 logs in with the stored
     * channel without a click.
     */
    public static void startAutoLogin(Context context, String scene) {
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.putExtra("source", scene);
        intent.putExtra("autoLogin", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The payload travels in the "json" extra that initViews2 parses to enter migration mode.
     */
    public static void startMigrate(Context context, String payload, String source, String migrateSource) {
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.putExtra("migrateSource", migrateSource);
        intent.putExtra("source", source);
        intent.putExtra("json", payload);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Retry rebuilds the migration request from the current userId, userToken, channel and
     * migrateCode, closes the dialog, and sends requestRealMigrate with the shared callback. A
     * further failure reopens this dialog through onFail.
     */
    public final void showRetryDialog() {
        RetryDialog dialog = new RetryDialog();
        dialog.setArguments(new Bundle());
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromptInfo request = new PromptInfo(userId, userToken, channel, "", "");
                request.iconUrl = migrateCode;
                dialog.dismissAllowingStateLoss();
                hideLoading();
                ApiProvider.requestRealMigrate(bindToDestroy(), request,
                        new MigrateLoginCallback(migrateSource, LoginActivity.this, callback));
                Map<String, String> params = EventTracker.newEventParams();
                params.put("channel", loginChannel);
                EventTracker.logEvent("event_signin_fail_dialog_retry_click", params);
            }
        };

        View.OnClickListener skipListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip asks for confirmation. Quit closes both dialogs and clears isMigrating, so
                // later logins take the ordinary path. Retry closes only the confirmation, leaving
                // the retry dialog open.
                TwoButtonDialog quitDialog = TwoButtonDialog.newInstance(R.string.skip_desc, R.string.quit, R.string.retry);
                View.OnClickListener leftClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quitDialog.dismissAllowingStateLoss();
                        dialog.dismissAllowingStateLoss();
                        isMigrating = false;
                    }
                };
                View.OnClickListener rightClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quitDialog.dismiss();
                        Map<String, String> params = EventTracker.newEventParams();
                        params.put("channel", loginChannel);
                        EventTracker.logEvent("event_signin_fail_skip_dialog_retry_click", params);
                    }
                };
                quitDialog.leftClickListener = leftClickListener;
                quitDialog.rightClickListener = rightClickListener;
                quitDialog.show(getSupportFragmentManager(), "SkipDialog");
                Map<String, String> params = EventTracker.newEventParams();
                params.put("channel", loginChannel);
                EventTracker.logEvent("event_signin_fail_skip_dialog_show", params);
            }
        };
        dialog.retryClickListener = retryListener;
        dialog.cancelClickListener = skipListener;
        dialog.show(getSupportFragmentManager(), "RetryDialog");
        Map<String, String> params = EventTracker.newEventParams();
        params.put("channel", loginChannel);
        EventTracker.logEvent("event_signin_fail_dialog_show", params);
    }

    /**
     * Adds the stored jid and vcToken only when a session exists with role 3; otherwise both are
     * empty strings. Example: a role 3 user yields PromptInfo(userId, userToken, 2, jid, vcToken),
     * and no session yields empty last fields. Unlike doLogin, this checks only for null, not
     * isValidUser.
     */
    public final PromptInfo buildLoginRequest(int channel) {
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        boolean needSignIn = userInfo != null && userInfo.role == 3;
        String jid = needSignIn ? userInfo.jid : "";
        String vcToken = needSignIn ? userInfo.vcToken : "";
        return new PromptInfo(userId, userToken, channel, jid, vcToken);
    }

    /**
     * Both branches use the shared callback. A migration goes through MigrateLoginCallback with
     * the migrate source, while a plain login goes through LoginResponseCallback, which also
     * receives the request.
     */
    public final void requestLogin(PromptInfo request) {
        hideLoading();
        UIHelper.showToast(getResources().getString(R.string.loading));

        if (isMigrating) {
            ApiProvider.requestRealMigrate(bindToDestroy(), request,
                    new MigrateLoginCallback(migrateSource, LoginActivity.this, callback));
        } else {
            ApiProvider.requestLogin(bindToDestroy(), request,
                    new LoginResponseCallback(request, LoginActivity.this, callback));
        }
    }

    /** The account dialog's link back to this screen: the password login runs here. */
    public static final class AccountLoginListener implements AccountLoginDialog.LoginCallback {
        /**
         * The activity the dialog's password login reports back to.
         */
        public final LoginActivity activity;

        public AccountLoginListener(LoginActivity activity) {
            this.activity = activity;
        }
    }
}
