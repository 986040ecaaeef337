/*
 * Binds a send-status overlay holding a progress bar and an ImageView. mapBindings fills three
 * slots using the static table. The private constructor hands slots 2 and 1 to LoadingBaseBinding2
 * and keeps slot 0 as the FrameLayout root. No variables or observable fields are bound; a
 * lock-guarded dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class SendStatusBinding extends LoadingBaseBinding2
{


    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public SendStatusBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Receives the views collected by a single mapBindings call
    private SendStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        // The ImageView from send_failed (slot 2) is passed before the ContentLoadingProgressBar
        // from sending (slot 1).
        super(bindingComponent, view, 0, (ImageView) bindings[2],
                (ContentLoadingProgressBar) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
        return;
    }

    /**
     * Nothing is observed, so no field change is ever reported.
     */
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

    /**
     * Clears the flag without touching any view, so hasPendingBindings returns false until the
     * next invalidateAll.
     */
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
        sViewsWithIds.put(R.id.sending, 1);
        sViewsWithIds.put(R.id.send_failed, 2);
    }
}
