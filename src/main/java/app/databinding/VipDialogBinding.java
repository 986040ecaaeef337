/*
 * Binds a VIP dialog layout: mapBindings fills six slots from the id map, the constructor passes
 * the close icon, list and learn-more text to ListEmptyBinding, and the root card's tag is
 * cleared. The dirty flags only track whether a rebind was requested.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

public final class VipDialogBinding extends ListEmptyBinding {

    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root CardView; the five ids take slots 1 to 5.
        idToIndexMap.put(R.id.rl_top, 1);
        idToIndexMap.put(R.id.iv_vip, 2);
        idToIndexMap.put(R.id.iv_close, 3);
        idToIndexMap.put(R.id.recycle_view, 4);
        idToIndexMap.put(R.id.tv_learn_more, 5);
    }

    public VipDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, idToIndexMap));
    }

    private VipDialogBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // Passes slots 3, 4 and 5; the top layout (1) and VIP icon (2) are not handed to the
        // superclass.
        super(bindingComponent, view, ((ImageView) os[3]), ((RecyclerView) os[4]), (TextView) os[5]);
        ImageView closeButton = (ImageView) os[3];
        ImageView vipIcon = (ImageView) os[2];
        RecyclerView recycleView = (RecyclerView) os[4];
        RelativeLayout topLayout = (RelativeLayout) os[1];
        ((CardView) os[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 after the initial -1 leaves the binding pending until executeBindings
            // clears it.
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
        // Accepts any variable id and keeps nothing.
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
        // No observed fields, so this always returns false.
        return false;
    }
}
