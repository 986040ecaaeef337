/*
 * Shows a user's detail page: avatar banner, country, age, user id, sent gifts, price, follow and
 * online state, and a lottery entry. newInstance stores the arguments that loadArguments reads.
 * loadArguments takes the profile from the bundle, or requests it when absent or refreshing, and
 * also requests account service data. Each finished load bumps loadCount, and loading hides once
 * it passes 1, so it waits for both the profile and the account reply. updateViewState needs
 * profile and jid set first and runs again after each fetched profile; a RESULT_OK activity result
 * reloads with refresh.
 */
package app.mine.dialog;

import app.session.UserSession;

import com.bumptech.glide.Glide;
import app.util2.DpUtils;
import app.common.text.StringHelper;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.base.ui.BaseFragment;
import app.databinding.AppConstants;
import app.databinding.DetailLayoutBinding;
import app.live.call.callback.AnchorMessenger;
import app.live.call.callback.AppUtils;
import app.live.call.hunting.HuntingRequester;
import app.payment.paytm.LuckDrawManager;
import app.util.DeviceUtils;
import app.util.DrawableBackgroundTarget;
import app.util.TimeFormatter;

import co.weldania.core.dao.User;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.display.DisplayPictureActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户详情
 */
public class UserDetailFragment extends BaseFragment<DetailLayoutBinding> {
    /**
     * Null until taken from arguments or fetched; replaced on every fetch.
     */
    public UserProfile profile;

    /**
     * Viewed user's jid from the arguments; compared with the session user's jid for self checks.
     */
    public String jid;
    /**
     * Starts from the arguments and is replaced by the anchor account's private chat price when
     * the account reply has one.
     */
    public int price;
    /**
     * Counts finished loads, success or failure; loadArguments resets it to 0 and refreshAfterLoad
     * hides loading above 1.
     */
    public int loadCount = 0;

    public static UserDetailFragment newInstance(String jid, UserProfile user, String source, int price) {
        // Keys here must match those loadArguments reads back: jid, source, user and price.
        Bundle args = StringHelper.bundleOf("jid", jid, "source", source);
        args.putParcelable("user", user);
        args.putInt("price", price);
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_detail;
    }

    @Override
    public void lazyInit() {
        binding.divider.setAlpha(0f);
        binding.scrollView.setOnScrollChangedListener(new ScrollListener(this));

        // 头图高度等于屏幕宽度
        ViewGroup.LayoutParams layoutParams = binding.bannerFrame.getLayoutParams();
        // Makes the banner square: on a 1080 px wide screen its height becomes 1080 px.
        layoutParams.height = UIHelper.getScreenWidth(getContext());
        binding.bannerFrame.setLayoutParams(layoutParams);

        UIHelper.fixStatusBar(binding.frameOne);
        binding.giftsView.setTitleRes(R.string.sent_gifts);
        // First load, so the page-show event is sent and a passed profile is reused.
        loadArguments(false);
    }

    public void updateViewState() {
        // The button shows when viewer and viewed differ in anchor status, or on the user's own
        // page (edit icon there, report otherwise). Two anchors or two non-anchors viewing each
        // other get no button.
        if (SessionManager.isCurrentUserAnchor() != SessionManager.isAnchorJid(jid) || isSelf()) {
            binding.toolbar.setConfirmResource(isSelf() ? R.drawable.mine_edit : R.drawable.report);
            binding.toolbar.setOnConfirmClickListener(new ActionClickListener(this));
        } else {
            binding.toolbar.setConfirmResource(0);
            binding.toolbar.setOnConfirmClickListener(null);
        }

        loadAvatar();

        // 双方身份不同时才显示关注按钮
        if (SessionManager.isCurrentUserAnchor() != SessionManager.isAnchorJid(jid)) {
            // A tap disables the follow button, then sends the current follow flag with
            // FollowCallback, which reports the outcome to the chat bar.
            binding.chatBarView.init(jid, "details", v -> {
                binding.chatBarView.setFollowEnabled(false);
                boolean follow = binding.chatBarView.getFollow();
                FollowCallback followCallback = new FollowCallback(this);
                if (callbacks != null) {
                    callbacks.add(followCallback);
                }
                ApiHelper.requestFollow(follow, lifecycleBinder(), jid, followCallback);
            }, getChildFragmentManager());
            // Session following state for this jid feeds FollowResultConsumer, bound to this
            // fragment's lifecycle.
            ImageBindingAdapter.subscribeWithScope(UserSession.getInstance().isFollowing(jid),
                    lifecycleBinder(), new FollowResultConsumer(this));
        }

        // Reads profile, so profile must be non-null before this method runs.
        String country = profile.getCountryCode();
        if (TextUtils.isEmpty(country)) {
            // An empty country code falls back to the device country before lookup.
            country = DeviceUtils.getCountry2();
        }
        String countryByCode = AppUtils.lookupCountryEntry(country);
        binding.titleFive.setText(countryByCode);

        if (!isSelf()) {
            List<String> jids = new ArrayList<>();
            jids.add(jid);
            // In sight mode the user is marked online without asking the server; otherwise the
            // status is requested for this jid.
            if (SessionManager.isSight()) {
                binding.linearTwo.setVisibility(View.VISIBLE);
                binding.imageOne.setImageResource(R.drawable.dot_green);
                binding.titleTwo.setText(R.string.status_online);
            } else {
                requestOnlineStatus(new OnlineStatusCallback(this));
            }
        }
    }

    public void requestOnlineStatus(ApiCallback<VCProto.GetMultiOnlineStatusResponse> apiCallback) {
        // Requests status for a one-element array holding only this page's jid.
        ApiProvider.requestMultiOnlineStatus(lifecycleBinder(), new String[]{jid}, null, apiCallback);
    }

    /**
     * Refresh forces a profile refetch and skips the page-show event. Without arguments or with an
     * empty jid it returns before any request is made.
     */
    public final void loadArguments(final boolean refresh) {
        Bundle arguments = getArguments();
        if (null == arguments) {
            return;
        }

        String source = arguments.getString("source");

        price = arguments.getInt("price");
        // Applied before the jid check, so the price shows even when no jid follows.
        binding.chatBarView.setVideoChatPrice(price);

        jid = arguments.getString("jid");
        if (TextUtils.isEmpty(jid)) {
            return;
        }

        // The root event is uploaded only for anchor jids outside sight mode.
        if (SessionManager.isAnchorJid(jid) && !SessionManager.isSight()) {
            AppUtils.uploadRootEvent(jid, UIHelper.getRoot(getContext()), source);
        }

        if (!refresh) {
            Map<String, String> params = EventTracker.createEventParams();
            params.put("source", source);
            EventTracker.sendEvent("event_details_page_show", params);
        }

        profile = arguments.getParcelable("user");

        // Reset so each load, refreshes included, needs two new completions before loading hides.
        loadCount = 0;
        showLoading(false);
        // Fetches when no profile was passed or refresh is set, so a refresh ignores the older
        // profile still held in the arguments.
        if (null == profile || refresh) {
            ApiCallback<User> userCallback = new ApiCallback<User>() {
                @Override
                public void onSuccess(User response) {
                    profile = UserProfile.convert(response);
                    binding.setProfile(profile);

                    updateViewState();
                    // Age needs server time: cached main info with nonzero serverTime is used at
                    // once, otherwise the account reply path requests it later.
                    if (SessionManager.getInstance().getMainInfo() != null
                            && SessionManager.getInstance().getMainInfo().serverTime != 0) {
                        showAge(SessionManager.getInstance().getMainInfo());
                    }

                    ++loadCount;
                    refreshAfterLoad();
                }

                @Override
                public void onFail(String msg) {
                    // Failure counts too, so a failed fetch still lets loading hide.
                    ++loadCount;
                    refreshAfterLoad();
                }
            };
            if (callbacks != null) {
                callbacks.add(userCallback);
            }
            ApiHelper.requestUser(lifecycleBinder(), jid, userCallback);
        } else {
            binding.setProfile(profile);

            updateViewState();

            // A passed profile counts as one load; that gives only 1, so loading still waits for
            // the account reply.
            ++loadCount;
        }

        // 获取更多信息
        RequestParams params = RequestParams.create().put("targetJid", new String[]{jid})
                .put("action", app.constants.AppConstants.ACCOUNT_SERVICE_ACTION);
        ApiCallback<VCProto.AccountServiceResponse> accountCallback = new ApiCallback<VCProto.AccountServiceResponse>() {
            @Override
            public void onSuccess(VCProto.AccountServiceResponse response) {
                VCProto.AccountInfo[] accounts = response.accountInfo;
                // With no account entries the id shown is parsed from the jid.
                if (accounts == null || accounts.length <= 0) {
                    showUserId();
                } else {
                    // Only the first entry is read, as the request names a single jid.
                    VCProto.AccountInfo accountInfo = accounts[0];
                    if (accountInfo != null) {
                        binding.titleThree.setText(getString(R.string.user_id, accountInfo.id));
                        binding.giftsView.setGifts(getSentGifts(accountInfo));

                        if (accountInfo.anchorAccount != null) {
                            // Anchor accounts override the argument price.
                            price = accountInfo.anchorAccount.privateChatPrice;
                            binding.chatBarView.setVideoChatPrice(price);
                        }

                        showAccountStatus(accountInfo);
                    }
                }

                ++loadCount;
                refreshAfterLoad();

                // Without main info or with serverTime 0, main info is requested and
                // MainInfoCallback shows the age; otherwise the cached value is used.
                if (SessionManager.getInstance().getMainInfo() == null ||
                        SessionManager.getInstance().getMainInfo().serverTime == 0) {
                    MainInfoCallback mainInfoCallback = new MainInfoCallback(UserDetailFragment.this);
                    if (callbacks != null) {
                        callbacks.add(mainInfoCallback);
                    }
                    ApiProvider.requestMainInfo(lifecycleBinder(), mainInfoCallback);
                } else {
                    showAge(SessionManager.getInstance().getMainInfo());
                }
            }

            @Override
            public void onFail(String msg) {
                showUserId();
                ++loadCount;
                refreshAfterLoad();
            }
        };
        if (callbacks != null) {
            callbacks.add(accountCallback);
        }
        ApiProvider.requestAccountService(lifecycleBinder(), params, accountCallback);

        // Tied to this fragment's lifecycle: null or 0 remaining draws hides the entry, while e.g.
        // 3 shows it with 3.
        LuckDrawManager.getInstance().remainingData.observe(this, num -> {
            if (num == null || num == 0) {
                // 没有次数隐藏按钮
                binding.lotteryEntryView.setVisibility(View.GONE);
            } else {
                binding.lotteryEntryView.setVisibility(View.VISIBLE);
                binding.lotteryEntryView.setLotteryTimes(num);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        HuntingRequester.getInstance().fetchHunting(getActivity());
    }

    private void refreshAfterLoad() {
        // Hides loading only on the second completion: profile success makes 1, the account reply
        // makes 2.
        if (loadCount > 1) {
            hideLoading2();
        }
    }

    public void showAccountStatus(VCProto.AccountInfo accountInfo) {
        // Only a user account sets the VIP flag and a tycoon badge whose text is the tycoon value.
        if (accountInfo.userAccount != null) {
            binding.toolbar.setVip(accountInfo.userAccount.isVip);
            showTycoonBadge(String.valueOf(accountInfo.userAccount.tycoonValue),
                    R.drawable.bg_corner9_gradient_yellow, R.drawable.star_white);
        }
    }

    public void showAge(VCProto.MainInfoResponse response) {
        // The account reply can arrive before a fetched profile, so age is skipped until the
        // profile exists.
        if (profile == null) {
            return;
        }
        int age = TimeFormatter.getAge(response.serverTime, profile.getBirthday());
        // An age of 0 hides the age view.
        if (age == 0) {
            binding.titleOne.setVisibility(View.GONE);
        } else {
            binding.titleOne.setVisibility(View.VISIBLE);
            binding.titleOne.setText(String.valueOf(age));
        }
    }

    private void showUserId() {
        // Takes the text between the first underscore and the first @, e.g. "u_123@host" gives
        // "123". With no underscore, start is 0 and the id runs from the beginning; with no @
        // after it, nothing is set.
        int start = jid.indexOf("_") + 1;
        int end = jid.indexOf("@");
        if (start >= 0 && end > start) {
            String userId = jid.substring(start, end);
            binding.titleThree.setText(getString(R.string.user_id, userId));
        }
    }

    public void showTycoonBadge(String text, int background, int icon) {
        binding.titleFour.setText(text);
        binding.titleFour.setBackgroundResource(background);
        Drawable drawable = getResources().getDrawable(icon);
        // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized to a 10
        // dp square here.
        int size = DpUtils.dpToPx(10f);
        drawable.setBounds(0, 0, size, size);
        binding.titleFour.setCompoundDrawables(drawable, null, null, null);
    }

    public void loadAvatar() {
        // 隐藏头像框
        binding.bannerLayout.setVisibility(View.GONE);

        // Reads profile, so it must be non-null; an empty URL leaves the banner without image or
        // tap action.
        final String avatarUrl = profile.getAvatarUrl();
        if (TextUtils.isEmpty(avatarUrl)) {
            return;
        }

        // 加载背景图
        View boundView = binding.bannerFrame;
        if (null != boundView && !TextUtils.isEmpty(avatarUrl)) {
            // Glide loads the avatar as the banner frame's background.
            Glide.with(boundView.getContext())
                    .load(avatarUrl)
                    .apply(ImageBindingAdapter.getDefaultOptions())
                    .into(new DrawableBackgroundTarget(boundView));
        }

        // 查看大图
        binding.bannerFrame.setOnClickListener(v -> DisplayPictureActivity.start(getActivity(),
                binding.bannerFrame, "message_picture", avatarUrl));
    }

    public Object[] getSentGifts(VCProto.AccountInfo accountInfo) {
        VCProto.UserAccount userAccount = accountInfo.userAccount;
        // Null when the account has no user part, and setGifts then receives null.
        return userAccount != null ? userAccount.sentGifts : null;
    }

    /**
     * Returns false without session user info; otherwise compares jids with TextUtils.equals,
     * where two null jids also match.
     */
    public boolean isSelf() {
        VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        if (null == userInfo) {
            return false;
        }

        return TextUtils.equals(jid, userInfo.jid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with RESULT_OK triggers a full reload that refetches the profile.
        if (resultCode == Activity.RESULT_OK) {
            loadArguments(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment's child fragment manager from AnchorMessenger's list.
        AnchorMessenger.getInstance().fragmentManagers.remove(getChildFragmentManager());
    }
}
