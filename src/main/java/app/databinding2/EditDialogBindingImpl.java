/*
 * Builds an EditDialogBinding from a root view by mapping its views into a nine-slot array through
 * sViewIds and passing them positionally to the parent constructor. No values are bound:
 * invalidateAll marks one pending pass, executeBindings clears the flag and hasPendingBindings
 * reports whether that pass is still due.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class EditDialogBindingImpl extends EditDialogBinding  {

    /**
     * Slot 0 is the root; the eight ids map to slots 1 through 8.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.view_container, 1);
        sViewIds.put(R.id.title, 2);
        sViewIds.put(R.id.fbl, 3);
        sViewIds.put(R.id.fl_edit, 4);
        sViewIds.put(R.id.et, 5);
        sViewIds.put(R.id.text_size, 6);
        sViewIds.put(R.id.view_submit, 7);
        sViewIds.put(R.id.view_close, 8);
    }

    public EditDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIds));
    }

    private EditDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
        );
        // viewSubmit was given bindings[0], the root, so this clears the root's tag before the
        // binding itself is stored on it.
        this.viewSubmit.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
