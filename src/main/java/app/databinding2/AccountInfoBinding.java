/*
 * Concrete account-info binding. It maps five view ids from the root into a six-slot array, hands
 * those views to the base class, tags the root with itself and marks the binding dirty. It has no
 * variables, so a rebind only clears the dirty flag.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;


public class AccountInfoBinding extends AbstractAccountInfoBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_id, 1);
        viewIdMap.put(R.id.view_copy_id, 2);
        viewIdMap.put(R.id.tv_password, 3);
        viewIdMap.put(R.id.view_copy_password, 4);
        viewIdMap.put(R.id.iv_close, 5);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;

    @SuppressWarnings("unchecked")
    public AccountInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

	private AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots go to base fields by id: 5 (iv_close) is closeButton, 1 (tv_id) idText, 3
		// (tv_password) passwordText, 2 (view_copy_id) idCopyView and 4 (view_copy_password)
		// passwordCopyView.
		super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[1],
				(TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1. hasPendingBindings therefore
     * reports true until executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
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
    public boolean setVariable(int variableId, @Nullable Object value) {
		// Accepts any variable id, ignores the value and reports it as set.
		return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
