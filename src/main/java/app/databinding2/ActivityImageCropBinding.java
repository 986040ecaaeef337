/*
 * Binds the image-crop screen: two image views act as cancel and save buttons, and the activity
 * reference supplies the bitmap, crop view and output uri. The constructor maps the views and
 * calls invalidateAll, whose rebind attaches listeners that call onItemClick with ids 1 and 2.
 * Cancel finishes the activity; save maps the crop rectangle from view to bitmap pixels, cuts a
 * square, writes it as JPEG and finishes.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.camera.CropView;
import com.live.videochat.module.camera.ImageCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.common.chat.util.AppContext;
import app.ui.click.IndexClickListener;
import app.ui.click.IndexClickListener.ItemClickCallback;
import binding.support.BindingTagKeys;

public class ActivityImageCropBinding extends ImageCropBinding implements ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.cropView, 4);
    }

    public final ConstraintLayout root;
    public final View.OnClickListener mCancelListener;
    public final View.OnClickListener mSaveListener;
    /**
     * Bit 1 marks a new activity and bit 2 a full invalidation; -1 holds every bit until the
     * constructor's invalidateAll sets 2.
     */
    public long dirtyFlags = -1L;

    public ActivityImageCropBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityImageCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (CropView) bindings[4], (ImageView) bindings[3]);

        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        root.setTag(BindingTagKeys.dataBinding, this);

        // Each listener carries the id that onItemClick switches on: 1 cancels, 2 saves.
        this.mCancelListener = new IndexClickListener(this, 1);
        this.mSaveListener = new IndexClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22 is accepted; the value must be an ImageCropActivity or null, else
        // the cast throws.
        if (22 == variableId) {
            setActivity((ImageCropActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with bit 2, which alone makes
            // executeBindings attach the listeners.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Listeners are attached only on a full invalidation; a new activity needs no rebind here
        // because onItemClick reads the field at click time.
        if ((dirtyFlags & 2L) != 0L) {
            this.cancelButton.setOnClickListener(mCancelListener);
            this.saveButton.setOnClickListener(mSaveListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(ImageCropActivity activity) {
        this.activity = activity;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(int sourceId, View clickView) {

        switch (sourceId) {
            case 1: {
                final Activity activity = this.activity;
                final boolean javaNull = activity != null;
                if (javaNull) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                final ImageCropActivity activity = this.activity;
                final boolean javaNull = activity != null;
                // Save needs an activity and a loaded bitmap; otherwise the click does nothing and
                // the screen stays open.
                if (javaNull && activity.bitmap != null) {
                    final int imageWitdh = activity.bitmap.getWidth();
                    final int imageHeight = activity.bitmap.getHeight();

                    final int viewWidth = activity.binding.cropView.getWidth();
                    final int viewHeight = activity.binding.cropView.getHeight();
                    final double x1 = 1.0 * viewWidth / imageWitdh;
                    final double y1 = 1.0 * viewHeight / imageHeight;


                    // The bitmap is scaled by the larger of the two view-to-image ratios so it
                    // covers the crop view, and the overflow on the longer side is split evenly.
                    // Example: a 1000x2000 bitmap in a 500x500 view gives 1000*500 < 2000*500, so
                    // scale is 0.5 and dy is (0.5*2000-500)/2 = 250.
                    double scale;
                    double dx = 0;
                    double dy = 0;
                    // bitmap 宽不填满，有空隙。
                    if (imageWitdh * viewHeight < imageHeight * viewWidth) {
                        scale = x1;
                        dy = (1.0 * scale * imageHeight - viewHeight) / 2;
                    } else {
                        // bitmap 高不填满，有空隙。
                        scale = y1;
                        dx = (1.0 * scale * imageWitdh - viewWidth) / 2;
                    }

                    RectF r = activity.binding.cropView.getCropRect();
                    float rx1 = r.left;
                    // View coordinates become bitmap pixels by adding the centering offset and
                    // dividing by scale. Continuing the example, a crop rect with left 100, top
                    // 100 and right 300 gives x = 100/0.5 = 200, y = (250+100)/0.5 = 700 and width
                    // = 200/0.5 = 400.
                    int ry1 = (int) ((dy + r.top) / scale);

                    int width = (int) ((r.right - rx1) / scale);
                    // The height copies the width, so the cut is always square regardless of the
                    // rect's bottom.
                    int height = width;

                    Bitmap rb = Bitmap.createBitmap(activity.bitmap, (int) ((rx1 + dx) / scale), ry1, width, height);

                    // Without an output uri nothing is written and no result is set before
                    // finishing.
                    if (activity.outputUri != null) {
                        OutputStream os = null;
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        boolean saved = false;
                        try {
                            os = AppContext.context.getContentResolver().openOutputStream(activity.outputUri);
                            if (os != null) {
                                rb.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                os.write(bytes.toByteArray());
                                // Set only after the write returns, so an IOException or a null
                                // stream leaves the result canceled.
                                saved = true;
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        } finally {
                            AppContext.closeQuietly(os);
                            AppContext.closeQuietly(bytes);
                        }
                        activity.setResult(saved ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                    }
                    activity.finish();
                }
                break;
            }
        }
    }
}
