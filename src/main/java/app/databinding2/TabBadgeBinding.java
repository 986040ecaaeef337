/*
 * Binding for a tab label with a badge and no variables. Views are located by mapBindings and
 * handed to the base class, and each pass only clears dirtyFlags.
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

public class TabBadgeBinding extends SimpleItemBinding {
    /**
     * Slot 0 of the mapped array is the tagged root; tab_text and badge are found by id and go
     * into slots 1 and 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.tab_text, 1);
        viewIdMap.put(R.id.badge, 2);
    }

    public TabBadgeBinding(DataBindingComponent bindingComponent, View view) {
        // There are three slots: the root plus the two id-mapped views. The mapping runs in the
        // this(...) argument because the base constructor needs the views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private TabBadgeBinding(DataBindingComponent bindingComponent, View view, Object[] mapped) {
        // The badge in slot 2 is passed as the ImageView, and the tab text in slot 1 as the
        // TextView.
        super(bindingComponent, view, 0, (ImageView) mapped[2], (TextView) mapped[1]);
        this.rootLayout = (ConstraintLayout) mapped[0];
        this.rootLayout.setTag((Object) null);
        view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables, clearing the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }
}
