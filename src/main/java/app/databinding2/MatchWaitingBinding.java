/*
 * Binds the match waiting layout: mapBindings fills a five-slot array, matchWaitingViewIds puts
 * sbl, iv_match, tv and fl in slots 1 to 4, and slot 0 becomes the FrameLayout root. The base
 * class also looks up three more views by id. No expressions are bound, so dirtyFlags only moves
 * between 0x1 from invalidateAll and 0 from executeBindings.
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

public class MatchWaitingBinding extends MatchWaitingBindingBase  {

    public static final SparseIntArray matchWaitingViewIds;
    static {
        matchWaitingViewIds = new android.util.SparseIntArray();
        matchWaitingViewIds.put(R.id.sbl, 1);
        matchWaitingViewIds.put(R.id.iv_match, 2);
        matchWaitingViewIds.put(R.id.tv, 3);
        matchWaitingViewIds.put(R.id.fl, 4);
    }

    public long dirtyFlags = -1L;

    public MatchWaitingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, matchWaitingViewIds));
    }
    private MatchWaitingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order btnCircle, ivMatch, sbl, tvTextClip, so fl in slot 4
        // becomes btnCircle and tv in slot 3 becomes tvTextClip.
        super(bindingComponent, root, 0
            , (com.live.videochat.ui.widgets.match.MatchIconView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.live.videochat.ui.widgets.ShimmerButtonLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.clMatchRoot = (android.widget.FrameLayout) bindings[0];
        this.clMatchRoot.setTag(null);
        // Attaches this binding to the root under the BindingTags.dataBinding key so it can be
        // read back from the view.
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
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock that executeBindings and invalidateAll use.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false; 
    }
    @NonNull
    public final android.widget.FrameLayout clMatchRoot;
}
