/*
 * Shows one user's detail page, built from the fragment arguments. loadDetails reads the jid, the
 * default price and an optional parceled profile, shows loading, and then waits on two results:
 * the user profile (fetched when no profile was passed or on refresh) and the account service
 * request. Each finished result increments requestCount, and hideLoadingIfDone dismisses loading
 * once both are counted. A known profile flows into the binding and updateActions, which sets the
 * toolbar action, avatar, chat bar, follow state, country and online status. The age needs both
 * the profile and a server time, so it is tried from both callbacks.
 */
package com.live.videochat.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.dao.User;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.util.DrawActivityManager;
import com.live.videochat.module.display.DisplayPictureActivity;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.ImageOptionsHelper;
import com.live.videochat.utility.TimeUtils;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.ViewBackgroundTarget;

import java.util.ArrayList;
import java.util.Map;

import app.account.SessionManager;
import app.dialog.ActionClickListener;
import app.analytics3.EventTracker;
import app.base.ui.BaseFragment;
import app.callbacks.MultiCallback;
import app.util3.ChatUtils;
import app.constants.AppConstants;
import country.CountryCodes;
import app.databinding.DetailLayoutBinding;
import app.format.CloudAnchorManager;
import app.format.GiftHelper;
import request.RequestHelper;
import app.usage.timer.HuntingManager;
import util.CountryFlags;
public class UserDetailFragment extends BaseFragment<DetailLayoutBinding> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Counts finished user and account requests in the current load. Loading is dismissed once the
     * count passes 1.
     */
    public int requestCount = 0;
    /**
     * Set from the arguments or the user response. updateActions and showAvatar read it without a
     * null check, so it must be set before they run.
     */
    public UserProfile userProfile;
    /**
     * The target user's jid from the arguments. Every request here uses it, and isSelf compares it
     * with the session user's jid.
     */
    public String jid;

    @Override
    public void onDestroy() {
        super.onDestroy();
        CloudAnchorManager.getInstance().removeFragmentManager(getChildFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hunting is restarted on every resume, not only when the view is first created.
        HuntingManager.instance.startHunting(getActivity());
    }

    @Override
    public void markViewCreated() {
        // The divider starts fully transparent before any scrolling happens.
        binding.divider.setAlpha(0);
        binding.scrollView.setOnScrollChangedListener(new ScrollListener(this));
        ViewGroup.LayoutParams layoutParams = binding.bannerFrame.getLayoutParams();
        // The banner height is set to the screen width, so the avatar area is square.
        layoutParams.height = UIHelper.getScreenWidth(getContext());
        binding.bannerFrame.setLayoutParams(layoutParams);

        // fix height for status bar
        UIHelper.fixStatusBar(binding.frameOne);

        // init view
        binding.giftsView.setTitleRes(R.string.sent_gifts);

        // The first load passes refresh as false, so the page-show event is sent once.
        loadDetails(false);
    }

    /**
     * Returns without showing loading when the arguments or the jid are missing. The price is
     * applied before the jid check, so it shows even then. Passing refresh as true forces a new
     * user request and suppresses the page-show event.
     */
    public final void loadDetails(boolean refresh) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String source = bundle.getString("source");


        // set the default price
        int price = bundle.getInt("price");
        // This argument price is shown at once. An account response with an anchor account
        // replaces it with that account's private chat price.
        binding.chatBarView.setVideoChatPrice(price);

        jid = bundle.getString("jid");
        if (TextUtils.isEmpty(jid)) {
            return;
        }
        // Root attribution is uploaded only for anchor jids, and not in sight mode.
        if (SessionManager.isAnchorJid(jid) && !SessionManager.isSight()) {
            GiftHelper.uploadRootAttribution(jid, UIHelper.getRoot(getContext()), source);
        }
        if (!refresh) {
            Map<String, String> eventParams = EventTracker.newEventParams();
            eventParams.put("source", source);
            EventTracker.sendEvent("event_details_page_show", eventParams);
        }


        userProfile = bundle.getParcelable("user");
        // Resetting the count before showLoading matters on a reload: without it, a count of 2
        // left from the last load would let the first finished request dismiss loading early.
        requestCount = 0;
        showLoading();

        // request the user when the arguments carry no profile or on refresh
        if (userProfile == null || refresh) {
            // Success and failure both count as finished, so loading is dismissed even when the
            // user request fails.
            ApiCallback<User> userCallback = new ApiCallback<User>() {
                @Override
                public void onSuccess(User data) {
                    userProfile = UserProfile.convert(data);
                    binding.setUserProfile(userProfile);
                    updateActions();
                    if (SessionManager.getInstance().getMainInfo() != null
                            && SessionManager.getInstance().getMainInfo().serverTime != 0) {
                        // The age is shown here only when cached main info has a server time.
                        // Otherwise it waits for the account callback's main-info request.
                        showAge(SessionManager.getInstance().getMainInfo());
                    }
                    requestCount++;
                    hideLoadingIfDone();
                }

                @Override
                public void onFail(String error) {
                    requestCount++;
                    hideLoadingIfDone();
                }
            };
            registerCallback(userCallback);
            ApiHelper.requestUser(bindToDestroy(), jid, userCallback);
        } else {
            binding.setUserProfile(userProfile);
            updateActions();
            // A parceled profile counts as one finished result. Loading then waits only for the
            // account request, which brings the count to 2. No dismiss check is needed here
            // because the count is at most 1.
            requestCount++;
        }

        // load server side data
        RequestParams params = RequestParams.create().put("targetJid", new String[]{jid}).put("action", AppConstants.SORT_DESC);
        ApiCallback<VCProto.AccountServiceResponse> accountCallback = new ApiCallback<VCProto.AccountServiceResponse>() {
            @Override
            public void onSuccess(VCProto.AccountServiceResponse response) {
                VCProto.AccountInfo[] infoArray = response.accountInfo;
                if (infoArray != null && infoArray.length > 0) {
                    // Only the first account entry is used.
                    VCProto.AccountInfo accountInfo = infoArray[0];
                    if (accountInfo != null) {
                        binding.titleThree.setText(getString(R.string.user_id, accountInfo.id));
                        binding.giftsView.setGifts(getSentGifts(accountInfo));

                        // anchor price
                        VCProto.AnchorAccount anchorAccount = accountInfo.anchorAccount;
                        if (anchorAccount != null) {
                            binding.chatBarView.setVideoChatPrice(anchorAccount.privateChatPrice);
                        }

                        // process account information
                        showAccountInfo(accountInfo);
                    }
                } else {
                    // An empty or missing account list falls back to the id parsed from the jid.
                    showUserIdFromJid();
                }
                requestCount++;
                hideLoadingIfDone();
                // Age needs the server time. Cached main info is used when its serverTime is
                // nonzero, otherwise it is fetched first. The user callback also shows it when the
                // cached main info has a server time.
                if (SessionManager.getInstance().getMainInfo() != null && SessionManager.getInstance().getMainInfo().serverTime != 0) {
                    showAge(SessionManager.getInstance().getMainInfo());
                } else {
                    MainInfoCallback mainInfoCallback = new MainInfoCallback(UserDetailFragment.this);
                    registerCallback(mainInfoCallback);
                    ApiProvider.requestMainInfo(bindToDestroy(), mainInfoCallback);
                }
            }

            @Override
            public void onFail(String error) {
                showUserIdFromJid();
                requestCount++;
                hideLoadingIfDone();
            }
        };
        registerCallback(accountCallback);
        ApiProvider.requestAccountService(bindToDestroy(), params, accountCallback);

        DrawActivityManager.getInstance().remainingData.observe(this,new MultiCallback(this, 25));
    }

    /**
     * Takes the text between the first underscore and the first at sign. For example,
     * "abc_123@host" gives from 4 and end 7, so the id is "123". With no underscore, from is 0 and
     * the id starts at the beginning. With no at sign, end is -1 and nothing is set.
     */
    public void showUserIdFromJid() {
        int from = jid.indexOf("_") + 1;
        int end = jid.indexOf("@");
        if (from >= 0 && end > from) {
            String userId = jid.substring(from, end);
            binding.titleThree.setText(getString(R.string.user_id, userId));
        }
    }

    /**
     * Runs from either the user callback or the account path. Whichever finds both a profile and a
     * server time fills the label.
     */
    public void showAge(VCProto.MainInfoResponse resp) {
        // Does nothing until userProfile is set. A result of 0 hides the age label.
        if (userProfile == null) {
            return;
        }
        int age = TimeUtils.getAge(resp.serverTime, userProfile.getBirthday());
        if (age == 0) {
            binding.titleOne.setVisibility(View.GONE);
        } else {
            binding.titleOne.setVisibility(View.VISIBLE);
            binding.titleOne.setText(String.valueOf(age));
        }

    }

    /**
     * Returns false when no session user info is available, so the page is treated as someone
     * else's.
     */
    public final boolean isSelf() {
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return false;
        }
        return TextUtils.equals(jid, userInfo.jid);
    }

    /**
     * The VIP flag and the tycoon badge are set only when the account has a user account.
     * Otherwise the views keep their layout state.
     */
    public void showAccountInfo(VCProto.AccountInfo accountInfo) {
        VCProto.UserAccount userAccount = accountInfo.userAccount;
        if (userAccount != null) {
            binding.toolbar.setVip(userAccount.isVip);
            String value = String.valueOf(accountInfo.userAccount.tycoonValue);
            showTycoonBadge(value, R.drawable.bg_corner9_gradient_yellow, R.drawable.star_white);
        }
    }

    /**
     * The toolbar action appears when the logged-in anchor status differs from the target's anchor
     * status, or when this is the viewer's own page. For example, a non-anchor viewing an anchor
     * gets the report icon, an anchor viewing another anchor gets no action, and anyone viewing
     * their own page gets the edit icon.
     */
    public void updateActions() {
        // edit center
        if (SessionManager.isAnchorLoggedIn() != SessionManager.isAnchorJid(jid) || isSelf()) {
            binding.toolbar.setConfirmResource(isSelf() ? R.drawable.mine_edit : R.drawable.report);
            binding.toolbar.setOnConfirmClickListener(new ConfirmClickListener(this));
        } else {
            // Resource 0 and a null listener clear any action left from an earlier call.
            binding.toolbar.setConfirmResource(0);
            binding.toolbar.setOnConfirmClickListener(null);
        }

        showAvatar();

        // The chat bar and follow state are set up only between a non-anchor and an anchor, in
        // either direction.
        if (SessionManager.isAnchorLoggedIn() != SessionManager.isAnchorJid(jid)) {
            // chat bar
            binding.chatBarView.init(jid, "details", new ActionClickListener(this, 18), getChildFragmentManager());
            // updateActions: follow
            RequestHelper.updateFollowState(ChatUtils.getWebIQ().isFollowing(jid), bindToDestroy(), new FollowViewConsumer(this));
        }

        // updateActions: country
        String code = userProfile.getCountryCode();
        // A profile without a country code shows the device locale's country.
        if (TextUtils.isEmpty(code)) {
            code = DeviceUtils.getLocaleCountry();
        }
        String country = CountryCodes.getCountryName(code);
        binding.titleFive.setText(country);
        // updateActions: Online status
        if (!isSelf()) {
            ArrayList<String> jids = new ArrayList<>();
            jids.add(jid);
            // In sight mode the status is shown as online without a request.
            if(SessionManager.isSight()){
                binding.linearTwo.setVisibility(View.VISIBLE);
                binding.imageOne.setImageResource(R.drawable.dot_green);
                binding.titleTwo.setText(R.string.status_online);
            }else{
                requestOnlineStatus(new OnlineStatusCallback(this));
            }
        }
    }

    public void requestOnlineStatus(ApiCallback<VCProto.GetMultiOnlineStatusResponse> onlineStatusCallback) {
        ApiProvider.requestMultiOnlineStatus(bindToDestroy(), new String[]{jid}, null, onlineStatusCallback);
    }

    public void showAvatar() {
        // The avatar is drawn as the banner frame's background, and the banner layout stays
        // hidden.
        binding.bannerLayout.setVisibility(View.GONE);//set"bannerLayout"均为不可见
        String avatarUrl = userProfile.getAvatarUrl();
        // An empty avatar URL leaves the frame without a background or a click handler.
        if (!TextUtils.isEmpty(avatarUrl)) {
            View view = binding.bannerFrame;
            if (view != null && !TextUtils.isEmpty(avatarUrl)) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(view.getContext()).load(avatarUrl)
                        .apply(ImageOptionsHelper.defaultOptions());
                requestBuilder.into(new ViewBackgroundTarget(view));
            }
            binding.bannerFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the frame opens the full picture, with the frame passed as the
                    // source view.
                    DisplayPictureActivity.start(getActivity(), binding.bannerFrame, avatarUrl);
                }
            });
        }
    }

    /**
     * Puts the amount text on the badge with the given background, and puts the icon on its left.
     */
    public final void showTycoonBadge(String amount, int itemBg, int leftId) {
        binding.titleFour.setText(amount);
        binding.titleFour.setBackgroundResource(itemBg);
        Drawable tycoonImg = getResources().getDrawable(leftId);
        int size = CountryFlags.dpToPx(10.0F);
        // setCompoundDrawables uses the drawable's own bounds, so the icon is sized to a 10dp
        // square first.
        tycoonImg.setBounds(0, 0, size, size);
        binding.titleFour.setCompoundDrawables(tycoonImg, null, null, null);
    }

    public void hideLoadingIfDone() {
        // For example, with a parceled profile the count is 1 after loadDetails, and the account
        // callback makes it 2, which dismisses loading.
        if (requestCount > 1) {
            // if two requests are done, hide the loading
            dismissLoading();
        }
    }

    /**
     * Returns null when the account has no user account.
     */
    public Object[] getSentGifts(VCProto.AccountInfo accountInfo) {
        VCProto.UserAccount userAccount = accountInfo.userAccount;
        return userAccount != null ? userAccount.sentGifts : null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads. Passing refresh as true refetches the user and skips the
        // page-show event.
        if (resultCode == Activity.RESULT_OK) {
            // reload the details
            loadDetails(true);
        }
    }

}
