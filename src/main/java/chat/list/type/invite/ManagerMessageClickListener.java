/*
 * Handles a tap on a manager message row by reading the message's action code when the tap
 * happens. The code either opens an activity or runs the sign-out request, whose callback finishes
 * the sign-out. The context comes from the bound row's container view.
 */
package chat.list.type.invite;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.chat.message.model2.QuestionMessage;
import app.databinding2.UserCardBaseBinding;
import app.live.call.callback.AppUtils;
import app.live.notify.NotificationHelper;
import app.adapter.BindingHolder;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.module.mine.evtaren.EvtaRenActivity;
import com.live.videochat.module.mine.edit.UserEditActivity;

/**
 * Acts on item.action: a2 opens UserEditActivity, a3 signs out and restarts login, a4 opens
 * EvtaRenActivity; any other value does nothing.
 */
public class ManagerMessageClickListener implements View.OnClickListener {

    public final QuestionMessage item;
    public final BindingHolder holder;

    public ManagerMessageClickListener(ManagerMessageDelegate delegate, QuestionMessage item, BindingHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String action = item.action;
        // The context is captured once so the sign-out callback can still use it after the request
        // returns. The casts below require this context to be an Activity.
        final Context context = ((UserCardBaseBinding)holder.binding).container.getContext();
        if (TextUtils.equals(item.action, "a2")) {

            UserEditActivity.start((Activity) context);
            EventTracker.logSingleEvent("event_my_manager_review_failed_edit_click");
        } else if (TextUtils.equals(item.action, "a3")) {
            // Turning off clickability blocks a second sign-out request while one is pending. Both
            // callbacks turn it back on.
            v.setClickable(false);
            AppUtils.disablePushAndCallback(null, new ApiCallback<Void>() {  //退出登录接口
                @Override
                public void onFail(String errMsg) {
                    v.setClickable(true);
                }

                @Override
                public void onSuccess(Void data) {
                    v.setClickable(true);
                    // The order matters: notifications are cleared, the result is logged and the
                    // session is wiped before login restarts. The restart therefore starts from an
                    // empty session.
                    NotificationHelper.cancelAllNotifications();
                    EventTracker.logResultEvent("event_signout_result", true);
                    SessionManager.getInstance().clear();
                    LoginActivity.startAutoLogin(context, "manager_message_click");
                }
            });

            // This click event is logged as soon as the request is issued, before its result is
            // known.
            EventTracker.logSingleEvent("event_my_manager_resignin_click");
        } else if (TextUtils.equals(item.action, "a4")) {

            EvtaRenActivity.start((Activity) context);
        }


    }
}
