/*
 * Binds a feedback form layout with eighteen mapped ids. mapBindings fills a nineteen-slot array,
 * and the private constructor passes eighteen of its entries to FeedbackFormBaseBinding in that
 * class's parameter order. The dirty-flag methods only record whether a rebind is queued, and no
 * data is written to any view.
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

import com.google.android.flexbox.FlexboxLayout;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.BoldTextView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class FeedbackFormBinding extends FeedbackFormBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll replaces it with 1 before
     * construction ends.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.view_container, 1);
        viewIds.put(R.id.tv_name, 2);
        viewIds.put(R.id.tv_duration, 3);
        viewIds.put(R.id.title1, 4);
        viewIds.put(R.id.title2, 5);
        viewIds.put(R.id.ll_satisfy, 6);
        viewIds.put(R.id.tv_satisfied, 7);
        viewIds.put(R.id.tv_unsatisfied, 8);
        viewIds.put(R.id.fbl, 9);
        viewIds.put(R.id.fl_edit, 10);
        viewIds.put(R.id.et, 11);
        viewIds.put(R.id.text_size, 12);
        viewIds.put(R.id.view_submit, 13);
        viewIds.put(R.id.tv_coins, 14);
        viewIds.put(R.id.view_feedback_act, 15);
        viewIds.put(R.id.view_close, 16);
        viewIds.put(R.id.iv_avatar, 17);
        viewIds.put(R.id.tv_anim, 18);
    }

    public FeedbackFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, viewIds));
    }

    private FeedbackFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 (view_container) is the only mapped id not passed on. Slot 13 (view_submit) fills
        // containerLayout, slot 4 (title1) fills titleLayout, and slot 0, the root, fills
        // rootLayout.
        super(
                bindingComponent,
                view,
                (EditText) bindings[11],
                (FlexboxLayout) bindings[9],
                (FrameLayout) bindings[10],
                (RoundedImageView) bindings[17],
                (LinearLayout) bindings[6],
                (TextView) bindings[12],
                (LinearLayout) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[18],
                (TextView) bindings[14],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (BoldTextView) bindings[7],
                (BoldTextView) bindings[8],
                (FrameLayout) bindings[0],
                (ImageView) bindings[16],
                (TextView) bindings[15],
                (LinearLayout) bindings[13]
        );
        // rootLayout was set by the super constructor just above. Its plain tag is cleared here,
        // while the keyed tag below is stored separately.
        this.rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every id without storing the value, so setting a variable never queues
        // a rebind.
        return true;
    }
}
