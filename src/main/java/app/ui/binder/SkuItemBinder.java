/*
 * Fills one coin-package row in a list: an icon chosen by priority, the coin count with any reward
 * highlighted, the price, a discount or best-offer badge, a free-VIP label, a selected or normal
 * background, and a height that fits two rows into the list's height. The selected state comes
 * from the adapter's selection helper, so the adapter must be a BaseFollowAdapter. Both the row
 * and its purchase button report the item to itemClickListener. createViewHolder records the
 * parent that bind later reads for the height calculation.
 */
package app.ui.binder;

import app.databinding2.MessageSkuItemBinding;
import app.workreport.ui.follow.BaseFollowAdapter;
import app.ui.dialog2.OnItemClickListener;
import app.ui.dialog2.recycler.multitype.BaseItemBinder;
import app.ui.binding.BindingViewHolder;
import app.util.DeviceUtils;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;

public class SkuItemBinder extends BaseItemBinder<SkuItem, MessageSkuItemBinding> {

    /**
     * May be null, in which case taps do nothing.
     */
    public OnItemClickListener<SkuItem> itemClickListener;
    /**
     * Set by createViewHolder to the most recent parent passed in; while it is still null, bind
     * keeps the layout's own height.
     */
    public ViewGroup parentView;

    public SkuItemBinder(OnItemClickListener<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_sku_item;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public BindingViewHolder<MessageSkuItemBinding> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        parentView = parent;
        return super.createViewHolder(inflater, parent);
    }

    @Override
    public void bind(BindingViewHolder<MessageSkuItemBinding> holder, final SkuItem item) {
        // The item type, 0, also serves as the binding variable id.
        holder.binding.setVariable(getItemType(), item);
        holder.binding.executePendingBindings();

        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no adapter
        // position; the row then shows as unselected unless -1 is in the selected set.
        int pos = holder.getAdapterPosition();
        boolean selected = ((BaseFollowAdapter) getAdapter()).selectionHelper.selectedPositions.contains(pos);

        MessageSkuItemBinding itemBinding = holder.binding;

        int imgId;
        // Priorities 1 to 4 each pick their own icon; 5 and every other value, including 0 or
        // negatives, use the fifth icon.
        switch (item.getPriority()) {
            case 1:
                imgId = R.drawable.buy_coins_1;
                break;

            case 2:
                imgId = R.drawable.buy_coins_2;
                break;

            case 3:
                imgId = R.drawable.buy_coins_3;
                break;

            case 4:
                imgId = R.drawable.buy_coins_4;
                break;

            case 5:
            default:
                imgId = R.drawable.buy_coins_5;
                break;
        }
        itemBinding.coinIcon.setImageResource(imgId);

        CharSequence desc = "";
        // With a reward of zero or less, only the plain count is shown; otherwise the count and
        // reward are formatted together and the reward part is coloured.
        if (item.getRewardCounts() <= 0) {
            desc = String.valueOf(item.getCounts());
        } else {
            String total = App.instance.getString(R.string.coins_desc, String.valueOf(item.getCounts()), String.valueOf(item.getRewardCounts()));
            SpannableString spannableString = new SpannableString(total);
            ForegroundColorSpan span = new ForegroundColorSpan(App.instance.getResources().getColor(R.color.coins_reward));
            // The colour starts one character past the count's digits and runs to the end. With a
            // count of 100 it starts at index 4, which covers just the reward only if the
            // formatted text begins with the count and one separator.
            spannableString.setSpan(span, String.valueOf(item.getCounts()).length() + 1, spannableString.length(), 0);
            desc = spannableString;
        }
        itemBinding.saveTag.setText(desc);
        itemBinding.purchaseButton.setText(item.getPrice());

        if (item.getDiscount() > 0) {
            itemBinding.saveContainer.setBackgroundResource(R.drawable.get_coins_save_sgin);
            itemBinding.saveContainer.setVisibility(View.VISIBLE);
            itemBinding.coinText.setVisibility(View.GONE);
            itemBinding.vipText.setVisibility(View.VISIBLE);
            itemBinding.saveCount.setVisibility(View.VISIBLE);

            // The discount is a fraction: 0.25 gives 25%, and the int cast truncates, so 0.299
            // shows 29%.
            int discount = (int) (item.getDiscount() * 100);
            itemBinding.vipText.setText(discount + "%");
        } else if (item.getDiscount() == -1) {
            itemBinding.saveContainer.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
            itemBinding.saveContainer.setVisibility(View.VISIBLE);
            itemBinding.coinText.setVisibility(View.VISIBLE);
            itemBinding.vipText.setVisibility(View.GONE);
            itemBinding.saveCount.setVisibility(View.GONE);
        } else {
            itemBinding.saveContainer.setVisibility(View.GONE);
        }

        // The background is set on every bind because a recycled row keeps the background of its
        // previous item.
        if (selected) {
            itemBinding.content.setBackgroundResource(R.drawable.bg_round_rectangle_check);
        } else {
            itemBinding.content.setBackgroundResource(R.drawable.bg_round_rectangle_selector);
        }

        if (item.getRewardVipMonths() > 0 || item.getRewardVipDays() > 0) {
            itemBinding.saveBest.setVisibility(View.VISIBLE);
            // A month count of 1200 or more shows the lifetime label. A month count of zero or
            // less falls through to the day label, which is reached only when the day count is
            // positive.
            if (item.getRewardVipMonths() > 0 && item.getRewardVipMonths() < 1200) {
                // n个月vip
                itemBinding.saveBest.setText(App.instance.getString(R.string.free_month_vip, item.getRewardVipMonths()));
            } else if (item.getRewardVipMonths() >= 1200) {
                // 终身vip
                itemBinding.saveBest.setText(App.instance.getString(R.string.free_lifetime_vip));
            } else {
                // n天vip
                itemBinding.saveBest.setText(App.instance.getString(R.string.free_days_vip, item.getRewardVipDays()));
            }
        } else {
            itemBinding.saveBest.setVisibility(View.GONE);
        }

        // The row and the purchase button share one action, so a tap on either reports the item
        // once.
        itemBinding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });

        itemBinding.purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });


        View itemView = holder.itemView;
        if (parentView != null) {
            int parentHeight = parentView.getHeight();

            // The parent's height is 0 before it has been laid out, so rows bound before then keep
            // their layout height. With a 1000 px parent and a spacing of 20 px, each row gets
            // (1000 - 60) / 2 = 470 px.
            if (parentHeight > 0) {
                // Two rows share the parent's height, minus the spacing around them
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                int itemHeight = (parentHeight - DeviceUtils.getDimenPixelSize(8) * 3) / 2;
                layoutParams.height = itemHeight;
                itemView.setLayoutParams(layoutParams);
            }
        }
    }
}
