/*
 * Binds one PhonePe coin package into a product row. The title shows the rupee price and the price
 * text shows the coin count, with any bonus coins colored. The subtitle describes a free VIP
 * reward: lifetime, months, days or none. Tapping the title or the row sends the PhonePePayInfo to
 * the listener, and the flag view gets a SkuItem converted from the same info.
 */
package vip.phonepe;

import app.databinding2.SkuItemBinding;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;

public class PhonePeProductBinder extends ItemBinder<VCProto.PhonePePayInfo, SkuItemBinding> {

    public OnItemClickListener<VCProto.PhonePePayInfo> listener;

    public PhonePeProductBinder(OnItemClickListener<VCProto.PhonePePayInfo> listener) {
        this.listener = listener;
    }

    @Override
    public void bind(BindingHolder<SkuItemBinding> holder, VCProto.PhonePePayInfo item) {
        holder.binding.setVariable(getBindingVariable(), item);
        holder.binding.executePendingBindings();
        // The title takes its own clicks, so it gets the same handler as the whole row; a null
        // listener makes both taps do nothing.
        holder.binding.titleText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        // For example, a price of 99 shows as "₹ 99".
        holder.binding.titleText.setText(String.format("₹ %s", item.price));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        // With no bonus (rewardCounts 0 or less) only the count shows; for example, counts 100
        // with rewardCounts 20 goes through the coins_desc string with the bonus part colored.
        holder.binding.priceText.setText(item.rewardCounts <= 0 ? String.valueOf(item.counts) :
                formatSpannableString(String.valueOf(item.counts) , String.valueOf(item.rewardCounts)));
        // Visible is set first on every bind, so a row that an earlier item hid is shown again
        // when the next item has a reward.
        holder.binding.subtitleText.setVisibility(View.VISIBLE);
        if (item.rewardVipMonths != 0) {
            // 1200 months or more is shown as a lifetime plan.
            if (item.rewardVipMonths >= 1200) {
                holder.binding.subtitleText.setText(R.string.free_lifetime_vip);
            } else {
                // One month fills the singular string through getString; otherwise the plural
                // pattern is fetched and String.format puts the month count into it, for example
                // 3.
                holder.binding.subtitleText.setText(String.format(item.rewardVipMonths == 1 ? holder.binding.subtitleText.getResources().getString(R.string.free_month_vip_one, Integer.valueOf(item.rewardVipMonths)) :  holder.binding.subtitleText.getResources().getString(R.string.free_month_vip), item.rewardVipMonths));
            }
        } else if (item.rewardVipDays != 0) {
            // Day rewards are checked only when rewardVipMonths is 0.
            holder.binding.subtitleText.setText(String.format(holder.binding.subtitleText.getResources().getString(R.string.free_days_vip), item.rewardVipDays));
        } else {
            // Hidden for this item only; the next bind makes it visible again.
            holder.binding.subtitleText.setVisibility(View.GONE);
        }
        // SkuItem.parsePhonePePayInfo turns this PhonePePayInfo into a SkuItem for the flag view.
        holder.binding.flagView.setSkuItem(SkuItem.parsePhonePePayInfo(item));
    }

    // Colors the bonus part that follows the base coin count.
    private Spannable formatSpannableString(String value, String bonus) {
        String formattedCoins = value;
        String stringBuilder = App.instance.getResources().getString(R.string.coins_desc, formattedCoins, bonus);
        Spannable spanTxt = new SpannableString(stringBuilder);
        // The span runs from the base count's length to the end of the formatted text; for value
        // "100" it colors from index 3 on, which matches the bonus only when coins_desc begins
        // with the base count.
        spanTxt.setSpan(new ForegroundColorSpan(App.instance.getResources().getColor(R.color.dialog_reward_coins_color))
                , formattedCoins.length()
                , stringBuilder.length()
                , 0);
        return spanTxt;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_view_pt_p_product;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }
}
