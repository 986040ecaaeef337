/*
 * Binds a card with a title label, a close label, and a like and a cancel icon each paired with
 * two extra views, all found by id and passed to the base binding. The content layout is mapped
 * but left unused, and a rebind only clears the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class LikeCancelItemBinding extends ProfileCardBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.close, 1);
        // The content id comes from net.garrimex.R, while the others come from the app's R class.
        viewIdMap.put(net.garrimex.R.id.content, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.cancel_anim_1, 4);
        viewIdMap.put(R.id.cancel_anim_2, 5);
        viewIdMap.put(R.id.iv_cancel, 6);
        viewIdMap.put(R.id.like_anim_1, 7);
        viewIdMap.put(R.id.like_anim_2, 8);
        viewIdMap.put(R.id.iv_like, 9);
    }

    public LikeCancelItemBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots: the root at 0 plus the nine mapped ids, so slot 9 is the highest.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private LikeCancelItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, is passed to the base as a ConstraintLayout, so this layout needs a
        // ConstraintLayout root or the cast throws.
        super(bindingComponent, view, (View) bindings[4], (View) bindings[5], (TextView) bindings[1],
                (ImageView) bindings[6], (ImageView) bindings[9], (View) bindings[7], (View) bindings[8],
                (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        // The content layout is only type-checked, it is not handed to the base binding
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
        rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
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
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 here, while the field starts at -1; both are nonzero, so hasPendingBindings
            // is true until executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, returning true without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
