/*
 * Handles a tap on a manager message bubble. The message's iconUrl code picks the action: "a2"
 * opens profile editing, "a3" logs out through LoginHelper with a SignOutCallback, and "a4" opens
 * EvtaRenActivity. Every other code does nothing.
 */
package app.chat.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import adapter.ItemViewHolder;
import app.analytics3.Analytics;
import app.databinding.ManagerMessageBinding;
import app.migrate.LoginHelper;

import chat.message.ShareLinkMessage;

import com.live.videochat.module.mine.evtaren.EvtaRenActivity;
import com.live.videochat.module.mine.edit.UserEditActivity;

public final class ManagerClickListener implements View.OnClickListener {
    public final ShareLinkMessage message;
    public final ItemViewHolder holder;

    public ManagerClickListener(ShareLinkMessage message, ItemViewHolder holder) {
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String url = this.message.iconUrl;
        // The context comes from the bound root view. The "a2" and "a4" branches cast it to
        // Activity, so the list must be hosted directly by an Activity context.
        final Context context = ((ManagerMessageBinding) this.holder.binding).getRoot().getContext();

        if (TextUtils.equals(this.message.iconUrl, "a2")) {
            UserEditActivity.start((Activity) context);
            Analytics.trackEvent("event_my_manager_review_failed_edit_click");
        } else if (TextUtils.equals(this.message.iconUrl, "a3")) {
            // The bubble stays unclickable until SignOutCallback re-enables it on success or
            // failure. This stops repeated taps from starting more logout requests.
            v.setClickable(false);
            final SignOutCallback callback = new SignOutCallback(v, context);
            LoginHelper.disablePushAndLogout(null, callback);
            Analytics.trackEvent("event_my_manager_resignin_click");
        } else if (TextUtils.equals(this.message.iconUrl, "a4")) {
            Activity act = (Activity) context;
            Intent intent = new Intent(act, EvtaRenActivity.class);
            act.startActivity(intent);
        }
    }
}
