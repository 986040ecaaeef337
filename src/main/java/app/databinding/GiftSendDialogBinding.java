/*
 * Gathers the seven views of a layout into MessageHeaderBinding's fields: a root frame plus six
 * children found by id. No data is bound. setVariable accepts every id without storing it, and
 * executeBindings only resets the dirty flag that invalidateAll sets.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class GiftSendDialogBinding extends MessageHeaderBinding  {

    public static final SparseIntArray viewIdMap;

    /**
     * -1 lasts only until invalidateAll sets 1 in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view_container, 1);
        viewIdMap.put(R.id.view_gift, 2);
        viewIdMap.put(R.id.iv_gift, 3);
        viewIdMap.put(R.id.tv_coins, 4);
        viewIdMap.put(R.id.tv_send, 5);
        viewIdMap.put(R.id.view_close, 6);
    }
    public GiftSendDialogBinding(DataBindingComponent bindingComponent, View root) {
        // There are seven slots: slot 0 is the root frame, and slots 1 to 6 hold the ids listed in
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private GiftSendDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. So the root in slot 0 is passed
        // fourth and becomes rootFrame, whose tag is cleared below.
        super(bindingComponent, root,
                (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.rootFrame.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Marks the binding pending and schedules the first executeBindings.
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
