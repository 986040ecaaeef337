/*
 * Binds the login layout: a FrameLayout root with seven id-mapped views in slots 1 to 7. The
 * private constructor passes five of them to the superclass in the order Facebook, Google, close,
 * account login and visitor, which is slot order 4, 3, 7, 6, 5. It then tags the root with this
 * binding and schedules a first rebind. Nothing is bound, so rebinding only clears the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class LoginBinding extends LoginBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The initial -1 keeps hasPendingBindings true until invalidateAll sets 0x1 and
     * executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.login_logo, 2);
        sViewsWithIds.put(R.id.btnGoogle, 3);
        sViewsWithIds.put(R.id.btnFacebook, 4);
        sViewsWithIds.put(R.id.visitor, 5);
        sViewsWithIds.put(R.id.view_account_login, 6);
        sViewsWithIds.put(R.id.login_close, 7);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[4], (LinearLayout) bindings[3],
                (ImageView) bindings[7], (TextView) bindings[6], (LinearLayout) bindings[5]);
        // login_logo and root_layout are type-checked but not kept
        ImageView loginLogo = (ImageView) bindings[2];
        LinearLayout rootLayout = (LinearLayout) bindings[1];

        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the BindingTags.dataBinding key, after every view
        // field has been assigned.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();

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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

}
