/*
 * Binds a PaymentOption into a payment-channel row. The background drawable comes from the
 * option's enabled field, the icon from iconRes, and the label from its key, or from logoName when
 * the key is empty. Clicks go to the listener.
 */
package app.topup.payment;

import app.billing.multipay.PaymentOption;
import app.databinding2.NameIconBaseBinding;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class AnalyticsLogger extends ItemBinder<PaymentOption, NameIconBaseBinding> {

    public OnItemClickListener<PaymentOption> listener;

    public AnalyticsLogger(OnItemClickListener<PaymentOption> listener) {
        this.listener = listener;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_multi_payment_item;
    }

    @Override
    public void bind(BindingHolder<NameIconBaseBinding> holder, PaymentOption item) {
        ViewDataBinding dataBinding = holder.binding;
        dataBinding.setVariable(getVariableId(), item);
        dataBinding.executePendingBindings();
        NameIconBaseBinding binding = holder.binding;

        // Here enabled is passed as a drawable resource id, so it selects the row's background
        // image.
        binding.getRoot().setBackground(App.instance.getResources().getDrawable(item.enabled));
        // The row label shows the option's key. Paytm, UPI and PhonePe have none (their logo names
        // them), and their logos are placeholders without a word, so the channel's name stands there.
        binding.nameText.setText(item.key.isEmpty() ? logoName(item.title) : item.key);
        binding.iconImage.setImageResource(item.iconRes);

        // A new click handler is set on every bind and replaces the one on a recycled row, so a
        // click reports the item last bound there.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(item);
            }
        });
    }

    /** The name a channel's logo shows. */
    private static String logoName(String title) {
        // Example: title "PAYTM_UPI" gives "UPI", and any unlisted title gives an empty label. A
        // null title makes the switch throw NullPointerException.
        switch (title) {
            case "PAYTM":
                return "Paytm";
            case "PAYTM_UPI":
                return "UPI";
            case "PHONEPE":
                return "PhonePe";
            default:
                return "";
        }
    }
}
