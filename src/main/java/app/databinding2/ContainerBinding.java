/*
 * Concrete container binding. It maps three view ids into a four-slot array, passes them to the
 * base class, tags the root with this binding and then marks everything dirty. With no variables,
 * executeBindings only clears the flag.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;


public class ContainerBinding extends AbstractContainerBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.shadow, 1);
        viewIdMap.put(R.id.container_parent, 2);
        viewIdMap.put(R.id.container, 3);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;

    @SuppressWarnings("unchecked")
    public ContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 for the root and slots 1 to 3 for shadow, container_parent and
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

	private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 becomes frameContainer, slot 2 parentLayout and slot 1 shadowView.
		super(bindingComponent, root, 0, (FrameLayout) bindings[3], (LinearLayout) bindings[2],
				(View) bindings[1]);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		// Leaves dirtyFlags at 1 and requests a rebind, so the binding starts with pending work.
		invalidateAll();
	}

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
		// Returns true for any id without storing the value.
		return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
