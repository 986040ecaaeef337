/*
 * Binds a ConstraintLayout that holds a close text view, a content area, a title, and like and
 * cancel icons, each icon with two animation views, all found by id. The public constructor lets
 * mapBindings fill a ten-slot array. The private constructor passes those views to
 * ItemBaseBinding2, clears one tag, attaches this binding to the root and schedules the first
 * rebind.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.india.R;
import binding.BindingTags;

/**
 * Binding with no variables; the only dirty state it keeps is the full-rebind bit that invalidateAll sets.
 */
public class LikeCancelBinding extends ItemBaseBinding2 {

    /**
     * Slots 1 to 9 hold the nine views found by id. Slot 0 is the root, which is why mapBindings
     * is given 10.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.close, 1);
        viewIndexes.put(R.id.content, 2);
        viewIndexes.put(R.id.tv_title, 3);
        viewIndexes.put(R.id.cancel_anim_1, 4);
        viewIndexes.put(R.id.cancel_anim_2, 5);
        viewIndexes.put(R.id.iv_cancel, 6);
        viewIndexes.put(R.id.like_anim_1, 7);
        viewIndexes.put(R.id.like_anim_2, 8);
        viewIndexes.put(R.id.iv_like, 9);
    }

    /**
     * -1 leaves every bit set; invalidateAll in the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public LikeCancelBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, null, viewIndexes));
    }

    // Receives the views found by mapBindings, indexed as in viewIndexes.
    private LikeCancelBinding(DataBindingComponent component, View root, Object[] raw) {
        // The arguments follow the base constructor's order, not the slot order: cancel animations
        // (4, 5), close (1), content (2), the cancel and like icons (6, 9), like animations (7,
        // 8), the root (0) and the title (3).
        super(component, root, 0, (View) raw[4], (View) raw[5], (TextView) raw[1], (ConstraintLayout) raw[2],
                (ImageView) raw[6], (ImageView) raw[9], (View) raw[7], (View) raw[8], (ConstraintLayout) raw[0],
                (TextView) raw[3]);
        // layoutFooter is a base-class field filled by the super call; only its plain tag is
        // cleared before the binding tag is set on the root.
        this.layoutFooter.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag used here; executeBindings just resets it to 0, because there is nothing to
            // write to the views.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means pending, from construction until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
