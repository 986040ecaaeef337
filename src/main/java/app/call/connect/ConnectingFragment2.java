/*
 * Runs the screen shown before a video call connects. lazyInit reads the arguments, creates and
 * shows a CallFragment controller, starts the ringtone, plays the anchor card's video or image and
 * arms a 12-second timeout. Tapping the answer animation cancels the timeout, calls the subclass's
 * onCallCancelled and then showConnecting, which either starts the call through the controller or
 * leaves connectPending set. Tapping hang-up either rejects through endCall or logs a cancel event
 * and ends the call through the controller. endCall sets the shared connection state back to
 * NORMAL and finishes the activity.
 */
package app.call.connect;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.base.ui.BaseFragment;
import app.databinding2.CallProfileBinding;
import app.live.call.callback.AppUtils;
import app.live.call.callback.CallState;
import app.live.call.callback.VideoChatManager;
import app.call.CallManager;
import app.util.ViewAnimHelper;
import app.video.player.exo.VideoPlayer;
import app.videochat.call.CallMessageHandler;

import common.util.DensityUtil;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.Map;

import org.webrtc.SurfaceViewRenderer;

public abstract class ConnectingFragment2 extends BaseFragment<CallProfileBinding> implements VideoPlayer.PreparedListener,
        VideoPlayer.CompletionListener {

    /**
     * Carries the timeout and the delayed hang-up reveal; onDestroy clears everything on it.
     */
    public Handler handler = new Handler();
    /**
     * Created in lazyInit. Until then it is null, and showConnecting returns early.
     */
    public CallFragment callController;

    public String contactId;
    public String storyId;
    /**
     * Read from the "step" argument, so it is 0 when that argument is missing, and passed to
     * CallMessageHandler.startCall.
     */
    public int step;
    public String source;
    /**
     * Set when showConnecting could not start the call; onDestroy then ends the call as "reject".
     */
    public boolean connectPending;
    public boolean connected;
    public VCProto.AnchorCardInfoResponse anchorCardInfo;
    /**
     * True only when the card media has type 1 and a non-empty url. It gates pausing, resuming,
     * releasing and hiding the cover.
     */
    public boolean videoPlaying;

    /**
     * Written into the controller's eventParams as error_reason: errorReason on hang-up and
     * errorDetail on timeout.
     */
    public String errorReason = "";
    public String errorDetail = "";
    /**
     * Posted by lazyInit for 12 s and removed by either tap. When it fires it shows a toast if an
     * activity exists, records errorDetail and ends the call as "timeout" with 6.
     */
    public Runnable timeoutRunnable =  () -> {
        if (getActivity() != null) {
            ImageBindingAdapter.makeCenterToast(getActivity(), R.string.video_chat_caller_cancel, Toast.LENGTH_SHORT).show();
        }

        if (callController != null) {
            callController.eventParams.put(
                    "error_reason", errorDetail);
        }
        endCall("timeout", 6);
    };

    @Override
    public void onDestroy() {
        if (connectPending && !connected) {
            endCall("reject", 6);
        }
        // A null token removes every pending callback and message, including the timeout and the
        // 10 s hang-up reveal, so none runs after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // The player is stopped and released only if lazyInit started it.
            if (videoPlaying) {
                binding.videoView.stopPlayback();
                binding.videoView.release();
                binding.videoView.setOnPreparedListener(null);
                binding.videoView.setOnCompletionListener(null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlaying) {
            binding.videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlaying) {
            binding.videoView.resume();
        }
    }

    /**
     * Passes callType to onCallIdSet, whose base version is empty, then calls
     * CallMessageHandler.startCall with coinsTo; the callers here pass 5 for a hang-up reject and
     * 6 for timeout and destroy. It then moves the connection state from CALL, set in lazyInit,
     * back to NORMAL and finishes the activity.
     */
    public final void endCall(final String callType, final int coinsTo) {
        onCallIdSet(callType);
        CallMessageHandler.startCall(contactId, coinsTo, step, storyId);

        App.instance.connectionState.setValue(CallState.NORMAL);
        finishActivity();
    }

    /**
     * Empty hook that showConnecting calls first, so a subclass can clear its own UI.
     */
    public void onCallReset() {

    }

    @Override
    public void onCompletion(VideoPlayer videoPlayer) {
        //不需要再次去loop，Player本身设置了就可以了
    }

    @Override
    public void onPrepared(VideoPlayer videoPlayer) {
        // The cover stays visible while the player prepares and is hidden once video is ready.
        if (binding != null) {
            if (videoPlaying) {
                binding.coverImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fake_connecting;
    }

    /**
     * Sets both the width and height of hangupImage to dp converted to pixels; nothing changes if
     * it has no layout params.
     */
    public final void setAvatarSize(int dp) {
        ViewGroup.LayoutParams lp = binding.hangupImage.getLayoutParams();

        if (null != lp) {
            float size = dp;
            lp.width = DensityUtil.dpToPx(size);
            lp.height = DensityUtil.dpToPx(size);
            binding.hangupImage.setLayoutParams(lp);
        }
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public final void showConnecting( ) {
        if (callController == null) {
            return;
        }

        // The subclass reset runs before the answer UI is hidden.
        onCallReset();
        binding.answerAnimation.cancelAnimation();
        ViewAnimHelper.setVisibility(binding.answerAnimation,View.GONE);
        setAvatarSize(64);
        ViewAnimHelper.setVisibility(binding.hangupImage,View.GONE);
        // Hang-up is hidden for 10 s and then shown again, but only if the view still exists.
        handler.postDelayed(() -> {
            if (binding != null) {
                ViewAnimHelper.setVisibility(binding.hangupImage,View.VISIBLE);
            }

        }, 1000 * 10); //10s


        binding.awaitingText.setText(R.string.connecting);
        binding.callingAnim.setVisibility(View.VISIBLE);
        binding.callingAnim.playAnimation();

        // This local shadows the field of the same name, so the field is not changed here.
        boolean connected = false;

        // Without enough coins for the price the controller offers a recharge, or, while that
        // offer is open, looks again after 200 ms. Otherwise it lays out the video views,
        // attaches the remote renderer, starts the call and stops the ringtone.
        if (!AppUtils.isServerVersionAtLeast(callController.price)) {
            if(!callController.rechargeShown) {
                callController.showRechargeFragment(null, callController.price);
            }else{
                callController.handler.postDelayed(callController.reconnectRunnable, 200L);
            }
        } else {
            callController.setupVideoViews(callController.blurred, false);
            CallManager callManager = VideoChatManager.instance.callManager;
            if (callManager != null) {
                SurfaceViewRenderer renderer = callManager.renderer;
                if (renderer != null) {
                    // The target is assigned while holding the holder's monitor, so other code
                    // locking the same object sees a whole update.
                    synchronized (callManager.remoteRenderHolder) {
                        callManager.remoteRenderHolder.target = renderer;
                    }
                }
            }
            callController.onCallStarted();
            AppUtils.stopRingtone();
            // The thread loads only for a non-empty jid and an existing presenter.
            if (!TextUtils.isEmpty(callController.targetJid)) {
                String jid = callController.targetJid;
                if (callController.presenter != null) {
                    callController.presenter.loadThread(jid);
                }
            }
            connected = true;
        }

        // Only the recharge path reaches this, so closing the screen afterwards makes onDestroy
        // end the call as "reject".
        if (!connected) {
            connectPending = true;
        }
    }

    public void onCallIdSet(String targetJid) {

    }

    /**
     * Called when the answer animation is tapped, after the timeout is removed and before
     * showConnecting.
     */
    public abstract void onCallCancelled();

    /**
     * Needs non-null arguments, which lazyInit checks first. Missing keys leave the strings and
     * the card null and step 0.
     */
    public void readArguments() {
        contactId = getArguments().getString("EXTRA_CONTACT");
        storyId = getArguments().getString("story_id");
        step = getArguments().getInt("step");
        source = getArguments().getString("source");
        anchorCardInfo = (VCProto.AnchorCardInfoResponse) getArguments().getParcelable("cardInfo");
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // Set to CALL here; endCall sets it back to NORMAL.
        App.instance.connectionState.setValue(CallState.CALL);

        if (getArguments() != null) {
            readArguments();
        }
        // May be null; the controller receives the same bundle that this screen read.
        Bundle bundle = getArguments();

        callController = new CallFragment();
        callController.setArguments(bundle);

        callController.listener = new CallStateHandler();

        // Shown only while the activity is alive; the cast requires the host to be a LiveActivity.
        if (UIHelper.isActivityAlive(getActivity())) {
            ((LiveActivity) getActivity()).showFragment(callController);
        }

        ApiHelper.requestUser(lifecycleBinder(), contactId, new ProfileCallback(this));

        AppUtils.startRingtone();

        if (anchorCardInfo != null) {
            VCProto.AnchorCardInfoMedia info = anchorCardInfo.anchorCardInfoMedia;
            if (info != null) {
                // Type 1 with a url plays muted, looping video. Any other type, or type 1 with an
                // empty url, loads the url as the background image.
                if (info.mediaType == 1) {
                    String url = info.url;
                    if (!TextUtils.isEmpty(url)) {
                        videoPlaying = true;
                        binding.videoView.initPlayer();
                        binding.videoView.setMute(true);
                        binding.videoView.setOnPreparedListener(this);
                        binding.videoView.setOnCompletionListener(this);
                        binding.videoView.setLooping(true);
                        binding.videoView.prepare(url);
                        binding.videoView.start();
                    } else {
                        ImageBindingAdapter.loadImageSafely(binding.backgroundImage, anchorCardInfo.anchorCardInfoMedia.url);
                    }
                } else {
                    ImageBindingAdapter.loadImageSafely(binding.backgroundImage, anchorCardInfo.anchorCardInfoMedia.url);
                }
            }
        }
        binding.avatarImage.setVisibility(View.VISIBLE);
        binding.answerAnimation.setVisibility(View.VISIBLE);
        binding.answerAnimation.playAnimation();
        binding.answerAnimation.setOnClickListener((v) -> {
            // The tap does nothing until the controller is added.
            if (callController != null && callController.isAdded()) {
                handler.removeCallbacks(timeoutRunnable);
                onCallCancelled();
                showConnecting();
            }
        });
        setAvatarSize(75);
        binding.hangupImage.setOnClickListener((v) -> {
            handler.removeCallbacks(timeoutRunnable);
            // A visible answer animation means showConnecting has not run, so hang-up rejects with
            // 5. Otherwise the call is connecting, and hang-up logs a cancel event with the
            // milliseconds since the controller's startTime, for example 3500, and then ends
            // through the controller.
            int visible = binding.answerAnimation.getVisibility();
            if(visible==View.VISIBLE){
                if (callController != null) {
                    callController.eventParams.put(
                            "error_reason", errorReason);
                }
                endCall("reject", 5);
            }else{
                if (callController != null) {
                    long time = System.currentTimeMillis() - callController.startTime;
                    String anchorJid = callController.targetJid;
                    String source = callController.source;
                    // Built from the price, e.g. 60 gives "60coin".
                    String coin = callController.price + "coin";
                    boolean isEnough = AppUtils.isServerVersionAtLeast(callController.price);
                    String root = callController.getRoot();
                    String callSid = callController.getCallSid();
                    Map<String, String> map = EventTracker.createEventParams();
                    String userJid = SessionManager.getUserJid();
                    map.put("jid", userJid);
                    map.put("target_jid", anchorJid);
                    map.put("price", coin);
                    map.put("connect_time", String.valueOf(time));
                    map.put("coins_enough", String.valueOf(isEnough));
                    map.put("source", source);
                    map.put("root", root);
                    map.put("call_sid", callSid);
                    EventTracker.sendEvent("event_video_chat_connect_click_cancel", map);

                    callController.endCall("click");
                    callController.eventParams.put(
                            "error_reason", errorReason);
                }
            }
        });
        // Fires after 12 s unless a tap removes it first.
        handler.postDelayed(timeoutRunnable, 12 * 1000);
    }

    /** Lets the call controller reach this connecting screen (CallFragment.retryConnect/resumeConnect). */
    public class CallStateHandler implements CallFragment.CallStateListener {
        /**
         * Gives the controller's listener access to this connecting screen.
         */
        public ConnectingFragment2 getOuter() {
            return ConnectingFragment2.this;
        }
    }
}
