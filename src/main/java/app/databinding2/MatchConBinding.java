/*
 * Binds a layout holding an ImageView and a FrameLayout: mapBindings fills a three-slot array,
 * matchConViewIds puts them in slots 1 and 2, and slot 0 becomes the ConstraintLayout root.
 * Nothing is bound to data, so the only state is dirtyFlags, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class MatchConBinding extends MatchConBindingBase  {

    /**
     * Each slot number here must be below the array size 3 passed to mapBindings.
     */
    public static final SparseIntArray matchConViewIds;
    static {
        matchConViewIds = new android.util.SparseIntArray();
        matchConViewIds.put(R.id.match_con_bg, 1);
        matchConViewIds.put(R.id.match_con_parent, 2);
    }

    public long dirtyFlags = -1L;

    public MatchConBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, matchConViewIds));
    }
    private MatchConBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping; the keyed tag set on the next line is
        // separate and unaffected.
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int variableId, @Nullable Object variable, int bindingComponentIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings rather than running it now, so repeated
        // invalidations collapse into one pass.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false; 
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
