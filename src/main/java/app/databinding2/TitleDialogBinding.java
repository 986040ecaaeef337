/*
 * Binds a dialog with a title and two action texts. One mapping pass finds the three texts and the
 * root, and the private constructor passes the texts to TitleDialogBindingBase and keeps the root
 * relative layout here. No variables exist, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and read a single pending-rebind flag.
 */
package app.databinding2;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public class TitleDialogBinding extends TitleDialogBindingBase {

    /**
     * Ids use slots 1 to 3; slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout root;

    public TitleDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 counts the root plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The view tree is mapped once and the found views are handed over here.
    private TitleDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // confirmView receives slot 2 (tv_confirm) and cancelView receives slot 3 (tv_cancel).
        // Code using these fields gets the views in that pairing.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // The root comes from slot 0; titleView was given slot 1 (tv_title) in the call above.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // exec bindings

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces whatever value the flag holds, including the all-ones start value, with 1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
