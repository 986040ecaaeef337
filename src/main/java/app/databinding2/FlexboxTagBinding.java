/*
 * Binds the flexbox tag layout. VIEW_IDS places four views in slots 1 to 4 of the array
 * mapBindings builds, and the private constructor casts them into the base fields, stores the root
 * and tags the view with this binding before asking for a rebind. No variables are bound, so each
 * rebind only clears the dirty mask.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class FlexboxTagBinding extends FlexboxBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.tv_count, 2);
        VIEW_IDS.put(R.id.tv_hint, 3);
        VIEW_IDS.put(R.id.fbl, 4);
    }

    public final LinearLayout root;
    public long dirtyFlags = -1;

    public FlexboxTagBinding(final DataBindingComponent bindingComponent, final View root) {
        // Five slots: the root at 0 plus tv_title, tv_count, tv_hint and fbl.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private FlexboxTagBinding(final DataBindingComponent bindingComponent, final View root,
                              final Object[] boundValues) {
        // Order here follows the base parameters, not the slots: fbl (4) is flexbox, tv_count (2)
        // countText, tv_hint (3) hintText and tv_title (1) titleText.
        super(bindingComponent, root, 0,
                (com.google.android.flexbox.FlexboxLayout) boundValues[4],
                (TextView) boundValues[2],
                (TextView) boundValues[3],
                (TextView) boundValues[1]);
        this.root = (LinearLayout) boundValues[0];
        this.root.setTag(null);

        root.setTag(BindingTags.Ids.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
    public boolean setVariable(final int variableId, final Object variable) {
        // Accepts any variable id and stores nothing, so callers get true for every call.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                                 final int fieldId) {
        return false;
    }

}
