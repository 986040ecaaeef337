package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import core.binding.BindingComponent;
import core.binding.BindingTagKeys.BindingTags;

/**
 * Binding with no variables. Updates only clear the dirty bits, and the root FrameLayout is kept
 * in clMatchRoot.
 */
public class MatchWaitingBinding extends MatchWaitingBindingBase  {

    /**
     * Slot 0 is the root. R.id.tv fills tvTextClip and R.id.fl fills btnCircle, so the count below
     * is 5.
     */
    public static final SparseIntArray matchWaitingViewIds;
    static {
        matchWaitingViewIds = new android.util.SparseIntArray();
        matchWaitingViewIds.put(R.id.sbl, 1);
        matchWaitingViewIds.put(R.id.iv_match, 2);
        matchWaitingViewIds.put(R.id.tv, 3);
        matchWaitingViewIds.put(R.id.fl, 4);
    }

    public long dirtyFlags = -1L;

    public MatchWaitingBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.ʻ(bindingComponent, root, 5, null, matchWaitingViewIds));
    }
    private MatchWaitingBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order, so slot 4 comes first. A view whose type
        // differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.live.videochat.ui.widgets.match.MatchIconView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.live.videochat.ui.widgets.ShimmerButtonLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.clMatchRoot = (android.widget.FrameLayout) bindings[0];
        this.clMatchRoot.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Runs after clMatchRoot, the last final field, is assigned.
        ʻʾ();
    }

    @Override
    public boolean ʻ(int variableId, @Nullable Object variable, int bindingComponentIndex) {
        return false;
    }

    @Override
    public boolean ʻ(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void ˆ() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void ʻʾ() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        ʻʿ();
    }
    @Override
    public boolean ٴٴ() {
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
