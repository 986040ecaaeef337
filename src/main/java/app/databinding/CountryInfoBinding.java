/*
 * Binds a row layout whose one variable, a title string, is written into the TextView in slot 1.
 * setTitle or setVariable stores the title, sets bit 0x1 and schedules a rebind. executeBindings
 * then snapshots and clears the mask under the lock and pushes the title through
 * TextBindingAdapter when the title bit or the invalidate bit 0x2 is set.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class CountryInfoBinding extends LabelRowBinding {

	@Nullable
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.back, 2);
		viewsWithIds.put(R.id.info_layout, 3);
		viewsWithIds.put(R.id.tv_country, 4);
	}

	/**
	 * Bit 0x1 means the title changed and bit 0x2 a full invalidate.
	 */
	public long dirtyFlags = -1L;
	public final TextView textView;

	public CountryInfoBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
				, null, CountryInfoBinding.viewsWithIds));
	}

	private CountryInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, (ImageView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Slot 1 has no id in viewsWithIds, so it is found by its binding tag and kept here rather
		// than in the superclass.
		this.textView = (TextView) bindings[1];
		this.textView.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		String title;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		title = this.title;
		// Example: right after construction the mask is 2, and 2 & 3 is nonzero, so the text is
		// set even while title is null; after setTitle the mask has bit 1 and the check passes
		// again.
		if ((dirtyFlags & 0x3L) != 0L) {
			TextBindingAdapter.setText(this.textView, title);
		}
	}

	@Override
	public final void setTitle(final String title) {
		this.title = title;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		// 72 is the variable id of the title
		notifyPropertyChanged(72);
		requestRebind();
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
			this.dirtyFlags = 2L;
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
		boolean variableSet = true;
		// For id 72 a value that is not a String throws ClassCastException; any other id returns
		// false, so the caller can tell nothing was set.
		if (72 == variableId) {
			setTitle((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
