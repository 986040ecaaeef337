/*
 * Binds the camera screen's views and routes its three buttons to actions on the activity. The
 * constructor takes views from the inflated layout by index, creates three position click
 * listeners with ids 1 to 3, and requests a first rebind. All three listeners call
 * onPositionClick, which picks an action by id: open the sticker and filter panel, switch to the
 * next camera, or finish the activity. setActivity and setRecording store their value, set a dirty
 * bit and request a rebind. executeBindings then updates only the views whose bits are set.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.camera.CameraActivity;
import com.live.videochat.module.camera.CaptureButton;
import com.live.videochat.utility.DeviceUtils;

import java.util.Objects;

import view.listener.PositionClickListener;

import app.camera.CameraPreviewRenderer;

import beauty.CameraConfig;

import adapter.ItemAdapter;

import adapters.TextBindingAdapter;

/**
 * Binds the camera screen's views to its activity and recording state. Dirty bits: 1 is the
 * activity, 2 is recording, and 4 is set by invalidateAll() to force a full rebind.
 */
public final class CameraBinding extends CameraBaseBinding implements PositionClickListener.PositionCallback {

  /**
   * Maps the layout ids of views that carry no binding expression to their slot in the array that
   * mapBindings returns. The slots 5, 6 and 7 match the casts in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final PositionClickListener cameraSwitch;

  public final PositionClickListener showBeautyMenu;

  public final PositionClickListener backPosition;

  /**
   * All bits start set, so the first executeBindings() treats everything as changed.
   */
  public long mDirtyFlags = -1L;

  public final ImageView mboundView3;

  static {
    sViewsWithIds.put(R.id.camera_view, 5);
    sViewsWithIds.put(R.id.captureButton, 6);
    sViewsWithIds.put(R.id.layer, 7);
  }

  public CameraBinding(DataBindingComponent container, View root) {
    // mapBindings fills an array of 8 views. Slot 0 is the root ConstraintLayout, and slots 5 to 7
    // are found through sViewsWithIds.
    this(container, root, ViewDataBinding.mapBindings(container, root, 8, null, sViewsWithIds));
  }

  private CameraBinding(DataBindingComponent container, View root, Object[] tag) {
    super(container, root,
        (ImageView) tag[2],
        (SurfaceView) tag[5],
        (CaptureButton) tag[6],
        (ImageView) tag[1],
        (FrameLayout) tag[7],
        (TextView) tag[3]);
    this.flashToggle.setTag(null);
    this.switchCameraButton.setTag(null);
    final ConstraintLayout castTag0 = (ConstraintLayout) tag[0];
    castTag0.setTag(null);
    this.mboundView3 = (ImageView) tag[4];
    this.mboundView3.setTag(null);
    this.timerText.setTag(null);
    // Stores this binding on the root view, so the binding can be found again from that view.
    root.setTag(BindingTags.dataBinding, this);
    // The ids 1, 2 and 3 given here are the cases that onPositionClick switches on. Each listener
    // calls back into this binding with its own id.
    backPosition = new PositionClickListener(this, 3);
    showBeautyMenu = new PositionClickListener(this, 1);
    cameraSwitch = new PositionClickListener(this, 2);
    // Replaces the initial -1 with bit 4 alone and schedules executeBindings. That pass attaches
    // the click listeners and sets the hint text.
    invalidateAll();
  }

  @Override
  public final void onPositionClick(final int position) {
    switch (position) {
      case 1: {
        // Each case returns early when no activity has been set, so a click that arrives before
        // setActivity is ignored.
        final boolean local1 = activity == null ? false : true;
        if (!local1) {
          return;
        }
        if (activity.isMenuVisible()) {
          return;
        }
        // The panel is inflated on its first opening and kept on the activity. Later clicks only
        // call toggleMenu.
        if (activity.panelBinding == null) {
          activity.panelBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sticker_layout, null, false);
          activity.adapter = new ItemAdapter(activity.filterList);
          activity.adapter.register(VCProto.Material.class, activity.new StickerAdapter());
          // Integer items use FilterAdapter, built with 56 dp converted to pixels for the device's
          // density.
          activity.adapter.register(Integer.class, activity.new FilterAdapter(DeviceUtils.dpToPx(activity, 56)));

          activity.panelBinding.listView.addItemDecoration(activity.new SpacingDecoration());
          activity.panelBinding.listView.setAdapter(activity.adapter);
          activity.panelBinding.iconView.setOnClickListener(activity);
          activity.panelBinding.titleView.setVisibility(View.GONE);
          activity.panelBinding.beautyView.setGraduatedChangedListener(activity);
          // The panel is added to the preview container at full width, with a height that wraps
          // its content.
          activity.binding.previewContainer.addView(activity.panelBinding.mRoot,
              new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        activity.toggleMenu();
        return;
      }
      case 2: {
        final boolean local = activity == null ? false : true;
        if (!local) {
          return;
        }
        final CameraPreviewRenderer cameraController = activity.cameraController;
        // Throws NullPointerException when logger5 is null, before any camera call is made.
        Objects.requireNonNull(cameraController.logger5);
        // The camera is closed before the id changes and reopened afterwards, so openCamera uses
        // the new id.
        cameraController.closeCamera();
        final CameraConfig config = cameraController.cameraConfig;
        // Moves to the next camera id and wraps back to 0. For example, with cameraCount 2, id 1
        // becomes (1 + 1) % 2 = 0. A cameraCount of 0 throws ArithmeticException here.
        config.setCameraId((config.cameraId + 1) % config.cameraCount);
        cameraController.openCamera();
        return;
      }
      case 3: {
        final boolean local2 = activity == null ? false : true;
        if (local2) {
          activity.finish();
        }
        return;
      }
      default:
        break;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlag;
    // The bits are read and cleared together under the lock. A setter that runs during this pass
    // therefore sets its bit for the next pass, and the change is not lost.
    synchronized (this) {
      dirtyFlag = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    final boolean recording = this.recording;
    final String timerTextAndroidStringCameraTipsImageTimerTextAndroidStringCameraTipsVideo;
    // Bit 2 (recording) and bit 4 (full rebind) both mean the hint text must be worked out again.
    // Bit 1 (activity) has no effect on any view.
    final long pressAndHoldVideoRecordingOrPressTakeAPictureLong = (dirtyFlag & 6L);
    if (pressAndHoldVideoRecordingOrPressTakeAPictureLong != 0L) {
      if (pressAndHoldVideoRecordingOrPressTakeAPictureLong != 0L) {
        dirtyFlag |= recording ? 16L : 8L;
      }
      // When recording is true the video tip string is used; when it is false, the image tip
      // string is used.
      if (recording) {
        timerTextAndroidStringCameraTipsImageTimerTextAndroidStringCameraTipsVideo =
            this.timerText.getResources().getString(R.string.camera_tips_video);
      } else {
        timerTextAndroidStringCameraTipsImageTimerTextAndroidStringCameraTipsVideo =
            this.timerText.getResources().getString(R.string.camera_tips_image);
      }
    } else {
      timerTextAndroidStringCameraTipsImageTimerTextAndroidStringCameraTipsVideo = null;
    }
    // The listeners are attached only on a full rebind, because they never change. flashToggle
    // gets the position-2 listener (switch camera), switchCameraButton gets position 1 (panel),
    // and mboundView3 gets position 3 (finish).
    if ((dirtyFlag & 4L) != 0) {
      this.flashToggle.setOnClickListener(cameraSwitch);
      this.switchCameraButton.setOnClickListener(showBeautyMenu);
      this.mboundView3.setOnClickListener(backPosition);
    }
    if ((dirtyFlag & 6L) != 0) {
      // When neither bit is set, the text is left alone. The null computed in that case is never
      // applied.
      TextBindingAdapter.setText(this.timerText, timerTextAndroidStringCameraTipsImageTimerTextAndroidStringCameraTipsVideo);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variableValue) {
    boolean variableSet = true;
    // Id 21 is the activity and id 32 is recording, the same ids the setters pass to
    // notifyPropertyChanged. Any other id returns false.
    if (21 == variableId) {
      setActivity((CameraActivity) variableValue);
    } else if (32 == variableId) {
      // The unboxing cast throws if variableValue is null or is not a Boolean.
      setRecording((boolean) variableValue);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setActivity(final CameraActivity activity) {
    this.activity = activity;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public final void setRecording(final boolean recording) {
    this.recording = recording;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }
}
