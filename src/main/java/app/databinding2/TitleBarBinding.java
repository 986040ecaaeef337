/*
 * Binds a title bar with three TextViews. mapBindings fills four slots using the static table. The
 * private constructor passes them to ThreeTextBaseBinding and keeps slot 0 as the FrameLayout
 * root. No variables or observable fields are bound; invalidateAll sets a lock-guarded dirty flag
 * and schedules a rebind, and executeBindings only clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class TitleBarBinding extends ThreeTextBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootLayout;
    /**
     * Any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public TitleBarBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Receives the views collected by a single mapBindings call
    private TitleBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        // Order here is tv_left (2), tv_right (3), then tv_title (1), so the title is the last
        // argument despite having the lowest slot.
        super(bindingComponent, view, 0,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag once mapBindings has consumed it; the binding itself is then
        // stored under a separate key.
        rootLayout.setTag(null);
        view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
        return;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value)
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
    public void invalidateAll()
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
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
    }
}
