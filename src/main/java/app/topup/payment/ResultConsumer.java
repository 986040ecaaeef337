/*
 * Binds an AppConfig into a payment-detail row. The secondary image shows only when enabled is
 * true, the primary image's background is iconRes, the label is the title, and clicks go to the
 * listener.
 */
package app.topup.payment;

import app.databinding2.BaseIconTextBinding;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public class ResultConsumer extends ItemBinder<AppConfig, BaseIconTextBinding> {

    public OnItemClickListener<AppConfig> listener;

    public ResultConsumer(OnItemClickListener<AppConfig> listener) {
        this.listener = listener;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.multi_payment_detail_item;
    }

    @Override
    public void bind(BindingHolder<BaseIconTextBinding> holder, AppConfig item) {
        ViewDataBinding dataBinding = holder.binding;
        dataBinding.setVariable(0, item);
        dataBinding.executePendingBindings();
        BaseIconTextBinding binding = holder.binding;

        // GONE lets the row close up the image's space when enabled is false. Both outcomes are
        // set, so a recycled row never keeps a stale state.
        binding.secondaryImage.setVisibility(item.enabled ? View.VISIBLE : View.GONE);
        binding.primaryImage.setBackgroundResource(item.iconRes);
        binding.label.setText(item.title);

        // Rebound on every bind, so the click reports the current item and does nothing while the
        // listener is null.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(item);
            }
        });
    }
}
