/*
 * Binds a pager layout with no variables. The constructor passes slot 1 as a
 * StateAnimatorImageView and slot 2 as a ViewPager to the base, and keeps slot 0 as the
 * FrameLayout frame. invalidateAll sets flag value 1, the only bit executeBindings checks, so each
 * full rebind clears the icon's state-list animator.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorImageView;

import app.util.ViewAnimHelper;
import binding.support.BindingTagKeys;

public class PagerBinding3 extends BasePagerBinding3 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only vp is mapped by id, to slot 2; slots 0 and 1 have no id entry here.
        viewIds.put(R.id.vp, 2);
    }

    public long dirtyFlags = -1L;
    /**
     * Held in this class rather than the base; set once in the constructor from slot 0.
     */
    public final FrameLayout frame;

    public PagerBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private PagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StateAnimatorImageView) bindings[1], (ViewPager) bindings[2]);
        this.icon.setTag(null);
        // Assigned after super() because it is a field of this class, and Java does not allow it
        // to be set before the superclass constructor returns.
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            StateAnimatorImageView view = this.icon;
            // Passing null removes any state-list animator from the icon; this runs after
            // construction and after each invalidateAll.
            view.setStateListAnimatorCompat(null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableIndex, @Nullable Object object) {
        return true;
    }

    @Override
    public boolean onFieldChange(int variableIndex, @Nullable Object variable, int variableId) {
        return false;
    }
}
