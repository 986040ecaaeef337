/*
 * Binds one SkuItem into a recharge-list row. After the generic data-binding pass, bind fills in
 * the price and a coin-count line whose reward part is tinted. It also fills a VIP-reward line,
 * which is hidden when the item has no VIP months or days, and hands the item to the tag view.
 * Taps on the buy button or the price text both go to the constructor's listener with the row's
 * item.
 */
package app.billing.multipay;

import app.databinding2.ViewItemDialogRechargeBinding;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;

public class DialogRechargeBinder extends ItemBinder<SkuItem, ViewItemDialogRechargeBinding> {

    public OnItemClickListener<SkuItem> itemClickListener;

    public DialogRechargeBinder(OnItemClickListener<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_dialog_recharge;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void bind(BindingHolder<ViewItemDialogRechargeBinding> holder, final SkuItem sku) {
        ViewDataBinding binding = holder.binding;
        binding.setVariable(getBindingVariable(), sku);
        // Flushes the layout's binding expressions now, so the setters that follow overwrite any
        // value those expressions put on the same views.
        binding.executePendingBindings();

        holder.binding.priceText.setText(sku.getPrice());
        TextView countsTextView = holder.binding.countsText;
        CharSequence title = null;
        // A zero or negative reward shows only the plain count, e.g. counts 100 gives "100"; only
        // a positive reward switches to the formatted string.
        if(sku.getRewardCounts() <= 0) {
            title = String.valueOf(sku.getCounts());
        } else {
            String countsStr = String.valueOf(sku.getCounts());
            String text = App.instance.getResources().getString(R.string.coins_desc, countsStr, String.valueOf(sku.getRewardCounts()));
            SpannableString spannableString = new SpannableString(text);
            // The span runs from countsStr.length() to the end of text, so only what follows the
            // first characters the count occupies is tinted; with counts 100 it starts at index 3.
            spannableString.setSpan(new ForegroundColorSpan(App.instance.getResources().getColor(R.color.dialog_reward_coins_color)), countsStr.length(), text.length(), 0);
            title = spannableString;
        }
        countsTextView.setText(title);
        // Listeners are set again on every bind, so a reused row always reports the item it
        // currently shows, and a null listener makes a tap do nothing.
        holder.binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(sku);
                }
            }
        });
        holder.binding.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(sku);
                }
            }
        });
        // Reset to visible first because a reused row may still be GONE from an earlier item
        // without VIP rewards.
        holder.binding.vipText.setVisibility(View.VISIBLE);
        if (sku.getRewardVipMonths() != 0)
        {
            String format;
            int rewardVipMonths = sku.getRewardVipMonths();
            // Months take precedence over days; any value of 1200 or more shows the lifetime
            // string with no number.
            if (rewardVipMonths >= 1200)
            {
                holder.binding.vipText.setText(R.string.free_lifetime_vip);
            } else
            {
                // Exactly one month picks the singular resource, and every other nonzero count,
                // negative ones included, uses the general one; String.format then fills in the
                // month count.
                if (rewardVipMonths == 1)
                {
                    format = holder.binding.vipText.getResources().getString(R.string.free_month_vip_one, rewardVipMonths);
                } else
                {
                    format = holder.binding.vipText.getResources().getString(R.string.free_month_vip);
                }
                holder.binding.vipText.setText(String.format(format, rewardVipMonths));
            }
        } else if (sku.getRewardVipDays() != 0)
        {
            String format = holder.binding.vipText.getResources().getString(R.string.free_days_vip);
            holder.binding.vipText.setText(String.format(format, sku.getRewardVipDays()));
        } else
        {
            holder.binding.vipText.setVisibility(View.GONE);
        }
        holder.binding.tagView.setSkuItem(sku);
    }
}
