/*
 * Drives the "me" page: it loads the current user from the server, binds the resulting profile,
 * and shows age, ID, value, vip state and coin balance from session data. lazyInit registers a
 * local broadcast receiver for follow-status changes, subscribes to account-info and main-info
 * changes from SessionManager, and makes the first loadData call; onDestroyView undoes those
 * registrations. loadData also runs on every resume and whenever the page becomes visible, with
 * the requesting flag dropping calls made while a user fetch is still pending. Numbered view
 * actions from the binding's presenter open billing, sharing, profile, follower and settings
 * screens, and subclasses override the empty ones.
 */
package app.mine.dialog;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.ui.BaseFragment;
import app.databinding2.MineBaseBinding;
import app.account.AccountInfoListener;
import app.account.AccountManager;
import app.account.MainInfoListener;
import app.account.SessionManager;
import app.account.UserInfoCallback;
import app.analytics3.EventTracker;
import app.ui.viewevent.ViewEventHandler;
import app.ui.dialog2.ShareDialog;
import app.util.TimeFormatter;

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
import com.live.videochat.module.mine.FollowerActivity;
import com.live.videochat.module.mine.FollowingActivity;
import com.live.videochat.module.mine.UserDetailActivity;
import com.live.videochat.module.setting.SettingActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class MineFragment extends BaseFragment<MineBaseBinding> implements ViewEventHandler,
        AccountInfoListener,
        MainInfoListener,
        UserInfoCallback {

    /**
     * Null until the first successful loadData; updateAge and the profile actions do nothing while
     * it is null.
     */
    public UserProfile userProfile;
    /**
     * True from the start of a user fetch until its success or failure callback, so overlapping
     * loadData calls are ignored.
     */
    public boolean requesting;
    public String followingUid = "";
    /**
     * Both start empty and are passed unchanged to FollowerActivity and FollowingActivity by the
     * actions below.
     */
    public String followerUid = "";

    /**
     * Copies the profile's jid to the clipboard under the label "jid". It is attached only in
     * loadData's success path, after userProfile has been assigned.
     */
    public View.OnLongClickListener jidLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            ImageBindingAdapter.copyToClipboard(
                    view.getContext(),
                    "jid", userProfile.getJId());
            return true;
        }
    };

    /**
     * Created in lazyInit, so it is still null if the view is destroyed before lazyInit runs;
     * onDestroyView checks for that.
     */
    public BroadcastReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean needsEventBus() {
        // Only non-anchor users get event-bus delivery for this fragment.
        return !SessionManager.isCurrentUserAnchor();
    }

    @Override
    public void onChange(VCProto.AccountInfo info) {
        updateAccountInfo(info);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here mirrors the registrations in lazyInit, so a destroyed view stops
        // receiving follow broadcasts and session callbacks.
        super.onDestroyView();
        LocalBroadcastManager localBroadcast = LocalBroadcastManager.getInstance(getActivity());
        if (receiver != null) {
            localBroadcast.unregisterReceiver(receiver);
        }
        SessionManager.getInstance().removeMainInfoListener(this);
        SessionManager.getInstance().removeAccountInfoListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume; the requesting flag keeps this from overlapping with a load
        // started by lazyInit or setUserVisibleHint.
        loadData();
    }

    @Override
    public void onMainInfo(VCProto.MainInfoResponse result) {
        updateAge(result);
    }

    @Override
    public void onResult(VCProto.UserInfo result) {
        if (getActivity() != null && !getActivity().isDestroyed() && getActivity().isFinishing()) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // fetch data when this page comes to visible
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void onFirstViewAction(View view) {
        BillingActivity.start(getContext(), "me");
    }

    @Override
    public void onSecondViewAction(View view) {
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.showDialog();
    }

    @Override
    public void onThirdViewAction(View view) {
        EventTracker.logSingleEvent("event_me_information");
        // click to user-detail page
        if (userProfile != null) {
            UserDetailActivity.startWithProfile(getActivity(), userProfile, "me_profile", null);
        }
    }

    @Override
    public void onFourthViewAction(View view) {

    }

    @Override
    public void onFifthViewAction(View view) {
    }

    @Override
    public void onSixthViewAction(View view) {
        BuyCoinActivity.start(getContext(), "me");
    }

    @Override
    public void onSeventhViewAction(View view) {
    }

    @Override
    public void onEighthViewAction(View view) {
        // followerUid is passed as is, which is an empty string unless something outside this
        // class sets it.
        FollowerActivity.start(getActivity(), followerUid);
    }

    @Override
    public void onNinthViewAction(View view) {
        SettingActivity.start(getActivity());
    }

    @Override
    public void onTenthViewAction(View view) {
        // The dialog is not shown when there is no activity or when it is finishing or destroyed,
        // because show needs a live fragment manager.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        EventTracker.logSingleEvent("event_me_account_click");
        AccountInfoDialog dialog = new AccountInfoDialog();
        dialog.show(getFragmentManager(), "AccountInfoDialog");
    }

    @Override
    public void onEleventhViewAction(View view) {
    }

    @Override
    public void onTwelfthViewAction(View view) {
        EventTracker.logSingleEvent("event_me_click_profile");
        if (userProfile != null) {
            UserDetailActivity.startWithProfile(getActivity(), userProfile, "me_profile", null);
        }
    }

    @Override
    public void onThirteenthViewAction(View view) {
    }

    @Override
    public void onFourteenthViewAction(View view) {
        LoginActivity.startFromVisitor(getActivity(), true, "me_signin");
    }

    @Override
    public void onFifteenthViewAction(View view) {
    }

    @Override
    public void onSixteenthViewAction(View view) {
       FollowingActivity.start(getActivity(), followingUid);
    }

    @Override
    public void lazyInit() {
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        binding.layoutUser.viewerBadge.setVisibility(
                userInfo == null || userInfo.role == 3 ? View.VISIBLE : View.GONE);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // update followers
                refreshFollowCount(MineFragment.this);
            }
        };
        final LocalBroadcastManager localBroadcast = LocalBroadcastManager.getInstance(getActivity());
        localBroadcast.registerReceiver(receiver, new IntentFilter("com.live.videochat.india.ACTION_FOLLOW_STATUS_CHANGE"));

        // Listeners are added before the first load so that session updates arriving while it is
        // in flight still reach onChange and onMainInfo.
        SessionManager.getInstance().addAccountInfoListener(this);
        SessionManager.getInstance().addMainInfoListener(this);

        loadData();
    }

    /**
     * The ID is set whenever info is non-null, but the value, vip icon and coin balance also need
     * userAccount. For example, info with a null userAccount updates only the ID and leaves the
     * rest as before.
     */
    public void updateAccountInfo(VCProto.AccountInfo info) {
        if (info == null) return;
        binding.layoutUser.idText.setText(getString(R.string.user_id, info.id));
        VCProto.UserAccount userAccount = info.userAccount;
        if (userAccount == null) return;
        long tycoonValue = userAccount.tycoonValue;
        binding.layoutUser.valueText.setText(String.valueOf(tycoonValue));
        binding.layoutUser.vipIcon.setVisibility(userAccount.isVip ? View.VISIBLE : View.GONE);

        // The coin text shows the gems balance that AccountManager derives from the user account,
        // not a field read directly here.
        binding.tvCoins.setText(String.valueOf(AccountManager.getGemsBalanceFromAccount(userAccount)));
    }

    /**
     * Age is computed from the response's serverTime and the profile birthday. An age of 0 hides
     * the label, while an age of 25, for example, shows "25".
     */
    public void updateAge(VCProto.MainInfoResponse result) {
        if (result == null || userProfile == null) {
            return;
        }
        final int age = TimeFormatter.getAge(result.serverTime, userProfile.getBirthday());

        TextView tv = binding.layoutUser.ageText;
        if (age == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(age));
        }
    }

    /**
     * Static so the anonymous receiver can call it with the enclosing fragment. It has no
     * requesting guard, so every broadcast sends a new follow-count request.
     */
    public static void refreshFollowCount(MineFragment fragment) {
        CountsCallback countsCallback = new CountsCallback(fragment);
        if (fragment.callbacks != null) {
            fragment.callbacks.add(countsCallback);
        }
        ApiHelper.requestFollowCount(fragment.lifecycleBinder(), countsCallback);
    }

    public void loadData() {
        // A call made while a user fetch is pending returns at once, so it also skips the
        // follow-count request below.
        if (requesting) return;
        requesting = true;

        final ApiCallback request = new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                final User user = (User) result;
                // The flag is cleared first so a reload started from the binding or listener
                // updates below is not dropped.
                requesting = false;

                // The old avatar URL is captured before userProfile is replaced, so the background
                // is reloaded only when the URL actually changes.
                final String oldAvatar = (userProfile == null ? null : userProfile.getAvatarUrl());

                userProfile = UserProfile.convert(user);
                binding.setUserProfile(userProfile);
                binding.setPresenter(MineFragment.this);
                ImageBindingAdapter.loadAvatar(binding.layoutUser.avatar, userProfile.getAvatarUrl());
                binding.layoutUser.avatar.setOnLongClickListener(jidLongClickListener);
                binding.layoutUser.idText.setOnLongClickListener(jidLongClickListener);

                if (!TextUtils.equals(oldAvatar, userProfile.getAvatarUrl())) {
                    // The blurred background is drawn at alpha 100 out of 255, behind the user
                    // header.
                    binding.layoutUser.background.setImageAlpha(100);
                    ImageBindingAdapter.loadRoundedImage(binding.layoutUser.background, userProfile.getAvatarUrl(), 16);
                }
                VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
                // updateAge runs only after userProfile is set, because it returns early when
                // userProfile is null.
                updateAge(mainInfo);
                VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
                // Cached account info is shown at once, and the fresh request then updates it
                // again through AccountInfoCallback.
                updateAccountInfo(accountInfo);
                SessionManager.getInstance().requestAccountInfo(new AccountInfoCallback(MineFragment.this));
            }

            @Override
            public void onFail(String msg) {
                // Clearing the flag on failure lets the next resume, visibility change or
                // main-info trigger retry the fetch.
                requesting = false;
            }
        };
        if (callbacks != null) {
            callbacks.add(request);
        }
        ApiHelper.requestCurrentUserFromServer(lifecycleBinder(), request);
        CountsCallback countsCallback = new CountsCallback(this);
        if (callbacks != null) {
            callbacks.add(countsCallback);
        }
        // Follow counts are requested on every call that passes the guard, in parallel with the
        // user fetch.
        ApiHelper.requestFollowCount(lifecycleBinder(), countsCallback);
    }
}
