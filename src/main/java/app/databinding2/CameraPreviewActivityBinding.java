/*
 * Wires the two buttons of a camera preview screen to actions on its CameraPreviewActivity. Each
 * button gets an IndexClickListener built with this binding and an index, and onItemClick switches
 * on that index. Index 1 only finishes the activity. Index 2 saves the cached bitmap as a JPEG
 * when autoSave is set, then sets RESULT_OK and finishes. Listeners are attached only on a full
 * refresh (bit 0x04). setActivity just stores the activity, because both click paths read
 * this.activity at click time; clicks before an activity is set do nothing.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.camera.CameraPreviewActivity;
import com.live.videochat.utility.UIHelper;

import java.io.File;

import binding.BindingTags;
import app.common.chat.util.AppContext;
import app.databinding.AppConstants;
import app.util.ImageMemoryCache;
import app.ui.click.IndexClickListener;
import app.ui.click.IndexClickListener.ItemClickCallback;

public class CameraPreviewActivityBinding extends CameraPreviewBinding implements ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 3 and 4 of the bindings array, which the private constructor casts
        // to VideoView and ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Built with index 1, matching the finish-only case of onItemClick; executeBindings attaches
     * it to flashButton.
     */
    public final View.OnClickListener onSaveClickListener;
    /**
     * Built with index 2, matching the save-and-return-OK case of onItemClick; it is attached to
     * switchButton.
     */
    public final View.OnClickListener onCloseClickListener;

    /**
     * Bit 0x01 marks a new activity and bit 0x04 a full refresh; executeBindings acts only on
     * 0x04.
     */
    public long mDirtyFlags = -1L;

    public CameraPreviewActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }

    private CameraPreviewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (VideoView) bindings[3]
        );
        this.flashButton.setTag(null);
        this.switchButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(BindingTags.dataBinding, this);
        // Created before invalidateAll schedules the first executeBindings, which attaches them.
        onSaveClickListener = new IndexClickListener(this, 1);
        onCloseClickListener = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean handled = false;

        if (22 == variableId) {
            setActivity((CameraPreviewActivity) variable);
            handled = true;
        }

        // Id 33 is accepted with no effect on the views. A null value throws NullPointerException
        // on unboxing, and a non-Boolean throws ClassCastException.
        if (33 == variableId) {
            // This layout does not bind the value; it is only unboxed.
            ((Boolean) variable).booleanValue();
            handled = true;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits, 0x01 included, with the full-refresh bit.
            mDirtyFlags = 0x04L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after setActivity alone, dirtyFlags is 0x01 and 0x01 & 4 is 0, so nothing is
        // reattached. After invalidateAll, both listeners are set again.
        if ((dirtyFlags & 4) != 0) {
            this.flashButton.setOnClickListener(onSaveClickListener);
            this.switchButton.setOnClickListener(onCloseClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setActivity(@Nullable CameraPreviewActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            case 1: {
                // The field is read once into a local so that the null check and finish use the
                // same reference.
                CameraPreviewActivity activity = this.activity;
                boolean hasActivity = (activity != null);
                if (hasActivity) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                CameraPreviewActivity activity = this.activity;
                boolean hasActivity = (activity != null);
                if (hasActivity) {
                    // The image is written only when autoSave is set; otherwise the screen still
                    // returns RESULT_OK without creating a file.
                    if (activity.autoSave) {
                        // The file is named after the current time in milliseconds; for example,
                        // 123456789 gives 123456789.jpg in AppConstants.cameraDirectory.
                        String photoSavePath = new File(AppConstants.cameraDirectory, System.currentTimeMillis() + ".jpg").getAbsolutePath();
                        // The bitmap is read from ImageMemoryCache under the key
                        // camera_bitmap_cache at click time, so it must be cached before this
                        // button is pressed.
                        AppContext.saveBitmap(photoSavePath,
                            ImageMemoryCache.getInstance().bitmapCache.get("camera_bitmap_cache"), Bitmap.CompressFormat.JPEG);

                        Toast.makeText(activity, activity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
                        // Hands the new file path to UIHelper.refreshMedia after the toast is
                        // shown.
                        UIHelper.refreshMedia(photoSavePath);
                    }
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
