package com.live.videochat.module.billing.ui.coin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import app.analytics3.EventTracker;
import app.vip.ui.VipItemAdapter;
import co.weldania.core.dao.User;
import com.live.videochat.module.billing.vip.VipDialogFragment;
import com.live.videochat.module.mine.UserDetailActivity;
import com.live.videochat.module.upgrade.migrate.MigrateDialogActivity;
import com.live.videochat.utility.UIHelper;
import params.EventParams;
import ui.adapter.VipUserViewHolder;

/** Click listener shared by several screens: {@code kind} selects the action, {@code tag} is its data. */
public final class TagClickListener implements View.OnClickListener {
    public final Object target;
    public final Object tag;
    public final int kind;

    public TagClickListener(Object target, Object tag, int kind) {
        this.target = target;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                VipItemAdapter adapter = (VipItemAdapter) target;
                if (adapter.listener != null) {
                    adapter.listener.onItemClick((com.live.videochat.module.billing.model.SkuItem) tag);
                }
                break;
            }
            case 3: {
                // The paid free-message dialog: opens the VIP dialog and closes this one.
                String source = (String) target;
                Dialog dialog = (Dialog) tag;
                Map<String, String> params = EventTracker.newEventParams();
                ((EventParams) params).put("type", "free_msg");
                EventTracker.sendEvent("event_message_vip_click", params);
                Activity activity = UIHelper.getActivityFromView(view);
                if (activity instanceof AppCompatActivity && !activity.isDestroyed() && !activity.isFinishing()) {
                    VipDialogFragment.create("chatroom_dialog_vip_new", source)
                            .show(((AppCompatActivity) activity).getSupportFragmentManager(), VipDialogFragment.class.getName());
                    dialog.dismiss();
                }
                break;
            }
            case 4: {
                VipUserViewHolder holder = (VipUserViewHolder) target;
                User user = (User) tag;
                UserDetailActivity.startWithJid(view.getContext(), user.getEntityID(), holder.source, null);
                break;
            }
            case 6: {
                // Opens the new app's download page.
                MigrateDialogActivity activity = (MigrateDialogActivity) target;
                if (!TextUtils.isEmpty(activity.downUrl)) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.downUrl)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
