/*
 * Binds a header whose look switches on an integer index field inherited from HomeCardBinding.
 * setIndex, or setVariable with id 19, stores the index, marks bit 0x1 and schedules a rebind;
 * invalidateAll marks bit 0x2 instead. executeBindings takes and clears the flags under the lock.
 * If either bit was set, it writes the index as text to txTime and flips visibility between two
 * groups of views depending on whether the index is above zero. The constructor calls
 * invalidateAll, so a first pass is requested even if no index is ever set.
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
import adapters.TextBindingAdapter;
import android.widget.TextView;

public class MatchHeaderBinding extends HomeCardBinding  {

    /**
     * Slots 6 to 14 come from these ids; slots 0 to 5 have no entry here, and the size 15 passed
     * to mapBindings must exceed the largest slot.
     */
    public static final SparseIntArray headerViewIds;
    static {
        headerViewIds = new android.util.SparseIntArray();
        headerViewIds.put(R.id.top_space, 6);
        headerViewIds.put(R.id.header, 7);
        headerViewIds.put(R.id.iv_close, 8);
        headerViewIds.put(R.id.ll_cost, 9);
        headerViewIds.put(R.id.space_2, 10);
        headerViewIds.put(R.id.tv_title, 11);
        headerViewIds.put(R.id.iv_match, 12);
        headerViewIds.put(R.id.iv_avatar, 13);
        headerViewIds.put(R.id.match_waiting_con, 14);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public MatchHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, headerViewIds));
    }
    private MatchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 is passed here and is also assigned to title below; slots 3 and 5 likewise
        // reappear as txTime and txWorth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (com.live.videochat.ui.widgets.AppearLottieAnimationView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.live.videochat.ui.widgets.UpMarqueeView) bindings[14]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // title, txTime and txWorth are not declared in this class; they are set here from slots
        // 11, 3 and 5 and then have their tags cleared.
        this.title = (TextView) bindings[11];
        this.txTime = (TextView) bindings[3];
        this.txWorth = (TextView) bindings[5];
        this.title.setTag(null);
        this.txTime.setTag(null);
        this.txWorth.setTag(null);
        // Attaches this binding to the root under the BindingTags.dataBinding key so it can be
        // fetched back from the view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int variableId, @Nullable Object variable, int bindingComponentIndex) {
        return false;
    }

    /**
     * Sets the variable value
     * 
     * @param variableId the variable id
     * @param variable the variable value
     * 
     * @return Whether the variable was updated.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // For id 19, a null variable throws NullPointerException on unboxing and a non-Integer
        // throws ClassCastException; any other id stores nothing and returns false.
        boolean variableSet = true;
        if (19 == variableId) {
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a setIndex that arrives during the pass sets
        // its bit afresh and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the inherited index once so every view in this pass uses the same value.
        int intValueToString = this.index;
        java.lang.String strIntValueToString = null;
        boolean boolIntValueToString = false;
        int viewVISIBLEViewGONEBoolIntValueToString = 0;
        int viewVISIBLEViewGONEBoolInverseIntValueToString = 0;

        // Mask 0x3 covers 0x1 from setIndex and 0x2 from invalidateAll, so either one refreshes every view.
        // Example: index 3 gives the text "3", and index 0 or -2 takes the hidden branch.
        if ((dirtyFlags & 0x3L) != 0) {

                boolIntValueToString = (intValueToString) > (0);

                if(boolIntValueToString) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            // String.valueOf gives plain decimal text, so a negative index keeps its minus sign,
            // e.g. -2 becomes "-2", even though that case hides txTime.
            strIntValueToString = java.lang.String.valueOf(intValueToString);
            // The two visibility values are always opposite, one VISIBLE and one GONE, so exactly
            // one of the two view groups shows after each pass.
            viewVISIBLEViewGONEBoolIntValueToString = ((boolIntValueToString) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewVISIBLEViewGONEBoolInverseIntValueToString = ((boolIntValueToString) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // An index above zero shows mboundView2, txTime and txWorth and hides mboundView4 and title.
            this.mboundView2.setVisibility(viewVISIBLEViewGONEBoolIntValueToString);
            this.mboundView4.setVisibility(viewVISIBLEViewGONEBoolInverseIntValueToString);
            this.title.setVisibility(viewVISIBLEViewGONEBoolInverseIntValueToString);
            TextBindingAdapter.setText(this.txTime, strIntValueToString);
            this.txTime.setVisibility(viewVISIBLEViewGONEBoolIntValueToString);
            this.txWorth.setVisibility(viewVISIBLEViewGONEBoolIntValueToString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2 rather than 0x1, which setIndex owns. Both fall inside the 0x3 mask of executeBindings.
            this.dirtyFlags = 0x2L;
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

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    public final android.widget.ImageView mboundView2;
    @androidx.annotation.NonNull
    public final android.widget.ImageView mboundView4;
    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized(this) {
            // The |= keeps a pending 0x2 from invalidateAll, so a full refresh requested earlier
            // is not dropped.
            this.dirtyFlags |= 0x1L;
        }
        // 19 is the same id that setVariable accepts.
        notifyPropertyChanged(19);

        // Only schedules executeBindings; the views change on that later pass, not inside this
        // call.
        super.requestRebind();
    }

}
