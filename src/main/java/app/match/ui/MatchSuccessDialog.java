/*
 * Shows a full-screen card for a matched anchor, built from an AnchorCardInfoResponse passed in
 * the arguments. It plays muted looping video when the media qualifies and otherwise loads an
 * image. The user can skip, or accept and then skip while waiting. Each path records a close
 * reason, sends an analytics event and drives the FlashMatchFragment reached through the listener.
 * One Handler holds both the auto-dismiss timeout and the delayed skip link. onDestroyView clears
 * that handler, logs how long the card was open and releases the player.
 */
package app.match.ui;

import androidx.databinding.DataBindingUtil;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.live.call.callback.CallState;
import app.core.base.module.util.CountryUtil;
import app.call.connect.FlashMatchFragment;
import app.call.connect.FlashMatchFragment.MatchActionsListener;
import app.call.connect.VideoChatDialog;
import app.databinding2.VideoCardBaseBinding;
import app.util.TimeFormatter;
import app.video.player.exo.VideoPlayer;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bumptech.glide.Glide;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.Map;

public class MatchSuccessDialog extends VideoChatDialog implements VideoPlayer.PreparedListener, VideoPlayer.CompletionListener {
    public VideoCardBaseBinding binding;
    /**
     * Set to skip, accept or timeout by whichever action closes or advances the card, and sent as
     * the reason in the close event; it stays null if nothing set it before teardown.
     */
    public String closeReason;

    public VCProto.AnchorCardInfoResponse anchorCardInfo;

    /**
     * Taken from likeNumInfo.jid; when that block is absent it stays null, and every event then
     * carries a null target_jid.
     */
    public String targetJid;
    /**
     * Recorded at view creation for the close event's duration; opened at 1000 ms and destroyed at
     * 4500 ms gives a duration of 3500.
     */
    public long openTime;
    /**
     * Holds both the match timeout and the skip-link reveal, so removeCallbacksAndMessages(null)
     * cancels them together.
     */
    public Handler handler = new Handler();

    /**
     * Cast to MatchActionsListener in every handler to reach its fragment; the interface itself
     * declares no methods.
     */
    public MatchSuccessListener listener;

    /**
     * Created on the first accept and reused, so a later accept restarts the same 0 to 80
     * animation.
     */
    public ValueAnimator progressAnimator;
    /**
     * True only when the video path ran; pause, resume, onPrepared and teardown touch the player
     * only then.
     */
    public boolean hasVideo;

    public interface MatchSuccessListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        openTime = SystemClock.elapsedRealtime();
        applyTransparentWindow();
        binding = (VideoCardBaseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_mtach_card, null, false);
        // Without arguments no content or buttons are wired, but the timeout further down is still
        // scheduled.
        if (getArguments() != null) {
            this.anchorCardInfo = (VCProto.AnchorCardInfoResponse) getArguments().getParcelable("extra_data");
            String site = getArguments().getString("extra_site");
            if (!TextUtils.isEmpty(site)) {
                binding.cityText.setVisibility(View.VISIBLE);
                binding.cityText.setText(site);
            }
            if (anchorCardInfo != null) {
                // Media type 1 with a non-empty URL plays as video; type 1 with an empty URL, or
                // any other type, loads that URL as an image instead.
                if (!(anchorCardInfo.anchorCardInfoMedia == null)) {
                    if (!(anchorCardInfo.anchorCardInfoMedia.mediaType != 1)) {
                        String url = anchorCardInfo.anchorCardInfoMedia.url;
                        if (!TextUtils.isEmpty(url)) {
                            hasVideo = true;
                            binding.videoView.initPlayer();
                            binding.videoView.setMute(true);
                            binding.videoView.setOnPreparedListener(this);
                            binding.videoView.setOnCompletionListener(this);
                            binding.videoView.setLooping(true);
                            binding.videoView.prepare(url);
                            binding.videoView.start();
                        } else {
                            ImageBindingAdapter.loadImageSafely(binding.cardImage, anchorCardInfo.anchorCardInfoMedia.url);
                        }
                    } else {
                        ImageBindingAdapter.loadImageSafely(binding.cardImage, anchorCardInfo.anchorCardInfoMedia.url);
                    }
                }
                if (anchorCardInfo.vCard != null) {
                    ImageBindingAdapter.loadBlurImage(binding.backgroundImage, anchorCardInfo.vCard.avatarUrl, 16, 5);
                    ImageBindingAdapter.loadAvatar(binding.avatarImage, anchorCardInfo.vCard.avatarUrl);
                    binding.userNameText.setText(anchorCardInfo.vCard.nickName);
                    String birthday = anchorCardInfo.vCard.dateOfBirth;
                    try {
                        // Age comes from the session's server time and the parsed birthday; any
                        // exception, such as a malformed date or missing session info, is
                        // swallowed and leaves the age text hidden.
                        int age = TimeFormatter.getAge(SessionManager.getInstance().mainInfo.serverTime, UserProfile.Birthday.parseFormatedString(birthday));
                        String text = String.valueOf(age);
                        if (!TextUtils.isEmpty(text)) {
                            binding.ageText.setText(text);
                            binding.ageText.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {

                    }

                    String countryCode = anchorCardInfo.vCard.countryCode;
                    String country = CountryUtil.lookupCountryEntry(countryCode);
                    binding.countryText.setText(country);
                    int flagId = CountryUtil.getCountryFlagRes(countryCode);
                    Glide.with(binding.countryImage).load(Integer.valueOf(flagId)).into(binding.countryImage);
                }
                if (anchorCardInfo.likeNumInfo != null) {
                    targetJid = anchorCardInfo.likeNumInfo.jid;
                    binding.likeText.setText(String.valueOf(anchorCardInfo.likeNumInfo.likeNum));
                }

                // The show event is sent only when card info was present in the arguments.
                Map<String, String> params = EventTracker.createEventParams();
                params.put("target_jid", targetJid);
                EventTracker.sendEvent("event_matching_success_dialog_show", params);
            }
            // Skipping before accepting closes with reason skip and cancels the pending call on
            // the fragment.
            binding.nextText.setOnClickListener(v -> {
                Map<String, String> params1 = EventTracker.createEventParams();
                params1.put("target_jid", targetJid);
                EventTracker.sendEvent("event_matching_success_skip", params1);

                closeReason = "skip";
                dismissAllowingStateLoss();

                if (listener != null) {
                    FlashMatchFragment.cancelCall(((MatchActionsListener) listener).fragment);
                }
            });

            binding.acceptButton.startShimmerAnimation();
            // Accepting replaces the button row with a progress bar, reveals a skip link after 5
            // seconds and starts the fragment's call.
            binding.acceptButton.setOnClickListener(v -> {
                Map<String, String> params12 = EventTracker.createEventParams();
                params12.put("target_jid", targetJid);
                EventTracker.sendEvent("event_matching_success_accept", params12);

                closeReason = "accept";

                binding.acceptButton.stopShimmerAnimation();
                binding.progressLayout.setVisibility(View.VISIBLE);

                // This also removes the match timeout posted below, so after accepting the card no
                // longer closes on its own and waits for finishProgressAndDismiss or the skip
                // link.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> binding.skipText.setVisibility(View.VISIBLE), 5000);

                binding.buttonLayout.setVisibility(View.GONE);
                if (progressAnimator == null) {
                    // Runs 0 to 80 over 5 seconds; only finishProgressAndDismiss fills the bar to
                    // 100.
                    progressAnimator = ValueAnimator.ofInt(0, 80);
                    progressAnimator.setDuration(5000);
                    progressAnimator.addUpdateListener(valueAnimator -> {
                        int p = (int) valueAnimator.getAnimatedValue();
                        binding.progressBar.setProgress(p);
                    });
                    progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                }
                progressAnimator.start();

                if (listener != null) {
                    ((MatchActionsListener) listener).fragment.stateController.setState(CallState.CALL);
                    ((MatchActionsListener) listener).fragment.startMatching();
                }
            });

            // Skipping while waiting also dismisses the fragment's match card dialog and ends the
            // match with reason cancel, rather than only cancelling the call.
            binding.skipText.setOnClickListener(v -> {
                EventTracker.logSingleEvent("event_matching_videochat_skip_click");

                closeReason = "skip";
                dismissAllowingStateLoss();

                if (listener != null) {
                    ((MatchActionsListener) listener).fragment.matchCardDialog.dismissAllowingStateLoss();
                    FlashMatchFragment.endMatch(((MatchActionsListener) listener).fragment, "cancel");
                }
            });
        }
        // Defaults to 10 seconds; when session match info exists, matchTimeOut is read as seconds,
        // so 15 becomes 15000 ms.
        long timeout = 10000;
        if (SessionManager.getInstance().mainInfo != null && SessionManager.getInstance().mainInfo.matchInfo != null) {
            timeout = SessionManager.getInstance().mainInfo.matchInfo.matchTimeOut * 1000;
        }
        // Fires unless an accept or onDestroyView clears the handler first.
        handler.postDelayed(() -> {
            closeReason = "timeout";
            dismissAllowingStateLoss();

            if (listener != null) {
                FlashMatchFragment.cancelCall(((MatchActionsListener) listener).fragment);
            }
        }, timeout);
        // Back presses cannot close the card, so it closes only through the buttons, the timeout
        // or finishProgressAndDismiss.
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared first so a pending timeout or skip-link runnable cannot run against a destroyed
        // view.
        handler.removeCallbacksAndMessages(null);
        // Measured here so the duration covers the full time the view existed, whichever path
        // closed it.
        long duration = SystemClock.elapsedRealtime() - openTime;
        Map<String, String> params = EventTracker.createEventParams();
        params.put("target_jid", targetJid);
        params.put("duration", String.valueOf(duration));
        params.put("reason", closeReason);
        EventTracker.sendEvent("event_matching_success_dialog_close", params);
        super.onDestroyView();
        if (binding != null) {
            binding.acceptButton.stopShimmerAnimation();

            // Stopped, released and unhooked only if the player was initialised in onCreateView.
            if (hasVideo) {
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
        // Pausing and resuming with the fragment keeps the muted preview from playing while the
        // dialog is not in front.
        if (hasVideo) {
            binding.videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasVideo) {
            binding.videoView.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window layout and flags are applied here because the dialog's window exists only once it
        // has been created.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setFlags(16777216, 16777216);
        }
    }

    @Override
    public void onPrepared(VideoPlayer videoPlayer) {
        // Once the player is ready, the loading bar and cover are hidden so the video shows.
        if (binding != null && hasVideo) {
            binding.loadingBar.setVisibility(View.GONE);
            binding.coverView.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the accept animation early and sets the bar to 100 before dismissing; if accept never
     * ran there is no animator, and it only dismisses, leaving closeReason as already set.
     */
    public void finishProgressAndDismiss() {
        if (binding != null && progressAnimator != null) {
            progressAnimator.end();
            binding.progressBar.setProgress(100);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onCompletion(VideoPlayer videoPlayer) {
    }
}
