package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.videochat.india.R;


/**
 * the binding class
 */
public class FeedbackBinding2 extends TipBaseBinding {

    /**
     * the view ids
     */
    public static final SparseIntArray sViewsWithIds;


    static {
        // Only the feedback text view is mapped by id, at slot 1. Slot 0 is the container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback, 1);
    }

    /*
     * 数据变更标志
     */
    public long mDirtyFlags = -1;

    /**
     * 构造方法
     *
     * @param bindingComponent the binding component
     * @param root             the view instance
     */
    public FeedbackBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the container and the feedback text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    /**
     * Takes the views mapped once from the root view.
     */
    private FeedbackBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container from slot 0 serves as the root layout, and its plain tag is cleared below.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0],
            (TextView) bindings[1]);
        this.container.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag in use. mRoot clears it without updating any view.
            this.mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object binding, int fieldId) {
        return false;
    }
}
