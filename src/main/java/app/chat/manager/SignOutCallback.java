/*
 * Receives the result of the logout request started from a manager message. Either result makes
 * the tapped view clickable again. Only success clears push notifications, reports the sign-out
 * event, ends the session and opens the login screen with the source tag "manager_message_click".
 */
package app.chat.manager;

import android.content.Context;
import android.view.View;

import app.account.SessionManager;
import app.analytics3.Analytics;
import app.anchor.PushNotifier;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.login.LoginActivity;

public final class SignOutCallback implements ApiCallback<Void> {
    public final View view;
    public final Context context;

    public SignOutCallback(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onSuccess(Void resp) {
        this.view.setClickable(true);
        PushNotifier.clearAll();
        Analytics.reportResultEvent("event_signout_result", true);
        SessionManager.getInstance().logout();
        LoginActivity.start(this.context, "manager_message_click");
    }

    @Override
    public final void onFail(String errMsg) {
        this.view.setClickable(true);
    }
}
