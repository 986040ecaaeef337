/*
 * Binds a VIP dialog layout with a close icon, title, content and a VIP button, with no variables.
 * executeBindings only clears the flags, invalidateAll sets bit 1 and requests a rebind, and
 * setVariable returns true for any id. The public constructor maps five slots through VIEW_IDS.
 * The private one passes the button (slot 4), icon (1), content (3) and title (2) to the base,
 * clears the root's binding tag and registers itself on the root.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class VipDialogBinding3 extends TextPairBinding {

    public static final SparseIntArray VIEW_IDS;

    /**
     * Starts with every bit set, so the binding counts as pending before its first pass.
     */
    public long dirtyFlags = -1L;

    public VipDialogBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VipDialogBinding3.VIEW_IDS));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    private VipDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) objects[4]
            , (android.widget.ImageView) objects[1]
            , (android.widget.TextView) objects[3]
            , (android.widget.TextView) objects[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
        
        // Tagging the root with this binding lets a later lookup on the root view return this
        // instance.
        root.setTag(BindingTags.dataBinding, this);
        // Sets bit 1 and requests a rebind, so the first pass runs and clears the flags.
        invalidateAll();
    }
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_close, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tv_content, 3);
        VIEW_IDS.put(R.id.btn_vip, 4);

    }
}
