/*
 * Builds a FeedbackBinding by mapping nineteen views from the root into an array, with slot 0 for
 * the root and slots 1 to 18 from sViewIds. It then hands them to the parent constructor in the
 * parent's parameter order. No data is bound; the dirty flags only record whether the initial pass
 * has run, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class FeedbackBindingImpl extends FeedbackBinding  {

    /**
     * Maps view ids to array slots. The order here fixes the indexes the private constructor
     * reads, so adding or moving an id means updating both together.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.view_container, 1);
        sViewIds.put(R.id.tv_name, 2);
        sViewIds.put(R.id.tv_duration, 3);
        sViewIds.put(R.id.title1, 4);
        sViewIds.put(R.id.title2, 5);
        sViewIds.put(R.id.ll_satisfy, 6);
        sViewIds.put(R.id.tv_satisfied, 7);
        sViewIds.put(R.id.tv_unsatisfied, 8);
        sViewIds.put(R.id.fbl, 9);
        sViewIds.put(R.id.fl_edit, 10);
        sViewIds.put(R.id.et, 11);
        sViewIds.put(R.id.text_size, 12);
        sViewIds.put(R.id.view_submit, 13);
        sViewIds.put(R.id.tv_coins, 14);
        sViewIds.put(R.id.view_feedback_act, 15);
        sViewIds.put(R.id.view_close, 16);
        sViewIds.put(R.id.iv_avatar, 17);
        sViewIds.put(R.id.tv_anim, 18);
    }

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0 plus the eighteen ids in sViewIds, whose highest slot is
        // 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewIds));
    }

    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, et comes
        // first from slot 11, and viewContainer, the root, comes from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.live.videochat.ui.widgets.BoldTextView) bindings[7]
            , (com.live.videochat.ui.widgets.BoldTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
        );
        // viewContainer holds slot 0, the root, so this clears the root's tag before the binding
        // is stored on it.
        this.viewContainer.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
