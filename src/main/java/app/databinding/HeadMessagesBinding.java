/*
 * Binds a layout whose root frame contains a HeadViewMessage and a MessagesViewPager, and passes
 * both to HeadViewBindingBase. It has no variables or observed fields, so the dirty flag is its
 * only state and executeBindings only clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.messages.MessagesViewPager;
import com.live.videochat.ui.widgets.HeadViewMessage;

public final class HeadMessagesBinding extends HeadViewBindingBase  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.headview, 1);
        viewIdMap.put(R.id.message_vp, 2);
    }
    public HeadMessagesBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root frame; slots 1 and 2 receive the head view and the pager through
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private HeadMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (HeadViewMessage) bindings[1]
                , (MessagesViewPager) bindings[2]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under BindingTags.dataBinding, so it can be read back
        // from the view with that key.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    /**
     * The flag is read under the same lock that invalidateAll and executeBindings use to write it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
