/*
 * Maps a user card layout of nineteen id'd views plus its root and passes all of them to the
 * LiveRoomBinding2 constructor in the order that constructor takes. After construction the binding
 * is tagged on the root and a rebind is requested. A rebind only clears the dirty flag, so no user
 * data reaches the views through this binding. Only variable id 45 is accepted, and its value must
 * be a User or null.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import co.weldania.core.dao.User;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.LiveBarView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.support.BindingTagKeys;

public class UserCardBinding2 extends LiveRoomBinding2{

    public UserCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Twenty slots: slot 0 is the root, and slots 1 to 19 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private UserCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example, the root
        // in slot 0 comes first, the status frame from slot 5 second, and the user icon from slot
        // 1 second to last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (Group) bindings[10]
            , (Group) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (LiveBarView) bindings[6]
            , (ImageView) bindings[9]
            , (View) bindings[3]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[12]
            , (Space) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (View) bindings[11]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[13]);
        // rootLayout is set only when the slot 0 view is a FrameLayout and is null otherwise. The
        // tag is cleared on that view either way.
        this.rootLayout = bindings[0] instanceof FrameLayout ? (FrameLayout) bindings[0] : null;
        ((View) bindings[0]).setTag(null);

        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set here, and hasPendingBindings stays true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
        // batch finished
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 1);
        sViewsWithIds.put(R.id.group_status, 2);
        sViewsWithIds.put(R.id.ll_anchor_online, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.fl_status, 5);
        sViewsWithIds.put(R.id.iv_live, 6);
        sViewsWithIds.put(R.id.iv_anchor_online, 7);
        sViewsWithIds.put(R.id.tv_anchor_online, 8);
        sViewsWithIds.put(R.id.iv_stars, 9);
        sViewsWithIds.put(R.id.group_detail, 10);
        sViewsWithIds.put(R.id.user_details, 11);
        sViewsWithIds.put(R.id.ly_name, 12);
        sViewsWithIds.put(R.id.user_name, 13);
        sViewsWithIds.put(R.id.user_age, 14);
        sViewsWithIds.put(R.id.ll_country, 15);
        sViewsWithIds.put(R.id.iv_country, 16);
        sViewsWithIds.put(R.id.tv_country, 17);
        sViewsWithIds.put(R.id.iv_call, 18);
        sViewsWithIds.put(R.id.tv_price, 19);
    }

    @Override
    public boolean setVariable(int variableId , Object variable) {
        // Any id other than 45 returns false. For 45, a value that is not a User throws
        // ClassCastException before true is returned.
        switch(variableId) {
            case 45 :
                {
                    // the value is only type-checked, never stored
                    User user = (User) variable;
                }
                return true;
        }
        return false;
    }

}
