/*
 * Concrete binding for a message card with title, body, action text and a close icon inside a
 * FrameLayout. Mapping puts the frame in slot 0 and the four views in slots 1 to 4, which are then
 * reordered for ItemCardBinding. Although the class itself is not final, every override is final.
 * No variables are bound, so the dirty flag only moves between invalidateAll and executeBindings.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public class MessageBinding extends ItemCardBinding {

    /**
     * Title, body, action and close map to slots 1 to 4; slot 0 is the outer frame.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.message_title, 1);
        viewIds.put(R.id.message_body, 2);
        viewIds.put(R.id.tv_action, 3);
        viewIds.put(R.id.iv_close, 4);
    }

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the frame in slot 0 plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives close (4), body (2), title (1) and action (3) in that order,
        // which differs from the slot order.
        super(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        // Clears the frame's tag after mapping; the frame is kept in no field.
        frameLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the dirty flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean clean = true;
            if (dirtyFlags != 0) {
                clean = false;
            }
            if (!clean) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag used; any nonzero value counts as pending.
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
