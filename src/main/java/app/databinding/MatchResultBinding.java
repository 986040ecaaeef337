/*
 * Binds a match result layout. Seven ids map to slots 1 to 7 around the ConstraintLayout root, six
 * of the views are passed to the parent binding, and the guideline in slot 3 is only cast. No
 * expressions are bound, so the dirty flag just tracks whether a rebind was requested since the
 * last executeBindings.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.loadview.LoadingView;

public final class MatchResultBinding extends AvatarLoadingBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.iv_avatar, 1);
        viewsWithIds.put(R.id.iv_next, 2);
        viewsWithIds.put(R.id.guideline, 3);
        viewsWithIds.put(R.id.view_guide, 4);
        viewsWithIds.put(R.id.loading_view, 5);
        viewsWithIds.put(R.id.tv_match, 6);
        viewsWithIds.put(R.id.iv_close, 7);
    }

    public MatchResultBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private MatchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order is avatar (slot 1), close (7), next (2), loading view (5), match
        // text (6) and guide view (4); each cast must fit the view type in the layout.
        super(bindingComponent, root, (RoundedImageView) bindings[1], (ImageView) bindings[7], (RoundedImageView) bindings[2], (LoadingView) bindings[5], (TextView) bindings[6], (View) bindings[4]);
        Guideline guideline = (Guideline) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The constructor calls this, so a new binding reports pending work until
            // executeBindings sets the flag to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
