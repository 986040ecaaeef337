/*
 * Binds a VIP dialog layout with no bound variables. Five child views found by id, plus the root,
 * are passed to the base, and the root is tagged with this binding. Each rebind pass only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class VipDialogBinding2 extends ToolbarBindingBase {
    public static final SparseIntArray viewIds = new android.util.SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The ids give slots 1 to 5: title, message, VIP button, tip and close. Slot 0 is the
        // root, located by its binding tag.
        viewIds.put(com.live.videochat.india.R.id.tv_title, 1);
        viewIds.put(com.live.videochat.india.R.id.tv_message, 2);
        viewIds.put(com.live.videochat.india.R.id.btn_vip, 3);
        viewIds.put(com.live.videochat.india.R.id.tv_vip_tip, 4);
        viewIds.put(com.live.videochat.india.R.id.btn_close, 5);
    }

    public VipDialogBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    // Binds the views found once by mapBindings.
    private VipDialogBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The types differ by slot: 5 is an ImageButton, 3 a ConstraintLayout, 0 the root
        // FrameLayout, and 2, 1 and 4 are TextViews. The order follows the base constructor, not
        // slot order.
        super(bindingComponent, view, (ImageButton) bindings[5],
                (ConstraintLayout) bindings[3],
                (FrameLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[4]);
        // Only contentLayout's tag is cleared, because the other five views were found by id
        // rather than by tag.
        this.contentLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single dirty bit is set here, and executeBindings resets it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        return handled;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
