/*
 * Binds a notice made of two labels, an image, two linear layouts and a horizontal scroller, each
 * found by id and passed to the base binding. The dirty flag is its only instance state, and a
 * rebind just clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class GiftNoticeBinding extends HorizontalTagsBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.ll_scroll, 1);
        viewIdMap.put(R.id.hsv, 2);
        viewIdMap.put(R.id.ll_text, 3);
        viewIdMap.put(R.id.tv_from, 4);
        viewIdMap.put(R.id.tv_to, 5);
        viewIdMap.put(R.id.iv_gift, 6);
    }

    public GiftNoticeBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots cover the root at 0 and the six mapped ids; a missing view leaves null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private GiftNoticeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows the base constructor: scroller, image, the two layouts by slot 1 then 3,
        // then the two labels by slot 4 then 5.
        super(bindingComponent, view, (HorizontalScrollView) bindings[2], (ImageView) bindings[6],
                (LinearLayout) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Storing the binding on its root view under this key lets code holding only the view
        // retrieve it.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
