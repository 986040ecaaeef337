/*
 * Concrete reward dialog binding. It maps four view ids into a five-slot array, passes them to the
 * base class, stores itself on the root under BindingTags.dataBinding and marks everything dirty.
 * It has no variables, so executeBindings only clears the flag.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;


public class RewardDialogBinding extends AbstractRewardDialogBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 4 follow slot 0, which holds the root.
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_content, 2);
        viewIdMap.put(R.id.get_coins, 3);
        viewIdMap.put(R.id.iv_close, 4);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;

    @SuppressWarnings("unchecked")
    public RewardDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

	private RewardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 3 (get_coins) becomes getCoinsButton, 4 (iv_close) closeButton, 2 (tv_content)
		// contentText and 1 (tv_title) titleText.
		super(bindingComponent, root, 0, (Button) bindings[3], (ImageView) bindings[4],
				(TextView) bindings[2], (TextView) bindings[1]);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

    /**
     * The initial -1 is replaced by 1 in the constructor through invalidateAll and reset to 0
     * after a rebind.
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
		// Accepts any id, stores nothing and reports the variable as set.
		return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
