/*
 * Concrete binding for the arrow row: it maps the root, title and arrow views from the layout and
 * tags the root with itself, but binds no data, so each rebind only clears the dirty flags.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class ArrowItemBindingImpl extends ArrowItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.arrow, 2);
    }

    public final LinearLayout root;
    public long dirtyFlags = -1L;

    public ArrowItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ArrowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the arrow and slot 1 the title, matching the id table above; slot 0 is the
        // root layout.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        root.setTag(BindingTagKeys.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value, as this layout has
        // nothing to bind.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here; executeBindings ignores it and only resets the flags, so
            // hasPendingBindings turns false after the first pass.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            case 1: {
                return false;
            }
        }
        return false;
    }
}
