/*
 * Binds one PTMPyInfo product into a coin-purchase row. After the data-binding pass, bind puts the
 * price in titleText, the coin count with any tinted reward part in priceText, and a VIP-reward
 * line in subtitleText, then passes the item to flagView. Taps on titleText or anywhere on the row
 * go to the constructor's listener with this item.
 */
package app.payment.paytm;

import app.databinding2.SkuItemBinding;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class PtProductBinder extends ItemBinder<VCProto.PTMPyInfo, SkuItemBinding> {

    public OnItemClickListener<VCProto.PTMPyInfo> itemClickListener;

    public PtProductBinder(OnItemClickListener<VCProto.PTMPyInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_pt_p_product;
    }

    // Data binding variable id of the bound item
    @Override
    public int getBindingVariable() {
        return 55;
    }

    @Override
    public void bind(BindingHolder<SkuItemBinding> holder, VCProto.PTMPyInfo info) {
        ViewDataBinding binding = holder.binding;
        binding.setVariable(getBindingVariable(), info);
        // Evaluated before the manual setters, so their text is what remains on the views.
        binding.executePendingBindings();
        holder.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(info);
                }
            }
        });
        // The whole row is clickable as well as the title, and both report the same item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(info);
                }
            }
        });
        Resources resources = App.instance.getResources();
        // The price follows a fixed currency-sign prefix and a space, e.g. price "99" shows as
        // that sign, a space, then 99.
        holder.binding.titleText.setText(String.format("\u20B9 %s", info.price));
        CharSequence title = null;
        // A non-positive rewardCounts shows just the count; a positive one uses the coins_desc
        // format with both the count and the reward.
        if(info.rewardCounts <= 0) {
            title = String.valueOf(info.counts);
        } else {
            String countsStr = String.valueOf(info.counts);
            String text = resources.getString(R.string.coins_desc, countsStr, String.valueOf(info.rewardCounts));
            SpannableString spannableString = new SpannableString(text);
            // Tinting starts after the count's own characters and runs to the end of the text,
            // e.g. counts 500 starts it at index 3.
            spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.dialog_reward_coins_color)), countsStr.length(), text.length(), 0);
            title = spannableString;
        }
        holder.binding.priceText.setText(title);
        // Reset to visible so a reused row that was hidden for an earlier item shows again.
        holder.binding.subtitleText.setVisibility(View.VISIBLE);

        if (info.rewardVipMonths != 0)
        {
            // Months are checked before days; 1200 or more shows the lifetime text.
            if (info.rewardVipMonths >= 1200)
            {
                holder.binding.subtitleText.setText(R.string.free_lifetime_vip);
            } else
            {
                String format;
                // One month picks the singular resource and any other nonzero value the general
                // one; the month count is then formatted in.
                if (info.rewardVipMonths == 1)
                {
                    format = holder.binding.subtitleText.getResources().getString(R.string.free_month_vip_one, info.rewardVipMonths);
                } else
                {
                    format = holder.binding.subtitleText.getResources().getString(R.string.free_month_vip);
                }
                holder.binding.subtitleText.setText(String.format(format, info.rewardVipMonths));
            }
        } else if (info.rewardVipDays != 0)
        {
            // Reached only with zero months and nonzero days.
            String format = holder.binding.subtitleText.getResources().getString(R.string.free_days_vip);
            holder.binding.subtitleText.setText(String.format(format, info.rewardVipDays));
        } else
        {
            holder.binding.subtitleText.setVisibility(View.GONE);
        }

        // Runs for every item, whatever its rewards.
        holder.binding.flagView.setPayTMItem(info);
    }
}
