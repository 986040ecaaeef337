/*
 * Opens an unblock confirmation dialog for one row's user and logs that it was shown. The new
 * dialog is stored on the activity before its buttons are wired, so BlackListCallback can dismiss
 * it after a successful unblock. Cancel gets an UnblockClickListener. Confirm asks the activity to
 * unblock this row's entity id. The dialog is then shown, and an analytics event records both the
 * current session's jid and the target's.
 */
package app.setting.blacklist;

import app.account.SessionManager;
import app.analytics.events.AnalyticsLogger;
import app.dialog.feedback.DelegatingClickListener;
import app.dialog.feedback.UnblockClickListener;
import app.dialog.feedback.UnblockDialog;

import android.view.View;

import co.weldania.core.dao.User;

import com.live.videochat.module.setting.BlackListActivity;
import com.live.videochat.module.setting.UserViewHolder;

import java.util.Map;

public class BlackListClickListener implements View.OnClickListener {

    public final UserViewHolder owner;
    public final User user;

    public BlackListClickListener(UserViewHolder owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // Overwriting the field drops any earlier dialog reference, so only the newest dialog can
        // be dismissed on success.
        owner.factory.activity.adapter = new UnblockDialog(owner.factory.activity);
        UnblockDialog adapter = owner.factory.activity.adapter;
        adapter.binding4.cancelButton.setOnClickListener(new UnblockClickListener(adapter));
        // The confirm button unblocks the user of this row.
        adapter.binding4.confirmButton.setOnClickListener(new DelegatingClickListener(adapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlackListActivity.unblockUser(owner.factory.activity, user.getEntityID());
            }
        }));
        owner.factory.activity.adapter.show();

        String jid = user.getEntityID();
        Map<String, String> params = AnalyticsLogger.createEventParams();
        params.put("jid", SessionManager.getUserJid());
        params.put("target_jid", jid);
        AnalyticsLogger.sendEvent("event_block_list_unblock_dialog_show", params);
    }
}
