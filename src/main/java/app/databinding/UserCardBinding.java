/*
 * Binds a user card: a constraint-layout root with an avatar image, gender views (background, icon
 * and age text), a name and a country text. There are no variables, so the class only maps views
 * into slots and keeps a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import net.garrimex.R;

public final class UserCardBinding extends AvatarBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The avatar id comes from a different R class than the rest; each id still maps to its
        // own slot, 1 through 7, with slot 0 left for the root.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.live.videochat.india.R.id.cl_gender, 2);
        sViewsWithIds.put(com.live.videochat.india.R.id.gender_bg, 3);
        sViewsWithIds.put(com.live.videochat.india.R.id.iv_gender, 4);
        sViewsWithIds.put(com.live.videochat.india.R.id.tv_age, 5);
        sViewsWithIds.put(com.live.videochat.india.R.id.name, 6);
        sViewsWithIds.put(com.live.videochat.india.R.id.country, 7);
    }

    public UserCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's order rather than slot order: country (7), gender
        // background (3), avatar (1), gender icon (4), name (6), age (5).
        super(bindingComponent, root
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[3]
                , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Ends construction with a pending rebind, which executeBindings later clears without
        // updating any view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
