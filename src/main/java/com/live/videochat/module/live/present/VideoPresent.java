/*
 * Drives one anchor video page. If videoInfo.title is empty, the video is locked and an unlock
 * overlay is shown. Otherwise the title is the playback source, or the key to a cached local file.
 * An unlock can come from a coin purchase, a VIP account change, or a purchase broadcast whose url
 * matches this video. Each path sets the title and calls updatePlayer. setActive starts or pauses
 * playback as the page becomes visible or hidden. Most methods cast view to AnchorVideoFragment.
 */
package com.live.videochat.module.live.present;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.coin.RechargeCallback;
import com.live.videochat.module.live.fragment.AnchorVideoFragment;
import com.live.videochat.ui.widgets.LBEToast;
import com.live.videochat.utility.ViewAnimUtils;

import java.io.File;
import java.util.HashSet;

import app.databinding.FourTextBinding;
import app.databinding.VideoPlayerBase;

import app.account.AccountListener;
import app.account.SessionManager;

import app.callback2.ThrowableConsumer;

import functions.ResultConsumer;
import request.RequestHelper;
import app.util3.ChatUtils;

import app.chat.item2.ItemMarker;

import app.analytics3.EventTracker;

import params.EventParams;
public final class VideoPresent implements AccountListener {
    public FragmentManager fragmentManager;
    public Activity activity;
    public ItemMarker view;
    /**
     * Collects the value that each RequestHelper.request call returns.
     */
    public HashSet subscriptions = new HashSet();
    /**
     * Keeps the page-show event to at most once per presenter.
     */
    public boolean unlockEventSent = false;
    public String starJid;
    public String source;
    /**
     * An empty title means locked. A non-empty title is both the playback source and the lookup
     * key in the local video preferences.
     */
    public AnchorVideoInfo videoInfo;
    /**
     * When true, onChange ignores every account update.
     */
    public boolean vipHandled;
    /**
     * True while the page is shown. Playback only starts while this is set.
     */
    public boolean active = false;

    /**
     * setLoading(true) starts a coin purchase. setLoading(false) and onRetry do nothing.
     */
    public RechargeCallback purchaseCallback = new RechargeCallback() {
        @Override
        public final void onRetry() {
        }

        @Override
        public final void setLoading(boolean loading) {
            if (loading) {
                purchaseVideo();
            }
        }
    };
    public BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Null intents and other actions are ignored.
            if (intent != null && TextUtils.equals(intent.getAction(), "action_purchase_video_success")) {
                AnchorVideoInfo videoInfo = intent.getParcelableExtra("video_info");
                // The match is by url, so only the presenter holding the same video copies the
                // title and refreshes.
                if (videoInfo != null && TextUtils.equals(videoInfo.url, VideoPresent.this.videoInfo.url)) {
                    VideoPresent.this.videoInfo.title = videoInfo.title;
                    VideoPresent.this.updatePlayer();
                }
            }
        }
    };

    public VideoPresent(Activity activity, ItemMarker view, FragmentManager fragmentManager) {
        this.activity = activity;
        this.view = view;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onChange(VCProto.AccountInfo info) {
        // Runs only when the account info and its user account are present and vipHandled is
        // false.
        if (info != null && info.userAccount != null && !vipHandled) {
            // A VIP account is logged as a successful unlock of type vip with an empty reason.
            if (info.userAccount.isVip) {
                trackUnlockResult("Success", "vip", "");
                // When the source is "star_video", the refetch is skipped. Otherwise the anchor's
                // video list is fetched, and AnchorVideoListConsumer copies the matching title and
                // redraws.
                if (!TextUtils.equals(source, "star_video")) {
                    subscriptions.add(
                            RequestHelper.request(ChatUtils.getWebIQ().getAnchorVideo(starJid),
                                    new AnchorVideoListConsumer(this), new ThrowableConsumer()));
                }
            }
        }
    }

    /**
     * Asks the server to buy this video for the anchor. The success value is the unlocked title,
     * and an empty title counts as a failed purchase. A request error shows the same failure toast
     * and logs the stack trace as the reason.
     */
    public final void purchaseVideo() {
        subscriptions.add(
                RequestHelper.request(ChatUtils.getWebIQ().purchaseVideo(starJid, videoInfo.url),
                        new ResultConsumer() {
                            @Override
                            public final void accept(Object result)
                                    throws Exception {
                                String title = (String) result;
                                if (!TextUtils.isEmpty(title)) {
                                    LBEToast
                                            .makeText(activity, R.string.successfully_unlocked, Toast.LENGTH_SHORT)
                                            .show();
                                    // The title is set before the broadcast, so the video carried
                                    // in the intent is already unlocked.
                                    videoInfo.title = title;
                                    // updatePlayer is not called here. The page refreshes when a
                                    // receiver gets this broadcast with a matching url.
                                    Intent intent = new Intent("action_purchase_video_success");
                                    intent.putExtra("video_info", videoInfo);
                                    LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent);
                                    SessionManager.getInstance().refreshAccountInfo(null);
                                    // On success the logged reason is always an empty string.
                                    trackUnlockResult("Success", "coins", "");
                                } else {
                                    LBEToast.makeText(activity, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
                                    trackUnlockResult("Failure", "coins", "no_reason");
                                }
                            }
                        },
                        new ResultConsumer() {
                            @Override
                            public final void accept(Object result) throws Exception {
                                Throwable exception = (Throwable) result;
                                LBEToast.makeText(activity, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
                                trackUnlockResult("Failure", "coins", Log.getStackTraceString(exception));
                            }
                        }));
    }

    /**
     * Activating tries to start playback. For a locked video it also logs the page-show event
     * once: a locked first activation sends it and sets unlockEventSent, and later activations
     * skip it. Deactivating pauses the video view.
     */
    public final void setActive(boolean active) {
        this.active = active;
        if (active) {
            startPlaybackIfUnlocked();
            if (this.active && TextUtils.isEmpty(videoInfo.title) && !unlockEventSent) {
                String eventName = "event_unlock_privatevideo_page_show";
                EventParams eventParams = (EventParams) EventTracker.newEventParams();
                eventParams.put("star_jid", starJid);
                eventParams.put("source", source);
                eventParams.put("check_sum", videoInfo.url);
                EventTracker.sendEvent(eventName, eventParams);
                unlockEventSent = true;
            }
        } else {
            ((AnchorVideoFragment) view).binding.videoView.pause();
        }
    }

    /**
     * Logs the paid-unlock result with the anchor, source, payment type, result and reason. For
     * example, a failed coin purchase with an empty title logs "Failure", "coins" and "no_reason".
     */
    public final void trackUnlockResult(String result, String type, String reason) {
        String eventName = "event_unlock_private_video_paid_result";
        EventParams eventParams = (EventParams) EventTracker.newEventParams();
        eventParams.put("star_jid", starJid);
        eventParams.put("source", source);
        eventParams.put("type", type);
        eventParams.put("result", result);
        eventParams.put("reason", reason);
        EventTracker.sendEvent(eventName, eventParams);
    }

    /**
     * Starts playback only when the title is non-empty and the fragment's presenter exists and is
     * active. It reads the fragment's presenter, not this instance.
     */
    public final void startPlaybackIfUnlocked() {
        if (!TextUtils.isEmpty(videoInfo.title)) {
            AnchorVideoFragment fragment = (AnchorVideoFragment) view;
            VideoPresent videoPresent = fragment.presenter;
            if (videoPresent != null && videoPresent.active) {
                fragment.binding.videoView.start();
            }
        }
    }

    /**
     * Shows or hides the lock overlay based on the title, then picks a playback source. A cached
     * local file registered under the title takes priority over the title itself. For a non-empty
     * source it sets up a looping player, prepares it, and starts it if the page is active.
     */
    public final void updatePlayer() {
        ItemMarker marker = view;
        String title = videoInfo.title;
        boolean isEmpty = TextUtils.isEmpty(title);
        AnchorVideoFragment fragment = (AnchorVideoFragment) marker;
        if (isEmpty) {
            // The overlay is inflated only once and reused. Later locked calls just fade it in.
            if (fragment.layout == null) {
                fragment.layout = (FourTextBinding) DataBindingUtil.inflate(
                        fragment.getLayoutInflater(), R.layout.layout_anchor_video_locked, null, false);
                fragment.layout.rootLayout.setOnClickListener(fragment);
                fragment.layout.rowLayout.setOnClickListener(fragment);
                // The video's price is formatted into the unlock prompt text.
                fragment.layout.titleView.setText(fragment.getString(R.string.unlock_private_videos, new Object[]{Integer.valueOf(fragment.presenter.videoInfo.price)}));
                fragment.binding.layer.removeAllViews();
                fragment.binding.layer.addView(fragment.layout.getRoot());
            }
            ViewAnimUtils.fadeVisibility(fragment.binding.layer, true);
        } else if (fragment.layout != null) {
            ViewAnimUtils.fadeVisibility(fragment.binding.layer, false);
        }
        String videoTitle = videoInfo.title;
        String path = videoTitle;
        if (!TextUtils.isEmpty(videoTitle)) {
            try {
                Context context = App.instance;
                String findPath = context.getSharedPreferences("localVideo.sp", Context.MODE_PRIVATE).getString(videoTitle, "");
                if (!TextUtils.isEmpty(findPath) && new File(findPath).exists()) {
                    path = "file://" + findPath;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        title = path;
        // A locked video has an empty source, so the player is never set up for it.
        if (!TextUtils.isEmpty(title)) {
            VideoPlayerBase videoBinding = fragment.binding;
            videoBinding.videoView.initPlayer();
            videoBinding.videoView.setOnPreparedListener(fragment);
            videoBinding.videoView.setOnCompletionListener(fragment);
            videoBinding.videoView.setLooping(true);
            videoBinding.videoView.prepare(title);
            if (fragment.presenter != null && fragment.presenter.active) {
                videoBinding.videoView.start();
            }
            ViewAnimUtils.fadeVisibility(videoBinding.videoView, true);
            // This repeats the unlocked and active check through the fragment's presenter.
            startPlaybackIfUnlocked();
        }
    }
}
