/*
 * Binds a row with dividers, texts and an icon: mapBindings fills seven slots, and the views go to
 * BaseGiftBinding. The binding reads no data, so dirtyFlags only marks the rebind that
 * invalidateAll requests until executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class RowDividerBinding extends BaseGiftBinding {

    public long dirtyFlags = -1L;

    /**
     * Slots 1–6 hold the top divider, left text, right text, right icon, hint text and bottom
     * divider; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.topDivider, 1);
        viewIds.put(R.id.tv_left, 2);
        viewIds.put(R.id.tv_right, 3);
        viewIds.put(R.id.iv_right, 4);
        viewIds.put(R.id.tv_hint, 5);
        viewIds.put(R.id.bottomDivider, 6);
    }

    public RowDividerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // bindings: the views found by mapBindings, mapped once
    private RowDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseGiftBinding's parameter order, not slot order: the bottom divider
        // (6) goes first, and the root LinearLayout (0) goes third.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[0]
                , (View) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);

        // contentLayout is a base-class view; its mapping tag is cleared once lookup is done.
        contentLayout.setTag(null);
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
        // Any variable id is accepted and ignored.
        return true;
    }
}
