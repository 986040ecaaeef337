/*
 * Concrete binding for the match-waiting layout with a ConstraintLayout root. The public
 * constructor lets mapBindings fill a five-slot array, and the private one casts the slots into
 * the parent's fields plus its own root field, tags the root with itself and marks all bindings
 * dirty. No variables exist, so executeBindings only resets dirtyFlags.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class MatchWaitingBindingImpl extends MatchWaitingBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.match_back, 1);
        sViewsWithIds.put(R.id.match_waiting_con, 2);
        sViewsWithIds.put(R.id.match_wait_des, 3);
        sViewsWithIds.put(R.id.match_earth_anim, 4);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Begins at -1 and becomes 1 once the constructor calls invalidateAll; executeBindings sets it
     * back to 0.
     */
    public long dirtyFlags = -1L;

    public MatchWaitingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // bindings holds the views found under root, index 0 being root itself
    private MatchWaitingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (com.live.videochat.ui.widgets.AppearLottieAnimationView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.live.videochat.ui.widgets.UpMarqueeView) bindings[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the constructor parameter, not the field above; both refer to the view held
        // in slot 0 of bindings.
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
            public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
