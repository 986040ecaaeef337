/*
 * Concrete message item binding. It maps six view ids into a seven-slot array, hands them to the
 * base class and separately looks up back and right buttons by id. It then tags the root and marks
 * itself dirty. With no variables, a rebind only clears the flag.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;


public class MessageItemBinding extends AbstractMessageItemBinding {
   // views other parts' screens reach by id
   public View backButton;
   public View rightButton;


    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is left for the root, so the six ids fill slots 1 to 6.
        viewIdMap.put(R.id.shadow, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_text, 3);
        viewIdMap.put(R.id.tv_time, 4);
        viewIdMap.put(R.id.fl_btn, 5);
        viewIdMap.put(R.id.tv_contact, 6);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;

    @SuppressWarnings("unchecked")
    public MessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

	private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 5 (fl_btn) becomes buttonLayout, 1 (shadow) shadowView, 6 (tv_contact) contactText,
		// 3 (tv_text) bodyText, 4 (tv_time) timeText and 2 (tv_title) titleText.
		super(bindingComponent, root, 0, (FrameLayout) bindings[5], (View) bindings[1],
				(TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
  // These lookups return null when the root has no view with that id.
  this.backButton = root.findViewById(R.id.back_button);
  this.rightButton = root.findViewById(R.id.right_button);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

    /**
     * Set to 1 by the constructor's invalidateAll and cleared to 0 by executeBindings;
     * hasPendingBindings tests only whether it is non-zero.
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
		// Every id returns true and the value is ignored.
		return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
