/*
 * Plays one anchor video inside a pager and handles unlocking it with coins or VIP. newInstance
 * packs the arguments, and onActivityCreated copies them into a VideoPresent that drives the
 * player. The same method registers a purchase broadcast receiver, an account listener and a
 * payment-dismiss listener, and onDestroy removes them. Visibility and resume switch the
 * presenter's active flag. onPause pauses the player, onCompletion restarts it for looping, and
 * onReady hides the cover and logs a play event once per fragment instance.
 */
package com.live.videochat.module.live.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.account.AccountHelper;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.chat.item2.ItemMarker;
import app.chat.message.PurchaseDismissListener;
import app.databinding.FourTextBinding;
import app.databinding.VideoPlayerBase;
import app.ui.web.BaseFragment;
import co.weldania.core.types.AnchorVideoInfo;
import app.live.call.callback.AppUtils;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.coin.RechargeDialogFragment;
import com.live.videochat.module.billing.vip.VipDialogFragment;
import com.live.videochat.module.billing.util.DismissNotifier;
import com.live.videochat.module.live.present.VideoPresent;
import com.live.videochat.ui.widgets.video.VideoPlayerListener;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.ViewAnimUtils;

import java.util.Locale;
import java.util.Map;

/**
 * 主播作品视频子项
 */

public class AnchorVideoFragment extends BaseFragment<VideoPlayerBase> implements ItemMarker,
        View.OnClickListener,
        VideoPlayerListener.OnReadyListener,
        VideoPlayerListener.OnCompletionListener {

    public static final int DEFAULT_STATE;

    public FourTextBinding layout;
    /**
     * Null until onActivityCreated runs, which is why setUserVisibleHint and onCompletion check
     * it.
     */
    public VideoPresent presenter;
    public boolean isReady;
    /**
     * Guards onReady so the play event is logged only once, even when the looping video becomes
     * ready again.
     */
    public boolean sReported = false;
    /**
     * Registered with DismissNotifier in onActivityCreated and removed in onDestroy.
     */
    public PurchaseDismissListener mListener = new PurchaseDismissListener(this, 1);

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * These argument keys must match the ones read back in onActivityCreated.
     */
    public static AnchorVideoFragment newInstance(AnchorVideoInfo videoInfo, String starJid, String source) {
        AnchorVideoFragment fragment = new AnchorVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("video_info", videoInfo);
        bundle.putString("EXTRA_CONTACT", starJid);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter's fields are filled from the arguments before updatePlayer, which reads
        // them.
        presenter = new VideoPresent(getActivity(), this, getChildFragmentManager());
        Bundle arguments = getArguments();
        presenter.starJid = arguments.getString("EXTRA_CONTACT");
        presenter.videoInfo = (AnchorVideoInfo) arguments.getParcelable("video_info");
        presenter.source = arguments.getString("source");
        presenter.updatePlayer();
        //注册视频购买成功监听
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(presenter.activity).registerReceiver(presenter.purchaseReceiver,
                new IntentFilter("action_purchase_video_success"));
        // VIP state arrives through the presenter's account listener (onChange).
        SessionManager.getInstance().addAccountListener(presenter);
        // Both loads use the video's videoId as their source. One feeds a blurred bitmap to
        // AvatarImageTarget and the other a plain bitmap to BackgroundImageTarget.
        ImageLoader.loadBlurredBitmap(getContext(),
                presenter.videoInfo.videoId,
                new AvatarImageTarget(this));
        ImageLoader.loadBitmap(getContext(),
                presenter.videoInfo.videoId,
                new BackgroundImageTarget(this));
        DismissNotifier.getInstance().addListener(mListener);//注册支付关闭监听
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter teardown is wrapped so that any exception here is ignored and the binding
        // cleanup and listener removal below still run.
        try {
            VideoPresent present = presenter;
            for (Object subscription : present.subscriptions) {
                ((io.reactivex.disposables.Disposable) subscription).dispose();
            }
            ((AnchorVideoFragment) present.view).binding.videoView.stopPlayback();
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(present.activity).unregisterReceiver(present.purchaseReceiver);
            SessionManager.getInstance().removeAccountListener(present);
        } catch (Exception e) {
        }
        // Releasing the player and clearing its callbacks keeps onReady and onCompletion from
        // being called after destruction.
        if (binding != null && binding.videoView != null) {
            binding.videoView.release();
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.setOnCompletionListener(null);
        }

        DismissNotifier.getInstance().removeListener(mListener);//注销支付关闭监听
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPresent present = presenter;
        // The flag is cleared directly, without setActive, so that onCompletion will not restart
        // playback while paused.
        present.active = false;
        ((AnchorVideoFragment) present.view).binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user-visible hint is passed in, so resuming re-activates only the page the user can
        // see.
        presenter.setActive(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onActivityCreated has created the presenter.
        if (presenter != null) {
            String videoId = presenter.videoInfo.title;
            presenter.setActive(isVisibleToUser);
        }
    }

    @Override
    public void onCompletion() {
        // Restarting on completion makes the video loop, but only while the presenter is active.
        if (presenter != null && presenter.active) {
            binding.videoView.start();
        }
    }

    @Override
    public void onReady() {
        isReady = true;
        // Fades out the cover image and mask once the first frame can play.
        ViewAnimUtils.fadeVisibility(binding.imageView, false);
        ViewAnimUtils.fadeVisibility(binding.ivMask, false);
        if (!sReported) {
            VideoPresent present = presenter;
            AnchorVideoInfo info = present.videoInfo;
            // A video without a price is public; a priced one is private (unlocked with coins or VIP).
            if (info.price <= 0) {
                Map<String, String> map = EventTracker.newParams();
                map.put("star_jid", present.starJid);
                map.put("source", present.source);
                map.put("url", info.title);
                EventTracker.logEvent("event_star_video_play", map);
            } else {
                Map<String, String> map = EventTracker.newParams();
                map.put("star_jid", present.starJid);
                map.put("source", present.source);
                map.put("url", info.title);
                EventTracker.logEvent("event_star_video_privatevideo_play", map);
            }
            sReported = true;
        }
    }

    public void onMarkerReset() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_video;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_buy: {
                VideoPresent present = presenter;
                EventTracker.logUnlockVideoClick(present.starJid, present.source, "coins");
                // With too few coins, a recharge dialog opens and is tagged with the source. For
                // source "profile" the tag is "unlock_video_profile". Its result goes to the
                // presenter's purchaseCallback. Otherwise the video is bought at once.
                if (!AppUtils.hasEnoughCoins(present.videoInfo.price)) {
                    // Locale.US keeps the formatted tag the same on every device locale.
                    RechargeDialogFragment fragment = RechargeDialogFragment.newInstance(String.format(Locale.US,
                            "unlock_video_%s", present.source), present.starJid);
                    fragment.listener = present.purchaseCallback;
                    fragment.show(present.fragmentManager, "tag_purchase_private_video");
                } else {
                    present.purchaseVideo();
                }
                break;
            }
            case R.id.ll_subscribe_vip: {
                VideoPresent present = presenter;
                // The VIP dialog uses the same "unlock_video_<source>" tag format as the recharge
                // path.
                VipDialogFragment.newInstance(String.format(Locale.US, "unlock_video_%s", present.source),
                        present.starJid).show(present.fragmentManager, "tag_subscribe_private_video");
                EventTracker.logUnlockVideoClick(present.starJid, present.source, "vip");
                break;
            }
        }
    }
}
