/*
 * Shows the coin store's SKUs in a three-column grid, starts a purchase when a card is tapped, and
 * reacts to billing results. onActivityCreated builds a PaymentManager with this fragment as its
 * PaymentListener, and the PaymentListener methods onSkusLoaded and onPurchaseVerified receive its
 * results. onSkusLoaded keeps the coin-store list, runs selectBestSku to highlight the pack that
 * best reaches the amount in skuFilter, and fills the adapter. The inner SkuAdapter draws each
 * card and sends taps back to onItemClick. updateSkuFilter can change the target amount at any
 * time and re-highlights the grid once SKUs have loaded.
 */
package app.chat.message;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.util.DismissNotifier;
import com.live.videochat.module.billing.util.RewardCountDownManager;
import com.live.videochat.ui.widgets.GridSpacingItemDecoration;
import app.ui.dialog2.OnItemClickListener;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.web.BaseFragment;

import app.databinding.ProductItemBinding;
import app.databinding.ListBinding;

import app.billing.placement.Placement;
import app.billing.placement.TrackingEvent;
import app.billing.sku.SkuType;
import app.activitypage.dialog.PaymentManager;
import app.activitypage.dialog.PaymentListener;
import app.account.SessionManager;
import app.gift.model.PropItem;

import adapter.ItemAdapter;

import adapter.ItemViewHolder;
import adapter.BaseItemAdapter;

import app.billing.IabVerifyHelper;

public class CoinRechargeFragment extends BaseFragment<ListBinding> implements PaymentListener, OnItemClickListener {
    /**
     * Target set by updateSkuFilter; its position field is read as the coin total a pack should
     * reach, and while it is null selectBestSku leaves the selection unchanged.
     */
    public PropItem skuFilter;
    /**
     * Created in onActivityCreated and released in onDestroy; it is null before then, which is why
     * onDestroy and onItemClick check it.
     */
    public PaymentManager presenter;
    /**
     * Highlighted card; SkuAdapter compares it by reference, so it has to be one of the instances
     * held in skuList.
     */
    public SkuItem selectedSku;
    /**
     * Last coin-store list from onSkusLoaded, kept so updateSkuFilter can recompute the selection
     * without another load.
     */
    public List<SkuItem> skuList;

    /**
     * Built on the first load that has coin-store items, so the layout manager and spacing
     * decoration are added only once.
     */
    public ItemAdapter skuAdapter;
    /**
     * Taps closer together than this many milliseconds are dropped by onItemClick.
     */
    public int clickIntervalMs = 1000;
    public long lastClickTime = 0;
    /**
     * Read only in markViewCreated, so it must be set before the view is created.
     */
    public boolean hasTransparentBackground;

    @Override
    public final int getLayoutId() {
        return R.layout.messages_coin_recharge;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The source, target jid, story id and step arguments go into the tracking extras handed
        // to the PaymentManager.
        String source = getArguments().getString("source");
        TrackingEvent.Builder eventBuilder = TrackingEvent.builder();
        eventBuilder.source = source;
        eventBuilder.targetJid = getArguments() == null ? "" : getArguments().getString("targetJid");
        eventBuilder.storyId = getArguments() == null ? "" : getArguments().getString("story_id");
        eventBuilder.step = getArguments() == null ? "" : getArguments().getString("step");
        // Records the simple class name of the hosting context.
        eventBuilder.className = getContext().getClass().getSimpleName();
        TrackingEvent extras = eventBuilder.build();
        PaymentManager.Builder managerBuilder = PaymentManager.builder();
        managerBuilder.context = getContext();
        managerBuilder.paymentListener = this;
        managerBuilder.fragmentManager = getChildFragmentManager();
        managerBuilder.extras = extras;
        presenter = managerBuilder.build();
        // resumeHandlers is called only after every builder field is set.
        presenter.resumeHandlers();
        // Sets the notifier status to 258 while this screen is open; a successful purchase that is
        // not new later sets 257.
        DismissNotifier.getInstance().setStatus(258);
    }

    @Override
    public final void markViewCreated() {
        if (hasTransparentBackground) {
            binding.getRoot().setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Releases the manager from onActivityCreated; the null check covers a destroy before
            // that method ran.
            presenter.destroy();
        }
        // Runs whether or not a manager was created.
        RewardCountDownManager.getInstance().requestReward();
    }

    @Override
    public final void onSkusLoaded(Map<Integer, List<SkuItem>> skusWithScope) {
        // Only the coin-store placement is used; other scopes in the map are ignored, and a
        // missing entry leaves the grid unchanged.
        List<SkuItem> placements = skusWithScope.get(Placement.COINS_STORE.getValue());
        if (placements != null) {
            for (SkuItem item : placements) {
                // Tags each item with the coin-store placement before it is stored or shown.
                item.setSkuPlacement(Placement.COINS_STORE);
            }
            this.skuList = placements;
            // The selection is computed before setItems, so the first bind already shows the
            // highlighted card.
            selectBestSku(placements);
            if (skuAdapter == null) {
                skuAdapter = new ItemAdapter();
                skuAdapter.register(SkuItem.class, new SkuAdapter(this));
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                int spaceValue = DeviceUtils.dpToPx(App.instance, 8);
                binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spaceValue, spaceValue, true));
                binding.recyclerView.setAdapter(skuAdapter);
            }
            // A copy is handed to the adapter, so its list is separate from skuList.
            skuAdapter.setItems(new ArrayList<>(placements));
        }
    }

    /**
     * Binds a SkuItem to a ProductItemBinding card and forwards card and button taps to the
     * listener, which onSkusLoaded sets to the enclosing fragment.
     */
    public final class SkuAdapter extends BaseItemAdapter {
        public OnItemClickListener<SkuItem> itemClickListener;
        /**
         * Last parent seen when a holder is created; bindSkuItem uses its size to fit the cards.
         */
        public ViewGroup parentView;

        public SkuAdapter(OnItemClickListener<SkuItem> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public final int getItemLayoutResId() {
            return R.layout.message_sku_item;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            parentView = parent;
            return super.createBindingHolder(inflater, parent);
        }

        @Override
        public final ItemViewHolder<ProductItemBinding> createBindingHolder(LayoutInflater inflater, ViewGroup parent) {
            parentView = parent;
            return super.createBindingHolder(inflater, parent);
        }

        public final void bindSkuItem(ItemViewHolder<ProductItemBinding> holder, SkuItem sku) {
            super.bindItem(holder, sku);
            ProductItemBinding itemBinding = holder.binding;
            // Priorities 1 to 4 pick coin images 1 to 4; any other priority, including 0 or 5 and
            // above, falls to image 5.
            int priorityIndex = sku.getPriority() - 1;
            itemBinding.icon.setImageResource(priorityIndex == 0 ? R.drawable.buy_coins_1
                    : priorityIndex == 1 ? R.drawable.buy_coins_2
                    : priorityIndex == 2 ? R.drawable.buy_coins_3
                    : priorityIndex == 3 ? R.drawable.buy_coins_4 : R.drawable.buy_coins_5);
            // With no reward, the card shows only the plain count.
            if (sku.getRewardCounts() <= 0) {
                itemBinding.countText.setText(String.valueOf(sku.getCounts()));
            } else {
                String contentValue = String.valueOf(sku.getCounts());
                String rewardValue = String.valueOf(sku.getRewardCounts());
                String fullText = App.instance.getResources().getString(R.string.coins_desc, contentValue, rewardValue);
                SpannableString countContent = new SpannableString(fullText);
                ForegroundColorSpan rewardColorSpan = new ForegroundColorSpan(App.instance.getResources().getColor(R.color.coins_reward));
                // The reward color starts one character past the count's digits and runs to the
                // end: for 100 coins it starts at index 4.
                countContent.setSpan(rewardColorSpan, String.valueOf(sku.getCounts()).length() + 1, countContent.length(), 0);
                itemBinding.countText.setText(countContent);
            }

            itemBinding.animatedButton.setText(sku.getPrice());
            // A positive discount is a fraction shown as a whole percent, so 0.25 shows "25%"; -1
            // selects the best-offer footer instead, and any other value hides the footer.
            if (sku.getDiscount() > 0) {
                itemBinding.footer.setBackgroundResource(R.drawable.get_coins_save_sgin);
                itemBinding.footer.setVisibility(View.VISIBLE);
                itemBinding.titleText.setVisibility(View.GONE);
                itemBinding.subtitleText.setVisibility(View.VISIBLE);
                itemBinding.priceText.setVisibility(View.VISIBLE);
                itemBinding.subtitleText.setText((int) (sku.getDiscount() * 100) + "%");
            } else if (sku.getDiscount() == -1) {
                itemBinding.footer.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
                itemBinding.footer.setVisibility(View.VISIBLE);
                itemBinding.titleText.setVisibility(View.VISIBLE);
                itemBinding.subtitleText.setVisibility(View.GONE);
                itemBinding.priceText.setVisibility(View.GONE);
            } else {
                itemBinding.footer.setVisibility(View.GONE);
            }

            // Reference comparison, so only the exact instance chosen by selectBestSku is drawn as
            // checked.
            if (sku == selectedSku && selectedSku != null) {
                itemBinding.container.setBackgroundResource(R.drawable.bg_round_rectangle_check);
            } else {
                itemBinding.container.setBackgroundResource(R.drawable.bg_round_rectangle_selector);
            }

            // Months take precedence over days: 1 month uses the singular string, 2 to 1199 the
            // plural one, 1200 or more the lifetime text, and days are shown only when months is
            // zero or less.
            if (sku.getRewardVipMonths() > 0 || sku.getRewardVipDays() > 0) {
                itemBinding.badgeText.setVisibility(View.VISIBLE);
                if (sku.getRewardVipMonths() > 0 && sku.getRewardVipMonths() < 1200) {
                    if (sku.getRewardVipMonths() == 1) {
                        itemBinding.badgeText.setText(getString(R.string.free_month_vip_one, sku.getRewardVipMonths()));

                    } else {
                        itemBinding.badgeText.setText(getString(R.string.free_month_vip, sku.getRewardVipMonths()));
                    }
                } else if (sku.getRewardVipMonths() >= 1200) {
                    itemBinding.badgeText.setText(getString(R.string.free_lifetime_vip));
                } else {
                    itemBinding.badgeText.setText(getString(R.string.free_days_vip, sku.getRewardVipDays()));
                }
            } else {
                itemBinding.badgeText.setVisibility(View.GONE);
            }

            // The card and the price button both report the same sku to the listener.
            itemBinding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(sku);
                    }
                }
            });
            itemBinding.animatedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(sku);
                    }
                }
            });
            View itemRootView = holder.itemView;
            // Fit three columns and two rows into the parent's visible area
            if (parentView != null && parentView.getHeight() > 0) {
                int rootHeight = parentView.getHeight();
                int rootWidth = parentView.getWidth();
                int spacing = DeviceUtils.dpToPx(App.instance, 8);
                ViewGroup.LayoutParams layoutParams = itemRootView.getLayoutParams();
                // With 8px spacing and a 360px-wide parent, each width is (360 - 32 - 16) / 3 =
                // 104; a 640px-tall parent gives a height of (640 - 24) / 2 = 308. Before the
                // parent is laid out its height is 0, and the item keeps its layout size.
                layoutParams.width = (rootWidth - spacing * 4 - DeviceUtils.dpToPx(App.instance, 8) * 2) / 3;
                layoutParams.height = (rootHeight - spacing * 3) / 2;
                itemRootView.setLayoutParams(layoutParams);
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
            // Both bind entry points lead to bindSkuItem, so either path draws the full card.
            bindSkuItem((ItemViewHolder) holder, (SkuItem) item);
        }

        @Override
        public final int getItemViewType() {
            // Single view type, so every row uses message_sku_item.
            return 0;
        }

        @Override
        public final void bindItem(ItemViewHolder holder, Object item) {
            bindSkuItem(holder, (SkuItem) item);
        }
    }

    @Override
    public final void onPurchaseVerified(VCProto.IABVerifyResponse data, boolean isNewPurchase, SkuType type, Purchase purchase) {
        // A verified in-app purchase refreshes every card; the success toast and status change
        // happen only when isNewPurchase is false.
        if (IabVerifyHelper.isVerifySuccess(data) && type == SkuType.INAPP && purchase != null) {
            skuAdapter.notifyDataSetChanged();
            if (!isNewPurchase) {
                UIHelper.showToast(getString(R.string.purchase_success));
                DismissNotifier.getInstance().setStatus(257);
            }
        } else if (!isNewPurchase) {
            // A failure shows a toast only when isNewPurchase is false; otherwise nothing is shown
            // here.
            UIHelper.showToast(getString(R.string.purchase_failed));
        }
    }

    /* ---------- 根据gem补充剩余差额，选择最合适的方案 ---------- */
    public final void selectBestSku(List<SkuItem> values) {
        // Without a target, the current selection is left as it is.
        if (skuFilter == null) {
            return;
        }
        SkuItem bestSku = null;
        SkuItem bestSkuRaw = null;
        // Starts at Integer.MAX_VALUE, so the first pack that reaches the target replaces it.
        long defaultValue = 2147483647;
        long biggestPrize = 0;
        VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
        long gemsValue = 0;
        if (accountInfo != null && accountInfo.userAccount != null) {
            // The gem balance is added to every pack's total, so it shifts all totals equally;
            // without account data it counts as 0.
            gemsValue = accountInfo.userAccount.gemsBalance;
        }
        for (SkuItem value : values) {
            // Negative counts and rewards count as 0.
            int counts = value.getCounts() > 0 ? value.getCounts() : 0;
            int rewardCounts = value.getRewardCounts() > 0 ? value.getRewardCounts() : 0;
            // With 50 gems and a target of 300, packs of 100+20, 300+0 and 500+100 total 170, 350
            // and 650; 350 is the smallest total that reaches 300, so that pack is chosen.
            long realValue = counts + rewardCounts + gemsValue;
            // 保存最高的金币奖励选项
            if (realValue >= biggestPrize) {
                // Because the test is >=, the later of two packs with equal totals wins here.
                bestSkuRaw = value;
                biggestPrize = realValue;
            }
            // 配置金币比筛选条件大，且差额最少
            if (realValue < defaultValue && realValue >= skuFilter.position) {
                // The strict < keeps the first of several qualifying packs with equal totals.
                defaultValue = realValue;
                bestSku = value;
            }
        }
        selectedSku = bestSku;
        if (selectedSku == null) {
            // If no pack reaches the target, the highest total is used: with a target of 1000 in
            // the example above, the 650 pack is selected.
            selectedSku = bestSkuRaw;
        }
    }


    /**
     * 更新填充金币
     */
    public final void updateSkuFilter(PropItem prop) {
        this.skuFilter = prop;
        if (skuFilter == null) {
            // A null prop clears the highlight, and selectBestSku then returns early and leaves it
            // null.
            selectedSku = null;
        }
        // Before the first load there is nothing to redraw; onSkusLoaded applies the stored filter
        // when it runs.
        if (skuAdapter == null || skuList == null) {
            return;
        }
        selectBestSku(skuList);
        skuAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemClick(Object value) {
        SkuItem item = (SkuItem) value;
        // Taps within clickIntervalMs of the last accepted tap are ignored; the time is recorded
        // only for accepted taps.
        if (Math.abs(System.currentTimeMillis() - lastClickTime) < clickIntervalMs) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (presenter != null) {
            // Without a manager, the tap is still recorded but starts nothing.
            presenter.startPurchase(item);
        }
    }
}
