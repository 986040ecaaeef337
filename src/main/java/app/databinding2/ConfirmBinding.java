/*
 * Maps a layout's ConstraintLayout root and four id-mapped views into ConfirmBaseBinding's fields
 * and binds no expression. Its only work is the dirty-flag cycle that invalidateAll starts and
 * executeBindings ends.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.india.R;


/**
 * The data binding class
 */
public class ConfirmBinding extends ConfirmBaseBinding {

    /**
     * the view ids
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers: content 1, view_check 2 (the LinearLayout), cancel 3, setting 4.
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.view_check, 2);
        sViewsWithIds.put(R.id.view_cancel, 3);
        sViewsWithIds.put(R.id.view_setting, 4);
    }

    /*
     * 数据变更标志
     */
    public long mDirtyFlags = -1;

    /**
     * root layout
     */
    public final ConstraintLayout rootLayout;

    /**
     * 构造方法
     *
     * @param bindingComponent the binding component
     * @param root             the view
     */
    public ConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots, with the root at 0, from a single walk of the tree; there
        // are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Takes the views mapped once from the root view.
     */
    private ConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is content, cancel, buttons layout, setting, hence slots 1, 3, 2, 4. A
        // view of another type at a slot throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[1],
            (TextView) bindings[3],
            (LinearLayout) bindings[2],
            (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        // Starts with bit 0x1 set, so hasPendingBindings is true until the first executeBindings.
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
        // No observed fields exist, so no change is ever handled.
        return false;
    }
}
