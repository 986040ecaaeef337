/*
 * Binds a PermissionItem model and a click listener onto a frame holding an icon and a title.
 * setVariable stores either value, sets its dirty bit and requests a rebind. executeBindings then
 * copies and clears the flags under the lock, so updates made during execution are kept for the
 * next pass, and it touches only the views whose inputs changed. The item's granted flag chooses
 * between a fixed granted drawable with the granted colour, or the item's own icon with its
 * request colour.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import app.permission.PermissionItem;

public final class ImageTextBinding3 extends ClickableFrameBinding {
    /**
     * -1 starts with every bit set; the constructor's invalidateAll replaces this with 4.
     */
    public long dirtyFlags = -1L;
    public final ImageView iconView;
    public final TextView textView;

    public ImageTextBinding3(DataBindingComponent bindingComponent, View root) {
        // With no id map, all three slots (frame, icon, title) are filled from the layout's
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private ImageTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.container.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.iconView = imageView;
        imageView.setTag(null);
        TextView titleText = (TextView) bindings[2];
        this.textView = titleText;
        titleText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PermissionItem viewModel = this.model;
        View.OnClickListener listener = this.clickListener;
        // Bit 1: model, bit 2: click listener; bits 8 to 64 choose the granted or the request resources.
        long modelDirty = dirtyFlags & 5;
        int titleRes;
        boolean viewModelGranted;
        if (modelDirty != 0) {
            if (viewModel != null) {
                titleRes = viewModel.titleRes;
                viewModelGranted = viewModel.granted;
            } else {
                // A null model yields title resource 0 and not granted, so the request branch
                // below is selected.
                titleRes = 0;
                viewModelGranted = false;
            }
            if (modelDirty != 0) {
                // Granted sets bits 16 and 64, so only the granted icon and colour are read below;
                // otherwise bits 8 and 32 select the item's icon and request colour. For example,
                // a granted model with flags 1 becomes 1 | 16 | 64 = 81.
                if (viewModelGranted) {
                    dirtyFlags = dirtyFlags | 16 | 64;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 32;
                }
            }
        } else {
            titleRes = 0;
            viewModelGranted = false;
        }
        // Mask 6 is the listener bit 2 plus the full-invalidation bit 4.
        long listenerDirty = dirtyFlags & 6;
        // Each of these four values is read only when its selection bit is set and the model is
        // present; otherwise it is 0.
        int grantedColor = (dirtyFlags & 64) != 0 && viewModel != null ? viewModel.grantedColor : 0;
        int requestColor = (dirtyFlags & 32) != 0 && viewModel != null ? viewModel.requestColor : 0;
        int grantedIconRes = (dirtyFlags & 16) != 0 && viewModel != null ? R.drawable.request_permission_granted : 0;
        int requestIconRes = (dirtyFlags & 8) != 0 && viewModel != null ? viewModel.iconRes : 0;
        long bindDirty = dirtyFlags & 5;
        int iconRes;
        int textColor;
        if (bindDirty != 0) {
            // The branch that was not selected holds 0 here, but it is never chosen, because the
            // same granted value set the bits.
            iconRes = viewModelGranted ? grantedIconRes : requestIconRes;
            textColor = viewModelGranted ? grantedColor : requestColor;
        } else {
            iconRes = 0;
            textColor = 0;
        }
        // The listener is applied only when bit 2 or bit 4 is set, so a model change alone leaves
        // the frame's listener as it is.
        if (listenerDirty != 0) {
            this.container.setOnClickListener(listener);
        }
        // Icon, title and colour are written together whenever the model bit or the
        // full-invalidation bit is set.
        if (bindDirty != 0) {
            ImageBindingAdapter.setImageViewResource(this.iconView, iconRes);
            this.textView.setText(titleRes);
            this.textView.setTextColor(textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean clean = true;
            if (this.dirtyFlags != 0) {
                clean = false;
            }
            if (!clean) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the bit covered by both the model mask 5 and the listener mask 6, so one
            // invalidation refreshes every view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 51 sets the model and id 49 sets the listener; any other id returns false and changes
        // nothing.
        if (51 == variableId) {
            this.model = (PermissionItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            // Each branch notifies observers with the same id it matched before scheduling the
            // rebind.
            notifyPropertyChanged(51);
            requestRebind();
        } else {
            if (49 != variableId) {
                return false;
            }
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(49);
            requestRebind();
        }
        return true;
    }
}
