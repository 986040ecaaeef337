/*
 * Recharge panel for a live session. It shows a three-column grid of SKU items, a coin balance
 * text and a container into which a CoinRechargeFragment can be placed instead of the grid.
 * initView wires the touch view, shows the account's gem balance and sizes the list from the
 * stored keyboard height. reloadData builds the adapter on its first call and only swaps items
 * afterwards, and setNeedCoins preselects an item for a required amount. onDestroy, also reached
 * through release, cancels the balance animation and removes the fragment.
 */
package com.live.videochat.module.live.view;

import androidx.fragment.app.FragmentTransaction;

import app.databinding2.RecycleListBinding;
import app.account.AccountManager;
import app.payment.paytm.PaymentStatusHolder;
import app.chat.ui.handlers.CoinRechargeFragment;
import app.material.model.PropItem;
import app.ui.binder.SkuItemBinder;
import app.workreport.ui.follow.BaseFollowAdapter;
import app.ui.dialog2.GridSpacingDecoration;
import app.main.core.ui.widget.recycler.selection.SelectionMode;
import app.util.ViewAnimHelper;
import app.util.DeviceUtils;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class RechargeView extends AbsWidgetView<SkuItem, RecycleListBinding> implements View.OnClickListener {

    public BaseFollowAdapter adapter;
    public AnimatorSet gemCountsAnimator;
    public CoinRechargeFragment mRechargeFragment;

    public RechargeView(Context context) {
        super(context);
    }

    public RechargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RechargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the list's layout height with the keyboard height, so the panel matches the space a
     * keyboard would take.
     */
    private void setRecyclerVIewHeight() {
        ViewGroup.LayoutParams params = binding.recycleView.getLayoutParams();
        params.height = ensureKeyboardHeight();
        binding.recycleView.setLayoutParams(params);
    }

    /**
     * Plain text setter; the public overload below compares against the shown value and may
     * animate.
     */
    private void updateCoins(String balance) {
        binding.coinsText.setText(balance);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_recharge;
    }
    /**
     * Looks up the stored keyboard height under the key "default".
     */
    public int ensureKeyboardHeight() {
        return UIHelper.ensureKeyboardHeight("default");
    }


    @Override
    public void initView() {
        binding.touchView.setOnClickListener(this);
        updateCoins(String.valueOf(AccountManager.getInstance().getGemsBalance()));
        setRecyclerVIewHeight();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A tap on v_touch notifies every PaymentStatusHolder listener with the tag
        // "RechargeView".
        if (v.getId() == R.id.v_touch) {
            PaymentStatusHolder.getInstance().notifyListeners("RechargeView");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gemCountsAnimator != null) {
            gemCountsAnimator.cancel();
            gemCountsAnimator = null;
        }
        // commitAllowingStateLoss lets the removal go through even after the host's state was
        // saved; if any step throws, the error is printed and the field keeps its fragment.
        if (mRechargeFragment != null) {
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(mRechargeFragment);
                transaction.commitAllowingStateLoss();
                mRechargeFragment = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        onDestroy();
    }

    /**
     * The first call creates the adapter with single selection, a SkuItem binder, a 3-column grid
     * and 10 dp spacing; later calls only hand the adapter a copy of the new list, so the caller's
     * list stays separate.
     */
    public void reloadData(List<SkuItem> data) {
        if (adapter == null) {
            adapter = new BaseFollowAdapter(data, 1, SelectionMode.Single){};
            adapter.register(SkuItem.class, new SkuItemBinder(clickListener));
            binding.recycleView.setAdapter(adapter);
            binding.recycleView.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 3));

            int itemSpacing = DeviceUtils.dpToPx(App.instance,10);
            binding.recycleView.addItemDecoration(new GridSpacingDecoration(3, itemSpacing, itemSpacing, true));
        }
        adapter.setItems(new ArrayList<>(data));
    }

    public void setCloseListener(View.OnClickListener listener) {
        if (binding != null && binding.closeButton != null) {
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.closeButton.setOnClickListener(listener);
        }
    }

    /**
     * Example: if items give 100, 300 and 500 coins with rewards, need 250 selects index 1, need
     * 600 selects the last item, and need 0 or less clears the selection.
     */
    public void setNeedCoins(long need) {
        if (adapter != null) {
            List<Object> data = adapter.items;
            if (data != null && !data.isEmpty()) {
                int index = -1;
                if (need > 0) {
                    // 选中第一个金币足够的商品，都不够时选中最后一个
                    for (Object itm : data) {
                        index++;
                        SkuItem sku = ((SkuItem) itm);
                        if (sku.getCounts() + sku.getRewardCounts() >= need) {
                            break;
                        }
                    }
                }
                // Old selections are cleared first so exactly one item, or none, is selected
                // afterwards.
                adapter.selectionHelper.selectedItems.clear();
                if (index >= 0) {
                    adapter.selectionHelper.select(index, true);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The first call creates the fragment, hides the grid and gives the container the grid's
     * height, or half the screen height when the grid has not been laid out yet (e.g. 1920 px
     * screen gives 960 px); later calls only update the target SKU.
     */
    public void showRechargeFragment(String source, PropItem tabSku, String targetJid) {
        if (binding == null) {
            return;
        }
        if(mRechargeFragment == null) {
            mRechargeFragment = new CoinRechargeFragment();
            Bundle args = new Bundle(1);
            args.putString("source", source);
            args.putString("targetJid", targetJid);
            mRechargeFragment.setArguments(args);
            mRechargeFragment.isTransparentMode = true;

            binding.recycleView.setVisibility(View.GONE);
            binding.formatContainer.setVisibility(View.VISIBLE);
            int height = binding.recycleView.getHeight();
            if (height == 0) {
                height = DeviceUtils.getScreenHeight() / 2;
            }
            ViewGroup.LayoutParams params = binding.formatContainer.getLayoutParams();
            params.height = height;
            binding.formatContainer.setLayoutParams(params);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
            transaction.add(R.id.fmt_container, mRechargeFragment, CoinRechargeFragment.class.getSimpleName());
            transaction.commitAllowingStateLoss();
        }
        mRechargeFragment.setCoinsTarget(tabSku);
    }

    /**
     * Same flow as GiftsView.updateCoins but on coinsText; a value equal to the shown number is
     * skipped, and the non-animated path uses the private text setter.
     */
    public void updateCoins(long amount, boolean apiCalled) {
        // 如果数量相同，无需更新
        if (UIHelper.getTextNumber(binding.coinsText) == amount) {
            return;
        }

        if (apiCalled) {
            // 数量做动画
            if (gemCountsAnimator != null) {
                gemCountsAnimator.cancel();
                gemCountsAnimator = null;
            }

            float[] textValues = new float[]{UIHelper.getTextNumber(binding.coinsText), amount};
            gemCountsAnimator = ViewAnimHelper.playTogether(ViewAnimHelper.animateValue(binding.coinsText, 300,
                    new AccelerateDecelerateInterpolator(), textValues),
                    ViewAnimHelper.pulseScale(binding.coinsText, 0.8f, 1.2f, 4f, 300));
            gemCountsAnimator.start();
        } else {
            // 仅仅更新文字内容
            updateCoins(String.valueOf(amount));
        }
    }
}
