/*
 * Concrete binding for the LiveBottomBaseBinding layout. The public constructor maps the inflated
 * tree into twelve slots; the private one casts them into the base fields, registers itself on the
 * root and schedules a first pass. No variables are declared, so each cycle is only: set a flag,
 * rebind, clear the flags in executeBindings.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.WrapContentViewPager;

import binding.BindingTags;

public class LiveBottomBinding extends LiveBottomBaseBinding  {

    /**
     * Ids fill slots 1 to 11; slot 0 is not listed and holds the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.v_touch, 1);
        viewIds.put(R.id.cl_container, 2);
        viewIds.put(R.id.tv_gift_hint, 3);
        viewIds.put(R.id.tab_layout, 4);
        viewIds.put(R.id.view_pager, 5);
        viewIds.put(R.id.bottom_content, 6);
        viewIds.put(R.id.iv_coins_small, 7);
        viewIds.put(R.id.tv_coins, 8);
        viewIds.put(R.id.tv_recharge, 9);
        viewIds.put(R.id.count_down_view, 10);
        viewIds.put(R.id.tv_count_down, 11);
    }
    public final LinearLayout root;

    public LiveBottomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private LiveBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's parameter order; for example, slot 6
        // (bottom_content) becomes bottomContent and slot 1 (v_touch) becomes touchArea.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (FrameLayout) bindings[2], (LinearLayout) bindings[10], (ImageView) bindings[7], (TabLayout) bindings[4], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[9], (View) bindings[1], (WrapContentViewPager) bindings[5]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Storing the binding under the BindingTags.dataBinding key lets it be read back from the
        // root view with getTag on that key.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // With no declared variables, any id is reported as handled.
            default:
                return true;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldType) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
