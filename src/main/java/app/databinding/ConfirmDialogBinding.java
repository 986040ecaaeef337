package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class ConfirmDialogBinding extends ConfirmDialogBindingBase {

    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The title id comes from net.garrimex.R and the other three come from the app's R. All of
        // them must match ids in the inflated layout.
        idToIndexMap.put(R.id.title, 1);
        idToIndexMap.put(com.live.videochat.india.R.id.body, 2);
        idToIndexMap.put(com.live.videochat.india.R.id.yes, 3);
        idToIndexMap.put(com.live.videochat.india.R.id.no, 4);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, idToIndexMap));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // 5 slots: the root LinearLayout at 0 plus the four mapped ids.
        // The arguments follow the superclass parameter order, not slot order. body 2, no 4, title
        // 1, yes 3.
        super(bindingComponent, view, (TextView) os[2], (TextView) os[4], (TextView) os[1], (TextView) os[3]);
        ((LinearLayout) os[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the binding dirty until executeBindings resets it to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int index, Object object) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
