/*
 * Binds a layout with a title, a content text, a button and a close image inside a root frame, and
 * passes them to ButtonBindingBase. No variables or fields are bound. So setVariable accepts any
 * id without storing it, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class CoinsDialogBinding extends ButtonBindingBase  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_content, 2);
        viewIdMap.put(R.id.get_coins, 3);
        viewIdMap.put(R.id.iv_close, 4);
    }
    public CoinsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: slot 0 is the root FrameLayout, and slots 1 to 4 are filled by the
        // ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private CoinsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow ButtonBindingBase's parameter order (button, close image, content,
        // title), not the slot order.
        super(bindingComponent, root,
                (Button) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Sets the flag to 1 and schedules executeBindings through requestRebind, so a new binding
        // starts out pending.
        invalidateAll();
    }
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
