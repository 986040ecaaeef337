/*
 * Binds the match call screen: mapBindings walks the root into a 15-slot array, callViewIds puts
 * fourteen views in slots 1 to 14, and slot 0 becomes the ConstraintLayout root. The private
 * constructor casts each slot to its view type and passes them in MatchCallBindingBase's parameter
 * order. No expressions are bound, so invalidateAll only sets dirtyFlags and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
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

public class MatchCallBinding extends MatchCallBindingBase  {

    /**
     * A new entry needs a slot below the size passed to mapBindings; going past 14 means raising
     * that 15.
     */
    public static final SparseIntArray callViewIds;
    static {
        callViewIds = new android.util.SparseIntArray();
        callViewIds.put(R.id.match_call_top, 1);
        callViewIds.put(R.id.user_icon, 2);
        callViewIds.put(R.id.like_count, 3);
        callViewIds.put(R.id.user_info_parent, 4);
        callViewIds.put(R.id.user_name, 5);
        callViewIds.put(R.id.user_age, 6);
        callViewIds.put(R.id.user_sex, 7);
        callViewIds.put(R.id.user_country, 8);
        callViewIds.put(R.id.user_area, 9);
        callViewIds.put(R.id.languages, 10);
        callViewIds.put(R.id.calling_parent, 11);
        callViewIds.put(R.id.calling_connect, 12);
        callViewIds.put(R.id.calling_anim, 13);
        callViewIds.put(R.id.skip, 14);
    }

    public long dirtyFlags = -1L;

    public MatchCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, callViewIds));
    }
    private MatchCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the base constructor's, not slot order: slot 6 (user_age) comes before slot
        // 9 (user_area), and slot 7 (user_sex) is cast to ImageView. A view whose type does not
        // match its cast throws ClassCastException here, at construction.
        super(bindingComponent, root, 0
            , (com.live.videochat.ui.widgets.MatchProgress) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        this.callRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.callRootLayout.setTag(null);
        // Stores this binding on the root under the BindingTags.dataBinding key so it can be
        // fetched back from the view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int variableId, @Nullable Object variable, int bindingComponentIndex) {
        // With a local field count of 0 no observable fields are tracked, so there is nothing here
        // to react to.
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false; 
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout callRootLayout;
}
