/*
 * Drives the incoming-call connecting screen. When the view is created it sets the app's
 * connection state to CALL and reads the call arguments. It then builds a LiveCallFragment2 from
 * the same arguments and shows it through LiveActivity, fetches the peer's profile, starts the
 * ringtone and an intro video or image, and schedules a 12-second timeout. When the call fragment
 * reports an answer or accept, startCall checks the gem balance and either handles the recharge
 * path or attaches the remote renderer and sends the call. Subclasses hook onAcceptCall and
 * onRejectCall, and onDestroy sends a reject when startCall could not begin the call and no answer
 * came.
 */
package com.live.videochat.module.live.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.ActionClickListener;
import app.videochat.call.CallMessageHandler;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.module.live.present.LiveVideoPresenter;
import com.live.videochat.ui.widgets.video.VideoPlayerListener;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.ViewAnimUtils;

import app.base.ui.BaseFragment;
import app.live.call.callback.CallState;
import app.format.GiftHelper;
import app.format.VideoCallManager;
import app.chat.message.DialogClickListener;
import app.databinding.VideoProfileBinding;
import app.session.ChatPeerClient;
import util.CountryFlags;

import org.webrtc.SurfaceViewRenderer;

public abstract class AbstractConnectingFragment extends BaseFragment<VideoProfileBinding> implements VideoPlayerListener.OnReadyListener, VideoPlayerListener.OnCompletionListener {

    /**
     * Peer id from EXTRA_CONTACT; it is used for the profile request, the reject message and the
     * subclass reply calls.
     */
    public String contact;
    public boolean videoPlaying;
    /**
     * Read from the "step" argument and only passed along in the reject message sent by
     * rejectCall.
     */
    public int step;
    public LiveCallFragment2 callFragment;
    public VCProto.AnchorCardInfoResponse anchorCardInfo;
    public String storyId;
    public String source;
    /**
     * Holds the 10-second failed-status task and the 12-second timeout; onDestroy clears both.
     */
    public Handler handler = new Handler();
    /**
     * Both event names are empty here; CallbackConnectingFragment assigns its own in
     * readArguments.
     */
    public String cancelEvent = "";
    public String timeoutEvent = "";
    /**
     * Posted 12 seconds after markViewCreated and removed with every other task on this handler in
     * onDestroy.
     */
    public Runnable timeoutRunnable = new androidx.core.widget.LiveTimeoutTask(this, 9);
    /**
     * Set only by onCallAnswered, not onCallAccepted; when true it stops onDestroy from sending a
     * reject.
     */
    public boolean isAnswered;
    /**
     * Set when startCall runs but cannot start the call, which happens on the low-gem path.
     */
    public boolean shouldReject;

    public abstract void onAnswerClick();

    /**
     * Called by the call listener on both answer and accept, so it can run more than once for one
     * fragment.
     */
    public final void startCall() {
        // safe check, callFragment may still be null
        if (callFragment == null) {
            return;
        }

        // The subclass accept hook fires before the gem check, so it runs even when the call then
        // cannot start.
        onAcceptCall();

        binding.lottieView.cancelAnimation();
        app.util.ViewAnimHelper.setVisibilityAnimated(binding.lottieView, View.GONE);

        // Shrinks the camera icon from the 75 dp set in markViewCreated to 64 dp.
        setAvatarSize(64);
        app.util.ViewAnimHelper.setVisibilityAnimated(binding.cameraIcon, View.GONE);
        // hide connecting status after 10 seconds
        handler.postDelayed(() -> {
            binding.ageText.setText(R.string.failed);
            binding.appearAnimation.setVisibility(View.GONE);
        }, 10_000L);

        boolean startWebRtcCalling = false;
        binding.ageText.setText(R.string.connecting);
        binding.appearAnimation.setVisibility(View.VISIBLE);
        binding.appearAnimation.playAnimation();

        LiveCallFragment2 fragment = callFragment;
        // Without enough gems for the call's price the recharge is offered, or, while that offer
        // is open, the connect is tried again in 200 ms. Otherwise the video views are laid out,
        // the remote renderer attached, the call sent and the ringtone stopped.
        if (!GiftHelper.hasEnoughGems(fragment.price)) {
            if (!fragment.rechargeShown) {
                fragment.showRechargeFragment(null, fragment.price);
            } else {
                // The retry goes on the call fragment's own handler, so this fragment's onDestroy
                // does not remove it.
                fragment.handler.postDelayed(fragment.startCallRunnable, 200L);
            }
        } else {
            fragment.refreshVideoView(fragment.isWidgetExpanded, false);
            app.call.CallManager peerClient = VideoCallManager.INSTANCE.connectionManager;
            if (peerClient != null) {
                SurfaceViewRenderer renderer = peerClient.renderer;
                if (renderer != null) {
                    ChatPeerClient.RendererProxy videoSink = peerClient.remoteRenderHolder;
                    // The renderer is assigned while holding the holder's lock, so any code that
                    // also synchronizes on it sees a complete swap.
                    synchronized (videoSink) {
                        videoSink.target = renderer;
                    }
                }
            }
            fragment.sendP2PCall();
            GiftHelper.stopRingtone();
            // The chat thread is subscribed only when a contact id is present and the presenter
            // exists.
            if (!TextUtils.isEmpty(fragment.contactId)) {
                String peerJid = fragment.contactId;
                LiveVideoPresenter presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.subscribeThread(peerJid);
                }
            }
            startWebRtcCalling = true;
        }

        // must reject if calling is not started
        if (!startWebRtcCalling) {
            shouldReject = true;
        }
    }

    /**
     * The subclass hook runs first, then the call message with this event code, step and story id
     * is sent, the state returns to NORMAL and the activity closes; onDestroy calls it with
     * "reject" and 6.
     */
    public final void rejectCall(String method, int eventCode) {
        onRejectCall(method);
        CallMessageHandler.startCall(contact, eventCode, step, storyId);
        App.instance.connectionState.setValue(CallState.NORMAL);
        finishActivity();
    }

    /**
     * Needs non-null arguments, which markViewCreated checks first; subclass overrides call this
     * and then read their own keys.
     */
    public void readArguments() {
        contact = getArguments().getString("EXTRA_CONTACT");
        storyId = getArguments().getString("story_id");
        step = getArguments().getInt("step");
        source = getArguments().getString("source");
        anchorCardInfo = getArguments().getParcelable("cardInfo");
    }

    @Override
    public void markViewCreated() {
        super.markViewCreated();

        App.instance.connectionState.setValue(CallState.CALL);
        if (getArguments() != null) {
            readArguments();
        }

        // The call fragment receives the same bundle, which may be null if this fragment had none.
        Bundle callArguments = getArguments();
        callFragment = new LiveCallFragment2();
        callFragment.setArguments(callArguments);
        callFragment.callListener = new CallFragmentListener() {
            @Override
            public void onCallAnswered() {
                // isAnswered is set before startCall, so even if startCall sets shouldReject,
                // onDestroy will not reject an answered call.
                isAnswered = true;
                startCall();
            }

            @Override
            public void onCallAccepted() {
                startCall();
            }
        };
        // The call fragment is shown only while the activity is alive.
        if (UIHelper.isActivityAlive(getActivity())) {
            ((LiveActivity) getActivity()).showConnectFragment(callFragment);
        }

        ApiHelper.requestUser(bindToDestroy(), contact, new ProfileCallback(this));

        GiftHelper.playRingtone();

        if (anchorCardInfo != null && anchorCardInfo.anchorCardInfoMedia != null) {
            String vipMedia = anchorCardInfo.anchorCardInfoMedia.url;
            // Media type 1 with a non-empty url plays a muted, looping video; any other media
            // loads its url as an image into the VIP badge.
            if (anchorCardInfo.anchorCardInfoMedia.mediaType == 1 && !TextUtils.isEmpty(vipMedia)) {
                videoPlaying = true;
                binding.videoView.initPlayer();
                binding.videoView.setMute(true);
                // onReady hides the cover once the video is prepared.
                binding.videoView.setOnPreparedListener(this);
                binding.videoView.setOnCompletionListener(this);
                binding.videoView.setLooping(true);
                binding.videoView.prepare(vipMedia);
                binding.videoView.start();
            } else {
                ImageLoader.loadImageSafely(binding.vipBadge, anchorCardInfo.anchorCardInfoMedia.url);
            }
        }
        binding.avatar.setVisibility(View.VISIBLE);
        binding.lottieView.setVisibility(View.VISIBLE);
        binding.lottieView.playAnimation();
        binding.lottieView.setOnClickListener(new ActionClickListener(this, 8));
        setAvatarSize(75);
        binding.cameraIcon.setOnClickListener(new DialogClickListener(this, 7));

        handler.postDelayed(timeoutRunnable, 12_000L);
    }

    @Override
    public final void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public static final int DEFAULT_STEP = 0;

    @Override
    public void onDestroy() {
        // A reject goes out only when startCall could not begin the call and the user did not
        // answer.
        if (shouldReject && !isAnswered) {
            rejectCall("reject", 6);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (binding == null) {
            return;
        }
        // Playback is released only if markViewCreated started the video.
        if (videoPlaying) {
            binding.videoView.stopPlayback();
            binding.videoView.release();
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.setOnCompletionListener(null);
        }
    }

    @Override
    public final void onReady() {
        if (binding != null && videoPlaying) {
            binding.cover.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCompletion() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoPlaying) {
            binding.videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (videoPlaying) {
            binding.videoView.resume();
        }
    }

    /**
     * Sets the camera icon's width and height to size dp converted to pixels; does nothing when
     * the icon has no layout params yet.
     */
    public final void setAvatarSize(int size) {
        ViewGroup.LayoutParams avatar = binding.cameraIcon.getLayoutParams();
        if (avatar != null) {
            avatar.width = CountryFlags.dpToPx(size);
            avatar.height = CountryFlags.dpToPx(size);
            binding.cameraIcon.setLayoutParams(avatar);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_fake_connecting;
    }

    /**
     * No-op hook; it receives the method string from rejectCall, for example "reject".
     */
    public void onRejectCall(String reason) {
    }

    /**
     * LiveCallFragment2 casts its callListener to this type, so any listener set there must
     * implement it.
     */
    public interface CallFragmentListener extends LiveCallFragment2.CallListener {
        void onCallAnswered();

        void onCallAccepted();
    }

    public void onAcceptCall() {
    }
}
