/*
 * Binds a greeting input layout that has no variables: a FrameLayout root, the et_greet edit text,
 * a count and a send text, a close image and two LinearLayouts. The constructor maps seven slots
 * and passes them to the base. It then puts itself on the root's tag under BindingTags.dataBinding
 * and marks bit 0x1 dirty; executeBindings only clears the flags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class GreetInputBinding extends GreetInputBindingBase  {

    /**
     * Slot 0 is the root, which reaches the base as its FrameLayout argument; slots 1 to 6 follow
     * the order below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.view_container, 1);
        sViewsWithIds.put(R.id.et_greet, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.view_submit, 4);
        sViewsWithIds.put(R.id.tv_send, 5);
        sViewsWithIds.put(R.id.view_close, 6);
    }

    public GreetInputBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private GreetInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base's parameters, not slot order: edit text, count, send
        // text, root, close image, view_container, view_submit.
        super(bindingComponent, root
                , (EditText) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
        );
        // Can only come after super, since etGreet belongs to the base.
        this.etGreet.setTag((java.lang.Object)null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
                // Nothing is applied, so clearing the flag is all that is needed for
                // hasPendingBindings to report false.
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
