package app.live.call.callback;

import app.databinding2.SaveMoneyBaseBinding;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;

/**
 * Binds one SkuItem into a subscription row. It sets the item as the binding variable, shows a
 * discount badge only for a positive discount, builds a label from either the month count or the
 * plain count, and sets the price text. Clicks on the subscribe button and on the whole row go to
 * the same item listener.
 */
public class SkuItemAdapter extends ItemBinder<SkuItem, SaveMoneyBaseBinding> {

    public OnItemClickListener<SkuItem> itemClickListener;

    public SkuItemAdapter(OnItemClickListener<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    public int getLayoutId() {
        return R.layout.video_vip_subscribe_item_view;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void bind(BindingHolder<SaveMoneyBaseBinding> holder, SkuItem item) {
        ViewDataBinding binding = holder.binding;
        binding.setVariable(getVariableId(), item);
        binding.executePendingBindings();

        SaveMoneyBaseBinding t = holder.binding;
        // A discount of zero or less hides the badge; otherwise the shown number is discount × 100
        // % 100 cut to an int, e.g. 0.3 gives 30.
        if (item.getDiscount() <= 0) {
            t.saveMoneyView.setVisibility(View.GONE);
        } else {
            t.saveMoneyView.setVisibility(View.VISIBLE);
            t.saveMoneyView.setText(App.instance.getResources().getString(R.string.discount, (int) (item.getDiscount() * 100 % 100)));
        }
        CharSequence charSequence;
        // Without months the label is the plain count; only the months case builds a
        // SpannableString, which the spans below require.
        if (item.getMonths() <= 0) {
            charSequence = String.valueOf(item.getCounts());
        } else {
            charSequence = new SpannableString(App.instance.getResources().getQuantityString(R.plurals.months, item.getMonths(), item.getMonths()));
        }
        // Styling starts one character past the month digits, so with months 12 the text from
        // index 3 to the end turns black at 0.46 size and the first three characters keep the
        // default look.
        if (item.getMonths() > 0) {
            ((SpannableString) charSequence).setSpan(new ForegroundColorSpan(
                            App.instance.getResources().getColor(R.color.black)), String.valueOf(item.getMonths()).length() + 1,
                    charSequence.length(), 0);
            ((SpannableString) charSequence).setSpan(new RelativeSizeSpan(0.46f), String.valueOf(item.getMonths()).length() + 1,
                    charSequence.length(), 0);
        }

        t.months.setText(charSequence);
        t.subscribe.setText(item.getPrice());
        // Both handlers capture the item from this bind call, so rebinding the holder replaces
        // them with handlers for the new item; a null itemClickListener makes clicks do nothing.
        t.subscribe.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
        t.container.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }

}
