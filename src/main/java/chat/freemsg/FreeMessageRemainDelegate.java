/*
 * Binds the free-message chat row, which has two alternative layouts in one item. The VIP plan
 * branch looks up the per-message price by unit key and wires the second button to a generic click
 * handler. The other branch shows the remaining free-message count and wires the first button to
 * the dialog listener. The unit key is kept on the delegate so that listener can pass it on.
 */
package chat.freemsg;

import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.account.SessionManager;
import app.account.UnitPriceFactory;
import app.databinding.VipPlanBinding;
import app.ui.ClickHandler;
import chat.message.CursorMessage;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;

public final class FreeMessageRemainDelegate extends BaseItemAdapter<CursorMessage, VipPlanBinding> {

    /**
     * Read by FreeMessageDialogClickListener when the dialog opens. It is public and mutable, so a
     * new value applies from the next tap.
     */
    public String unitKey;

    public FreeMessageRemainDelegate(String unitKey) {
        this.unitKey = unitKey;
    }

    @Override
    public final void bind(ItemViewHolder<VipPlanBinding> holder, CursorMessage message) {
        super.bind(holder, message);
        // Plan B shows the VIP offer with the per-message price, plan A the remaining free messages
        if (SessionManager.isVipFreeMsgPlan()) {
            // Each branch sets both layouts because a recycled row may still carry the other
            // branch's visibility.
            holder.binding.planBLayout.setVisibility(View.VISIBLE);
            holder.binding.planALayout.setVisibility(View.GONE);
            VCProto.UnitPrice unitPrice = UnitPriceFactory.createUnitPrice(unitKey);
            holder.binding.askView.setText(App.instance.getString(R.string.vip_tip_planb, unitPrice.msgChatPrice));
            holder.binding.secondButton.setOnClickListener(new ClickHandler(this, holder, message, 1));
        } else {
            holder.binding.planALayout.setVisibility(View.VISIBLE);
            holder.binding.planBLayout.setVisibility(View.GONE);
            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
            // Falls back to 10 when the main info isn't loaded
            holder.binding.contentView.setText(App.instance.getString(
                    R.string.consume_free_message_remain_message, mainInfo != null ? mainInfo.freeMsgs : 10
            ));
            holder.binding.firstButton.setOnClickListener(new FreeMessageDialogClickListener(this, holder, message));
        }

    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.consume_free_message_remain_item;
    }
}
