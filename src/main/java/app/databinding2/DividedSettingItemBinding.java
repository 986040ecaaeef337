/*
 * Binds a settings row with top and bottom dividers. mapBindings fills seven slots from the view
 * tree using the static id table, and the private constructor passes them to SettingItemBinding in
 * its parameter order. Slot 0, the root LinearLayout, becomes the container. Nothing is observed
 * or bound to variables; a lock-guarded dirty flag only tracks whether invalidateAll has requested
 * a rebind that executeBindings has not yet cleared.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class DividedSettingItemBinding extends SettingItemBinding{

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    public DividedSettingItemBinding(DataBindingComponent
    bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views collected by a single mapBindings call
    private DividedSettingItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow SettingItemBinding's parameter order, not the slot numbers:
        // bottomDivider from slot 6 comes first and topDivider from slot 1 comes fifth.
        super(bindingComponent, view, 0, (View) bindings[6],
                (ImageView) bindings[2],
                (ImageView) bindings[5],
                (LinearLayout) bindings[0],
                (View) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        // container is the root view, so its tag is cleared here after super(...) has stored the
        // view.
        container.setTag(null);
        view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        return true;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void
    invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topDivider, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_left, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
        sViewsWithIds.put(R.id.bottomDivider, 6);
    }

}
