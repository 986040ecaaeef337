/*
 * Drives an animated waiting screen, then shows a profile's media. lazyInit sets a blurred
 * background and a downsampled center image, then posts a pulse-scroll animation that leads to an
 * avatar move and finally to bindMedia. bindMedia notifies the OnReadyListener, then either plays
 * the profile video muted and looping, shows its single album image, or cycles up to five album
 * bitmaps. Every started animator goes into one list that onDestroy cancels, and isVideoPlaying
 * gates the pause, resume and stop calls on the video.
 */
package app.call.connect;

import com.live.videochat.utility.ImageLoader;
import com.bumptech.glide.request.target.SimpleTarget;
import app.base.ui.BaseFragment;
import app.databinding2.VideoCallBinding;
import app.glide.transform.FastBlurTransformation;
import app.live.videochat.chat.presenter.BitmapCollector;
import app.util.ViewAnimHelper;
import app.video.player.exo.VideoPlayer;
import io.reactivex.functions.Consumer;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class WaitingFragment extends BaseFragment<VideoCallBinding> implements VideoPlayer.PreparedListener,
        VideoPlayer.CompletionListener {

    /**
     * Read only by bindMedia; when it is null, bindMedia stops after notifying the listener and
     * shows no media.
     */
    public UserProfile userProfile;

    /**
     * Holds the animators from lazyInit and the album callback so onDestroy can cancel every one
     * of them.
     */
    public List<ValueAnimator> animators = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waiting;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (ValueAnimator animator : animators) {
            if (animator != null) animator.cancel();
        }

        // Playback is stopped only if bindMedia started the video; the release and listener
        // removal below run whenever a binding exists.
        if(isVideoPlaying){
            if(binding != null) binding.videoView.stopPlayback();
        }

        if(binding != null) {
            binding.videoView.release();
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.setOnCompletionListener(null);
            binding.videoView.removeAllViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isVideoPlaying) {
            if(binding != null) binding.videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isVideoPlaying) {
            if(binding != null) binding.videoView.start();
        }
    }

    public boolean isVideoPlaying;
    public void bindMedia() {
        binding.scrollView.setVisibility(View.GONE);
        binding.avatarImage.setVisibility(View.GONE);

        // The listener fires before the profile check, so it is called even when there is no
        // profile.
        if (listener != null) listener.onReady();

        if(userProfile == null) return;

        binding.avatarImage.setVisibility(View.GONE);

        AnchorVideoInfo video = userProfile.getVideo();
        // The video's title field is the source passed to prepare; a missing or empty title falls
        // through to the album images.
        if (video != null && !TextUtils.isEmpty(video.title)) {
            binding.videoView.initPlayer();
            binding.videoView.setOnPreparedListener(this);
            binding.videoView.setOnCompletionListener(this);
            binding.videoView.setLooping(true);
            binding.videoView.setMute(true);
            binding.videoView.prepare(video.title);
            binding.videoView.start();
            binding.videoView.setVisibility(View.VISIBLE);
            isVideoPlaying = true;
            if(binding != null) binding.videoView.start();
            return;
        }

        List<String> albums = userProfile.getAlbums();
        if (albums == null || albums.isEmpty()) return;
        if (albums.size() == 1) {
            ImageBindingAdapter.loadImage(binding.leftImage, albums.get(0));
            return;
        }

        Context ctx = getContext();
        Consumer<List<Bitmap>> callback = bitmaps -> {
            // Starts the cycle animator only if the activity is alive and at least one bitmap
            // arrived.
            if (UIHelper.isActivityAlive(getActivity()) && bitmaps != null && !bitmaps.isEmpty()) {
                animators.add(ViewAnimHelper.bitmapCycleAnimator(binding, bitmaps));
            }
        };

        int size = albums.size();
        //no more than 5 albums
        size = Math.min(size, 5);
        // number of album images still loading, shared by all collectors
        int[] counter = {size};
        List<Bitmap> carousel = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            String url = albums.get(i);

            BitmapCollector target = new BitmapCollector(counter, callback, carousel, url);
            ImageBindingAdapter.loadBitmap(ctx, url, target);
        }
    }

    public OnReadyListener listener;

    @Override
    public void lazyInit() {
        super.lazyInit();

        binding.leftImage.setOnClickListener(view -> {
        });

        Context ctx = getContext();
        // Loads bg_waiting with a blur and hands the bitmap to BitmapTarget, which places it in
        // leftImage.
        SimpleTarget target = new BitmapTarget(this);
        (ImageLoader.with(ctx)
                .asBitmap()
                .load(R.drawable.bg_waiting)
                .apply(ImageBindingAdapter.defaultOptions())
                .transform(new FastBlurTransformation(4, 5)))
                .into(target);

        int scale = 2;
        BitmapFactory.Options ops = new BitmapFactory.Options();
        // inSampleSize 2 halves each side, so a 1080x1920 source decodes to 540x960, a quarter of
        // the pixels. ARGB_4444 then uses 2 bytes per pixel instead of 4.
        ops.inSampleSize = scale;
        ops.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_flow, ops);
        binding.centerImage.setImageBitmap(bitmap);

        //post so the animations start after layout, then show the media
        binding.rootView.post(() -> {
            // The move-avatar animator is created from the pulse animator's callback and is given
            // bindMedia in turn, so media binding comes last in the chain.
            animators.add(ViewAnimHelper.pulseScrollAnimator(binding, () -> {
                animators.add(ViewAnimHelper.moveAvatarAnimator(binding, this::bindMedia));
            }));
        });
    }

    @Override
    public void onPrepared(VideoPlayer mediaPlayer) {

    }

    @Override
    public void onCompletion(VideoPlayer mediaPlayer) {

    }

    public interface OnReadyListener {
        void onReady();
    }
}
