/*
 * Binds a SkuItem into a top-up row showing its price, its count and a reward label that appears
 * only when the reward count is positive. Row clicks are forwarded to the listener given at
 * construction.
 */
package app.billing.multipay;

import app.databinding2.TopUpItemBinding;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;

public class MessageChatFragment extends ItemBinder<SkuItem, TopUpItemBinding> {
    public OnItemClickListener<SkuItem> listener;

    public MessageChatFragment(OnItemClickListener<SkuItem> listener) {
        this.listener = listener;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.top_up_item_layout;
    }

    @Override
    public void bind(BindingHolder<TopUpItemBinding> holder, SkuItem item) {
        ViewDataBinding dataBinding = holder.binding;
        // The item is pushed into the binding and flushed at once, so the explicit setText calls
        // below run after the generated bindings and win for those views.
        dataBinding.setVariable(getVariableId(), item);
        dataBinding.executePendingBindings();
        TopUpItemBinding binding = holder.binding;
        binding.priceText.setText(item.getPrice());
        binding.countText.setText(String.valueOf(item.getCounts()));
        // A reward of zero or less hides the label with GONE, so it takes no space. Rows are
        // recycled, so both branches must set visibility.
        if (item.getRewardCounts() > 0) {
            holder.binding.rewardText.setVisibility(View.VISIBLE);
            holder.binding.rewardText.setText(String.valueOf(item.getRewardCounts()));
        } else {
            holder.binding.rewardText.setVisibility(View.GONE);
        }

        // The listener field is read when the click happens, so reassigning it later affects rows
        // already bound. A null listener makes clicks do nothing.
        binding.getRoot().setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }
}
