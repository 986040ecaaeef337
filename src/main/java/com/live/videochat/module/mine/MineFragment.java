/*
 * Drives the "me" screen. It shows the current user's profile, follower and following counts,
 * account details (id, tycoon value, VIP, gems), age and the payment-history entry.
 * markViewCreated registers a local follow-status receiver plus SessionManager account and
 * main-info listeners, and onDestroyView removes them. refreshUserInfo runs on view creation,
 * resume and becoming visible. It fetches the user and the follow counts, and a successful user
 * load rebinds the profile, shows the cached age and account info, then asks SessionManager to
 * refresh the account through AccountInfoCallback. onChange and onMainInfo push later updates into
 * the same views.
 */
package com.live.videochat.module.mine;

import app.mine.dialog.AccountInfoDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.coin.BuyCoinActivity;
import com.live.videochat.module.billing.vip.BillingActivity;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.module.paymenthistory.PaymentHistoryActivity;
import com.live.videochat.module.setting.SettingActivity;
import com.live.videochat.ui.widgets.ShareDialog;
import com.live.videochat.utility.ClipboardUtils;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.TimeUtils;

import app.account.AccountHelper;
import app.account.AccountListener;
import app.account.MainInfoListener;
import app.account.SessionManager;

import app.analytics3.EventTracker;

import app.callbacks.DispatchCallback;

import app.config.AppConfig;

import app.databinding.MineFragmentBinding;

import app.base.ui.BaseFragment;
import profile.ProfileActions;

public class MineFragment extends BaseFragment<MineFragmentBinding> implements ProfileActions, AccountListener, MainInfoListener {
    public static final int FLAG_NONE = 0;
    /**
     * Created and registered in markViewCreated. The null check in onDestroyView covers a view
     * destroyed before that ran.
     */
    public BroadcastReceiver followStatusReceiver;
    /**
     * Both stay "" until FollowCountCallback fills them, and they are sent as the "count" extra
     * when a follow list is opened.
     */
    public String followerCount = "";
    public String followingCount = "";
    /**
     * True only when the latest main info (read in markViewCreated or onMainInfo) has a non-empty paymentHistoryUrl.
     * Drives row3, itemAccount and the payment guide.
     */
    public boolean hasPaymentHistory = false;
    /**
     * Set at the start of refreshUserInfo and cleared only by the user request's onFail or
     * onSuccess. While it is true, further refresh calls do nothing, and that includes the
     * follow-count request.
     */
    public boolean loadingUser;
    /**
     * Copies the profile's JID under the label "jid" and consumes the long click. It is attached
     * only after a user load has set profile.
     */
    public View.OnLongClickListener copyJidListener = new View.OnLongClickListener() {
        @Override
        public final boolean onLongClick(View view) {
            ClipboardUtils.copyToClipboard(view.getContext(), "jid", MineFragment.this.profile.getJId());
            return true;
        }
    };
    /**
     * Stays null until the first successful user load. Click handlers and showAge check for null
     * before using it.
     */
    public UserProfile profile;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        androidx.localbroadcastmanager.content.LocalBroadcastManager instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity());
        if (this.followStatusReceiver != null) {
            instance.unregisterReceiver(this.followStatusReceiver);
        }
        // Undoes the two listener registrations made in markViewCreated.
        SessionManager.getInstance().removeMainInfoListener(this);
        SessionManager.getInstance().removeAccountListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume and setUserVisibleHint can both trigger a refresh. loadingUser drops the second
        // call while the first is in flight.
        refreshUserInfo();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshUserInfo();
        }
    }

    @Override
    public final void onSignInClick() {
        LoginActivity.startFromVisitor(getActivity(), true, "me_signin");
    }

    @Override
    public final void onInfoClick() {
        EventTracker.trackEvent("event_me_information");
        if (this.profile != null) {
            UserDetailActivity.startWithProfile(getActivity(), this.profile, "me_profile", null);
        }
    }

    @Override
    public final void onFollowerClick() {
        Context activity = getActivity();
        Intent intent = new Intent(activity, FollowerActivity.class);
        intent.putExtra("count", this.followingCount);
        activity.startActivity(intent);
    }

    @Override
    public final void onFollowingClick() {
        Context activity = getActivity();
        Intent intent = new Intent(activity, FollowingActivity.class);
        intent.putExtra("count", this.followerCount);
        activity.startActivity(intent);
    }

    @Override
    public final void onCoinsClick() {
        BuyCoinActivity.start(getContext(), "me");
    }

    @Override
    public final void onVipClick() {

        BillingActivity.start(getContext(), "me");
    }

    @Override
    public final void onShare() {
        new ShareDialog(getActivity()).showDialog();
    }

    public final boolean isSignedOut() {
        // True when SessionManager reports no anchor logged in.
        return !SessionManager.isAnchorLoggedIn();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public final void onUserInfo(VCProto.UserInfo userInfo) {
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
        }
    }

    @Override
    public final void markViewCreated() {
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        boolean hidePhoto = false;
        // Computed before the views are wired. updatePaymentVisibility at the end applies it.
        this.hasPaymentHistory = mainInfo != null && !TextUtils.isEmpty(mainInfo.paymentHistoryUrl);
        View view = this.binding.profileBinding.photoView;

        int visibility = View.VISIBLE;
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();

        // photoView is hidden (GONE) for a known user whose role is not 3. It is shown when user info
        // is absent or role is 3.
        if (userInfo != null && userInfo.role != 3) {
            hidePhoto = true;
        }
        if (hidePhoto) {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
        // Any follow-status change refetches the follower and following counts.
        this.followStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                ApiHelper.requestFollowCount(bindToDestroy(), new FollowCountCallback(MineFragment.this));
            }
        };
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.followStatusReceiver, new IntentFilter("com.live.videochat.india.ACTION_FOLLOW_STATUS_CHANGE"));
        SessionManager.getInstance().addAccountListener(this);
        SessionManager.getInstance().addMainInfoListener(this);
        // Runs after the listeners are registered, so account or main-info pushes that arrive
        // during the load still reach this fragment.
        refreshUserInfo();
        updatePaymentVisibility();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void updatePaymentVisibility() {
        if (this.hasPaymentHistory) {
            this.binding.row3.setVisibility(View.VISIBLE);
            this.binding.itemAccount.setVisibility(View.VISIBLE);
        } else {
            this.binding.row3.setVisibility(View.GONE);
            this.binding.itemAccount.setVisibility(View.GONE);
            this.binding.paymentGuideView.setVisibility(View.GONE);
        }
        if (this.hasPaymentHistory && !AppConfig.getInstance().getBooleanOrDefault("has_show_pay_history_guide")) {
            this.binding.guideAnchor.post(() -> {
                // show the pay history guide; the first touch on the scroll view hides it again
                if (this.binding != null) {
                    this.binding.payHistoryGuide.setVisibility(View.VISIBLE);
                }
            });
            this.binding.scrollView.setCallback(new DispatchCallback(this, 18));
        }
    }

    public final void onGuideDismissed() {
    }

    public final void refreshUserInfo() {
        // Guard against overlapping loads. See loadingUser.
        if (!this.loadingUser) {
            this.loadingUser = true;
            com.trello.rxlifecycle2.LifecycleTransformer userTransformer = bindToDestroy();
            ApiCallback apiCallback = new ApiCallback() {
                @Override
                public final void onFail(String reason) {
                    MineFragment.this.loadingUser = false;
                }

                @Override
                public final void onSuccess(Object result) {
                    User user = (User) result;
                    MineFragment mineFragment = MineFragment.this;
                    mineFragment.loadingUser = false;
                    // The old avatar URL is captured before profile is replaced, for the
                    // comparison below. On the first load it stays null, so any non-null new URL
                    // counts as changed and loads the cover.
                    String oldAvatarUrl = null;
                    if (mineFragment.profile != null) {
                        oldAvatarUrl = MineFragment.this.profile.getAvatarUrl();
                    }
                    MineFragment.this.profile = UserProfile.convert(user);
                    // Setting the profile and the listener on the binding gives the layout its
                    // user data and its click targets.
                    MineFragment.this.binding.setUserProfile(MineFragment.this.profile);
                    MineFragment.this.binding.setListener(MineFragment.this);
                    ImageLoader.loadAvatarImage(MineFragment.this.binding.profileBinding.avatarView, MineFragment.this.profile.getAvatarUrl());
                    MineFragment.this.binding.profileBinding.avatarView.setOnLongClickListener(MineFragment.this.copyJidListener);
                    MineFragment.this.binding.profileBinding.userIdText.setOnLongClickListener(MineFragment.this.copyJidListener);
                    // Reload the blurred cover only when the avatar changed
                    if (!TextUtils.equals(oldAvatarUrl, MineFragment.this.profile.getAvatarUrl())) {
                        MineFragment.this.binding.profileBinding.coverImage.setImageAlpha(100);
                        ImageLoader.loadRoundedImage(MineFragment.this.binding.profileBinding.coverImage, MineFragment.this.profile.getAvatarUrl(), 16);
                    }
                    // Shows the cached main info and account info right away. refreshAccountInfo
                    // then replaces the account display through AccountInfoCallback.
                    MineFragment.this.showAge(SessionManager.getInstance().getMainInfo());
                    MineFragment.this.showAccountInfo(SessionManager.getInstance().getAccountInfo());
                    SessionManager.getInstance().refreshAccountInfo(new AccountInfoCallback(MineFragment.this));
                }
            };
            trackCallback(apiCallback);
            ApiHelper.requestCurrentUserFromServer(userTransformer, apiCallback);
            // The follow-count request gets its own transformer and callback. It does not touch
            // loadingUser, so only the user request decides when a new refresh may start.
            com.trello.rxlifecycle2.LifecycleTransformer followTransformer = bindToDestroy();
            FollowCountCallback followCountCallback = new FollowCountCallback(this);
            trackCallback(followCountCallback);
            ApiHelper.requestFollowCount(followTransformer, followCountCallback);
        }
    }

    @Override
    public final void onAccountClick() {
        // Skips tracking and the dialog while the activity is missing, finishing or destroyed.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            EventTracker.trackEvent("event_me_account_click");
            new AccountInfoDialog().show(getFragmentManager(), "AccountInfoDialog");
        }
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        showAccountInfo(accountInfo);
    }

    /**
     * Null does nothing. The user id is set even when userAccount is null. The VIP icon toggles
     * between VISIBLE and GONE.
     */
    public final void showAccountInfo(VCProto.AccountInfo accountInfo) {
        if (accountInfo != null) {
            this.binding.profileBinding.userIdText.setText(getString(R.string.user_id, accountInfo.id));
            VCProto.UserAccount userAccount = accountInfo.userAccount;
            if (userAccount != null) {
                this.binding.profileBinding.tycoonText.setText(String.valueOf(userAccount.tycoonValue));
                this.binding.profileBinding.vipIcon.setVisibility(userAccount.isVip ? View.VISIBLE : View.GONE);
                this.binding.gemsText.setText(String.valueOf(AccountHelper.getGemsBalanceFromAccount(userAccount)));
            }
        }
    }

    @Override
    public final void onMainInfo(VCProto.MainInfoResponse mainInfoResponse) {
        // A main-info push updates the age, recomputes hasPaymentHistory and reapplies the payment
        // views.
        showAge(mainInfoResponse);
        this.hasPaymentHistory = mainInfoResponse != null && !TextUtils.isEmpty(mainInfoResponse.paymentHistoryUrl);
        updatePaymentVisibility();
    }

    /**
     * Requires both main info and profile, and otherwise changes nothing. Age comes from the
     * server time and the profile birthday. A result of 0 hides the text, and for example 25 shows
     * "25".
     */
    public final void showAge(VCProto.MainInfoResponse mainInfoResponse) {
        if (!(mainInfoResponse == null || this.profile == null)) {
            int age = TimeUtils.getAge(mainInfoResponse.serverTime, this.profile.getBirthday());
            TextView textView = this.binding.profileBinding.ageText;
            if (age == 0) {
                textView.setVisibility(View.GONE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(age));
        }
    }

    @Override
    public final void onSettingClick() {
        Context activity = getActivity();
        // Assumes the fragment is attached, because getActivity is used without a null check.
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public final void onPaymentHistoryClick() {
        Activity activity = getActivity();
        String historyUrl;
        // Reads the SessionManager field directly. With no main info, the activity gets a null
        // "target_url" extra.
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        if (mainInfo != null) {
            historyUrl = mainInfo.paymentHistoryUrl;
        } else {
            historyUrl = null;
        }
        Intent intent = new Intent(activity, PaymentHistoryActivity.class);
        intent.putExtra("target_url", historyUrl);
        activity.startActivity(intent);
    }

    @Override
    public final void onProfileClick() {
        EventTracker.trackEvent("event_me_click_profile");
        if (this.profile != null) {
            UserDetailActivity.startWithProfile(getActivity(), this.profile, "me_profile", null);
        }
    }
}
