/*
 * Exposes the views of a user card to the base class without binding data to them: avatar, status
 * and online markers, name, age, country, call icon and price. The constructor resolves all twenty
 * views through mapBindings and passes sixteen of them to the base. setVariable recognises only id
 * 44. executeBindings just clears dirtyFlags after the single pass that invalidateAll schedules.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.weldania.core.dao.User;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.LiveBarView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class LiveUserItemBinding extends UserCardBinding3 {

    /**
     * Gives each of the nineteen view ids a fixed slot from 1 to 19. Slot 0 is the tagged root
     * ConstraintLayout, so the array has twenty slots.
     */
    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.user_icon, 1);
        viewIndexMap.put(R.id.group_status, 2);
        viewIndexMap.put(R.id.ll_anchor_online, 3);
        viewIndexMap.put(R.id.space, 4);
        viewIndexMap.put(R.id.fl_status, 5);
        viewIndexMap.put(R.id.iv_live, 6);
        viewIndexMap.put(R.id.iv_anchor_online, 7);
        viewIndexMap.put(R.id.tv_anchor_online, 8);
        viewIndexMap.put(R.id.iv_stars, 9);
        viewIndexMap.put(R.id.group_detail, 10);
        viewIndexMap.put(R.id.user_details, 11);
        viewIndexMap.put(R.id.ly_name, 12);
        viewIndexMap.put(R.id.user_name, 13);
        viewIndexMap.put(R.id.user_age, 14);
        viewIndexMap.put(R.id.ll_country, 15);
        viewIndexMap.put(R.id.iv_country, 16);
        viewIndexMap.put(R.id.tv_country, 17);
        viewIndexMap.put(R.id.iv_call, 18);
        viewIndexMap.put(R.id.tv_price, 19);
    }

    public LiveUserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIndexMap));
    }

    private LiveUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the views in its own parameter order, so the slot indexes below are not
        // sequential. Swapping two casts would hand the base the wrong views, or fail with a
        // ClassCastException where the types differ.
        super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (Group) bindings[10]
        , (Group) bindings[2]
        , (ImageView) bindings[7]
        , (ImageView) bindings[18]
        , (ImageView) bindings[16]
        , (LiveBarView) bindings[6]
        , (ImageView) bindings[9]
        , (View) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        , (TextView) bindings[14]
        , (View) bindings[11]
        , (RoundedImageView) bindings[1]
        , (TextView) bindings[13]
        );
        // these views are only type-checked; the base class does not keep them
        FrameLayout statusFrame = (FrameLayout) bindings[5];
        LinearLayout countryLayout = (LinearLayout) bindings[15];
        LinearLayout nameLayout = (LinearLayout) bindings[12];
        Space space = (Space) bindings[4];
        // Holds -1 only briefly, because invalidateAll below sets 0x2.
        this.dirtyFlags = -1L;
        // Clears the binding tag the root carried so that mapBindings could find it.
        this.constraintLayout.setTag(null);
        // Stores this binding on the root view, so code holding only the view can look the binding
        // up.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind.
                dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True only until the first executeBindings, since nothing in this class sets a bit
            // afterwards except invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            // the user is only type-checked; nothing is bound from it
            User user = (User) variable;
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUser(User user) {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view depends on any variable, so the pass only resets the flags.
            this.dirtyFlags = 0;
        }
    }
}
