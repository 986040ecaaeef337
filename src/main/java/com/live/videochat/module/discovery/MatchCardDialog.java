/*
 * Full-screen dialog that shows one anchor's card from its arguments: a looping muted video or an
 * image, a blurred background, the avatar, name, age, country and like count. It records the open
 * time, logs a show event and arms a timeout that dismisses the card. onDestroyView cancels the
 * timeout, logs a close event with the elapsed time and reason, and releases the video player.
 * Video pause, resume and release happen only while videoPlaying is set, and it is set only when a
 * video URL was given.
 */
package com.live.videochat.module.discovery;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.coin.RechargeClickHandler;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.ui.widgets.video.VideoPlayerListener;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.TimeUtils;

import java.util.Map;

import country.CountryCodes;

import util.CountryFlags;

import app.databinding2.VideoCardBaseBinding;

import app.chat.message.DialogClickListener;

import app.dialog.ActionClickListener;

import app.account.SessionManager;

import app.analytics3.EventTracker;

public class MatchCardDialog extends SafeDialogFragment implements
        VideoPlayerListener.OnReadyListener, VideoPlayerListener.OnCompletionListener {

    public static final int INITIAL_VALUE = 0;
    public String jid;
    public String targetJid;
    public VCProto.AnchorCardInfoResponse cardInfo;
    /**
     * Sent with the close event; the timer sets it to "timeout", otherwise it holds whatever other
     * code set, or null.
     */
    public String closeReason;
    public Listener listener;
    public VideoCardBaseBinding binding;
    /**
     * Created on the thread that constructs the dialog; it holds only the timeout runnable, which
     * onDestroyView clears.
     */
    public Handler handler = new Handler();
    /**
     * Elapsed-realtime timestamp taken in onCreateView; the close event's duration is measured
     * from it in milliseconds.
     */
    public long startTime;
    /**
     * True only when a non-empty video URL started the player; it gates pause, resume, onReady and
     * release.
     */
    public boolean videoPlaying;
    /**
     * Read only by dismissCard; when it is set, ending it lets the progress bar show 100 before
     * the dialog closes.
     */
    public ValueAnimator progressAnimator;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        startTime = SystemClock.elapsedRealtime();

        applyDialogStyle();
        binding = (VideoCardBaseBinding) DataBindingUtil.inflate(inflater,
                R.layout.dialog_mtach_card, null, false);
        String site = null;
        if (getArguments() != null) {
            cardInfo = getArguments().getParcelable("extra_data");
            site = getArguments().getString("extra_site");
            jid = getArguments().getString("EXTRA_JID");
            if (!TextUtils.isEmpty(site)) {
                binding.cityText.setVisibility(View.VISIBLE);
                binding.cityText.setText(site);
            }
            if (cardInfo != null) {
                if (cardInfo.anchorCardInfoMedia != null) {
                    // Media type 1 with a URL plays video; any other type, or type 1 with an empty
                    // URL, loads the URL as an image.
                    if (cardInfo.anchorCardInfoMedia.mediaType == 1) {
                        String url = cardInfo.anchorCardInfoMedia.url;
                        if (!TextUtils.isEmpty(url)) {
                            videoPlaying = true;
                            binding.videoView.initPlayer();
                            binding.videoView.setMute(true);
                            binding.videoView.setOnPreparedListener(this);
                            binding.videoView.setOnCompletionListener(this);
                            // Looping, muted playback; the cover and loading views stay until
                            // onReady hides them.
                            binding.videoView.setLooping(true);
                            binding.videoView.prepare(url);
                            binding.videoView.start();
                        } else {
                            ImageLoader.loadImageSafely(binding.cardImage,
                                    cardInfo.anchorCardInfoMedia.url);
                        }
                    } else {
                        ImageLoader.loadImageSafely(binding.cardImage, cardInfo.anchorCardInfoMedia.url);
                    }
                }
                if (cardInfo.vCard != null) {
                    ImageLoader.loadBlurredImage(binding.backgroundImage, cardInfo.vCard.avatarUrl);
                    ImageLoader.loadAvatarImage(binding.avatarImage, cardInfo.vCard.avatarUrl);
                    binding.userNameText.setText(cardInfo.vCard.nickName);
                    String callerBirthday = cardInfo.vCard.dateOfBirth;
                    // Any parse or age error is swallowed, and ageText then keeps its layout
                    // default. The country name goes into countryText and the flag into
                    // countryImage.
                    try {
                        // Age is measured against the server time from SessionManager, not the
                        // device clock; a missing mainInfo throws and is caught below.
                        String age = String.valueOf(TimeUtils.getAge(SessionManager.getInstance().mainInfo.serverTime,
                                                UserProfile.Birthday.parseFormatedString(callerBirthday)));
                        if (!TextUtils.isEmpty(age)) {
                            binding.ageText.setText(age);
                            binding.ageText.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                    }
                    String code = cardInfo.vCard.countryCode;
                    String name = CountryCodes.getCountryName(code);
                    binding.countryText.setText(name);
                    int stringId = CountryFlags.getFlagRes(code);
                    Glide.with(binding.countryImage).load(stringId)
                            .into(binding.countryImage);
                }
                if (cardInfo.likeNumInfo != null) {
                    // targetJid comes only from likeNumInfo, so without it the show and close
                    // events carry a null target_jid.
                    targetJid = cardInfo.likeNumInfo.jid;
                    binding.likeText.setText(String.valueOf(cardInfo.likeNumInfo.likeNum));
                }
                // The show event is sent only when card info is present.
                Map<String, String> eventParams = EventTracker.newEventParams();
                eventParams.put("target_jid", targetJid);
                EventTracker.sendEvent("event_matching_success_dialog_show", eventParams);
            }
            // Click listeners are attached only when arguments exist.
            binding.nextText.setOnClickListener(new DialogClickListener(this, 2));
            binding.acceptButton.startShimmerAnimation();
            binding.acceptButton.setOnClickListener(new ActionClickListener(this, 10));
            binding.skipText.setOnClickListener(new ClickHandler(this, 8));
            binding.coverImage.setOnClickListener(new RechargeClickHandler(this, 4));
        }
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        // The timeout defaults to 10 s; when matchInfo is present, matchTimeOut is taken as
        // seconds, e.g. 15 gives 15000 ms.
        long delayMillis = 10000L;
        if (mainInfo != null && mainInfo.matchInfo != null) {
            delayMillis = mainInfo.matchInfo.matchTimeOut * 1000;
        }
        // On timeout the card closes itself with reason "timeout" (as MatchSuccessDialog does).
        handler.postDelayed(() -> {
            closeReason = "timeout";
            dismissAllowingStateLoss();
        }, delayMillis);
        // Back presses and outside touches do not dismiss the card.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Clearing the handler first stops the timeout from firing on a dialog whose view is gone.
        handler.removeCallbacksAndMessages(null);
        // Open time in milliseconds, e.g. opened at 5000 and closed at 12500 gives a duration of
        // 7500.
        long reward = SystemClock.elapsedRealtime() - startTime;
        String target = targetJid;
        String reason = closeReason;
        Map<String, String> params = EventTracker.newEventParams();
        params.put("target_jid", target);
        params.put("duration", String.valueOf(reward));
        params.put("reason", reason);
        EventTracker.sendEvent("event_matching_success_dialog_close", params);
        super.onDestroyView();
        // binding stays null if onCreateView never ran, and then the video cleanup is skipped.
        if (binding != null) {
            binding.acceptButton.stopShimmerAnimation();
            if (videoPlaying) {
                // The player is released only when it was started, matching the initPlayer call in
                // onCreateView.
                binding.videoView.stopPlayback();
                binding.videoView.release();
                binding.videoView.setOnPreparedListener(null);
                binding.videoView.setOnCompletionListener(null);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoPlaying) {
            // Pauses the video along with the fragment; onResume starts it again.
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

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // MATCH_PARENT makes the window fill the screen. Passing the same value as flags and
                // mask sets those bits and leaves the others unchanged.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        }
    }

    public final void dismissCard() {
        // Without a binding or an animator the dialog just closes; otherwise the animator is ended
        // and the bar set to 100 first.
        if (binding == null || progressAnimator == null) {
            dismissAllowingStateLoss();
            return;
        }
        progressAnimator.end();
        binding.progressBar.setProgress(100);
        dismissAllowingStateLoss();
    }

    @Override
    public final void onReady() {
        // Hides the loading and cover views once the video is ready, but only for a video card
        // that still has a view.
        if (binding != null && videoPlaying) {
            binding.loadingBar.setVisibility(View.GONE);
            binding.coverView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCompletion() {

    }

    public interface Listener {

    }
}
