/*
 * Shows an anchor's detail page: a banner of the anchor's video and album images, a star-grade
 * badge, the anchor's video list, an optional work-info item and a one-time guide overlay.
 * lazyInit registers account and main-info listeners and a local broadcast receiver for purchased
 * videos, and onDestroyView removes them. loadAvatar either requests live info first, for a
 * logged-in viewer who is not an anchor, or builds the banner at once. setupBanner falls back to
 * the parent's avatar when there is nothing to show, and skips rebuilding when the media list is
 * unchanged. Account updates can load the anchor's videos and send a deferred watch-live event.
 */
package com.live.videochat.module.mine;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.session.UserSession;

import app.config.AppConfig;
import app.databinding.DetailLayoutBinding;
import app.databinding2.IconBaseBinding;
import app.payment.paytm.CountDownManager;
import app.payment.paytm.PaymentStatusHolder;
import app.dialog.feedback.RatingManager;
import app.mine.dialog.LikeNumCallback;
import app.mine.dialog.AnchorLiveInfoCallback;
import app.mine.dialog.AnchorVideoClickListener;
import app.mine.dialog.WorkInfoClickListener;
import app.mine.dialog.UserDetailFragment;
import app.analytics3.EventTracker;
import app.account.AccountManager;
import app.account.SessionManager;
import app.account.AccountInfoListener;
import app.account.MainInfoListener;
import app.chat.core.ui.guide.hollow.GuideStep;
import app.core.common.util.Dimens;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.VideoPhotoActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.BannerLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 主播详情
 */
public class UserDetailAnchorFragment extends UserDetailFragment implements AccountInfoListener, MainInfoListener {

    /**
     * Baseline VIP state taken in lazyInit; onChange loads videos only while this is false and the
     * account is now VIP.
     */
    public boolean callEnabled;
    /**
     * Created once and reused across view recreation; registered on the activity's
     * LocalBroadcastManager in lazyInit and unregistered in onDestroyView.
     */
    public BroadcastReceiver purchaseReceiver;
    /**
     * List currently bound to videoView; the purchase receiver replaces entries in place.
     */
    public List<AnchorVideoInfo> anchorVideos;
    /**
     * Starts from isLiveEnabled(); setupBanner flips it when it no longer matches, and
     * isAnchorLive requires it to be true.
     */
    public boolean loggedIn = SessionManager.getInstance().isLiveEnabled();
    /**
     * Video id plus album URLs used for the last banner build, kept so an identical list skips
     * rebuilding.
     */
    public List<String> mediaUrls;
    /**
     * Read by isAnchorLive and trackWatchLiveClick; null means no live info, so the anchor counts
     * as not live.
     */
    public VCProto.AnchorInfo anchorInfo;
    /**
     * onChange sends the watch-live events only while both this and liveReady are true;
     * trackWatchLiveClick clears it so they go out once.
     */
    public boolean watchLivePending;
    public boolean liveReady;
    public VCProto.WorkInfo workInfo;
    /**
     * Shows the countdown once the payment holder reports success; removed in onDestroyView.
     */
    public PaymentStatusHolder.StatusListener accountListener = status -> {
        if (PaymentStatusHolder.getInstance().isSuccess()) CountDownManager.getInstance().showCountDown(getActivity());
    };

    public static UserDetailAnchorFragment newInstance(String jid, UserProfile profile, String source, boolean showCall, int call_price) {
        // Keys must match the reads elsewhere, for example "extra_show_call" read in lazyInit.
        Bundle bundle = new Bundle();
        bundle.putString("jid", jid);
        bundle.putString("source", source);
        bundle.putParcelable("user", profile);
        bundle.putBoolean("extra_show_call", showCall);
        bundle.putInt("price", call_price);
        UserDetailAnchorFragment fragment = new UserDetailAnchorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request and result codes are ignored, so any returning activity triggers a rating
        // attempt with the "details" source.
        RatingManager.Holder.INSTANCE.tryShowRating(getActivity(), 2, "details");
    }

    @Override
    public void onChange(VCProto.AccountInfo info) {
        if (info == null || info.userAccount == null) return;
        // Loads videos when the user has become VIP since lazyInit, except in sight mode.
        if (!callEnabled && info.userAccount.isVip && !SessionManager.isSight()) loadAnchorVideos();

        if (watchLivePending && liveReady) trackWatchLiveClick();
    }

    @Override
    public void onDestroyView() {
        // Listeners and receiver are removed here because lazyInit added them; leaving them would
        // keep calling into a destroyed view.
        SessionManager.getInstance().removeAccountListener(this);
        SessionManager.getInstance().removeMainInfoListener(this);

        if (purchaseReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
        }

        super.onDestroyView();
        PaymentStatusHolder.getInstance().removeListener(accountListener);
    }

    @Override
    public void showAccountStatus(VCProto.AccountInfo accountInfo) {
        if (accountInfo.anchorAccount != null) {
            int level = accountInfo.anchorAccount.grade;
            // Indexed by grade: grades 1, 3 and 4 map to icons, grades 0 and 2 map to 0, meaning
            // no badge. For example, grade 3 gives ic_star_lv4. Grades outside 0..4 also give no
            // badge, and an already visible badge is never hidden.
            int[] resMap = new int[]{0, R.drawable.ic_star_lv3, 0, R.drawable.ic_star_lv4, R.drawable.ic_star_lv5};
            int res = 0;
            if (level >= 0 && level < 5) {
                res = resMap[level];
            }

            if (res != 0) {
                binding.imageThree.setVisibility(View.VISIBLE);
                binding.imageThree.setImageResource(res);
            }
        }

    }

    @Override
    public void loadAvatar() {
        // A logged-in viewer who is not an anchor fetches live info first, showing loading
        // meanwhile; everyone else gets the banner built at once.
        if (loggedIn && !SessionManager.isCurrentUserAnchor()) {
            // 请求主播直播信息
            showLoading(true);
            ApiProvider.requestAnchorLiveInfo(jid, new AnchorLiveInfoCallback(this));
        } else {
            setupBanner();
        }
    }

    public final void setupBanner() {
        // Falls back to the parent's avatar when there is no profile, or when the anchor is not
        // live and has neither a video nor albums.
        if (profile == null || (!isAnchorLive() && profile.getVideo() == null && (profile.getAlbums() == null || profile.getAlbums().isEmpty()))) {
            super.loadAvatar();
        } else {
            binding.bannerLayout.setVisibility(View.VISIBLE);
            binding.bannerLayout.setImageLoader(new BannerLayout.ImageLoader() {

            });

            // If the live-enabled state changed since the last build, the flag is flipped and the
            // banner rebuilt without comparing lists; mediaUrls is left as it was.
            if (loggedIn != SessionManager.getInstance().isLiveEnabled()) {
                loggedIn = !loggedIn;
            } else {
                // Builds the comparison list with the video id first, then the albums. For
                // example, [v1, a, b] against a stored [v1, a, b] returns early with no rebuild,
                // while [v1, a, c] replaces mediaUrls and rebuilds.
                ArrayList<String> albums = new ArrayList<>();
                if (profile.getVideo() != null) albums.add(profile.getVideo().videoId);
                if (profile.getAlbums() != null) albums.addAll(profile.getAlbums());
                if (mediaUrls == null || mediaUrls.size() != albums.size()) {
                    mediaUrls = albums;
                } else {
                    boolean same = true;
                    for (int i = 0; i < albums.size(); i++) {
                        if (!TextUtils.equals(albums.get(i), mediaUrls.get(i))) {
                            same = false;
                            mediaUrls = albums;
                            break;
                        }
                    }

                    if (same) return;
                }
            }


            ArrayList<View> views = new ArrayList<>();

            // Inflated even when there is no video; the variable is then reused for each album
            // page.
            IconBaseBinding videoView = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_banner, null, false);
            AnchorVideoInfo video = profile.getVideo();
            if (video != null) {
                // Only the video page shows rightIcon.
                videoView.rightIcon.setVisibility(View.VISIBLE);
                ImageBindingAdapter.loadImageSafely(videoView.leftIcon, video.videoId);
                views.add(videoView.getRoot());
            }

            List<String> albums = profile.getAlbums();
            if (albums != null) {
                for (String url : albums) {
                    videoView = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_banner, null, false);
                    ImageBindingAdapter.loadImageSafely(videoView.leftIcon, url);
                    views.add(videoView.getRoot());
                }
            }

            // Pages are reversed for right-to-left layouts so the video page sits at the start in
            // reading order.
            if (Dimens.isRtl()) Collections.reverse(views);
            binding.bannerLayout.setViews(views);

            binding.bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // The viewer receives the tapped position with the video and album list passed
                    // separately.
                    ArrayList<String> albums = new ArrayList<>();
                    if (profile.getAlbums() != null) albums.addAll(profile.getAlbums());
                    VideoPhotoActivity.startPhotoViewer(getContext(), position, profile.getVideo(), albums, jid);
                }
            });


            // Posted so the guide measures views after layout.
            binding.hollowLayout.post(this::showGuide);
        }
    }

    public final boolean isAnchorLive() {
        // Live means: the viewer is not an anchor, live info exists with status 1, and the flag is
        // set.
        return !SessionManager.isCurrentUserAnchor() && anchorInfo != null && anchorInfo.anchorLiveInfo != null && anchorInfo.anchorLiveInfo.status == 1 && loggedIn;
    }

    public final void showGuide() {
        // Guide appears at most once: the flag is saved before the overlay is drawn, so later
        // calls return here.
        if (SessionManager.isCurrentUserAnchor() || !binding.chatBarView.hasVideoButton()) return;
        if (AppConfig.getInstance().getBooleanOrDefault("guide_anchor_detail_show")) return;
        EventTracker.logSingleEvent("event_new_user_guide_star_detail_page_show");
        AppConfig.getInstance().saveBoolean("guide_anchor_detail_show", true);


        if (isAnchorLive()) {
            // Vertical positions are measured up from y = screen width. The cut-out spans from 112
            // dp to 50 dp above that line, 62 dp tall with a 31 dp corner radius, so its ends are
            // fully round. It is inset 58 dp from each side.
            float screenWidth = Dimens.getScreenWidth();
            float leftPadding = Dimens.dpToPx(58);
            float top = screenWidth - Dimens.dpToPx(112);
            float bottom = screenWidth - Dimens.dpToPx(50);
            RectF live = new RectF(leftPadding, top, screenWidth - leftPadding, bottom);
            float live_r = Dimens.dpToPx(31);
            binding.hollowLayout.setOnDrawHollowListener((canvas, mPaint) -> canvas.drawRoundRect(live, live_r, live_r, mPaint));

            ConstraintLayout.LayoutParams hand_params = (ConstraintLayout.LayoutParams) binding.imageTwo.getLayoutParams();
            // Hand image top is 60 dp above y = screen width, inside the cut-out's vertical band.
            hand_params.topMargin = (int) (screenWidth - Dimens.dpToPx(60));
            binding.imageTwo.setLayoutParams(hand_params);
            binding.imageTwo.setVisibility(View.VISIBLE);

        }
        // A single step highlights the chat bar's first guide view.
        GuideStep[] guides = new GuideStep[]{
                new GuideStep(R.id.anchor_point_chat, binding.chatBarView.getGuideView(0))
        };

        guides[0].shape = 2;
        ImageBindingAdapter.positionTooltip(guides[0], getActivity(), binding.frameThree);


        binding.hollowLayout.setDynamicConstraints(guides);
        binding.hollowLayout.setVisibility(View.VISIBLE);
        // Any tap on the overlay hides it.
        binding.hollowLayout.setOnClickListener(v -> binding.hollowLayout.setVisibility(View.GONE));
    }

    public final void loadAnchorVideos() {
        // Each emission replaces anchorVideos with the emitted list, hides the strip when the list
        // is empty, and reinstalls the click listener.
        ImageBindingAdapter.subscribeWithScope(UserSession.getInstance().getAnchorVideo(jid), lifecycleBinder(), new Consumer<List<AnchorVideoInfo>>() {
            @Override
            public void accept(List<AnchorVideoInfo> anchorVideoInfos) throws Exception {
                anchorVideos = anchorVideoInfos;
                binding.videoView.setVisibility(anchorVideoInfos.size() > 0 ? View.VISIBLE : View.GONE);
                binding.videoView.setData(anchorVideos);
                binding.videoView.setOnItemClickListener(new AnchorVideoClickListener(UserDetailAnchorFragment.this));
            }
        });
    }

    public final void trackWatchLiveClick() {
        // Cleared first so a later onChange does not resend.
        watchLivePending = false;
        String starJid = jid;
        // First event carries only the anchor and user ids.
        Map<String, String> star_params = EventTracker.createEventParams();
        star_params.put("star_jid", starJid);
        star_params.put("user_jid", SessionManager.getUserJid());
        EventTracker.sendEvent("event_details_page_watchlive_click", star_params);

        String anchorJid = jid;

        VCProto.AnchorLiveInfo live_info = anchorInfo == null ? null : anchorInfo.anchorLiveInfo;

        Map<String, String> event_params = EventTracker.createEventParams();
        event_params.put("source", "detail");
        event_params.put("star_jid", anchorJid);
        event_params.put("user_jid", SessionManager.getUserJid());
        // Live fields are added only when live info exists; numeric fields are stored as strings.
        if (live_info != null) {
            event_params.put("anchorJid", live_info.anchorJid);
            event_params.put("status", String.valueOf(live_info.status));
            event_params.put("liveRoomId", live_info.liveRoomId);
            event_params.put("liveRoomName", live_info.liveRoomName);
            event_params.put("liveCover", live_info.liveCover);
            event_params.put("livePullUrl", live_info.livePullUrl);
            event_params.put("liveCost", String.valueOf(live_info.liveCost));
            event_params.put("liveStartTime", String.valueOf(live_info.liveStartTime));
            event_params.put("liveId", live_info.liveId);
            event_params.put("liveType", live_info.liveType);
            event_params.put("socketIoAddr", live_info.socketIoAddr);
        }

        EventTracker.sendEvent("event_watchlive_click", event_params);
    }

    @Override
    public void updateViewState() {
        super.updateViewState();
        // Like count is requested for this single anchor on each view update.
        ApiProvider.requestLikeNumber(lifecycleBinder(), new String[]{jid}, new LikeNumCallback(this));
        // Talent row is hidden when the profile has no talent text.
        binding.linearThree.setVisibility(TextUtils.isEmpty(profile.getTalent()) ? View.GONE : View.VISIBLE);

        // Videos load on one's own profile or when the viewer is not an anchor, but never in sight
        // mode.
        if (isSelf() || !SessionManager.isCurrentUserAnchor()) {
            if (SessionManager.isSight()) return;
            loadAnchorVideos();
        }
    }


    @Override
    public void lazyInit() {

        super.lazyInit();

        // 礼物
        binding.giftsView.setTitleRes(R.string.received_gifts);

        VCProto.MainInfoResponse mResp = SessionManager.getInstance().getMainInfo();
        // Work info is shown only for authorizationType 1; the item starts disabled.
        boolean showStarInfo = mResp != null && mResp.authorizationType == 1;
        if (showStarInfo) {
            binding.userItemView.setVisibility(View.VISIBLE);
            binding.userItemView.setBackgroundResource(R.drawable.btn_primary_dark);
            binding.userItemView.setEnabled(false);
            binding.userItemView.setOnClickListener(new WorkInfoClickListener(this));
            ApiProvider.requestWorkInfo(lifecycleBinder(), jid, new WorkInfoConsumer(this));
        }

        IntentFilter action = new IntentFilter("action_purchase_video_success");
        // Created only if absent, yet registered on every lazyInit.
        if (purchaseReceiver == null) {
            purchaseReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    AnchorVideoInfo videoInfo = intent.getParcelableExtra("video_info");
                    // Nothing to update until videos have loaded. A purchased video replaces the
                    // entry with the same url, and the strip is rebound; no match leaves the list
                    // untouched.
                    if (videoInfo == null || anchorVideos == null) return;
                    int index = -1;
                    for (int i = 0; i < anchorVideos.size(); i++) {
                        if (TextUtils.equals(anchorVideos.get(i).url, videoInfo.url)) {
                            index = i;
                            break;
                        }
                    }
                    if (index == -1) return;
                    anchorVideos.set(index, videoInfo);
                    binding.videoView.setData(anchorVideos);
                }
            };
        }
        if (getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(purchaseReceiver, action);
        // Baseline for the VIP check in onChange.
        callEnabled = AccountManager.getInstance().isVip();
        SessionManager.getInstance().addAccountListener(this);
        SessionManager.getInstance().addMainInfoListener(this);

        if (SessionManager.isSight()) binding.linearOne.setVisibility(View.GONE);

        // Missing arguments hide the call button.
        binding.chatBarView.showCallButton(getArguments() != null && getArguments().getBoolean("extra_show_call"));
    }

    @Override
    public void requestOnlineStatus(ApiCallback<VCProto.GetMultiOnlineStatusResponse> callback) {
        // Asks for the online status of just this anchor's jid.
        ApiProvider.requestMultiOnlineStatus(lifecycleBinder(), null, new String[]{jid}, callback);
    }

    @Override
    public Object[] getSentGifts(VCProto.AccountInfo info) {
        // Returns the anchor's received gifts for the gift list, or null when the account has no
        // anchor part.
        return info.anchorAccount != null ? info.anchorAccount.receivedGifts : null;
    }

    @Override
    public void onMainInfo(VCProto.MainInfoResponse response) {
        // Non-null main info rebuilds the banner, which returns early if the media list and live
        // state are unchanged.
        if (response != null) {
            setupBanner();
        }
    }
}
