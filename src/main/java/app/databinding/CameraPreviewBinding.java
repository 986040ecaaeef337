/*
 * Binds the camera preview layout and routes clicks on its back and save buttons. Two
 * PositionClickListener instances, created with source ids 1 and 2, call onPositionClick. For id 1
 * it finishes the activity. For id 2 it saves the cached camera bitmap to the gallery when the
 * preview is a photo, then finishes the activity. The listeners are attached in executeBindings
 * when bit 4 is set, which invalidateAll does at construction. setActivity sets bit 1 and requests
 * a rebind.
 */
package app.databinding;

import binding.BindingTags;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.camera.CameraPreviewActivity;
import com.live.videochat.utility.BitmapCache;

import java.io.IOException;

import app.file.MediaSaver;

import view.listener.PositionClickListener;

public final class CameraPreviewBinding extends CameraPreviewBaseBinding implements PositionClickListener.PositionCallback {
    /**
     * Both listeners are created in the constructor and attached to the buttons during the first
     * executeBindings.
     */
    public final PositionClickListener backClickListener;
    public final PositionClickListener saveClickListener;
    /**
     * Only slots 3 and 4 are listed, so mapBindings locates the root and the two buttons (slots 0
     * to 2) by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long dirtyFlags = -1;

    @Override // view.listener.PositionClickListener.PositionCallback
    public final void onPositionClick(int sourceId) {
        // 1: back button, 2: save button
        if (sourceId != 1) {
            // Any source id other than 1 or 2 reaches the return and does nothing.
            if (sourceId == 2) {
                CameraPreviewActivity cameraPreviewActivity = this.activity;
                if (cameraPreviewActivity != null) {
                    // Only photo previews are saved; for any other preview type the code goes
                    // straight to setting the result and finishing.
                    if (cameraPreviewActivity.previewType == CameraPreviewActivity.TYPE_PHOTO) {
                        // The file name is the current time in milliseconds plus .jpg; for
                        // example, time 1234 gives 1234.jpg.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        Bitmap cameraBitmap = BitmapCache.getInstance().getCameraBitmap();
                        // A missing or recycled bitmap skips saving without showing any toast.
                        if (cameraBitmap != null && !cameraBitmap.isRecycled()) {
                            try {
                                MediaSaver.saveToGallery(App.instance, cameraBitmap, Bitmap.CompressFormat.JPEG, fileName);
                                Toast.makeText(cameraPreviewActivity, cameraPreviewActivity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                Toast.makeText(cameraPreviewActivity, cameraPreviewActivity.getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // RESULT_OK is reported for videos too, and also when the save failed or was
                    // skipped.
                    cameraPreviewActivity.setResult(Activity.RESULT_OK);
                    cameraPreviewActivity.finish();
                }
            }
            return;
        }
        // Back finishes the activity without setting a result; with no activity set, the click
        // does nothing.
        CameraPreviewActivity cameraPreviewActivity2 = this.activity;
        if (cameraPreviewActivity2 != null) {
            cameraPreviewActivity2.finish();
        }
    }

    static {
        // Slots 3 and 4 come right after the tagged slots 0 to 2.
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.imageView, 4);
    }

    public CameraPreviewBinding(DataBindingComponent dataBindingComponent, View view) {
        // 5 slots: root, back button, save button, video view and image view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private CameraPreviewBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes backButton, slot 2 saveButton, slot 4 (the R.id.imageView view)
        // closeButton and slot 3 videoView.
        super(dataBindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (VideoView) bindings[3]);
        this.backButton.setTag((Object) null);
        this.saveButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        // The second argument is the source id passed back to onPositionClick, matching its cases
        // 1 and 2.
        this.backClickListener = new PositionClickListener(this, 1);
        this.saveClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 4 is set only by invalidateAll, so the listeners are attached on a full
        // invalidation, not on setActivity, which sets bit 1.
        if ((flags & 4) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.saveButton.setOnClickListener(this.saveClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Id 21 stores the activity. For id 32 the value is unboxed, so a null there throws
        // NullPointerException. Any other id returns false.
        if (21 == variableId) {
            setActivity((CameraPreviewActivity) variable);
        } else if (32 == variableId) {
            ((Boolean) variable).booleanValue();
        } else {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // app.databinding.CameraPreviewBaseBinding
    public final void setActivity(CameraPreviewActivity cameraPreviewActivity) {
        // The click handlers read this field directly, so the new activity is used by the next
        // click even before the rebind runs.
        this.activity = cameraPreviewActivity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Reports variable id 21 as changed to any property-change listeners before scheduling the
        // rebind.
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override // app.databinding.CameraPreviewBaseBinding
    public final void setPlaying(boolean playing) {
    }
}
