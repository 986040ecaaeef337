/*
 * Runs a camera screen that draws a live preview through a CameraPreviewRenderer, takes a photo or
 * records a video from the capture button, and passes the result to a preview or crop screen
 * before returning it to the caller. Intent extras read in init choose the output folder, the
 * request type, crop mode and the output URI. Capture gestures post tasks to the renderer. A
 * finished bitmap comes back through onBitmapReady, and a finished video opens the preview with
 * request code 2. onActivityResult turns the child screen's answer into this activity's own
 * result. A slide-in panel of filters and stickers is shown and hidden by toggleMenu, the camera
 * is opened in onResume and closed in onPause, and the renderer is torn down in onDestroy.
 */
package com.live.videochat.module.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.model.BeautyInfo;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.BeautyView;
import com.live.videochat.ui.widgets.LBEToast;
import com.live.videochat.utility.BitmapCache;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.ViewAnimUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.common.chat.util.AppContext;

import app.filter.LutFilter;

import app.media.Muxer;

import app.util2.TagLogger;

import app.databinding.BeautyListBinding;
import app.databinding.CameraBaseBinding;
import app.databinding.FrameBinding;
import app.databinding2.StickerItemBinding;

import app.camera.CameraPreviewRenderer;
import app.camera.GlRenderer;
import app.camera.ReleaseTask;

import beauty.MaterialLoadObserver;

import app.format.MaterialResourceCache;
import app.format.VideoCallManager;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
import app.download.service.DownloadCache;

import adapter.ItemAdapter;

public class CameraActivity
        extends VideoChatActivity<CameraBaseBinding>
        implements
        View.OnClickListener, BeautyView.GraduatedChangedListener, Muxer.MuxerListener, GlRenderer.BitmapCallback {

    /**
     * Computed once, when the class is loaded, from AppContext.context. It is the folder used when
     * the caller passes none.
     */
    public static final String VIDEO_CACHE_DIR =
            AppContext.context.getFilesDir() + "/VideoCache/";
    /**
     * Static, so it is shared by every instance. recordStart sets it, and recordEnd and
     * onActivityResult read it. A cancelled video preview deletes the file and sets it back to
     * null.
     */
    public static String videoPath = null;
    /** Length of the current recording in microseconds (the last video sample time). */
    public long recordedDurationUs;

    public TagLogger logger = new TagLogger(getClass().getSimpleName());

    public BeautyListBinding panelBinding;
    public CameraPreviewRenderer cameraController;
    public ItemAdapter adapter;

    public String selectedFilterUrl = null;
    public ArrayList filterList = new ArrayList();

    public ArrayList<BeautyInfo> beautyInfos = new ArrayList();

    public boolean needCrop = false;

    public Uri outputUri = null;
    public int requestType = 0;
    public String videoFileFolder = VIDEO_CACHE_DIR;

    /**
     * Maps a sticker's raw download URL to its adapter position. StickerAdapter.bindItem fills it
     * and the 1050 message reads it. It is created at the end of init.
     */
    public HashMap thumbnailPositions;

    /**
     * Kept as a field so toggleMenu can tell whether the previous toggle is still animating.
     */
    public AnimatorSet animatorSet;

    public Handler handler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Message 1 is posted 3000 ms after init and hides the timer text.
                    if (msg.what == 1) {
                        binding.timerText.setVisibility(View.GONE);
                    }
                    // 1050 refreshes the item of a finished download, 1051 reports a failed one
                    if (msg.what == 1050) {
                        // msg.obj carries the download URL. The position it maps to was recorded
                        // when that sticker item was last bound.
                        if (adapter != null)
                            adapter.notifyItemChanged(
                                    (Integer) thumbnailPositions.get((String) msg.obj));
                    } else if (msg.what == 1051) {
                        LBEToast.makeText(
                                AppContext.context, R.string.download_failed_hint,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            };

    /**
     * Slides the panel container one way and slides and fades the switch-camera, flash and capture
     * controls the other way, all at once. setDuration on the set gives every child animator 300
     * ms.
     */
    public final void toggleMenu() {
        // While a toggle is still running, a new tap is ignored, so two opposing sets never run
        // over the same views.
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        animatorSet = new AnimatorSet();
        // Captured before the animation starts, so it holds the state being left. If the panel was
        // showing, it slides out and is set to GONE at the end. Otherwise it is made VISIBLE at
        // the start so the slide-in can be seen.
        boolean visible = isMenuVisible();
        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(
                ViewAnimUtils.slideYAnimator(
                        visible, binding.previewContainer, 600));
        animators.add(
                ViewAnimUtils.slideYAnimator(
                        !visible, binding.switchCameraButton, 60));
        animators.add(
                ViewAnimUtils.slideYAnimator(
                        !visible, binding.flashToggle, 60));
        animators.add(
                ViewAnimUtils.slideYAnimator(
                        !visible, binding.captureButton, 60));
        animators.add(
                ViewAnimUtils.fadeViews(
                        !visible,
                        new View[] {
                            binding.switchCameraButton,
                            binding.flashToggle,
                            binding.captureButton
                        }));
        animatorSet.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (!visible) {
                            binding
                                    .previewContainer.setVisibility(
                                            View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (visible) {
                            binding
                                    .previewContainer.setVisibility(View.GONE);
                        }
                    }
                });
        animatorSet.playTogether(animators);
        animatorSet.setDuration(300L);
        animatorSet.start();
    }

    /**
     * Depends only on the container's visibility. The container stays VISIBLE until its hide
     * animation ends, so it still counts as open during that animation.
     */
    public final boolean isMenuVisible() {
        return binding.previewContainer.getVisibility()
                == View.VISIBLE;
    }

    public CaptureButton.CaptureListener captureListener =
            new CaptureButton.CaptureListener() {
                // The button's gestures run the renderer's capture tasks on its GL queue.
                @Override
                public void takePictures() {
                    cameraController.post(new app.camera.CallbackSetterTask(cameraController, CameraActivity.this));
                }

                @Override
                public void recordStart() {
                    // The mkdirs result is not checked. If the folder already exists, it returns
                    // false and nothing changes.
                    File folder = new File(videoFileFolder);
                    folder.mkdirs();
                    // The file is named by the current time in milliseconds, so each recording
                    // gets a fresh name, "<millis>.mp4".
                    videoPath = new File(folder, System.currentTimeMillis() + ".mp4").getPath();
                    cameraController.post(new app.camera.StartRecordingTask(cameraController, CameraActivity.this, videoPath));
                }

                @Override
                public void recordShort(long time) {
                    // A recording that is too short is stopped without opening the preview.
                    // videoPath keeps pointing at that file.
                    cameraController.post(new app.camera.StopRecordingTask(cameraController));
                }

                @Override
                public void recordEnd(long time) {
                    // Stored as received. onActivityResult divides it by 1000 when it reports the
                    // length.
                    videoLength = time;
                    cameraController.post(new app.camera.StopRecordingTask(cameraController));
                    // Request code 2 matches the video branch in onActivityResult.
                    CameraPreviewActivity.launch(CameraActivity.this, CameraPreviewActivity.TYPE_VIDEO, videoPath, 2);
                }
            };

    public long videoLength = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.camera_layout;
    }

    /** Opens the camera for a result; without a folder the video goes to VIDEO_CACHE_DIR. */
    public static void start(android.app.Activity activity, String videoFileFolder, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // When no folder is given, the extra is left out, so init keeps VIDEO_CACHE_DIR.
        if (videoFileFolder != null) {
            intent.putExtra("videoFileFolder", videoFileFolder);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void init() {
        // With no extras, every setting keeps its field default: the cache folder, request type 0,
        // no crop and no output URI.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("videoFileFolder")) {
                videoFileFolder = getIntent().getStringExtra("videoFileFolder");
            }
            requestType = extras.getInt("requestType", 0);
            needCrop = extras.getBoolean("extra_need_crop", false);
            if (extras.containsKey("extra_output_uri")) {
                outputUri = (Uri) extras.getParcelable("extra_output_uri");
            }
        }

        // Only request type 2 creates a MediaRecorder with the microphone as its audio source, and
        // then releases it. A failure is printed and not rethrown.
        if (requestType == 2) {
            MediaRecorder recorder = null;
            try {
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (recorder != null) {
                    recorder.release();
                }
            }
        }

        // Created here, before any capture task or onResume can use it.
        cameraController =
                new CameraPreviewRenderer(
                        binding.previewSurface);
        binding.setActivity(this);
        // Request type 2 starts the layout in recording mode.
        binding.setRecording(requestType == 2);
        // Long press, which is the recording gesture, is turned off only for request type 1.
        binding
                .captureButton.setSupportLongPress(requestType != 1);
        binding
                .captureButton.setCaptureButtonListener(captureListener);
        handler.sendEmptyMessageDelayed(1, 3000L);

        // Double-checked lazy creation. The lock on the class makes sure only one thread creates
        // the shared cache.
        if (MaterialResourceCache.sInstance == null) {
            synchronized (MaterialResourceCache.class) {
                if (MaterialResourceCache.sInstance == null) {
                    MaterialResourceCache.sInstance = new MaterialResourceCache();
                }
            }
        }
        // Registers a MaterialLoadObserver built around this activity with the shared material
        // cache.
        MaterialResourceCache.sInstance
                .observe(this, new MaterialLoadObserver(this));

        VideoCallManager.INSTANCE.detachLocalView();

        // It must exist before any sticker item is bound and before any 1050 message arrives.
        thumbnailPositions = new HashMap();
    }

    @Override
    public final void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        // Any OK result ends this screen. Code 2 returns the video's path and length, code 1
        // reports a photo, and code 4 is an OK after cropping. For any other code, the result is
        // left unset.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                Intent result = new Intent();
                result.putExtra("camera_result_type", 2);
                result.putExtra("camera_video_path", videoPath);
                // For example, a videoLength of 5000 is reported as 5.
                result.putExtra("camera_video_length", videoLength / 1000L);
                setResult(RESULT_OK, result);
            } else if (requestCode == 1) {
                Intent result = new Intent();
                result.putExtra("camera_result_type", 1);
                setResult(RESULT_OK, result);
            } else if (requestCode == 4) {
                setResult(RESULT_OK);
            }
            finish();
        } else if (requestCode == 2) {
            new File(videoPath).delete();
            videoPath = null;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back closes an open panel first. Only when the panel is already closed does it leave the
        // screen.
        if (isMenuVisible()) {
            toggleMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The panel's icon closes the panel. The menu button also only closes it while it is open;
        // neither one opens it here.
        if (v == panelBinding.iconView) {
            if (isMenuVisible()) {
                toggleMenu();
            }
        } else if (isMenuVisible()
                && v == binding.menuButton) {
            toggleMenu();
        }
    }

    /**
     * A value starting with "http" is replaced by the local path that DownloadCache gives for it.
     * A null, empty or non-http value is returned unchanged.
     */
    public final String resolveUrl(String rawUrl) {
        if (!TextUtils.isEmpty(rawUrl)) {
            if (rawUrl.startsWith("http")) {
                DownloadCache.getInstance().getLocalPath(rawUrl);
                rawUrl = DownloadCache.getInstance().getLocalPath(rawUrl);
            }
        }
        return rawUrl;
    }

    @Override
    public final void onDestroy() {
        // The release task is posted to the renderer's queue. notifyAll then lets any thread
        // blocked on cameraLock continue. The camera thread is quit with quitSafely after the
        // release is queued, and the EGL side is asked to exit last.
        super.onDestroy();
        handler.removeMessages(1);
        CameraPreviewRenderer renderer = cameraController;
        renderer.post(new ReleaseTask(renderer));
        // wake anything waiting on the render lock
        synchronized (renderer.cameraLock) {
            renderer.cameraLock.notifyAll();
        }
        renderer.cameraThread.quitSafely();
        renderer.eglCore.requestExit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The camera is held only while the screen is in the foreground. It is reopened on every
        // resume and closed on every pause.
        cameraController.openCamera();
    }

    @Override
    public final void onPause() {
        super.onPause();
        cameraController.closeCamera();
    }

    @Override
    public final void graduatedIndexChanged(int id) {
        if (beautyInfos != null && id < beautyInfos.size()) {
            BeautyInfo beautyInfo = beautyInfos.get(id);
            if (beautyInfo != null) {
                String downloadUrl = beautyInfo.getFilterMaterial().downloadUrl;
                LutFilter lutFilter = cameraController.imageFilter;
                if (TextUtils.isEmpty(downloadUrl)) {
                    lutFilter.enabled = false;
                } else {
                    lutFilter.lutPath = resolveUrl(downloadUrl);
                    lutFilter.lutChanged = true;
                    lutFilter.enabled = true;
                }
                applyBeauty(beautyInfo);
            }
        }
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // The bitmap is stored in two caches. The preview and crop screens read it back from
        // BitmapCache.
        app.util.ImageMemoryCache.getInstance().bitmapCache.put("camera_bitmap_cache", bitmap);
        // The preview and crop screens read the picture back through BitmapCache.getCameraBitmap.
        BitmapCache.getInstance().setCameraBitmap(bitmap);
        // In crop mode the picture goes to the crop screen with request code 4. Otherwise it goes
        // to the photo preview with request code 1.
        if (needCrop) {
            cropAndSaveImage(outputUri);
        } else {
            CameraPreviewActivity.launch(
                    this, CameraPreviewActivity.TYPE_PHOTO, null, 1);
        }
    }

    private void cropAndSaveImage(Uri outputUri) {
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("extra_output_uri", outputUri);
        this.startActivityForResult(intent, 4);
    }


    /**
     * Every item of one FilterAdapter gets the same position, the one given to its constructor.
     * Items are bound with loading on. Tapping the ic_none item clears the selected sticker and
     * refreshes the panel list.
     */
    public final class FilterAdapter
            extends BaseItemAdapter<Integer, FrameBinding> {
        public int position;

        public FilterAdapter(int position) { this.position = position; }

        @Override
        public final int getItemLayoutId() { return R.layout.fix_image_item; }

        @Override
        public final int getItemType() {
            return 62;
        }

        @Override
        public final void bindItem(
                ItemViewHolder<FrameBinding> holder, final Integer item) {
            holder.binding.setPosition(this.position);
            holder.binding.setLoading(true);
            super.bindItem(holder, item);
            holder.binding.frame.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (item == R.drawable.ic_none) {
                                selectedFilterUrl = null;
                                panelBinding
                                        .listView.getAdapter()
                                        .notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    /**
     * Puts 9 dp on both sides of each item, so two neighbours end up 18 dp apart.
     */
    public final class SpacingDecoration
            extends RecyclerView.ItemDecoration {
        public int spacing =
                DeviceUtils.dpToPx(
                        App.instance, 9);

        @Override
        public final void getItemOffsets(
                Rect outRect,
                View view,
                RecyclerView parent,
                RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = outRect.left = spacing;
        }
    }

    /**
     * Binds sticker materials. An item shows as selected when its resolved URL equals
     * selectedFilterUrl, and its download state is read again from DownloadCache each time it is
     * bound.
     */
    public final class StickerAdapter
            extends BaseItemAdapter<VCProto.Material, StickerItemBinding> {
        @Override
        public final int getItemLayoutId() { return R.layout.sticker_item; }

        @Override
        public final int getItemType() {
            return 40;
        }

        @Override
        public final void bindItem(
                ItemViewHolder<StickerItemBinding> holder,
                final VCProto.Material item) {
            // Read at bind time and saved under the raw URL, which is the key the 1050 handler
            // looks up.
            int position = holder.getAdapterPosition();
            holder.binding.setSelected(
                    TextUtils.equals(
                            resolveUrl(item.downloadUrl), selectedFilterUrl));
            holder.binding.setLoading(false);
            holder.binding.setFailed(false);
            holder.binding.setDownloaded(
                    UIHelper.hasDownloaded(item.downloadUrl));
            thumbnailPositions.put(item.downloadUrl, position);
            holder.binding.setDownloading(
                    DownloadCache.getInstance().isDownloading(item.downloadUrl));
            super.bindItem(holder, item);
            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // For a downloaded sticker, tapping the selected one clears the
                            // selection, and tapping another selects its local path. A sticker
                            // that is not downloaded and not already downloading starts
                            // downloading, but only when the network is up.
                            if (UIHelper.hasDownloaded(item.downloadUrl)) {
                                if (TextUtils.equals(
                                            resolveUrl(item.downloadUrl),
                                            selectedFilterUrl)) {
                                    selectedFilterUrl = null;
                                    panelBinding
                                            .listView.getAdapter()
                                            .notifyDataSetChanged();
                                } else {
                                    selectedFilterUrl =
                                        resolveUrl(
                                            item.downloadUrl);
                                    File directory = new File(selectedFilterUrl);
                                    if (directory.isDirectory()) {
                                        File[] files = directory.listFiles();
                                        for (File file :
                                                files) {
                                            String name =
                                                    file.getName();
                                            // A name such as a.sticker passes this test, while
                                            // a2.sticker does not.
                                            if (name.endsWith(".sticker")
                                                    && !name.endsWith(
                                                            "2.sticker")) {
                                                String fileFullPath =
                                                        file.getAbsolutePath();
                                            }
                                        }
                                    }
                                }
                            } else if (!DownloadCache.getInstance()
                                                .isDownloading(
                                                        item.downloadUrl)) {
                                // With no network, the method returns before the list is
                                // refreshed, so nothing on screen changes.
                                if (!DeviceUtils.isNetworkAvailable(
                                            App.instance)) {
                                    return;
                                }
                                DownloadCache.getInstance().startDownload(
                                        item.downloadUrl);
                            }
                            // Refreshes the activity's adapter field so that the new selection or
                            // downloading state shows on the next bind.
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * Does nothing until the renderer exists. Otherwise it passes six values from beautyInfo to
     * the renderer, each under its own parameter id.
     */
    public final void applyBeauty(BeautyInfo beautyInfo) {
        if (cameraController == null) {
            return;
        }
        cameraController.setFilterParam(
                6,
                beautyInfo.getCheek());
        cameraController.setFilterParam(
                7, beautyInfo.getChin());
        cameraController.setFilterParam(
                3,
                beautyInfo.getDermabrasion());
        cameraController.setFilterParam(
                5, beautyInfo.getEye());
        cameraController.setFilterParam(
                1, beautyInfo.getRosy());
        cameraController.setFilterParam(
                4, beautyInfo.getWhite());
    }

}
