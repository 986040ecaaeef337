/*
 * Binds a gift-record row whose table puts tv_to at slot 5 and iv_gift at slot 6. mapBindings
 * fills seven slots, and the private constructor casts them into GiftRecordLayoutBinding's
 * parameters, keeping slot 0 as the FrameLayout root. No variables or observable fields are bound;
 * a lock-guarded dirty flag records whether a rebind is pending.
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

public class GiftRecordBinding extends GiftRecordLayoutBinding {


    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public GiftRecordBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views collected by a single mapBindings call
    private GiftRecordBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        // Because tv_to is slot 5 and iv_gift slot 6 in this table, the ImageView comes from
        // bindings[6] and the tvTo TextView comes from bindings[5].
        super(bindingComponent, view, 0,
                (HorizontalScrollView) bindings[2],
                (ImageView) bindings[6],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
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
     * Accepts any variable id and stores nothing, so no variable affects the views.
     */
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

    /**
     * Sets the flag under the lock, then calls requestRebind after releasing it; the value 1 is
     * what hasPendingBindings later reports as pending.
     */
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
        sViewsWithIds.put(R.id.tv_to, 5);
        sViewsWithIds.put(R.id.iv_gift, 6);
    }
}
