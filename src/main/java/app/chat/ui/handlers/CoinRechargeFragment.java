/*
 * Coin store screen. On activity creation it configures a PurchaseManager from the fragment
 * arguments and connects billing; when SKUs arrive it keeps the coins-store list, picks the SKU to
 * highlight and shows the list in a three-column grid through the inner binder. A tap on a card or
 * its button starts a purchase through the manager, and the PurchaseCallback hooks purchaseItem
 * and handleVerifyResult open the payment UI and report the outcome. setCoinsTarget can change the
 * highlight after loading by reselecting from the cached list and refreshing the adapter;
 * onDestroy releases the manager.
 */
package app.chat.ui.handlers;

import androidx.fragment.app.FragmentManager;

import app.common.chat.util.AppContext;
import app.databinding2.PurchaseCardBinding;
import app.databinding2.RecyclerBinding2;
import app.billing.purchase.PurchaseCallback;
import app.billing.purchase.PaymentScene;
import app.billing.purchase.PurchaseManager;
import app.billing.model.Holder;
import app.billing.model.ProductType;
import app.base.ui.BaseFragment;
import app.material.model.PropItem;
import app.payment.paytm.PaymentStatusHolder;
import app.account.SessionManager;
import app.ui.dialog2.GridSpacingDecoration;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.util.DeviceUtils;
import com.android.billingclient.api.Purchase;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CoinRechargeFragment extends BaseFragment<RecyclerBinding2> implements PurchaseCallback, OnItemClickListener {
    /**
     * When true, lazyInit clears the root background to transparent; nothing in this class sets
     * it.
     */
    public boolean isTransparentMode;
    /**
     * Created on the first non-null SKU load and reused afterwards; setCoinsTarget only reselects
     * once it exists.
     */
    public MultiTypeAdapter skuAdapter;
    /**
     * Created in onActivityCreated and released in onDestroy.
     */
    public PurchaseManager presenter;
    /**
     * Prop whose price selectBestSku tries to cover; while null, no automatic selection happens.
     */
    public PropItem coinsTarget;
    /**
     * The SKU drawn with the checked background; set by selectBestSku and cleared when the target
     * is cleared.
     */
    public SkuItem selectedSku;
    public String targetJid;
    /**
     * Last coins-store list received, kept so setCoinsTarget can reselect without a new load.
     */
    public List<SkuItem> skuList;

    /**
     * Binder for one SKU card: fills its icon, texts, discount badge, VIP reward label and
     * selection background, and sends taps on the card and on its purchase button to the listener.
     */
    public class CoinSkuAdapter extends ItemBinder {
        public OnItemClickListener<SkuItem> clickListener;
        /**
         * Last parent seen while creating a holder; bindItem reads its height to size the cards.
         */
        public ViewGroup parentView;

        public CoinSkuAdapter(OnItemClickListener<SkuItem> clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.message_sku_item;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        public void bindItem(final BindingHolder<PurchaseCardBinding> holder, final SkuItem data) {
            // Setting the data variable and executing pending bindings at once applies the
            // layout's bound values before the manual view changes below.
            ViewDataBinding dataBinding = holder.binding;
            dataBinding.setVariable(0, data);
            dataBinding.executePendingBindings();
            int coinIconRes;
            // Priorities 1 to 4 map to buy_coins_1 to buy_coins_4 and any other priority,
            // including 0 or negatives, to buy_coins_5; priority 3 gives case 2 and buy_coins_3.
            switch (data.getPriority() - 1) {
                case 0:
                    coinIconRes = R.drawable.buy_coins_1;
                    break;
                case 1:
                    coinIconRes = R.drawable.buy_coins_2;
                    break;
                case 2:
                    coinIconRes = R.drawable.buy_coins_3;
                    break;
                case 3:
                    coinIconRes = R.drawable.buy_coins_4;
                    break;
                default:
                    coinIconRes = R.drawable.buy_coins_5;
                    break;
            }
            holder.binding.coinIcon.setImageResource(coinIconRes);
            CharSequence countsText;
            // Without a reward only the count is shown; otherwise coins_desc combines count and
            // reward.
            if (data.getRewardCounts() <= 0) {
                countsText = String.valueOf(data.getCounts());
            } else {
                // The span added below starts at the count's digit length plus one, index 4 for
                // 100 coins, and runs to the end of the text.
                SpannableString spannable = new SpannableString(App.instance.getResources().getString(R.string.coins_desc, String.valueOf(data.getCounts()), String.valueOf(data.getRewardCounts())));
                countsText = spannable;
                // Colour the reward part that follows the base count
                spannable.setSpan(new ForegroundColorSpan(App.instance.getResources().getColor(R.color.coins_reward)), String.valueOf(data.getCounts()).length() + 1, spannable.length(), 0);
            }
            holder.binding.saveTag.setText(countsText);
            holder.binding.purchaseButton.setText(data.getPrice());
            // A positive discount shows the save badge with a percent, exactly -1 shows the
            // best-offer badge, and any other value hides the badge.
            if (data.getDiscount() > 0.0F) {
                holder.binding.saveContainer.setBackgroundResource(R.drawable.get_coins_save_sgin);
                holder.binding.saveContainer.setVisibility(View.VISIBLE);
                holder.binding.coinText.setVisibility(View.GONE);
                holder.binding.vipText.setVisibility(View.VISIBLE);
                holder.binding.saveCount.setVisibility(View.VISIBLE);
                // The fraction is scaled and truncated to an int: 0.25 shows 25%, 0.333 shows 33%.
                holder.binding.vipText.setText((int) (data.getDiscount() * 100.0F) + "%");
            } else if (data.getDiscount() == -1.0F) {
                holder.binding.saveContainer.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
                holder.binding.saveContainer.setVisibility(View.VISIBLE);
                holder.binding.coinText.setVisibility(View.VISIBLE);
                holder.binding.vipText.setVisibility(View.GONE);
                holder.binding.saveCount.setVisibility(View.GONE);
            } else {
                holder.binding.saveContainer.setVisibility(View.GONE);
            }
            // Identity comparison: selectBestSku picks from the same list whose objects the
            // adapter holds, so the chosen SkuItem matches its card.
            if (data == CoinRechargeFragment.this.selectedSku && CoinRechargeFragment.this.selectedSku != null) {
                holder.binding.content.setBackgroundResource(R.drawable.bg_round_rectangle_check);
            } else {
                holder.binding.content.setBackgroundResource(R.drawable.bg_round_rectangle_selector);
            }

            // Months take precedence over days; days are used only when months is zero or less.
            if (data.getRewardVipMonths() > 0 || data.getRewardVipDays() > 0) {
                holder.binding.saveBest.setVisibility(View.VISIBLE);
                // 1200 months or more is shown as lifetime VIP
                if (data.getRewardVipMonths() > 0 && data.getRewardVipMonths() < 1200) {
                    // One month uses the singular string; 3 months uses free_month_vip with 3.
                    if (data.getRewardVipMonths() == 1) {
                        holder.binding.saveBest.setText(CoinRechargeFragment.this.getString(R.string.free_month_vip_one, data.getRewardVipMonths()));
                    } else {
                        holder.binding.saveBest.setText(CoinRechargeFragment.this.getString(R.string.free_month_vip, data.getRewardVipMonths()));
                    }
                } else if (data.getRewardVipMonths() >= 1200) {
                    holder.binding.saveBest.setText(CoinRechargeFragment.this.getString(R.string.free_lifetime_vip));
                } else {
                    // Reached only when months is zero or less, so days is positive here.
                    holder.binding.saveBest.setText(CoinRechargeFragment.this.getString(R.string.free_days_vip, data.getRewardVipDays()));
                }
            } else {
                holder.binding.saveBest.setVisibility(View.GONE);
            }

            // Both listeners are set on every bind and capture the SkuItem just bound, so a
            // recycled card reports the item it now shows.
            holder.binding.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CoinSkuAdapter.this.clickListener != null) {
                        CoinSkuAdapter.this.clickListener.onItemClick(data);
                    }
                }
            });
            holder.binding.purchaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CoinSkuAdapter.this.clickListener != null) {
                        CoinSkuAdapter.this.clickListener.onItemClick(data);
                    }
                }
            });
            // Sizing is skipped until the parent has been laid out, leaving the layout's own
            // height in place while the parent height is 0.
            View itemView = holder.itemView;
            // Fit two rows of items into the parent's height
            if (this.parentView != null && this.parentView.getHeight() > 0) {
                int parentHeight = this.parentView.getHeight();
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // Three 8dp gaps are subtracted and the rest split in two: a 600px parent with 8dp
                // = 24px gives (600 - 72) / 2 = 264px per card.
                layoutParams.height = (parentHeight - DeviceUtils.dpToPx(CoinRechargeFragment.this.getContext(), 8) * 3) / 2;
                itemView.setLayoutParams(layoutParams);
            }

        }

        /**
         * Both binding entry points go through bindItem, so a card is bound the same way whichever
         * one the adapter calls.
         */
        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
            this.bindItem((BindingHolder) viewHolder, (SkuItem) item);
        }

        @Override
        public void onBindViewHolder(BindingHolder holder, Object item) {
            this.bindItem(holder, (SkuItem) item);
        }

        @Override
        public BindingHolder<PurchaseCardBinding> createBindingHolder(LayoutInflater inflater, ViewGroup parent) {
            // The parent is recorded on every holder creation so bindItem can size cards from its
            // height.
            this.parentView = parent;
            return super.createBindingHolder(inflater, parent);
        }

        /**
         * Records the parent too, then builds the holder through the superclass's
         * createBindingHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            this.parentView = parent;
            return super.createBindingHolder(inflater, parent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.messages_coin_recharge;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads source and targetJid (null when absent) from the arguments, plus story_id and step
        // below.
        String source = this.getArguments().getString("source");
        this.targetJid = this.getArguments().getString("targetJid", null);
        this.presenter = new PurchaseManager(this.getActivity(), this);
        this.presenter.setSource(source);
        this.presenter.setTargetJid(this.targetJid);
        this.presenter.setStoryInfo(this.getArguments() == null ? "" : this.getArguments().getString("story_id"), this.getArguments() == null ? "" : this.getArguments().getString("step"));
        this.presenter.setRouteInfo(this.getChildFragmentManager());
        // Billing is connected only after source, target, story and route info have been set on
        // the manager.
        this.presenter.connectBilling();
        // Status 258 is recorded when the store opens; a non-silent verified purchase later sets
        // 257.
        PaymentStatusHolder.getInstance().setStatus(258);
    }

    @Override
    public void onSkusLoaded(Map<Integer, List<SkuItem>> skusByScene) {
        // Only the coins-store scene is used; a map without that key leaves the list and adapter
        // untouched.
        List skus = skusByScene.get(PaymentScene.COINS_STORE.value);
        if (skus != null) {
            this.skuList = skus;
            // Selection runs before setItems so the first bind already sees the chosen SKU.
            this.selectBestSku(skus);
            // The adapter, the three-column grid and the 8dp spacing decoration are set up only on
            // the first load; later loads just replace the items.
            if (this.skuAdapter == null) {
                this.skuAdapter = new MultiTypeAdapter();
                this.skuAdapter.register(SkuItem.class, new CoinSkuAdapter(this));
                this.binding.list.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
                int spacing = DeviceUtils.dpToPx(App.instance, 8);
                this.binding.list.addItemDecoration(new GridSpacingDecoration(3, spacing, spacing, true));
                this.binding.list.setAdapter(this.skuAdapter);
            }

            // The adapter gets its own list copy while sharing the SkuItem objects with skuList.
            this.skuAdapter.setItems(new ArrayList(skus));
        }

    }

    /**
     * Loading and ready states change nothing on this screen.
     */
    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void setReady(boolean ready) {
    }

    /**
     * Taps on a card and on its purchase button both land here and start the purchase directly,
     * without changing the highlight.
     */
    @Override
    public void onItemClick(Object clicked) {
        SkuItem item = (SkuItem)clicked;
        this.presenter.startPurchase(this.getActivity(), item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.release();
        }
    }

    /**
     * Clearing the target also clears the highlight; a new target keeps the old highlight until
     * selectBestSku replaces it, which waits for the first SKU load.
     */
    public void setCoinsTarget(PropItem propItem) {
        this.coinsTarget = propItem;
        if (propItem == null) {
            this.selectedSku = null;
        }

        // Before any SKUs have loaded there is nothing to reselect; onSkusLoaded then picks using
        // the stored target.
        if (this.skuAdapter != null && this.skuList != null) {
            this.selectBestSku(this.skuList);
            this.skuAdapter.refresh();
        }
    }

    /**
     * Opens the payment UI for the SKU with the tag free_message_dialog, the target jid and the
     * manager's extras, or an empty Bundle when there is no manager.
     */
    @Override
    public void purchaseItem(SkuItem item) {
        Context context = this.getContext();
        FragmentManager fragmentManager = this.getChildFragmentManager();
        String jid = this.targetJid;
        Bundle extras;
        if (this.presenter != null) {
            extras = this.presenter.extras;
        } else {
            extras = new Bundle();
        }

        AppContext.showPayment(context, fragmentManager, item, "free_message_dialog", jid, extras);
    }

    // Picks the cheapest SKU whose total reaches the target's coin cost, else the one with the largest total.
    public final void selectBestSku(List<SkuItem> skus) {
        // With no target the current selection stays as it is.
        if (this.coinsTarget != null) {
            // The user's gems balance is added to each SKU's total; missing account info counts as
            // 0.
            VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
            long gemsBalance = 0L;
            if (accountInfo != null && accountInfo.userAccount != null) {
                gemsBalance = accountInfo.userAccount.gemsBalance;
            }

            // Starts at Integer.MAX_VALUE so any total that reaches the price is smaller.
            long bestTotal = 2147483647L;
            long maxTotal = 0L;
            SkuItem bestSku = null;
            SkuItem maxSku = null;
            Iterator<SkuItem> iterator = skus.iterator();

            while(iterator.hasNext()) {
                SkuItem sku = iterator.next();
                int counts = sku.getCounts();
                int rewardCounts = 0;
                // Negative counts and rewards are treated as 0 in the total.
                if (counts <= 0) {
                    counts = 0;
                } else {
                    counts = sku.getCounts();
                }

                if (sku.getRewardCounts() > 0) {
                    rewardCounts = sku.getRewardCounts();
                }

                long total = counts + rewardCounts + gemsBalance;
                // Using >= lets a later SKU with an equal total replace the earlier one as the
                // largest.
                if (total >= maxTotal) {
                    maxTotal = total;
                    maxSku = sku;
                }

                // With balance 50, price 200 and SKUs of 100+0, 300+20 and 500+50, totals are 150,
                // 370 and 600; 370 is the smallest reaching 200, so the second SKU wins. With
                // price 1000 none qualifies and the 600 SKU is used. Ties keep the earlier SKU
                // here.
                if (total < bestTotal && total >= this.coinsTarget.price) {
                    bestTotal = total;
                    bestSku = sku;
                }
            }

            SkuItem chosen;
            // An empty list leaves both candidates null, so selectedSku becomes null.
            if (bestSku == null) {
                chosen = maxSku;
            } else {
                chosen = bestSku;
            }

            this.selectedSku = chosen;
        }
    }

    @Override
    public void lazyInit() {
        // Only the root background changes; the flag must be set before lazyInit runs.
        if (this.isTransparentMode) {
            this.binding.getRoot().setBackgroundResource(android.R.color.transparent);
        }

    }

    @Override
    public void handleVerifyResult(VCProto.IABVerifyResponse response, boolean silent, ProductType productType, Purchase purchase) {
        // Fails on an unverified response, a non-INAPP product or a missing purchase; silent mode
        // suppresses the toast.
        if (!AppContext.isVerifySuccess(response) || productType != ProductType.INAPP || purchase == null) {
            if (!silent) {
                UIHelper.showToast(this.getString(R.string.purchase_failed));
            }

        } else {
            // The cards are redrawn after a verified in-app purchase, in silent mode as well.
            this.skuAdapter.refresh();
            if (!silent) {
                this.getContext();
                UIHelper.showToast(this.getString(R.string.purchase_success));
                PaymentStatusHolder.getInstance().setStatus(257);
            }

        }
    }

    /**
     * Inventory, consume and restore hooks do nothing on this screen.
     */
    @Override
    public void queryInventory(Holder<Map<String, Purchase>> result) {
    }

    @Override
    public void consumePurchase(Holder result) {
    }

    @Override
    public void restorePurchases(Holder<String> result) {
    }
}
