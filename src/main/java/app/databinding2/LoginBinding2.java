/*
 * Concrete login binding. It maps five view ids from the root into a six-slot array, passes the
 * views to the base class, tags the root with itself and marks everything dirty. It declares no
 * variables, so executeBindings does nothing but clear the flag.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;


public class LoginBinding2 extends AbstractLoginBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers here decide which array entry each view fills; slot 0 is kept for the root.
        viewIdMap.put(R.id.et_id, 1);
        viewIdMap.put(R.id.et_password, 2);
        viewIdMap.put(R.id.iv_eye, 3);
        viewIdMap.put(R.id.view_login, 4);
        viewIdMap.put(R.id.iv_close, 5);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;

    @SuppressWarnings("unchecked")
    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

	private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 1 (et_id) becomes idInput, 2 (et_password) passwordInput, 5 (iv_close) closeButton,
		// 3 (iv_eye) eyeButton and 4 (view_login) loginButton.
		super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2],
				(ImageView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4]);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

    /**
     * The initial -1 is replaced by 1 through invalidateAll in the constructor, and it drops to 0
     * after the first executeBindings.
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
		// Any id is reported as set and the value is discarded.
		return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
