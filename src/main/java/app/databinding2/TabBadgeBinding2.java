/*
 * Binds a tab item made of a text and a badge image. mapBindings fills three slots with the static
 * table. The private constructor passes the ImageView and TextView to ImageTextBinding2 and keeps
 * slot 0 as the ConstraintLayout root. No variables or observable fields are bound; invalidateAll
 * sets a lock-guarded dirty flag and schedules a rebind, and executeBindings only clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class TabBadgeBinding2 extends ImageTextBinding2 {


    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public TabBadgeBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Receives the views collected by a single mapBindings call
    private TabBadgeBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // badge sits at slot 2 and tab_text at slot 1, so bindings[2] is cast to ImageView and
        // bindings[1] to TextView.
        super(bindingComponent, view, 0, (ImageView) bindings[2],
                (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be fetched
        // back from the view.
        view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
        return;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {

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
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_text, 1);
        sViewsWithIds.put(R.id.badge, 2);
    }

}
