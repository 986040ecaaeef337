/*
 * Binds one store product into a list row. It pushes the item into the data binding, routes taps
 * on the title and on the whole row to the click listener, and builds the price text. It then
 * picks a subtitle for any bonus VIP time. The price is either the plain coin count or a formatted
 * coin-and-reward string with part of it colored. The subtitle prefers months over days and is
 * hidden when both are zero.
 */
package app.payment.paytm;

import app.databinding2.GpSkuItemBinding;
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
import com.live.videochat.module.api.protocol.nano.VCProto;

public class GpProductItem extends ItemBinder<VCProto.GPInfo, GpSkuItemBinding> {
    public OnItemClickListener<VCProto.GPInfo> listener;

    public GpProductItem(OnItemClickListener<VCProto.GPInfo> listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_gp_p_product;
    }

    @Override
    public int getItemType() {
        // The same number is passed as the binding variable id in bind, so changing it changes
        // which layout variable receives the item.
        return 55;
    }

    @Override
    public void bind(BindingHolder<GpSkuItemBinding> holder, VCProto.GPInfo item) {
        ViewDataBinding binding = holder.binding;
        binding.setVariable(getItemType(), item); // Bindingə məlumat əlavə et
        binding.executePendingBindings();

        // The listener field is read at click time, so a null listener makes taps do nothing
        // instead of failing.
        holder.binding.titleText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item); // Klik olayını işlə
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item); // Klik olayını işlə
            }
        });

        TextView priceText = holder.binding.priceText; // TextView istinad al

        CharSequence priceTxt;
        if (item.rewardCounts <= 0) {
            priceTxt = String.valueOf(item.counts); // Bonus yoxdursa, sadəcə sayı göstər
        } else {
            String counts = String.valueOf(item.counts);
            String rewardCounts = String.valueOf(item.rewardCounts);
            String all = App.instance.getResources().getString(R.string.coins_desc, counts, rewardCounts);
            SpannableString txt = new SpannableString(all);
            // The color span begins at the length of the coin digits and runs to the end of the
            // text; for 100 coins it starts at index 3.
            txt.setSpan(new ForegroundColorSpan(App.instance.getResources().getColor(R.color.dialog_reward_coins_color)), counts.length(), all.length(), 0);
            priceTxt = txt; // Styled text
        }
        priceText.setText(priceTxt);

        // Vip üzvlüyünü yoxla və uyğun mesajı göstər
        holder.binding.subtitleText.setVisibility(View.VISIBLE);
        if (item.rewardVipMonths != 0) {
            if (item.rewardVipMonths >= 1200) { // Əgər Vip üzvlük 1200 ay və ya daha çox isə ömürlük kimi hesab et
                holder.binding.subtitleText.setText(R.string.free_lifetime_vip);
            } else {
                String free_month_vip;
                if (item.rewardVipMonths == 1) {
                    // Əgər bir aydırsa, xüsusi mesaj
                    free_month_vip = holder.binding.subtitleText.getResources().getString(R.string.free_month_vip_one, item.rewardVipMonths);
                } else {
                    // Daha çox aydırsa üçün standart mesaj
                    free_month_vip = holder.binding.subtitleText.getResources().getString(R.string.free_month_vip);
                }
                // For several months the raw template is filled here, for example with 6; the
                // one-month text was already filled by getString.
                holder.binding.subtitleText.setText(String.format(free_month_vip, item.rewardVipMonths));
            }
        } else if (item.rewardVipDays != 0) {
            // Ay yoxdursa, gün sayını göstər
            String free_days_vip = holder.binding.subtitleText.getResources().getString(R.string.free_days_vip);
            // Reached only when months are zero, so a product with both set shows months alone.
            holder.binding.subtitleText.setText(String.format(free_days_vip, item.rewardVipDays));
        } else {
            // Əgər bonus yoxdursa, subtitle gizlənir
            holder.binding.subtitleText.setVisibility(View.GONE);
        }

        // flagView üçün məhsulu təyin et
        holder.binding.flagView.setPayTMItem(item);
    }
}
