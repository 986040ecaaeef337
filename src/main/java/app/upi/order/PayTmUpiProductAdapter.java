/*
 * Binds one UPI product item into a sku row. The title shows the price in rupees and the price
 * text shows the coin count, with the reward highlighted when there is one. An optional free VIP
 * subtitle and a flag view are also set. Tapping either the title or the whole row forwards the
 * item to the optional OnItemClickListener.
 */
package app.upi.order;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.databinding2.SkuItemBinding;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class PayTmUpiProductAdapter extends ItemBinder<VCProto.PayTMUPIInfo, SkuItemBinding> {

    public OnItemClickListener<VCProto.PayTMUPIInfo> listener;

    public PayTmUpiProductAdapter(OnItemClickListener<VCProto.PayTMUPIInfo> listener) {
        this.listener = listener;
    }

    @Override
    public void bind(BindingHolder<SkuItemBinding> holder, final VCProto.PayTMUPIInfo item) {
        holder.binding.setVariable(getVariableId(), item);
        holder.binding.executePendingBindings();
        holder.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        holder.binding.titleText.setText(String.format("\u20B9 %s", item.price));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        // Coins get the highlighted reward text only when rewardCounts is positive. For example,
        // counts 100 with rewardCounts 20 formats coins_desc with "100" and "20", while
        // rewardCounts 0 shows just "100".
        CharSequence coinDesc = item.rewardCounts > 0 ?
                getCoinDescription(item, String.valueOf(item.counts))
                : String.valueOf(item.counts);
        holder.binding.priceText.setText(coinDesc);
        // Visibility is reset on every bind because the same holder can be bound again after an
        // item whose bind hid the subtitle.
        holder.binding.subtitleText.setVisibility(View.VISIBLE);

        // Months take precedence over days. 1200 or more months picks the lifetime string and
        // exactly 1 picks the singular string. Any other value, such as 3, formats free_month_vip
        // with 3.
        if (item.rewardVipMonths != 0) {
            if (item.rewardVipMonths >= 1200) {
                holder.binding.subtitleText.setText(R.string.free_lifetime_vip);
            } else {
                String freeDesc = item.rewardVipMonths == 1 ? holder.binding.subtitleText.getResources()
                        .getString(R.string.free_month_vip_one, item.rewardVipMonths) : holder.binding.subtitleText.getResources()
                        .getString(R.string.free_month_vip);
                holder.binding.subtitleText.setText(String.format(freeDesc, item.rewardVipMonths));
            }

        } else if (item.rewardVipDays != 0) {
            // Reached only when months is 0; days fill free_days_vip, so 7 days formats it with 7.
            String freeDesc = holder.binding.subtitleText.getResources()
                    .getString(R.string.free_days_vip);
            holder.binding.subtitleText.setText(String.format(freeDesc, item.rewardVipDays));
        } else {
            holder.binding.subtitleText.setVisibility(View.GONE);
        }
        holder.binding.flagView.setPayTMItem(item);
    }

    @Override
    public int getVariableId() {
        return 0;
    }



    /**
     * Formats coins_desc with the base count and the reward count, then colors from the base count
     * string's length to the end of the text.
     */
    private CharSequence getCoinDescription(VCProto.PayTMUPIInfo pt, String coins) {
        String coinCount = String.valueOf(pt.rewardCounts);
        Resources resources = App.instance.getResources();
        String coinsWithReward = resources.getString(R.string.coins_desc,
                coins, coinCount);
        SpannableString content = new SpannableString(coinsWithReward);
        // Highlight the reward part that follows the base coin count
        content.setSpan(new ForegroundColorSpan(resources.getColor(R.color.dialog_reward_coins_color)),
                coins.length(), coinsWithReward.length(), 0);
        return content;
    }

    @Override
    public int getLayoutId() { return R.layout.item_view_pt_p_product; }
}
