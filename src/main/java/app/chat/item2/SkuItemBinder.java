/*
 * Fills a coin-pack product card from a SkuItem: an icon chosen by priority, the coin count with
 * any bonus highlighted, the price on the button, a discount or best-offer footer, a VIP reward
 * badge and a selected or plain background. Selection is read from the ListPageAdapter's loader,
 * so this binder must be attached to that adapter type. The parent group is stored when holders
 * are created and later used to size each card to half the parent's height. Taps on the card or
 * its button both pass the SkuItem to the one shared click listener.
 */
package app.chat.item2;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.ui.widgets.ItemClickListener2;
import com.live.videochat.utility.DeviceUtils;

import app.databinding.ProductItemBinding;

import ui.adapter.ListPageAdapter;

import adapter.BaseItemAdapter;

import adapter.ItemViewHolder;
public final class SkuItemBinder extends BaseItemAdapter {
    public ItemClickListener2<SkuItem> itemClickListener;
    public ViewGroup parentGroup;

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.message_sku_item;
    }

    public SkuItemBinder(ItemClickListener2<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Both creation paths store the parent so bind can size items against it. The field keeps only
     * the most recent parent.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        parentGroup = parent;
        return super.createViewHolder(inflater, parent);
    }

    @Override
    public final ItemViewHolder<ProductItemBinding> createViewHolder(final LayoutInflater inflater, ViewGroup parent) {
        parentGroup = parent;
        return super.createViewHolder(inflater, parent);
    }

    public final void bind(final ItemViewHolder<ProductItemBinding> holder, final SkuItem sku) {
        super.bind(holder, sku);
        final int adapterPosition = holder.getAdapterPosition();
        ProductItemBinding binding = holder.binding;

        // The current adapter position's presence in the loader's selectedPositions picks the
        // checked background below. The cast requires getAdapter() to return a ListPageAdapter.
        boolean isSelected = ((ListPageAdapter) getAdapter()).loader.selectedPositions.contains(adapterPosition);
        int priority = sku.getPriority();
        int imgResId;
        // Priorities 1 to 4 map to icons 1 to 4, and any other value, including 0, negatives or 5
        // and above, falls to icon 5. For example, priority 3 reaches case 2 and uses buy_coins_3.
        switch (priority - 1) {
            case 0:
                imgResId = R.drawable.buy_coins_1;
                break;
            case 1:
                imgResId = R.drawable.buy_coins_2;
                break;
            case 2:
                imgResId = R.drawable.buy_coins_3;
                break;
            case 3:
                imgResId = R.drawable.buy_coins_4;
                break;
            default:
                imgResId = R.drawable.buy_coins_5;
                break;
        }
        binding.icon.setImageResource(imgResId);

        CharSequence count;
        // With no positive reward only the base count is shown. Otherwise the coins_desc text
        // holds both numbers.
        if (sku.getRewardCounts() <= 0) {
            count = String.valueOf(sku.getCounts());
        } else {
            String format = App.instance.getString(R.string.coins_desc, String.valueOf(sku.getCounts()), String.valueOf(sku.getRewardCounts()));
            SpannableString spannableString = new SpannableString(format);
            // The colour span starts one character past the base count's digits and runs to the
            // end. With counts 100 it tints from index 4 onward.
            spannableString.setSpan(
                    new ForegroundColorSpan(App.instance.getResources().getColor(R.color.coins_reward)),
                    String.valueOf(sku.getCounts()).length() + 1,
                    spannableString.length(),
                    0);
            count = spannableString;
        }
        binding.countText.setText(count);

        binding.animatedButton.setText(sku.getPrice());

        // A positive discount is a fraction shown as a truncated percentage, so 0.25 shows "25%".
        // Exactly -1 shows the best-offer footer with the title in place of the percentage, and
        // any other value hides the footer.
        if (sku.getDiscount() > 0) {
            binding.footer.setBackgroundResource(R.drawable.get_coins_save_sgin);
            binding.footer.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.priceText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(((int) (sku.getDiscount() * 100.f)) + "%");
        } else if (sku.getDiscount() == -1) {
            binding.footer.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
            binding.footer.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.GONE);
        } else {
            binding.footer.setVisibility(View.GONE);
        }

        // Both branches set a background so a recycled holder never keeps the previous item's
        // selection look.
        if (isSelected) {
            binding.container.setBackgroundResource(R.drawable.bg_round_rectangle_check);
        } else {
            binding.container.setBackgroundResource(R.drawable.bg_round_rectangle_selector);
        }

        // 1200 or more months shows the lifetime text and 1 to 1199 months shows the month count.
        // With months at 0 or less, the days text is shown, which happens only when days are
        // positive.
        if (sku.getRewardVipMonths() > 0 || sku.getRewardVipDays() > 0) {
            binding.badgeText.setVisibility(View.VISIBLE);
            if (sku.getRewardVipMonths() <= 0 || sku.getRewardVipMonths() >= 1200) {
                if (sku.getRewardVipMonths() >= 1200) {
                    binding.badgeText.setText(App.instance.getString(R.string.free_lifetime_vip));
                } else {
                    binding.badgeText.setText(App.instance.getString(R.string.free_days_vip, sku.getRewardVipDays()));
                }
            } else {
                binding.badgeText.setText(App.instance.getString(R.string.free_month_vip, sku.getRewardVipMonths()));
            }
        } else {
            binding.badgeText.setVisibility(View.GONE);
        }

        // The listener field is read at click time, so replacing it or setting it to null takes
        // effect without rebinding.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemClickListener2<SkuItem> listener = itemClickListener;
                if (listener != null) {
                    listener.onItemClick(sku);
                }
            }
        });

        binding.animatedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemClickListener2<SkuItem> listener = itemClickListener;
                if (listener != null) {
                    listener.onItemClick(sku);
                }
            }
        });

        // Two rows of items fill the parent's height, minus three 8dp gaps.
        View itemView = holder.itemView;
        View parent = this.parentGroup;
        if (parent != null && parent.getHeight() > 0) {
            int dpA = parent.getHeight();
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // If 8dp converts to 24px, a 1000px parent gives (1000 - 72) / 2 = 464px. When the
            // parent has not been laid out (height 0), the item keeps its current height.
            params.height = (dpA - (DeviceUtils.dpToPxApp(8) * 3)) / 2;
            itemView.setLayoutParams(params);
        }

    }

    /**
     * These untyped entry points from the base adapter cast and forward to the typed bind, so a
     * holder or item of the wrong type throws ClassCastException.
     */
    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        bind((ItemViewHolder) holder, (SkuItem) item);
    }

    @Override
    public final void bind(ItemViewHolder holder, Object item) {
        bind(holder, (SkuItem) item);
    }

}
