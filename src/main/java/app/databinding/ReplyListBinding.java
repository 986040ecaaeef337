/*
 * Binds a reply list layout made of a root LinearLayout, a TextView in slot 1 and a RecyclerView
 * in slot 2. Its one variable is a click listener: setClickListener stores it, sets bit 0x1 and
 * schedules a rebind. executeBindings later attaches the listener to the TextView when that bit or
 * the invalidate bit 0x2 is set.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

public final class ReplyListBinding extends ListClickBinding {

	@Nullable
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.reply_recycleview, 2);
	}

	/**
	 * The constructor's invalidateAll resets this to 2, so the first pass applies the listener
	 * even when it is null.
	 */
	public long dirtyFlags = -1L;

	public ReplyListBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
				, null, ReplyListBinding.viewsWithIds));
	}

	private ReplyListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, (TextView) bindings[1], (LinearLayout) bindings[0], (RecyclerView) bindings[2]);
		this.emptyText.setTag(null);
		container.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		OnClickListener clickListener;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		clickListener = this.clickListener;
		// Example: setClickListener(l) on a settled binding makes the mask 1, and 1 & 3 is
		// nonzero, so l is attached; passing null removes the TextView's listener the same way.
		if ((dirtyFlags & 0x3L) != 0L) {
			emptyText.setOnClickListener(clickListener);
		}
	}

	@Override
	public final void setClickListener(final OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		// 49 is the variable id of the click listener
		notifyPropertyChanged(49);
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
		if (49 == variableId) {
			// For id 49 a value that is not an OnClickListener throws ClassCastException; any
			// other id returns false.
			setClickListener((OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
