/*
 * Handles a tap on the free-message prompt in a chat row. It first sends an analytics event marked
 * as a free-message click, then shows the VIP dialog fragment from the hosting activity. The
 * owning delegate supplies the unit key, and the bound message supplies its index and cursor, so a
 * fresh listener is built on each bind.
 */
package chat.freemsg;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.live.videochat.module.billing.vip.VipDialogFragment;

import java.util.Map;

import chat.message.CursorMessage;

import app.analytics3.EventTracker;

import adapter.ItemViewHolder;

public final class FreeMessageDialogClickListener implements View.OnClickListener {
    public final FreeMessageRemainDelegate adapter;
    public final ItemViewHolder holder;
    public final CursorMessage item;

    @Override
    public void onClick(View view) {
        Map<String, String> params = EventTracker.newEventParams();
        params.put("type", "free_msg");
        EventTracker.sendEvent("event_chatroom_free_message_dialog_click", params);
        // The row's context must be an AppCompatActivity for this cast to succeed, since the
        // dialog needs its support fragment manager.
        AppCompatActivity activity = (AppCompatActivity) holder.itemView.getContext();
        VipDialogFragment fragment = VipDialogFragment.newInstance("free_message_dialog", adapter.unitKey, String.valueOf(item.index), item.cursor);
        fragment.show(activity.getSupportFragmentManager(), VipDialogFragment.class.getName());
    }

    public FreeMessageDialogClickListener(FreeMessageRemainDelegate adapter, ItemViewHolder holder, CursorMessage item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
}
