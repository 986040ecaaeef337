/*
 * Builds a RankDialogBinding from a CardView root by mapping eight views through sViewIds and
 * passing them to the parent constructor, which also runs its own id lookups on the root. No
 * values are bound; the dirty flags only record whether the initial pass is still pending.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class RankDialogBindingImpl extends RankDialogBinding  {

    /**
     * Slot 0 is the CardView root, and the seven ids fill slots 1 to 7, matching the indexes cast
     * in the private constructor.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.rl_container, 1);
        sViewIds.put(R.id.iv_top_bg, 2);
        sViewIds.put(R.id.iv_close, 3);
        sViewIds.put(R.id.tv_title, 4);
        sViewIds.put(R.id.ll_desc, 5);
        sViewIds.put(R.id.tv_desc, 6);
        sViewIds.put(R.id.recycle_view, 7);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public RankDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private RankDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor runs first, so its findViewById lookups see the root before this
        // constructor clears any tag or stores the binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the dataBinding key, after the CardView's own tag
        // was cleared.
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
