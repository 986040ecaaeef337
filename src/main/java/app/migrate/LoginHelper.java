/*
 * Logs a user into the chat service and runs the server login, migration and logout flows around
 * that. requestLogin and migrateLogin convert LoginParams into a PromptInfo and call the server.
 * Their callbacks store the returned user in SessionManager and pass its jid and vcToken to
 * switchUserLogin. switchUserLogin logs out of chat first when a different user is connected, then
 * calls loginChat. On success, loginChat notifies SessionManager's connect listeners, starts
 * billing and resets the cached reply data of the previous user. autoLogin reuses the stored
 * session the same way, without a server call.
 */
package app.migrate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

import co.weldania.core.dao.User;

import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.ApiResultMapper;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Iterator;

import app.dispatch.TaskDispatcher;

import app.config.AppConfig;

import app.billing.store.PaymentChannelManager;

import app.peldario.PeldaRioRecord;
import app.peldario.QuickReplyData;
import app.peldario.ReplyRepository;

import app.account.DismissListener;
import app.account.SessionManager;

import io.reactivex.Single;

import app.login.flow.PromptInfo;

import app.util3.ChatUtils;

import app.analytics3.EventTracker;

import app.billing.BillingManager;
import app.billing.BillingManager2;

import app.hometab.HomeTabManager;

import app.anchor.AnchorStatusManager;

import chat.model.Presence;

import com.trello.rxlifecycle2.LifecycleTransformer;

public final class LoginHelper {
    /**
     * Logs into chat with the jid and vcToken that SessionManager already holds. It fails with "no
     * valid user info" when no user is stored or either value is empty. The callback may be null.
     * No activity is given, so loginChat passes a null lifecycle transformer.
     */
    public static void autoLogin(ApiCallback<Void> callback) {
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.jid) || TextUtils.isEmpty(userInfo.vcToken)) {
            if (callback != null) {
                callback.onFail("no valid user info");
            }
            return;
        }
        // Exceptions thrown while starting the login are reported through onFail with the
        // exception's message.
        try {
            loginChat(null, userInfo.jid, userInfo.vcToken, callback);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(e.getMessage());
            }
        }
    }

    /**
     * Switches the chat connection to the given jid. If no chat user is connected, or the same jid
     * is already connected, it logs in directly. Otherwise it clears the previous user's cached
     * session and payment data, logs out of chat, and logs in once the logout finishes, whether
     * the logout succeeded or failed.
     */
    public static void switchUserLogin(final VideoChatActivity activity, final String jid, final String token, final ApiCallback<Void> apiCallback) {
        String currentUserEntityID = ChatUtils.getAuth().getCurrentUserEntityID();
        if (TextUtils.isEmpty(currentUserEntityID) || currentUserEntityID.equals(jid)) {
            loginChat(activity, jid, token, apiCallback);
            return;
        }
        // Main info, account info and the payment channel cache are dropped before the new login,
        // and fetchTimeMillis goes back to 0. Nothing fetched for the previous user is then held
        // in these fields.
        SessionManager.getInstance().setMainInfo(null);
        SessionManager.getInstance().setAccountInfo(null);
        PaymentChannelManager paymentChannelManager = PaymentChannelManager.getInstance();
        paymentChannelManager.cachedResponse = null;
        paymentChannelManager.cachedKey = null;
        paymentChannelManager.fetchTimeMillis = 0L;
        // This path binds the activity's lifecycle transformer, so the activity must be non-null
        // here. Only the direct path above accepts a null activity.
        ApiHelper.logoutXMPP(activity.bindUntilDestroy(), new ApiCallback() {
            @Override
            public final void onFail(String message) {
                loginChat(activity, jid, token, apiCallback);
            }

            @Override
            public final void onSuccess(Object result) {
                loginChat(activity, jid, token, apiCallback);
            }
        });
    }

    /**
     * Returns true only when user info exists and both its jid and its vcToken are non-empty.
     * autoLogin applies the same test inline.
     */
    public static boolean isValidUser(VCProto.UserInfo userInfo) {
        return userInfo != null && !TextUtils.isEmpty(userInfo.jid) && !TextUtils.isEmpty(userInfo.vcToken);
    }

    /**
     * Maps a login channel number to its name. 1 gives "facebook", 2 gives "google", 4 gives
     * "visitor", and any other value, such as 3, gives an empty string.
     */
    public static String getLoginTypeName(int type) {
        if (type == 1) {
            return "facebook";
        }
        if (type == 2) {
            return "google";
        }
        if (type != 4) {
            return "";
        }
        return "visitor";
    }

    /**
     * The server's login request carries the LoginParams values: openId, login token, channel,
     * the expected jid, its vcToken and the migrate code.
     */
    private static PromptInfo toPromptInfo(LoginParams loginParams) {
        // The extra value is an empty string unless a caller sets it. It travels in the request's
        // iconUrl field.
        PromptInfo request = new PromptInfo(loginParams.username, loginParams.password, loginParams.loginType,
                loginParams.token, loginParams.deviceId);
        request.iconUrl = loginParams.extra;
        return request;
    }

    /**
     * Sends the server login, bound to the activity's lifecycle. LoginResponseCallback stores the
     * returned user and continues with switchUserLogin, or fails with "empty user info".
     */
    public static void requestLogin(VideoChatActivity videoChatActivity, LoginParams loginParams, ApiCallback<Void> apiCallback) {
        ApiProvider.requestLogin(videoChatActivity.bindUntilDestroy(), toPromptInfo(loginParams), new LoginResponseCallback(loginParams, videoChatActivity, apiCallback));
    }

    /**
     * Disables push first and logs out of chat only when that succeeds. A push failure goes
     * straight to the callback and skips the logout. When an anchor is logged in, its status is
     * set to offline before the logout.
     */
    public static void disablePushAndLogout(final LifecycleTransformer lifecycleTransformer, final ApiCallback<Void> apiCallback) {
        ApiHelper.disablePush(lifecycleTransformer, new ApiCallback() {
            @Override
            public final void onSuccess(Object result) {
                if (SessionManager.isAnchorLoggedIn()) {
                    AnchorStatusManager.getInstance().setStatus(Presence.offline);
                }
                ApiHelper.logoutXMPP(lifecycleTransformer, new ForwardingCallback(apiCallback));
            }

            @Override
            public final void onFail(String message) {
                apiCallback.onFail(message);
            }
        });
    }

    /**
     * Sends the migration request built from loginParams. source is used only in the success and
     * failure reports.
     */
    public static void migrateLogin(final VideoChatActivity videoChatActivity, final LoginParams loginParams, final ApiCallback<Void> apiCallback, final String source) {
        ApiProvider.requestRealMigrate(videoChatActivity.bindUntilDestroy(), toPromptInfo(loginParams), new ApiCallback() {
            @Override
            public final void onSuccess(Object result) {
                VCProto.MigrateResponse migrateResponse = (VCProto.MigrateResponse) result;
                EventTracker.reportRemoveServiceResult(true, source);
                // The refund page flag is saved on every success, and it is saved as false when
                // the response is null.
                AppConfig.getInstance().saveBoolean("enable_about_refund_page", migrateResponse != null && migrateResponse.about);
                VCProto.UserInfo userInfo = null;
                if (migrateResponse != null) {
                    SessionManager.getInstance().setClubAndLiveEnabled(migrateResponse.enableClub, migrateResponse.enableLive, null);
                    userInfo = migrateResponse.userInfo;
                    HomeTabManager.saveTabConfig(migrateResponse.languageInfo);
                }
                // The clipboard is overwritten with empty plain text after every successful
                // migration, even when no user info came back.
                ClipboardManager clipboardManager = (ClipboardManager) App.instance.getSystemService("clipboard");
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text_label", ""));
                // The component config and the user are stored only when a user came back. Without
                // one, the callback fails with "migrateLogin empty user info".
                if (userInfo != null) {
                    SessionManager.pushComponentConfig(migrateResponse.componentInfo);
                    SessionManager.getInstance().setUserInfo(userInfo);
                    LoginHelper.switchUserLogin(videoChatActivity, userInfo.jid, userInfo.vcToken, apiCallback);
                    return;
                }
                apiCallback.onFail("migrateLogin empty user info");
            }

            @Override
            public final void onFail(String message) {
                EventTracker.reportRemoveServiceResult(false, source);
                apiCallback.onFail(message);
            }
        });
    }

    /**
     * videoChatActivity may be null, as autoLogin passes it; the chat login then gets a null
     * lifecycle transformer. On success, jid is also compared with the owner of the cached quick
     * replies.
     */
    public static void loginChat(final VideoChatActivity videoChatActivity, final String jid, String token, final ApiCallback<Void> apiCallback) {
        ApiHelper.loginXMPP(videoChatActivity == null ? null : videoChatActivity.bindUntilDestroy(), jid, token, new ApiCallback() {
            @Override
            public final void onSuccess(Object result) {
                User currentUser = ChatUtils.getCurrentUser();
                if (currentUser != null) {
                    // The user update is fire-and-forget. NoOpAction ignores its completion and
                    // IgnoreErrorConsumer discards its errors, so its outcome never reaches
                    // apiCallback.
                    Single.create(new TaskDispatcher(currentUser, 16)).flatMapCompletable(ApiResultMapper.UPDATE_USER).subscribe(new NoOpAction(), new IgnoreErrorConsumer());
                }
                SessionManager sessionManager = SessionManager.getInstance();
                // Listeners are iterated while holding the SessionManager monitor. Code that
                // synchronizes on the same object cannot change them during the loop.
                synchronized (sessionManager) {
                    Iterator iterator = sessionManager.connectListeners.iterator();
                    while (iterator.hasNext()) {
                        ((DismissListener) iterator.next()).onDismiss();
                    }
                }
                BillingManager billingManager = BillingManager2.getInstance().client;
                if (billingManager != null) {
                    billingManager.startConnection();
                }
                // The caller's onSuccess runs before the cache reset below.
                ApiCallback callback = apiCallback;
                if (callback != null) {
                    callback.onSuccess(null);
                }
                // Reset cached ice-break and quick-reply data when another user logs in
                if (TextUtils.isEmpty(ReplyRepository.loadQuickReplies().jid) || !TextUtils.equals(ReplyRepository.loadQuickReplies().jid, jid)) {
                    // Empty records are serialized with Gson and saved asynchronously. For
                    // example, cached replies owned by jid "a" followed by a login as "b" replace
                    // both stored values. An empty stored owner also triggers the reset.
                    PeldaRioRecord peldaRioRecord = new PeldaRioRecord();
                    AppConfig.getInstance().saveStringAsync("query_ice_break_info", new Gson().toJson(peldaRioRecord));
                    QuickReplyData quickReplyData = new QuickReplyData();
                    AppConfig.getInstance().saveStringAsync("user_quick_reply", new Gson().toJson(quickReplyData));
                }
            }

            @Override
            public final void onFail(String message) {
                ApiCallback callback = apiCallback;
                if (callback != null) {
                    callback.onFail(message);
                }
            }
        });
    }
}
