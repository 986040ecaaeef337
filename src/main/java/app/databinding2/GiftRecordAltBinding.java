/*
 * Binds a gift-record row whose id table puts iv_gift at slot 5 and tv_to at slot 6. The public
 * constructor collects seven slots with mapBindings. The private one casts them into
 * GiftRecordLayoutBinding's parameters and keeps slot 0 as a FrameLayout root. No variables or
 * observable fields are bound; invalidateAll sets a lock-guarded dirty flag and schedules a
 * rebind, and executeBindings only clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class GiftRecordAltBinding extends GiftRecordLayoutBinding {


    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public GiftRecordAltBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views collected by a single mapBindings call
    private GiftRecordAltBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        // Casts must agree with this class's table: bindings[5] is iv_gift here, whereas
        // GiftRecordBinding keeps tv_to at slot 5, so the two classes cannot share these indexes.
        super(bindingComponent, view, 0, (HorizontalScrollView) bindings[2],
                (ImageView) bindings[5],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[6]);
        rootLayout = (FrameLayout) bindings[0];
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

    /**
     * Returns true for any id, though no value is kept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        return true;
    }

    /**
     * Gives the same result as a direct dirtyFlags != 0L test: false only after executeBindings
     * has run with no later invalidateAll.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            boolean flag;
            flag = false;
            if (dirtyFlags != 0L)
                flag = true;
            return flag;
        }
    }

    @Override
    public void
    executeBindings()
    {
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
        sViewsWithIds.put(R.id.ll_scroll, 1);
        sViewsWithIds.put(R.id.hsv, 2);
        sViewsWithIds.put(R.id.ll_text, 3);
        sViewsWithIds.put(R.id.tv_from, 4);
        sViewsWithIds.put(R.id.iv_gift, 5);
        sViewsWithIds.put(R.id.tv_to, 6);
    }
}
