/*
 * Binds a row layout with a leading icon, two texts and a trailing image. mapBindings fills five
 * slots: the root at slot 0 by binding tag and slots 1 to 4 by id through viewIdMap. The layout
 * has no variables, so its refresh cycle only sets and clears a single dirty bit.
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

public final class IconTextRowBinding extends ImageTextBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public IconTextRowBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 5, null, viewIdMap));
    }

    private IconTextRowBinding(DataBindingComponent component, View rootView, Object[] indexedViews) {
        // Arguments go in slot order 4, 3, 2, which viewIdMap assigns to iv_right, tv_description
        // and tv_left.
        super(component, rootView, (ImageView)indexedViews[4], (TextView)indexedViews[3], (TextView)indexedViews[2]);
        // the icon has no field in the base binding; the cast only checks its type
        ImageView iconView = (ImageView)indexedViews[1];
        ((ConstraintLayout)indexedViews[0]).setTag(null);
        rootView.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets exactly 1 and asks for a rebind. hasPendingBindings reports true until
        // executeBindings resets the flags to 0.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldObject) {
        // No observable fields are watched, so every change notice is declined.
        boolean result = false;
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, because the layout has nothing to
        // bind.
        boolean result = true;
        return result;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.iv_icon, 1);
        sparseIntArray.put(R.id.tv_left, 2);
        sparseIntArray.put(R.id.tv_description, 3);
        sparseIntArray.put(R.id.iv_right, 4);
    }
}
