/*
 * Maps a layout's root frame and four id-mapped views into CoinsBaseBinding's fields. No
 * expression is bound, so the dirty flag only cycles from set on invalidateAll to clear on
 * executeBindings.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.videochat.india.R;


/**
 * The data binding class
 */
public class CoinsBinding extends CoinsBaseBinding {

    /**
     * the view ids
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the private constructor reads: title 1, content 2, button 3,
        // close icon 4.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.get_coins, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
    }

    /*
     * 数据变更标志
     */
    public long mDirtyFlags = -1;

    /**
     * root layout
     */
    public final FrameLayout rootLayout;

    /**
     * 构造方法
     *
     * @param bindingComponent the binding component
     * @param root             the view
     */
    public CoinsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids. Null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Takes the views mapped once from the root view.
     */
    private CoinsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed. The base constructor takes the views in
        // button, close, content, title order, so the slots go 3, 4, 2, 1.
        super(bindingComponent, root, 0, (Button) bindings[3],
            (ImageView) bindings[4],
            (TextView) bindings[2],
            (TextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under BindingTags.dataBinding for getTag lookups.
        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag in use. mRoot clears it without touching any view.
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
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object binding, int fieldId) {
        return false;
    }
}
