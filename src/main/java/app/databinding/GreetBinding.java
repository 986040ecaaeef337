/*
 * Binds the greeting layout: a LinearLayout root holding a title, a tips text, a language button,
 * a RecyclerView and a start button. The public constructor maps the tree into six slots by id.
 * The private constructor reorders them for the superclass, tags the root and schedules a first
 * rebind. There are no variables or observed fields, so the dirty flag only tracks whether a
 * rebind is still due.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class GreetBinding extends GreetBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. It becomes 0 once
     * executeBindings has run, and only then does hasPendingBindings return false.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.greet_title, 1);
        sViewsWithIds.put(R.id.greet_tips, 2);
        sViewsWithIds.put(R.id.select_language, 3);
        sViewsWithIds.put(R.id.greet_anchor_list, 4);
        sViewsWithIds.put(R.id.start_greet_anchor, 5);
    }

    public GreetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GreetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six slots: 0 is the root LinearLayout and 1-5 are the ids listed above.
        // The superclass takes the list first, so arguments go in slot order 4, 2, 1, 3, 5.
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[1], (Button) bindings[3],
                (Button) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under the BindingTags.dataBinding key, after the
        // superclass has received every view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
