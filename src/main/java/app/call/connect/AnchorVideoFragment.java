/*
 * Plays an anchor's video in a looping player. When the presenter reports the video as private, it
 * lays a locked panel over it with coin and VIP unlock buttons. onActivityCreated builds a
 * VideoPresent from the arguments packed by newInstance. The fragment then acts as that
 * presenter's listener: setEnabled toggles the locked panel, setMessage starts a URL, and
 * onStart2, onStop2 and onEnd stop, pause or restart the player. Visibility from onResume, onPause
 * and the user-visible hint feeds the presenter's pageVisible flag, which onEnd and onCompletion
 * check before restarting. The receivers and listeners registered at creation are removed in
 * onDestroy.
 */
package app.call.connect;

import app.databinding2.ReceiverVideoCallBinding;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.ui.BaseFragment;
import app.databinding2.BaseDashboardBinding;
import app.databinding2.VideoPlayerBindingBase;
import app.account.AccountManager;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;
import app.ui.binder.CallListener;
import app.payment.paytm.CountDownManager;
import app.payment.paytm.PaymentStatusHolder;
import app.util.ViewAnimHelper;
import app.video.player.exo.VideoPlayer;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.coin.RechargeDialogFragment;
import com.live.videochat.module.billing.vip.VipDialogFragment;
import com.live.videochat.module.live.present.VideoPresent;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.Locale;
import java.util.Map;

public class AnchorVideoFragment extends BaseFragment<VideoPlayerBindingBase> implements CallListener, View.OnClickListener, VideoPlayer.PreparedListener, VideoPlayer.CompletionListener {

    /**
     * Created in onActivityCreated, so it is null before then; setUserVisibleHint, onEnd and
     * onCompletion check for that.
     */
    public VideoPresent present;
    /**
     * Set once the player reports prepared, after which the thumbnail helpers stop fading their
     * images in over the video.
     */
    public boolean videoStarted;
    /**
     * Keeps the play analytics event to one per fragment instance, even if onPrepared runs more
     * than once.
     */
    public boolean playEventSent = false;
    /**
     * Inflated on the first private setEnabled call and reused on later calls.
     */
    public BaseDashboardBinding lockedBinding;

    /**
     * The argument keys here must match the ones read back in onActivityCreated.
     */
    public static AnchorVideoFragment newInstance(AnchorVideoInfo info, String jid, String source) {
        AnchorVideoFragment fragment = new AnchorVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("video_info", info);
        args.putString("EXTRA_CONTACT", jid);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_video;
    }

    @Override
    public void lazyInit() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        present = new VideoPresent(getActivity(), this, getChildFragmentManager());
        Bundle arguments = getArguments();
        // All three argument fields are assigned to the presenter before loadVideo runs.
        present.starJid = arguments.getString("EXTRA_CONTACT");
        present.anchorVideo = arguments.getParcelable("video_info");
        present.source = arguments.getString("source");
        present.loadVideo();
        // Purchase-success broadcasts go to the presenter's receiver; this and the session
        // listener below are unregistered in onDestroy.
        LocalBroadcastManager.getInstance(present.context).registerReceiver(present.purchaseReceiver, new IntentFilter("action_purchase_video_success"));
        present.account = AccountManager.getInstance().getAccount();
        SessionManager.getInstance().addListener(present);
        ImageBindingAdapter.loadBitmapSized(getContext(), present.anchorVideo.thumbnailUrl, 16, 5, new ReceiverVideoCallBinding(this));
        ImageBindingAdapter.loadBitmapTarget(getContext(), present.anchorVideo.thumbnailUrl, new BitmapLoadCallback(this));
        // Removed again in onDestroy, since the lambda holds this fragment and calls getActivity.
        PaymentStatusHolder.getInstance().addListener(connectionListener);
    }

    /**
     * Ignores the status argument and re-reads the holder's success flag, showing the countdown
     * over the host activity only on success.
     */
    public PaymentStatusHolder.StatusListener connectionListener = status -> {
        if (PaymentStatusHolder.getInstance().isSuccess()) {
            CountDownManager.getInstance().showCountDown(getActivity());
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_buy:
                EventTracker.logUnlockClick(present.starJid, present.source, "coins");
                // Without enough coins for unlockCount, a recharge dialog opens with its result
                // routed to the presenter's rechargeListener; otherwise the unlock is requested
                // directly. The tag is built from the source, so source "chat" gives
                // "unlock_video_chat".
                if (!AppUtils.hasEnoughCoins(present.anchorVideo.unlockCount)) {
                    RechargeDialogFragment fragment = RechargeDialogFragment.newInstance(String.format(Locale.US, "unlock_video_%s", present.source), present.starJid);
                    fragment.listener = present.rechargeListener;
                    fragment.show(present.fragmentManager, "tag_purchase_private_video");
                } else {
                    present.unlockVideo();
                }
                break;
            case R.id.ll_subscribe_vip:
                // The VIP path logs the click after showing its dialog, the reverse of the coin
                // path's order.
                VipDialogFragment.newInstance(String.format(Locale.US, "unlock_video_%s", present.source), present.starJid)
                        .show(present.fragmentManager, "tag_subscribe_private_video");
                EventTracker.logUnlockClick(present.starJid, present.source, "vip");
                break;
        }
    }

    @Override
    public void setEnabled(boolean isPrivate) {
        if (isPrivate) {
            // The locked view is inflated and attached only once; later calls only animate the
            // container's visibility.
            if (lockedBinding == null) {
                lockedBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_anchor_video_locked, null, false);
                lockedBinding.container.setOnClickListener(this);
                lockedBinding.footer.setOnClickListener(this);
                lockedBinding.titleText.setText(getString(R.string.unlock_private_videos, present.anchorVideo.unlockCount));
                // Clearing the container first leaves it holding a single locked view.
                binding.lockedContainer.removeAllViews();
                binding.lockedContainer.addView(lockedBinding.getRoot());
            }
            ViewAnimHelper.animateVisibility(binding.lockedContainer, true, View.GONE);
        } else if (lockedBinding != null) {
            ViewAnimHelper.animateVisibility(binding.lockedContainer, false, View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A failure in presenter teardown is caught here so it does not stop the player release
        // and payment listener removal below.
        try {
            AppUtils.dispose(present.disposable);
            present.view.onStart2();
            LocalBroadcastManager.getInstance(present.context).unregisterReceiver(present.purchaseReceiver);
            SessionManager.getInstance().removeListener(present);
        } catch (Exception e) {
            // teardown of the presenter is best effort
        }
        // The null checks cover a destroy that happens before the binding or its player exists.
        if (binding != null && binding.videoView != null) {
            binding.videoView.release();
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.setOnCompletionListener(null);
        }
        PaymentStatusHolder.getInstance().removeListener(connectionListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marking the page hidden stops onEnd and onCompletion from restarting playback while
        // paused.
        present.pageVisible = false;
        present.view.onStop2();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility on resume follows the user-visible hint, so a page that resumes offscreen
        // stays marked hidden.
        present.setPageVisible(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onActivityCreated builds the presenter; in that case onResume
        // applies it later.
        if (present != null) {
            present.setPageVisible(isVisibleToUser);
        }
    }

    @Override
    public void onStart2() {
        binding.videoView.stopPlayback();
    }

    @Override
    public void onStop2() {
        binding.videoView.pause();
    }

    @Override
    public void onEnd() {
        if (present != null && present.pageVisible) {
            binding.videoView.start();
        }
    }

    /**
     * Does nothing without a bitmap or when the video has no URL. It fades the thumbnail in only
     * while playback has not yet been prepared.
     */
    public static void showThumbnail(AnchorVideoFragment fragment, Bitmap thumb) {
        if (thumb == null || TextUtils.isEmpty(fragment.present.anchorVideo.url)) {
            return;
        }
        fragment.binding.thumbnail.setImageBitmap(thumb);
        if (!fragment.videoStarted) {
            ViewAnimHelper.animateVisibility(fragment.binding.thumbnail, true, View.GONE);
        }
    }

    public static void showLockedThumbnail(AnchorVideoFragment fragment, Bitmap thumb) {
        // Needs the locked panel to exist, so a bitmap that arrives before setEnabled(true) is
        // dropped.
        if (thumb == null || fragment.lockedBinding == null) {
            return;
        }
        fragment.lockedBinding.firstIcon.setImageBitmap(thumb);
        if (!fragment.videoStarted) {
            ViewAnimHelper.animateVisibility(fragment.lockedBinding.firstIcon, true, View.GONE);
        }
    }

    @Override
    public void setMessage(String url) {
        // The listeners are attached before prepare and start so that the prepared and completion
        // callbacks reach this fragment. The cover shown here stays visible until onPrepared hides
        // it.
        binding.videoView.initPlayer();
        binding.videoView.setOnPreparedListener(this);
        binding.videoView.setOnCompletionListener(this);
        binding.videoView.setLooping(true);
        binding.videoView.prepare(url);
        binding.videoView.start();
        ViewAnimHelper.animateVisibility(binding.cover, true, View.GONE);
    }

    @Override
    public void onPrepared(VideoPlayer mp) {
        // Setting the flag first keeps later thumbnail callbacks from fading images back over the
        // playing video.
        videoStarted = true;
        ViewAnimHelper.animateVisibility(binding.cover, false, View.GONE);
        ViewAnimHelper.animateVisibility(binding.thumbnail, false, View.GONE);
        if (!playEventSent) {
            // Star videos and private videos log under different event names with identical
            // parameters.
            if (present.anchorVideo.isStar) {
                Map<String, String> params = EventTracker.newParams();
                params.put("star_jid", present.starJid);
                params.put("source", present.source);
                params.put("url", present.anchorVideo.url);
                EventTracker.logEvent("event_star_video_play", params);
            } else {
                Map<String, String> params = EventTracker.newParams();
                params.put("star_jid", present.starJid);
                params.put("source", present.source);
                params.put("url", present.anchorVideo.url);
                EventTracker.logEvent("event_star_video_privatevideo_play", params);
            }
            playEventSent = true;
        }
    }

    @Override
    public void onCompletion(VideoPlayer mp) {
        // Restarts only while the page is visible; a hidden page leaves the finished player idle.
        if (present != null && present.pageVisible) {
            binding.videoView.start();
        }
    }
}
