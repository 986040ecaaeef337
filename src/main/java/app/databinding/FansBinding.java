/*
 * Concrete binding for a row of three rounded avatar images inside a LinearLayout. Mapping fills
 * slot 0 with the outer layout and slots 1 to 3 with the images, which go to AvatarTrioBinding in
 * id order. The binding has no variables, so its lifecycle only toggles a single dirty flag
 * between invalidateAll and executeBindings.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class FansBinding extends AvatarTrioBinding {

    /**
     * Ids for the three avatar images map to slots 1, 2 and 3 in that order; the superclass
     * receives them in the same order.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_fans1, 1);
        viewIds.put(R.id.iv_fans2, 2);
        viewIds.put(R.id.iv_fans3, 3);
    }

    public FansBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the outer layout in slot 0 plus the three avatar slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private FansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume each id resolves to a RoundedImageView; a different view type in the
        // layout would throw ClassCastException here.
        super(bindingComponent, root, (RoundedImageView) bindings[1], (RoundedImageView) bindings[2], (RoundedImageView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the shared tag key.
        root.setTag(BindingTags.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so the first pass runs even though it
        // only clears the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean noPendingFlags = true;
            if (dirtyFlags != 0) {
                noPendingFlags = false;
            }
            if (!noPendingFlags) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 is enough for hasPendingBindings to report true until the next
            // executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
