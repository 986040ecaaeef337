/*
 * Binds the free-message row and picks one of two layouts based on SessionManager.isFreeMsgPlan().
 * Plan B shows a message price from a default unit price built for source, and its button opens
 * the VIP dialog as "free_message_dialog_new". Plan A shows the remaining free-message count and
 * delegates its button to FreeMessageDialogClickListener, which opens the dialog as
 * "free_message_dialog". Both paths log the same click event, told apart by the type parameter.
 */
package chat.freemessage;

import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;
import app.databinding2.VipDialogBindingBase;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.chat.message.model2.FreeMessageItem;
import app.live.call.callback.AppUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.vip.VipDialogFragment;

import java.util.Map;

public class FreeMessageRemainItem extends ItemBinder<FreeMessageItem, VipDialogBindingBase> {
    /**
     * Passed on to VipDialogFragment, and in plan B also used to build the default unit price.
     */
    public String source;

    public FreeMessageRemainItem(String source) {
        this.source = source;
    }

    @Override
    public void bind(BindingHolder<VipDialogBindingBase> holder, FreeMessageItem item) {
        ViewDataBinding binding = holder.binding;
        // The value from getItemType is used as the binding variable id, so changing that value
        // changes which variable receives the item.
        binding.setVariable(getItemType(), item);
        // executePendingBindings applies the item to the views now, rather than on the next frame.
        binding.executePendingBindings();

        if (SessionManager.isFreeMsgPlan()) {
            // Each branch sets both layouts, so a recycled row never shows both plans.
            holder.binding.planBLayout.setVisibility(View.VISIBLE);
            holder.binding.planALayout.setVisibility(View.GONE);

            VCProto.UnitPrice up = AppUtils.createDefaultUnitPrice(source);
            holder.binding.contentText.setText(App.instance.getString(R.string.vip_tip_planb,
                    up.msgChatPrice));
            holder.binding.vipButtonB.setOnClickListener(v -> {
                Map<String, String> map = EventTracker.createEventParams();
                map.put("type", "no_free_msg");
                EventTracker.sendEvent("event_chatroom_free_message_dialog_click", map);

                AppCompatActivity activity = (AppCompatActivity) holder.itemView.getContext();
                VipDialogFragment.newInstance("free_message_dialog_new", source, String.valueOf(item.price), item.jid).show(activity.getSupportFragmentManager(), VipDialogFragment.class.getName());
            });

        }else {
            holder.binding.planALayout.setVisibility(View.VISIBLE);
            holder.binding.planBLayout.setVisibility(View.GONE);
            TextView text = holder.binding.messageText;
            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
            // With no main info loaded, the message shows 10 as the remaining count.
            text.setText(App.instance.getString(R.string.consume_free_message_remain_message, mainInfo != null ? mainInfo.freeMsgs : 10));
            holder.binding.vipButton.setOnClickListener(new FreeMessageDialogClickListener(this, holder, item));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.consume_free_message_remain_item;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
