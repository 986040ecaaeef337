/*
 * Handles the upgrade tap in the plan A free-message row. It logs a dialog-click event with type
 * "free_msg", then opens VipDialogFragment with the binder's source, the item's price as text and
 * the item's jid.
 */
package chat.freemessage;

import app.adapter.BindingHolder;
import app.analytics3.EventTracker;
import app.chat.message.model2.FreeMessageItem;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.live.videochat.module.billing.vip.VipDialogFragment;

import java.util.Map;

public class FreeMessageDialogClickListener implements View.OnClickListener {
    public final FreeMessageRemainItem adapter;
    public final BindingHolder holder;
    public final FreeMessageItem item;

    public FreeMessageDialogClickListener(FreeMessageRemainItem adapter, BindingHolder holder, FreeMessageItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> map = EventTracker.createEventParams();
        map.put("type", "free_msg");
        EventTracker.sendEvent("event_chatroom_free_message_dialog_click", map);
        // The item view's context must be an AppCompatActivity; any other context throws
        // ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) holder.itemView.getContext();
        // The dialog is shown on the activity's support fragment manager, tagged with the
        // VipDialogFragment class name.
        VipDialogFragment.newInstance("free_message_dialog", adapter.source, String.valueOf(item.price), item.jid).show(activity.getSupportFragmentManager(), VipDialogFragment.class.getName());
    }
}
