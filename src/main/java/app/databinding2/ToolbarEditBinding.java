/*
 * Binds a toolbar-with-text-field layout and tracks one observable slot for a UserProfile.
 * setVariable stores the profile, onFieldChange sets dirty bit 0x1 when slot 0 reports a change,
 * and invalidateAll sets bit 0x4. executeBindings clears the bits without updating any view.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;

import app.ui.viewevent.ViewEventListener;
import android.view.View;

public class ToolbarEditBinding extends ToolbarEditBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.et_text, 2);
        viewIds.put(R.id.tv_limit, 3);
    }
    // views
    public final android.widget.LinearLayout toolbarLayout;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long dirtyFlags = -1L;

    public ToolbarEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ToolbarEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which is why onFieldChange answers for
        // localFieldId 0.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[2]
                , (com.live.videochat.ui.widgets.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.toolbarLayout = (android.widget.LinearLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            // Stores the profile without marking a dirty bit or requesting a rebind.
            this.userProfile = (UserProfile) variable;
        }
        else if (17 == variableId) {
            // the listener is not bound; only its type is checked
            ViewEventListener listener = (ViewEventListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                UserProfile userProfile = (UserProfile) object;
                return setUserProfileIfNeeded(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, marks the profile dirty and returns true; any
     * other property id returns false, so no rebind is requested for it.
     */
    public final boolean setUserProfileIfNeeded(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
