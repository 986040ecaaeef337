/*
 * Bottom gift panel for a live video session. reload fills a category pager linked to tabs,
 * updateCoins shows a balance in giftHint, and a luck-draw gain observer rewrites the hint text in
 * countDownText. initView attaches that observer to the shared LuckDrawManager gainData and
 * onDetachedFromWindow detaches it, so hint updates arrive only between those two calls. Clicks
 * are routed by view id: one id forwards true to the recharge callback and another calls hideView.
 * destroy and updateCoins share gemCountsAnimator, which holds at most one balance animation.
 */
package com.live.videochat.module.live.view;

import androidx.lifecycle.Observer;

import app.databinding2.LiveBottomBaseBinding;
import app.payment.paytm.LuckDrawManager;
import app.material.model.PropBundle;
import app.chat.gift.view.GiftCategoryPagerAdapter;
import app.util.ViewAnimHelper;
import app.util.ValueCallback2;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.UIHelper;

import java.util.List;

public class GiftsView extends AbsWidgetView<VCProto.VPBProp, LiveBottomBaseBinding> implements View.OnClickListener {

    /**
     * Replaced by a new instance on every reload call, so any outside reference to an earlier
     * adapter goes stale.
     */
    public GiftCategoryPagerAdapter adapter;
    /**
     * Receives true when the view with id tv_recharge is clicked; while it is null that click does
     * nothing.
     */
    public ValueCallback2<Boolean> onRechargeClickListener;
    public boolean showRechargeView = true;
    /**
     * Set only by the fromServer path of updateCoins; the running animation is cancelled before a
     * new one is stored and again in destroy.
     */
    public AnimatorSet gemCountsAnimator;
    /**
     * Read only when reload builds the adapter, so it must be set before reload to take effect.
     */
    public String userGiftId;
    /**
     * Kept in a field so onDetachedFromWindow removes the exact instance that was registered; a
     * fresh lambda would not match and would stay attached.
     */
    public Observer<Integer> mObserver;

    public GiftsView(Context context) {
        super(context);
    }

    public GiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Nulling the field after cancel means the next server update builds a new animator instead of
     * reusing a cancelled one.
     */
    public void destroy() {
        if (gemCountsAnimator != null) {
            gemCountsAnimator.cancel();
            gemCountsAnimator = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_gifts;
    }

    @Override
    public void initView() {
        binding.touchArea.setOnClickListener(this);
        binding.rechargeText.setOnClickListener(this);
        // Setting any click listener makes the countdown layout clickable, so its taps are
        // consumed there and never reach the views underneath.
        binding.countDownLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 拦截点击
            }
        });
        mObserver = changeGain -> updateCount(this, changeGain);
        // observeForever has no lifecycle owner, so the observer keeps firing until the
        // removeObserver call in onDetachedFromWindow.
        LuckDrawManager.getInstance().gainData.observeForever(mObserver);
    }

    /** The luck-draw gain observer's body; also the entry point of the app's shared dispatcher. */
    public static void updateCount(GiftsView view, Integer changeGain) {
        // A null gain leaves the current hint text as it is.
        if (changeGain == null) return;
        // A positive gain is formatted as a percent, so 15 becomes "15%" inside
        // reward_coins_prize; zero or a negative gain falls back to the guide_send_gift hint.
        if(changeGain > 0) {
            view.binding.countDownText.setText(view.getResources().getString(R.string.reward_coins_prize,changeGain + "%"));
        }else {
            view.binding.countDownText.setText(R.string.guide_send_gift);
        }
    }

    /**
     * Expects a View visibility constant and does nothing when the binding is not yet inflated.
     */
    public void isShowCoins(int visibility) {
        if (binding != null) {
            binding.bottomContent.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                if (onRechargeClickListener != null) {
                    onRechargeClickListener.onValue(true);
                }
                break;
            case R.id.v_touch:
                hideView();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LuckDrawManager.getInstance().gainData.removeObserver(mObserver);
    }


    /**
     * Each call builds a new adapter from fragmentManager and userGiftId, and takes its source
     * flag from isVideoView and its item listener from clickListener, before the pager is wired to
     * it.
     */
    public void reload(List<PropBundle> categories) {
        adapter = new GiftCategoryPagerAdapter(fragmentManager, userGiftId);
        adapter.source = isVideoView();
        adapter.listener = clickListener;
        binding.tabs.setupWithViewPager(binding.pager);
        binding.tabs.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                // Moves the pager to the selected tab's position, so tab order must match page
                // order.
                binding.pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {

            }
        });
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.pager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tabs show only with two or more categories; one category or null hides them, and null
        // also leaves the new adapter's category list unfilled.
        binding.tabs.setVisibility(categories != null && categories.size() > 1 ? View.VISIBLE : View.GONE);
        if (categories != null) {
            adapter.categories.clear();
            adapter.categories.addAll(categories);
            adapter.notifyDataSetChanged();
        }
    }

    public void setContentFullScreen() {
        if (binding != null) {
            binding.touchArea.setVisibility(View.GONE);
        }
    }

    /**
     * Zero hides the countdown block; any other value, negative included, makes it visible and
     * prints the raw number in coinsText.
     */
    public void setCountDown(long countDown) {
        if (countDown == 0) {
            binding.countDownLayout.setVisibility(View.GONE);
        } else {
            binding.countDownLayout.setVisibility(View.VISIBLE);
            binding.coinsText.setText(String.valueOf(countDown));
        }
    }

    public void setGiftHint(@StringRes int stringId) {
        binding.countDownText.setText(stringId);
    }

    public void setOnRechargeClickListener(ValueCallback2<Boolean> listener) {
        onRechargeClickListener = listener;
    }

    /**
     * Unlike isShowCoins this writes to the binding without a null check, so it needs an inflated
     * binding.
     */
    public void setShowRechargeView(boolean showRechargeView) {
        this.showRechargeView = showRechargeView;
        binding.bottomContent.setVisibility(showRechargeView ? View.VISIBLE : View.GONE);
    }

    public void setUserGiftId(String userGiftId) {
        this.userGiftId = userGiftId;
    }

    /**
     * The current balance is parsed from giftHint's text; server updates animate over 300 ms with
     * a scale pulse, and other updates replace the text directly.
     */
    public void updateCoins(long amount, boolean fromServer) {
        // 如果数量相同，无需更新
        if (UIHelper.getTextNumber(binding.giftHint) == amount) {
            return;
        }

        if (fromServer) {
            // 数量做动画
            if (gemCountsAnimator != null) {
                gemCountsAnimator.cancel();
                gemCountsAnimator = null;
            }

            // From/to pair for the animation: text "120" with amount 150 counts up from 120 to
            // 150.
            float[] textValues = new float[]{UIHelper.getTextNumber(binding.giftHint), amount};
            gemCountsAnimator = ViewAnimHelper.playTogether(ViewAnimHelper.animateValue(binding.giftHint, 300,
                    new AccelerateDecelerateInterpolator(), textValues),
                    ViewAnimHelper.pulseScale(binding.giftHint, 0.8f, 1.2f, 4f, 300));
            gemCountsAnimator.start();
        } else {
            // 仅仅更新文字内容
            binding.giftHint.setText(String.valueOf(amount));
        }
    }

    public void updateContentBg(@ColorInt int color) {
        if (binding != null) {
            binding.container.setBackgroundColor(color);
        }
    }

}
