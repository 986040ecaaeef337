/*
 * Binds a message dialog layout of a title, a body, an action text and a close icon, with the
 * slots filled by mapBindings through viewIdMap. The layout declares no variables, so a refresh
 * only sets dirty bit 1, and executeBindings clears it without touching any view.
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

public final class MessageDialogBinding extends ImageTextsBinding {
    /**
     * Maps message_title, message_body, tv_action and iv_close to slots 1 to 4. The static block
     * fills it before any constructor runs.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public MessageDialogBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 5, null, viewIdMap));
    }

    private MessageDialogBinding(DataBindingComponent component, View rootView, Object[] indexedViews) {
        // Five slots: slot 0 is the root FrameLayout and slots 1 to 4 come from viewIdMap.
        // The order is slot 4 (iv_close), slot 2 (message_body), slot 1 (message_title), then slot
        // 3 (tv_action). Swapping two TextView slots still compiles.
        super(component, rootView, (ImageView)indexedViews[4], (TextView)indexedViews[2], (TextView)indexedViews[1], (TextView)indexedViews[3]);
        ((FrameLayout)indexedViews[0]).setTag(null);
        // Registers the binding on its root under BindingTags.dataBinding.
        rootView.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than ORing, so the initial -1 is replaced and hasPendingBindings
            // stays true only until the next executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldObject) {
        // No observable fields are watched, so every change notice is declined.
        boolean result = false;
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id as set and ignores the value.
        boolean result = true;
        return result;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.message_title, 1);
        sparseIntArray.put(R.id.message_body, 2);
        sparseIntArray.put(R.id.tv_action, 3);
        sparseIntArray.put(R.id.iv_close, 4);
    }
}
