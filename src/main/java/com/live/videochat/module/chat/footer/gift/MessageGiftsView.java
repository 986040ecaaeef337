/*
 * Shows a chat gift panel with gift categories in a tabbed pager, the user's gem balance, and a
 * coin recharge fragment that slides in when a gift can't be afforded. Calling setFragmentManager
 * loads the prop categories from the session's main info and passes them to reload, which builds a
 * new GiftPagerAdapter. Gift clicks go through onItemClick to the ItemListener given to
 * setICoinEnoughSendGiftListener, and its runtime type decides the path. A PropListener either
 * sends the gift or opens recharge, while a MaterialListener asks for a matching gift, subject to
 * a countdown. Balance changes arrive through the account listener, which is registered on attach
 * and removed on detach along with the lottery observer that initView adds.
 */
package com.live.videochat.module.chat.footer.gift;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.common.chat.util.AppContext;
import app.databinding2.RechargeDialogBaseBinding;
import app.activity.page.ActivityGuard;
import app.activity.entry.ActivityEntry;
import app.payment.paytm.LuckDrawManager;
import app.payment.paytm.PaymentStatusHolder;
import app.chat.ui.handlers.CoinRechargeFragment;
import app.gift.pager.GiftPagerAdapter;
import app.material.model.PropItem;
import app.material.model.ItemListener;
import app.material.model.MaterialListener;
import app.material.model.PropListener;
import app.live.call.callback.AppUtils;
import app.account.SessionManager;
import app.account.AccountInfoListener;
import app.ui.dialog2.OnItemClickListener;
import app.analytics3.EventTracker;
import app.home.webview.callback.PageLifecycle;
import app.activity.type.EntryType;
import app.util.ViewAnimHelper;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.view.AbsWidgetView;
import com.live.videochat.utility.UIHelper;

import java.util.List;

public class MessageGiftsView extends AbsWidgetView<VCProto.VPBProp, RechargeDialogBaseBinding> implements View.OnClickListener, OnItemClickListener<VCProto.VPBProp>, AccountInfoListener {
    /**
     * Created in initView and registered with observeForever, which is not bound to any lifecycle,
     * so onDetachedFromWindow must remove it or the observer keeps a reference to this view.
     */
    public Observer<Integer> mObserver;
    /**
     * Its runtime type picks the branch in onItemClick; when it is null, callSendGift drops the
     * send without notice.
     */
    public ItemListener ISendMessage;
    /**
     * A value of -1 means unset; any other value together with a non-empty storyId forces the
     * recharge source to "story".
     */
    public int step = -1;
    public String storyId;
    /**
     * userGiftId is read when reload builds the adapter and in the MaterialListener check, so it
     * must be set before setFragmentManager to reach the adapter; mTargetJid is only put into the
     * recharge fragment's arguments.
     */
    public String userGiftId, mTargetJid;
    /**
     * Holds the fragment most recently added or found by toggleRechargeFragment and is reset to
     * null once that fragment is removed.
     */
    public CoinRechargeFragment mRechargeFragment;
    public GiftPagerAdapter adapter;

    public MessageGiftsView(@NonNull Context context) {
        super(context);
    }

    public MessageGiftsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageGiftsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_message_gift;
    }

    @Override
    public void initView() {
        // Anchors get no bottom layout and a demand-gift hint, and only non-anchors get the close
        // and recharge buttons wired to a listener.
        boolean isAnchor = SessionManager.isCurrentUserAnchor();
        binding.bottomLayout.setVisibility(isAnchor ? GONE : VISIBLE);
        binding.giftHintText.setText(getContext().getString(isAnchor ? R.string.tips_demand_gift : R.string.guide_send_gift));
        if (!isAnchor) {
            binding.closeButton.setOnClickListener(this);
            binding.rechargeButton.setOnClickListener(this);
            // Seeds the balance from the current account info, because the listener that reports
            // later changes is only registered on attach.
            onChange(SessionManager.getInstance().getAccountInfo());
            // Starts with recharge closed, so the close button is hidden and the recharge button
            // is shown.
            toggleRechargeFragment(null, false, null);
        }
        // 抽奖动态
        mObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer prizePercent) {
                // Null values are ignored. A positive value shows it as a percentage, e.g. 15
                // becomes "15%". Zero or less restores the hint text set in initView.
                if (prizePercent == null) {
                    return;
                }
                if (prizePercent > 0) {
                    binding.giftHintText.setText(getResources().getString(R.string.reward_coins_prize, prizePercent + "%"));
                } else {
                    binding.giftHintText.setText(isAnchor ? R.string.tips_demand_gift : R.string.guide_send_gift);
                }
            }
        };
        LuckDrawManager.getInstance().gainData.observeForever(mObserver);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SessionManager.getInstance().addAccountInfoListener(this);
    }

    @Override
    public void onChange(VCProto.AccountInfo info) {
        if (info != null && info.userAccount != null) {
            // Animates to the new balance; updateCoins returns at once if the displayed number
            // already equals it.
            updateCoins(info.userAccount.gemsBalance, true);
            PaymentStatusHolder.getInstance().notifyChanged(257);
        }
    }

    @Override
    public void onClick(View v) {
        // The touch area hides the whole panel, while the close and recharge buttons only hide or
        // show the recharge fragment.
        switch (v.getId()) {
            case R.id.v_touch:
                hideView();
                break;
            case R.id.btn_close:
                toggleRechargeFragment(null, false, null);
                break;
            case R.id.btn_recharge:
                final String source = "chatroom_recharge_button";
                EventTracker.logChatroomShowRecharge(null, source);
                toggleRechargeFragment(null, true, source);
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 移除抽奖监听
        LuckDrawManager.getInstance().gainData.removeObserver(mObserver);
        SessionManager.getInstance().removeAccountInfoListener(this);
        // Cancelling here stops a running count animation from updating the text after the view is
        // gone.
        if (null != gemCountsAnimator) {
            gemCountsAnimator.cancel();
            gemCountsAnimator = null;
        }
    }

    /**
     * Builds a new adapter on each call; with null data the adapter keeps whatever categories it
     * was created with.
     */
    public void reload(@Nullable List<VCProto.PropCategory> data) {
        adapter = new GiftPagerAdapter(getContext(), fragmentManager, userGiftId);
        adapter.fromSource = isVideoView();
        adapter.propList = this;
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (data != null) {
            adapter.categories.clear();
            adapter.categories.addAll(data);
            adapter.notifyDataSetChanged();
        }
        // The tab strip appears only when there is more than one page, so a single category shows
        // the pager with no tabs.
        binding.tabLayout.setVisibility(adapter.getCount() > 1 ? VISIBLE : GONE);
    }

    public void setUserGiftId(String userGiftId) {
        this.userGiftId = userGiftId;
    }

    public void setTargetJid(String targetJid) {
        mTargetJid = targetJid;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    /**
     * Builds a PropItem from the clicked prop. For a PropListener, an affordable gift is sent with
     * source "gift_button"; otherwise the recharge is logged and opened. For a MaterialListener,
     * the prop must match userGiftId and the chat countdown must be ready before the request is
     * sent.
     */
    @Override
    public void onItemClick(VCProto.VPBProp article) {
        PropItem item = new PropItem();
        item.prop = article;
        item.price = article.gemsPrice;
        item.id = article.id;
        if (ISendMessage instanceof PropListener) {
            if (AppContext.canSendGift(item, getContext())) {
                callSendGift(item);
            } else {
                final String source = "chatroom_recharge";
                // 打开充值页面
                EventTracker.logChatroomShowRecharge(article.id, source);
                // When the prop is already selected, prepareRecharge runs first and the fragment
                // is added on a later pass of the message loop.
                if (AppUtils.isPropSelected(article)) {
                    ((PropListener) ISendMessage).prepareRecharge();
                    toggleRechargeFragmentDelay(item);
                } else {
                    toggleRechargeFragment(item, true, source);
                }
            }
        } else if (ISendMessage instanceof MaterialListener) {
            if (AppUtils.isPropMatchingId(article, userGiftId)) {
                if (isCanSendAskFor()) {
                    callSendGift(item);
                    // Restarts the chat entry's countdown, so isCanSendAskFor reports false until
                    // that entry is ready again.
                    callCountDown();
                } else {
                    Toast.makeText(getContext(), R.string.anchor_request_gift_interval_tip, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), R.string.tips_demand_gift, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Works like the PropListener branch of onItemClick but tags direct sends with
     * "activity_entrance"; any other listener type does nothing.
     */
    public void onActivityGiftItemClick(VCProto.VPBProp article) {
        PropItem item = new PropItem();
        item.prop = article;
        item.price = article.gemsPrice;
        item.id = article.id;
        if (ISendMessage instanceof PropListener) {
            if (AppContext.canSendGift(item, getContext())) {
                callSendGift(item, "activity_entrance");
            } else {
                final String source = "chatroom_recharge";
                // 打开充值页面
                EventTracker.logChatroomShowRecharge(article.id, source);
                if (AppUtils.isPropSelected(article)) {
                    ((PropListener) ISendMessage).prepareRecharge();
                    toggleRechargeFragmentDelay(item);
                } else {
                    toggleRechargeFragment(item, true, source);
                }
            }
        }
    }

    /**
     * Setting the manager also triggers reload. Anchors get categories filtered by area, and other
     * users get only active props.
     */
    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        super.setFragmentManager(fragmentManager);
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
        List<VCProto.PropCategory> filtered;
        if (SessionManager.isCurrentUserAnchor()) {
            filtered = AppUtils.filterPropCategoriesByArea(mainInfoResponse, null);
        } else {
            filtered = AppUtils.filterActiveProps(mainInfoResponse);
        }
        reload(filtered);
    }

    public void setICoinEnoughSendGiftListener(ItemListener ISendMessage) {
        this.ISendMessage = ISendMessage;
    }

    /**
     * Sends only when the prop matches giftId and skips the affordability check that onItemClick
     * does, tagging the gift "gift_button".
     */
    public void sendAskForActivityGift(VCProto.VPBProp article, String giftId) {
        if (!AppUtils.isPropMatchingId(article, giftId)) {
            return;
        }
        PropItem item = new PropItem();
        item.prop = article;
        item.price = article.gemsPrice;
        item.id = article.id;
        callSendGift(item);
    }

    /**
     * @param article 礼物
     * @param time    不小于 0 时记为 unlockTime
     * @return 直接发送时返回 true, 打开充值页面时返回 false
     */
    public boolean sendGiftByClickAskForAnchor(final VCProto.VPBProp article, final long time) {
        if (article == null) {
            return false;
        }
        PropItem item = new PropItem();
        item.prop = article;
        item.price = article.gemsPrice;
        item.id = article.id;
        // A negative time leaves unlockTime at its default and also selects the plain
        // "star_ask_for_gifts" source below.
        if (time >= 0) {
            item.unlockTime = time;
        }
        item.askFor = true;
        if (AppContext.canSendGift(item, getContext())) {
            callSendGift(item);
            return true;
        } else {
            // 点击后打开充值页面
            ((PropListener) ISendMessage).prepareRecharge();
            // Posting defers opening the recharge until after prepareRecharge, and the method
            // returns false at once without waiting for it.
            post(new Runnable() {
                @Override
                public void run() {
                    final String source = time >= 0 ? "star_ask_for_gifts_unlock" : "star_ask_for_gifts";
                    EventTracker.logChatroomShowRecharge(article.id, source);
                    toggleRechargeFragment(item, true, source);
                }
            });
        }
        return false;
    }

    /**
     * Does nothing when there is no activity manager or the chat entry is not a PageLifecycle.
     */
    private void callCountDown() {
        if (ActivityGuard.manager == null) {
            return;
        }
        ActivityEntry entry = ActivityGuard.manager.createEntry(EntryType.ENTRY_TYPE_CHAT);
        if (entry instanceof PageLifecycle) {
            ((PageLifecycle) entry).reset();
        }
    }

    /**
     * Requests are allowed whenever there is no manager or the chat entry has no readiness state,
     * so only a PageLifecycle entry can block them.
     */
    private boolean isCanSendAskFor() {
        if (ActivityGuard.manager == null) {
            return true;
        }
        ActivityEntry entry = ActivityGuard.manager.createEntry(EntryType.ENTRY_TYPE_CHAT);
        if (entry instanceof PageLifecycle) {
            return ((PageLifecycle) entry).isReady();
        }
        return true;
    }

    /**
     * Posting runs the toggle on a later pass of the UI message loop, after the caller's
     * prepareRecharge.
     */
    private void toggleRechargeFragmentDelay(final PropItem item) {
        post(new Runnable() {
            @Override
            public void run() {
                toggleRechargeFragment(item, true, "chatroom_recharge");
            }
        });
    }

    /**
     * Finds the fragment by its class name tag. If none exists and show is true, it adds a new one
     * with arguments. If one exists, it gets the new coins target and is removed when show is
     * false. The buttons are updated even when fragmentManager is null.
     */
    public void toggleRechargeFragment(PropItem item, boolean show, String source) {
        if (fragmentManager != null) {
            String tag = CoinRechargeFragment.class.getName();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                if (show) {
                    binding.fragmentContainer.setVisibility(VISIBLE);
                    // For example, with step 2 and storyId "abc", a "chatroom_recharge" source
                    // becomes "story".
                    if (step != -1 && !TextUtils.isEmpty(storyId)) {
                        source = "story";
                    }
                    mRechargeFragment = new CoinRechargeFragment();
                    // The 1 is only an initial capacity; all four entries below are still stored.
                    Bundle args = new Bundle(1);
                    args.putString("source", source);
                    args.putString("targetJid", mTargetJid);
                    args.putString("story_id", storyId);
                    args.putString("step", String.valueOf(step));
                    mRechargeFragment.setArguments(args);
                    mRechargeFragment.setCoinsTarget(item);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
                    transaction.add(R.id.fmt_container, mRechargeFragment, tag);
                    // Allowing state loss lets this run after the activity has saved its state
                    // without throwing, but the change may then be missing after a restore.
                    transaction.commitAllowingStateLoss();
                }
            } else {
                mRechargeFragment = (CoinRechargeFragment) fragment;
                mRechargeFragment.setCoinsTarget(item);
            }
            // The remove only applies when a fragment was found or added; hiding while none exists
            // changes only the buttons.
            if (mRechargeFragment != null && !show) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(mRechargeFragment);
                transaction.commitAllowingStateLoss();
                binding.fragmentContainer.setVisibility(GONE);
                mRechargeFragment = null;
            }
        }
        // The close and recharge buttons always show opposite states, so only one of them is ever
        // visible.
        binding.closeButton.setVisibility(show ? VISIBLE : GONE);
        binding.rechargeButton.setVisibility(show ? GONE : VISIBLE);
    }

    public void setStep(int step) {
        this.step = step;
    }

    private void updateCoins(String coins) {
        binding.coinsText.setText(coins);
    }

    /**
     * At most one count animation runs, because a new update cancels the previous one first.
     */
    public Animator gemCountsAnimator;

    public void updateCoins(long amount, boolean animation) {
        // Nothing changes when the displayed number already matches, so a display of 120 with an
        // amount of 120 returns here.
        if (binding == null || UIHelper.getTextNumber(binding.coinsText) == amount) {
            return;
        }
        if (animation) {
            if (null != gemCountsAnimator) {
                gemCountsAnimator.cancel();
                gemCountsAnimator = null;
            }
            final AccelerateDecelerateInterpolator btween = new AccelerateDecelerateInterpolator();
            // Counts over 300 ms from the number now displayed to the new amount, for example from
            // 120 up to 200.
            gemCountsAnimator = ViewAnimHelper.createValueAnimator(binding.coinsText, 300, btween,
                    new float[]{UIHelper.getTextNumber(binding.coinsText), amount});
            gemCountsAnimator.start();
        } else {
            updateCoins(String.valueOf(amount));
        }
    }

    /**
     * Tags the item with the given source before handing it over; the overload below always uses
     * "gift_button".
     */
    private void callSendGift(final PropItem object, String source) {
        object.source = source;
        if (ISendMessage != null) {
            ISendMessage.sendGift(object);
        }
    }

    private void callSendGift(final PropItem object) {
        object.source = "gift_button";
        if (ISendMessage != null) {
            ISendMessage.sendGift(object);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the panel, whether GONE or INVISIBLE, also removes the recharge fragment, so the
        // panel reopens with recharge closed.
        if (visibility == GONE || visibility == INVISIBLE) {
            toggleRechargeFragment(null, false, null);
        }
    }
}
