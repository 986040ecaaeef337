/*
 * Binds the camera layout. It maps the view tree, wires three click handlers, and keeps the mode
 * hint text in step with the video-mode variable. The setters write the base fields, OR a bit into
 * mDirtyFlags, notify listeners and request a rebind. executeBindings then takes and clears the
 * flags under the lock and updates only the views whose bits were set. Each click goes through
 * IndexClickListener, which passes a source id back to onItemClick; there the current activity
 * opens the sticker panel, switches cameras or closes.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.camera.CameraActivity;
import com.live.videochat.module.camera.CaptureButton;

import app.camera.filter.CameraConfig;
import app.camera.preview.CameraRenderer;
import app.ui.click.IndexClickListener;
import app.util.DeviceUtils;
import app.live.core.view.recycler.types.adapter.TypeListAdapter;
import bindings.adapter.common.ViewAdapters;
import support.binding.BindingInflater;
import binding.support.BindingTagKeys;

public class CameraBinding extends CameraBaseBinding implements IndexClickListener.ItemClickCallback {
  /**
   * Only three ids are listed; the constructor still reads slot 0 (root) and slots 1 to 4 (side
   * images, mode text, top image) from the array.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.camera_view, 5);
    sViewsWithIds.put(R.id.captureButton, 6);
    sViewsWithIds.put(R.id.layer, 7);
  }
  public final ConstraintLayout root;
  public final ImageView imageTop;
  /**
   * Each callback is an IndexClickListener built with a source id that onItemClick switches on: 1
   * for the right image, 2 for the left image and 3 for the top image.
   */
  public final View.OnClickListener mCallback9;
  public final View.OnClickListener mCallback7;
  public final View.OnClickListener mCallback8;

  public CameraBinding(DataBindingComponent bindingComponent, View root) {
      // 8 slots: the root, the four views whose tags the constructor clears, and the three ids
      // above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (SurfaceView) bindings[5]
        , (CaptureButton) bindings[6]
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[7]
        , (TextView) bindings[3]
        );
    // Clears the tags of the views read from slots 0 to 4; the surface view, capture button and
    // layer keep theirs.
    this.imageLeft.setTag(null);
    this.imageRight.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.imageTop = (ImageView) bindings[4];
    this.imageTop.setTag(null);
    this.tvMode.setTag(null);
    // root here is the constructor parameter, not the field of the same name; the binding is
    // stored on it under a keyed tag.
    root.setTag(BindingTagKeys.dataBinding, this);
    // The listeners are created before invalidateAll, so they already exist when the first
    // executeBindings attaches them.
    mCallback9 = new IndexClickListener(this, 3);
    mCallback7 = new IndexClickListener(this, 1);
    mCallback8 = new IndexClickListener(this, 2);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4 is bit 0x4, which attaches the click listeners. It also passes the 0x6 test, so a full
        // invalidate sets the mode text as well.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        // Id 22 goes to setActivity and id 33 to setVideoMode; a null for id 33 fails to unbox and
        // throws NullPointerException.
        if (22 == variableId) {
      setActivity((CameraActivity) variable);
    }
    else if (33 == variableId) {
      setVideoMode((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a setter that runs during this pass
      // sets fresh bits and triggers a later pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean videoMode = mVideoMode;
    String tvModeAndroidStringCameraTipsImageTvModeAndroidStringCameraTipsVideo = null;
    // The 0x6 mask matches a video-mode change (0x2) or a full invalidate (0x4). For example,
    // after setVideoMode(true) the flags are 0x2, so the text becomes R.string.camera_tips_video
    // and the listeners are not reattached.
    if ((dirtyFlags & 0x6L) != 0) {
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (videoMode) {
                            dirtyFlags |= 0x10L;
                        }
                        else {
                            dirtyFlags |= 0x8L;
                        }
                    }

                    if (videoMode) {
                        tvModeAndroidStringCameraTipsImageTvModeAndroidStringCameraTipsVideo = tvMode.getResources().getString(R.string.camera_tips_video);
                    }
                    else {
                        tvModeAndroidStringCameraTipsImageTvModeAndroidStringCameraTipsVideo = tvMode.getResources().getString(R.string.camera_tips_image);
                    }
    }
    // Listeners are attached only on a full invalidate, because no setter sets 0x4.
    if ((dirtyFlags & 0x4L) != 0) {
      this.imageLeft.setOnClickListener(mCallback8);
      this.imageRight.setOnClickListener(mCallback7);
      this.imageTop.setOnClickListener(mCallback9);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The text was chosen under the same 0x6 test, so a non-null string from getString is always
      // passed here.
      ViewAdapters.setText(this.tvMode, tvModeAndroidStringCameraTipsImageTvModeAndroidStringCameraTipsVideo);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    boolean activityJavaLangObjectNull = false;
    CameraActivity activity = mActivity;

    switch(sourceId) {
      case 1: {
        activityJavaLangObjectNull = (activity) != (null);
        // Source 1 (the right image) is ignored while the activity reports that it is capturing.
        if (activityJavaLangObjectNull && !activity.isCapturing()) {
          // the sticker panel is inflated and attached on first use
          if (activity.stickerBinding == null) {
            // Later clicks reuse the stored binding and adapter, so the panel is added to the
            // layer only once. The adapter shows Material items and Integer items; the Integer
            // binder gets a pixel size converted from 56 dp.
            activity.stickerBinding = (StickerLayoutBinding) BindingInflater.inflate(LayoutInflater.from(activity),
                R.layout.sticker_layout, null, false);
            activity.stickerAdapter = new TypeListAdapter(activity.stickerItems);
            activity.stickerAdapter.register(VCProto.Material.class, activity.new MaterialBinder(null));
            activity.stickerAdapter.register(Integer.class,
                activity.new IntegerBinder(DeviceUtils.dpToPx(activity, 56), true));
            activity.stickerBinding.stickerList.addItemDecoration(activity.new StickerDecoration());
            activity.stickerBinding.stickerList.setAdapter(activity.stickerAdapter);
            activity.stickerBinding.closeView.setOnClickListener(activity);
            activity.stickerBinding.headerView.setVisibility(View.GONE);
            activity.stickerBinding.levelBar.setGraduatedChangedListener(activity);
            ((CameraBaseBinding) activity.binding).layer.addView(activity.stickerBinding.mRoot,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
          }
          // Runs on every accepted click, whether the panel was just built or reused.
          activity.showFilterPanel();
        }
        break;
      }
      case 2: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          CameraRenderer cameraController = activity.cameraController;
          int currentCameraId = cameraController.previewState.cameraId;
          // The camera index changes only while the preview is stopped; preview starts again right
          // after.
          cameraController.stopPreview();
          // With cameraCount 2 and cameraIndex 1, the next index is (1 + 1) % 2 = 0. A cameraCount
          // of 0 would throw ArithmeticException.
          CameraConfig cameraConfig = cameraController.cameraConfig;
          // move on to the next camera, wrapping around
          cameraConfig.setCameraIndex((cameraConfig.cameraIndex + 1) % cameraConfig.cameraCount);
          cameraController.startPreview();
        }
        break;
      }
      case 3: {
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
          // Source 3 (the top image) closes the activity.
          activity.finish();
        }
        break;
      }
    }
  }
  /**
   * Stores the activity without touching any view: executeBindings never tests bit 0x1, so the new
   * value is used only when a click arrives.
   */
  public void setActivity(CameraActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  /**
   * Bit 0x2 makes the next executeBindings choose the mode text again.
   */
  public void setVideoMode(boolean VideoMode) {
    this.mVideoMode = VideoMode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
