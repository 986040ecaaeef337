/*
 * Binds the sticker layout. The public constructor maps the inflated tree into an array through
 * VIEW_IDS, and the private constructor casts each slot into the base fields, tags the view with
 * this binding and schedules a first rebind. executeBindings only clears the dirty mask, so
 * hasPendingBindings is true from construction until the first pass.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.BeautyView;

import binding.BindingTags;

public class BeautyStickerBinding extends BeautyStickerBaseBinding {

    /**
     * Slot 0 of the mapped array is the root, so these seven ids take slots 1 to 7.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.v_touch, 1);
        VIEW_IDS.put(R.id.ll_container, 2);
        VIEW_IDS.put(R.id.ll_sticker, 3);
        VIEW_IDS.put(R.id.iv_sticker, 4);
        VIEW_IDS.put(R.id.bv_sticker, 5);
        VIEW_IDS.put(R.id.iv_divider, 6);
        VIEW_IDS.put(R.id.recycle_view, 7);
    }

    public final LinearLayout root;
    public long dirtyFlags = -1;

    public BeautyStickerBinding(final DataBindingComponent bindingComponent, final View root) {
        // The size 8 is the top slot, 7, plus one; a new id with a higher slot needs this raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private BeautyStickerBinding(final DataBindingComponent bindingComponent, final View root,
                                 final Object[] boundValues) {
        // Slots go to fields out of order: stickerView is slot 5, divider 6, sticker 4, container
        // 2, stickerBar 3, recyclerView 7 and touchView 1.
        super(bindingComponent, root, 0,
                (BeautyView) boundValues[5],
                (ImageView) boundValues[6],
                (ImageView) boundValues[4],
                (LinearLayout) boundValues[2],
                (LinearLayout) boundValues[3],
                (RecyclerView) boundValues[7],
                (View) boundValues[1]);
        this.root = (LinearLayout) boundValues[0];
        this.root.setTag(null);

        root.setTag(BindingTags.Ids.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                                 final int fieldId) {
        return false;
    }

}
