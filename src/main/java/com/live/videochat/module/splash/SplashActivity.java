/*
 * Splash screen that starts the remote config fetch, hides the system bars and then chooses a
 * sign-in path. checkMigrateOrLogin looks for migration JSON, first in the launch intent and then,
 * when enabled, in the clipboard. Without it, the user signs in with the saved session or through
 * a new login request; with it, either a migration request runs or LoginActivity opens. Login
 * results reach loginCallback, which opens home on success or login on failure. The migrating flag
 * and migrate fields set beforehand decide which variant it uses.
 */
package com.live.videochat.module.splash;

import app.config.AppConfig;
import app.databinding2.ShimmerBindingBase;
import app.live.call.callback.AppUtils;
import app.login.flow.PromptInfo;
import app.migrate.LoginHelper;
import app.login.flow.LoginResponseCallback;
import app.login.flow.LoginResultCallback;
import app.login.flow.MigrateLoginCallback;
import app.maintenance.dialog.MaintenanceManager;
import app.live.notify.NotificationHelper;
import app.analytics3.EventTracker;
import app.account.SessionManager;
import app.config3.RemoteConfigCallback;
import app.config3.RemoteConfigManager;
import app.config.fetch.FetchDispatcher;
import app.model.pair.LongStringPair;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏页（闪屏页）
 */
public class SplashActivity extends VideoChatActivity<ShimmerBindingBase> {

  /**
   * Built in the constructor and passed to trackCallback. Both login paths share it, so success
   * and failure are handled in one place.
   */
  public ApiCallback<Void> loginCallback;
  /**
   * Set to true only when a migration request is sent, meaning any channel other than 1. It
   * selects the migrate branches of loginCallback.
   */
  public boolean migrating = false;
  public String migrateUserName = null;
  public String migrateChannel = null;
  /**
   * Raw migration JSON from the intent or clipboard, or null when there is none. On failure it is
   * handed back to LoginActivity.startMigrate.
   */
  public String migrateJson = "";
  /**
   * Either "intent" or "clipboard", depending on where the migration JSON came from; it stays
   * empty when there is no migration.
   */
  public String migrateSource = "";

  public SplashActivity() {
    ApiCallback<Void> callback = new ApiCallback<Void>() {
      @Override public void onFail(String error) {
        EventTracker.logSignInFailure(AppConfig.getInstance().getStringOrDefault("login_channel"),
            error);
        // A failed migration reopens login in migrate mode with the same JSON. Any other failure
        // opens login as a failed visitor registration.
        if (migrating) {
          LoginActivity.startMigrate(SplashActivity.this, migrateJson, "migrateLogin",
              migrateSource);
        } else {
          LoginActivity.startFromVisitor(SplashActivity.this, false, "visitor_register_failed");
        }
        // Runs the maintenance check, then closes the splash on every failure path.
        MaintenanceManager.getInstance().checkMaintenance();
        SplashActivity.this.finish();
      }

      @Override public void onSuccess(Void aVoid) {
        // Migrated users reach home with the parsed user name, channel name and source. Others get
        // only the intent extras, or null when there is no intent.
        if (migrating) {
          HomeActivity.launchHomeWithBundleAndUser(SplashActivity.this,
              getIntent() != null ? getIntent().getExtras() : null, migrateUserName,
              migrateChannel, migrateSource);
        } else {
          HomeActivity.launchHomeWithBundle(SplashActivity.this,
              getIntent() != null ? getIntent().getExtras() : null);
        }
        EventTracker.logSignInSuccess(AppConfig.getInstance().getStringOrDefault("login_channel"));
      }
    };
    trackCallback(callback);
    loginCallback = callback;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_splash;
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, SplashActivity.class);
    // NEW_TASK lets callers outside an Activity start this screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override public void onPause() {
    super.onPause();
    // Together with onResume, this keeps the shimmer running only while the screen is in the
    // foreground.
    binding.shimmerLayout.stopShimmerAnimation();
  }

  @Override public void onResume() {
    super.onResume();
    binding.shimmerLayout.startShimmerAnimation();
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // The immersive flags are reapplied each time the window regains focus, for example after a
    // dialog closes. Sticky mode lets a swipe show the bars only briefly.
    if (hasFocus) {
      getWindow().getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
  }

  @Override public void initViews2() {
    RemoteConfigManager.getInstance().loadConfig();
    RemoteConfigManager manager = RemoteConfigManager.getInstance();
    FetchDispatcher dispatcher = manager.interceptors;
    RemoteConfigCallback configCallback = new RemoteConfigCallback(manager);
    if (dispatcher.head == null) {
      // The exception is only created, never thrown.
      new IllegalStateException("null fetchers!");
    } else {
      // The fetcher chain runs from its head with an empty result list and the current
      // elapsed-realtime timestamp.
      long elapsedRealtime = SystemClock.elapsedRealtime();
      ArrayList<LongStringPair> results = new ArrayList<>();
      dispatcher.dispatch(dispatcher.head, results, elapsedRealtime, configCallback);
    }
    UIHelper.hideNavigationBar(this);
    getWindow().setBackgroundDrawable(null);
    NotificationHelper.cancelAllNotifications();
    binding.shimmerLayout.setBaseAlpha(0.6f);
    // On Android P and later the check is posted to the decor view and runs on a later main-thread
    // pass; older versions run it at once. If getWindow returns null on P or later, no login
    // starts from here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      if (getWindow() != null) {
        getWindow().getDecorView().post(() -> {
          checkMigrateOrLogin();
        });
      }
    } else {
      checkMigrateOrLogin();
    }
  }

  public final void checkMigrateOrLogin() {
    // The intent extra wins. The clipboard is read only when the extra is absent and
    // clipboard_migrate_enabled is on.
    String json = getIntent().getStringExtra("migrateJson");
    if (json != null) {
      migrateSource = "intent";
    } else {
      if (AppConfig.getInstance().getBooleanOrDefault("clipboard_migrate_enabled")) {
        ClipboardManager clipboardManager =
            (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        try {
          // Only the first item of the primary clip is Base64-decoded. Any exception, such as bad
          // Base64, leaves json null.
          if (clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            if (item.getText() != null) {
              byte[] bytes = item.getText().toString().getBytes("UTF-8");
              json = new String(Base64.decode(bytes, Base64.DEFAULT));
            }
          }
        } catch (Exception ignore) {
          json = null;
        }
        // Decoded text counts only if it contains "migrateCode", "channel" and this app's package
        // name. A copied URL without these is dropped, and normal login follows.
        if (json == null || !json.contains("migrateCode") || !json.contains("channel")
            || !json.contains(App.instance.getPackageName())) {
          json = null;
        } else {
          migrateSource = "clipboard";
        }
      } else {
        json = null;
      }
    }
    migrateJson = json;
    if (migrateJson == null) {
      ApiCallback<Void> callback = loginCallback;
      VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
      // Valid saved user info switches login using the stored jid and token. Otherwise a login
      // request goes out with an empty PromptInfo.
      boolean valid = AppUtils.isUserInfoValid(userInfo);
      LoginResultCallback resultCallback = new LoginResultCallback(callback, valid);
      if (valid) {
        String jid = userInfo.jid;
        String token = userInfo.vcToken;
        LoginHelper.switchUserLogin(this, jid, token, resultCallback);
      } else {
        PromptInfo request = new PromptInfo();
        ApiProvider.requestLogin(bindToDestroy(), request,
            new LoginResponseCallback(request, this, resultCallback));
      }
    } else {
      try {
        JSONObject jsonObject = new JSONObject(json);
        // optInt yields 0 and optString yields "" for missing keys. For example,
        // {"channel":2,"migrateCode":"x"} sends a migration request with iconUrl "x" and style 2.
        int channel = jsonObject.optInt("channel");
        migrateChannel = AppUtils.getLoginChannelName(channel);
        String code = jsonObject.optString("migrateCode");
        migrateUserName = jsonObject.optString("userName");
        if (channel == 1) {
          // Channel 1 hands the JSON to LoginActivity without sending a request and without
          // setting migrating.
          LoginActivity.startMigrate(this, json, "migrateLogin", migrateSource);
        } else {
          // The flag is set before the request so that loginCallback takes its migrate branches.
          migrating = true;
          PromptInfo request = new PromptInfo();
          request.iconUrl = code;
          request.style = channel;
          ApiCallback<Void> callback = loginCallback;
          String source = migrateSource;
          ApiProvider.requestRealMigrate(bindToDestroy(), request,
              new MigrateLoginCallback(source, this, callback));
        }
      } catch (JSONException e) {
        // On malformed JSON the login failure path runs, which opens login and closes the splash.
        e.printStackTrace();
        loginCallback.onFail(e.getMessage());
      }
    }
  }
}
