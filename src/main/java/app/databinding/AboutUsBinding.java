/*
 * Binds the about-us layout. The constructor uses mapBindings and viewIds to map the inflated tree
 * into slots, passes the recycler, icon and two text views up to BaseRecyclerBinding, stores this
 * binding on the root view, and marks it dirty. The flag methods only record whether a rebind is
 * pending, and executeBindings clears that flag without writing any view values. setVariable
 * accepts variable id 17 and rejects all other ids.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.module.setting.about.AboutUsActivity;
import com.live.videochat.ui.widgets.Toolbar;

public final class AboutUsBinding extends BaseRecyclerBinding {

    /**
     * Maps each layout view id to its slot in the array mapBindings returns. Slot 0 is the root,
     * so ids 1 to 6 give the 7 slots passed below.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.app_info, 2);
        viewIds.put(R.id.app_icon, 3);
        viewIds.put(R.id.app_name, 4);
        viewIds.put(R.id.app_version, 5);
        viewIds.put(R.id.about_us_cv, 6);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 6 is the
        // recycler, 3 the icon, 4 the name and 5 the version text.
        super(bindingComponent, root, (RecyclerView) bindings[6], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        LinearLayout appInfo = (LinearLayout) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Schedules a rebind, so hasPendingBindings stays true until executeBindings clears the
        // flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true, and 0x2 is the only bit this
            // class ever sets.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setActivity() {}

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 17 is the activity variable; it is accepted but not kept
        if (17 == variableId) {
            AboutUsActivity activity = (AboutUsActivity) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        // For example, setVariable(17, activity) returns true and setVariable(5, x) returns false.
        // Under id 17, a value that is not an AboutUsActivity fails the cast with
        // ClassCastException.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can ever mark this binding dirty.
        return false;
    }
}
