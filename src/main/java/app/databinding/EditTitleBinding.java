/*
 * Binds a title bar layout with a back icon and title, edit, cancel and delete text views. The
 * constructor maps seven slots and passes five of them to StatsRowBinding. No variables are bound,
 * so after construction the dirty mask holds just the invalidate bit, and executeBindings only
 * clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class EditTitleBinding extends StatsRowBinding {

	@Nullable
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.ll_container, 1);
		viewsWithIds.put(R.id.iv_back, 2);
		viewsWithIds.put(R.id.tv_title, 3);
		viewsWithIds.put(R.id.tv_edit, 4);
		viewsWithIds.put(R.id.tv_cancel, 5);
		viewsWithIds.put(R.id.tv_delete, 6);
	}

	public long dirtyFlags = -1L;

	public EditTitleBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7
				, null, EditTitleBinding.viewsWithIds));
	}

	private EditTitleBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Arguments follow the superclass order (back, cancel, delete, edit, title), which differs
		// from slot order 2, 5, 6, 4, 3; keep each cast paired with its viewsWithIds slot or
		// construction breaks.
		super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[6],
				(TextView) bindings[4], (TextView) bindings[3]);
		// the container row is mapped but not kept as a field
		final LinearLayout llContainer = (LinearLayout) bindings[1];
		((FrameLayout) bindings[0]).setTag(null);
		// Stores this binding on the root under the BindingTags.dataBinding key. Slot 0 is that
		// root FrameLayout, whose plain tag was cleared just before; the keyed tag is separate
		// from the plain tag.
		root.setTag(BindingTags.dataBinding, this);
		// Sets the invalidate bit and schedules the first pass.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
}
