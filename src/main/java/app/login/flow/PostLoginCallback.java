/*
 * Completes a login step for the given jid. On success it refreshes the current user's locale in
 * the background, notifies the session manager, reports success, and resets the stored ice-break
 * and quick-reply data when the stored reply jid differs. Failures are only forwarded, and the
 * callback may be null.
 */
package app.login.flow;

import app.session.UserSession;
import app.common.chat.util.AppContext;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.account.SessionManager;
import app.config.AppConfig;
import app.peldario.reply.dialog.ReplyListInfo;
import app.peldario.reply.dialog.ReplyRateLimit;
import app.live.call.callback.AppUtils;
import app.live.call.callback.UpdateUserFunction;

import co.weldania.core.dao.User;

import com.google.gson.Gson;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public final class PostLoginCallback implements ApiCallback {

    public PostLoginCallback(String jid, ApiCallback apiCallback) {
        this.jid = jid;
        this.callback = apiCallback;
    }

    public final String jid;

    public final ApiCallback callback;

    public void onFail(String reason) {
        ApiCallback apiCallback = this.callback;
        if (apiCallback != null) {
            apiCallback.onFail(reason);
        }
    }

    public void onSuccess(Object result) {
        User currentUser = UserSession.getCurrentUser();
        if (currentUser != null) {
            // The locale update runs as a Single flattened into a Completable and subscribed with
            // no-op handlers. Its completion and any error are ignored, and it is skipped when no
            // current user exists.
            io.reactivex.Single.create((io.reactivex.SingleOnSubscribe<Object>) emitter -> {
                AppUtils.updateUserLocale(currentUser, emitter);
            }).flatMapCompletable(UpdateUserFunction.INSTANCE).subscribe(new EmptyTask(), new ErrorConsumer());
        }
        // Listeners are told to refresh before the callback hears of success.
        SessionManager.getInstance().notifyRefresh();
        ApiCallback apiCallback = this.callback;
        if (apiCallback != null) {
            apiCallback.onSuccess(null);
        }
        // An empty stored jid counts as a different account, so the reset also runs then. It
        // happens after success was already reported.
        // A different account logged in: reset the stored ice-break and quick-reply data.
        if (TextUtils.isEmpty(AppContext.loadReplyListInfo().jid) || !TextUtils.equals(AppContext.loadReplyListInfo().jid, this.jid)) {
            // Both keys are replaced with JSON of newly built default objects, and apply writes
            // them to disk asynchronously.
            ReplyRateLimit replyRateLimit = new ReplyRateLimit();
            SharedPreferences.Editor iceBreakEditor = AppConfig.getInstance().prefs.edit();
            String iceBreakJson = new Gson().toJson(replyRateLimit);
            iceBreakEditor.putString("query_ice_break_info", iceBreakJson).apply();
            ReplyListInfo replyListInfo = new ReplyListInfo();
            SharedPreferences.Editor quickReplyEditor = AppConfig.getInstance().prefs.edit();
            String quickReplyJson = new Gson().toJson(replyListInfo);
            quickReplyEditor.putString("user_quick_reply", quickReplyJson).apply();
        }
    }
}
