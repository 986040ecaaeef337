/*
 * Binds a row of three fan avatars and keeps the LinearLayout root. It passes the three rounded
 * image views to AvatarTrioBaseBinding in order. Construction maps the views from the root once,
 * tags the root with this binding and marks everything dirty so a rebind is requested. With no
 * variables or observed fields, executing the bindings only resets the flag.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;

public class FansAvatarsBinding extends AvatarTrioBaseBinding  {

    /**
     * iv_fans1 to iv_fans3 land in slots 1 to 3 of the mapped array, and slot 0 holds the root.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.iv_fans1, 1);
        viewIndexes.put(R.id.iv_fans2, 2);
        viewIndexes.put(R.id.iv_fans3, 3);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FansAvatarsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root plus the three avatars.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    // Takes the views mapped once from the layout root.
    private FansAvatarsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RoundedImageView) bindings[1],
                (RoundedImageView) bindings[2],
                (RoundedImageView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapping.
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks the framework to schedule executeBindings.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count passed up is 0), so changes never trigger a rebind.
        return false;
    }

}
