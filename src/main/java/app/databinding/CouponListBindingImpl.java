/*
 * Binds a layout whose root is a LinearLayout holding an included toolbar binding, a hint text, a
 * RecyclerView, a second text view and a progress bar, and shows a Long variable as text.
 * mapBindings locates the views once using the include table and the id table, and the constructor
 * hands them to the second ListItemBinding2 constructor. A bitmask records what changed: bit 1 for
 * the included child, bit 2 for the variable and bit 4 for a full invalidation. executeBindings
 * takes and clears the mask under the lock, sets up the list only on a full invalidation,
 * refreshes the text when bit 2 or 4 is set, and then rebinds the child.
 */
package app.databinding;

import app.databinding2.MessageItemBinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.RecyclerViewBindingAdapter;
import com.live.videochat.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.live.videochat.utility.DeviceUtils;

public final class CouponListBindingImpl extends ListItemBinding2  {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		// Slot 0 includes one layout, tagged "toolbar", whose binding lands in slot 3; that slot
		// is later cast to MessageItemBinding.
		sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.coupon_hint, 4);
		sViewsWithIds.put(R.id.progress_bar, 5);
	}

	public CouponListBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Six slots, 0 to 5, are filled from the root's view tree: 3 from the include, 4 and 5
		// from the id table.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private CouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's parameter order: slot 4 (the coupon hint) becomes
		// primaryText and slot 1 becomes secondaryText.
		super(bindingComponent, root, (TextView) bindings[4], (MessageItemBinding) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
		// view without a field is still checked against its layout type
		final ProgressBar progress = (ProgressBar) bindings[5];
		final MessageItemBinding $child = (MessageItemBinding) this.icon;
		if ($child != null) {
			// Linking the child to this binding lets the child's changes reach this binding's
			// onFieldChange as local field 0.
			$child.mContainingBinding = this;
		}
		final LinearLayout $v = (LinearLayout) bindings[0];
		$v.setTag(null);
		((RecyclerView) this.radioButton).setTag(null);
		this.secondaryText.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		// Sets bit 4 so the first executeBindings both sets up the list and writes the text.
		invalidateAll();
	}

	/**
	 * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 4 before
	 * any bind runs.
	 */
	public long dirtyFlags = -1;

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 4;
		}
		((MessageItemBinding) this.icon).invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags !=  0) {
				return true;
			}
		}
		if (((MessageItemBinding) this.icon).hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variableValue) {
		boolean variableSet = true;
		if (69 == variableId) {
			// A value that is not a Long throws ClassCastException here, before any flag is set.
			this.target = (Long) variableValue;
			synchronized(this) {
				dirtyFlags |= 2;
			}
			notifyPropertyChanged(69);
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return holder((MessageItemBinding) object, fieldId);
			}
		}
		return false;
	}
	private boolean holder(MessageItemBinding Holder, int fieldId) {
		// Only field id 0 marks bit 1; any other field id is ignored and reported as not handled.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String text = null;
		Long target = (Long) this.target;
		// Mask 6 covers bit 2 (variable set) and bit 4 (full invalidation). After only setVariable
		// the mask is 2, and 6 & 2 = 2, so the text is refreshed; after a child-only change the
		// mask is 1, 6 & 1 = 0, and the text is skipped.
		long targetGet = 6 & dirtyFlags;
		if (targetGet != 0) {
			// safeUnbox turns a null target into 0, so the view shows "0" rather than "null"; a
			// target of 25 gives "25".
			text = String.valueOf(ViewDataBinding.safeUnbox(target));
		}
		if ((dirtyFlags & 4) != 0) {
			// 初期化
			RecyclerViewBindingAdapter.setAdapter((RecyclerView) this.radioButton,
			    RecyclerViewHelper.gridLayoutManager(mRoot.getContext(), 1, 1),
			    RecyclerViewHelper.gridSpaceDecoration(1, DeviceUtils.dpToPxApp(16), DeviceUtils.dpToPxApp(6), true)
			    );
		}
		if (targetGet != 0) {
			TextBindingAdapter.setText(this.secondaryText, text);
		}
		// Runs last, so the included child's own pending bindings execute after this layout's
		// views are updated.
		executeBindingsOn(((MessageItemBinding) this.icon));
	}

}
