/*
 * Binds a FrameLayout row that holds a radio button and a name text into the fields of
 * RadioOptionBinding. The public constructor maps three slots and the private one casts them. The
 * root frame is kept in this class's own rootLayout. The root view is tagged with the binding and
 * invalidateAll schedules a pass. No variables are bound, so the only state is mDirtyFlags, which
 * executeBindings resets to zero.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import binding.support.BindingTagKeys;

public class RadioItemBinding extends RadioOptionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_name is slot 1 and radio is slot 2. The base constructor takes radio first, so the
        // casts below list slot 2 before slot 1.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.radio, 2);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public RadioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the base constructor
    private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[2] /*radio*/
                , (TextView) bindings[1] /*tv_name*/
        );
        // The root frame is read from slot 0 only after super returns, because a final field of
        // this class cannot be assigned before the superclass constructor.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id and value are ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit is enough, since there is nothing to bind selectively.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are written. Resetting the flag only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
