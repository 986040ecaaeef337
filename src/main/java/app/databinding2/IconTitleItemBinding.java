/*
 * Binds an icon-and-text item layout: mapBindings finds the root FrameLayout and three child
 * views, and the children go to BaseIconBinding. The binding reads no data, so the dirty flag only
 * tracks the rebind that invalidateAll requests until executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class IconTitleItemBinding extends BaseIconBinding {

    // views binded
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIds;
    static {
        // Slots 1–3 hold the icon, title and description; slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_icon, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_desc, 3);
    }

    public IconTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // bindings: the views found by mapBindings, mapped once
    private IconTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseIconBinding's parameter order, not slot order: tv_desc (slot 3) is
        // passed before tv_title (slot 2), so reordering these casts would swap the two texts.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]);

        rootLayout = (FrameLayout) bindings[0];

        rootLayout.setTag(null);
        // Keys this binding onto the root view, so the binding can be retrieved from the view.
        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // do nothing since no any binding here
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }
}
