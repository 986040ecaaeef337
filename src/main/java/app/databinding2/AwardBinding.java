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
 * Binding with no variables. The update pass only clears the dirty bits, and ٴٴ stays true until
 * it runs.
 */
public class AwardBinding extends AwardBindingBase  {

    /**
     * Slot 0 is the root container, and title and description take slots 1 and 2, so the count
     * below is 3.
     */
    public static final SparseIntArray awardViewIds;
    static {
        awardViewIds = new android.util.SparseIntArray();
        awardViewIds.put(R.id.award_title, 1);
        awardViewIds.put(R.id.award_des, 2);
    }

    public long dirtyFlags = -1L;

    public AwardBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.ʻ(bindingComponent, root, 3, null, awardViewIds));
    }
    private AwardBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is awardDes then awardTitle, hence slot 2 before slot 1. Both are
        // TextView, so a swap would compile.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.awardContainer = (android.widget.LinearLayout) bindings[0];
        this.awardContainer.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Called last so every final view field is already set.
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
    public final android.widget.LinearLayout awardContainer;
}
