/*
 * Binds a layout with daily and weekly tabs and a view pager, and has no variables to apply.
 * mapBindings fills four slots and the views go to the parent constructor. dirtyFlags only tracks
 * whether a binding pass is still pending.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;


public class DailyWeeklyBinding extends TwoTabPagerBinding {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 1 to 3 come from these ids; slot 0 is the root layout.
		sViewsWithIds.put(R.id.tv_daily, 1);
		sViewsWithIds.put(R.id.tv_weekly, 2);
		sViewsWithIds.put(R.id.viewpager, 3);
	}

	public final LinearLayout rootLayout;
	/**
	 * The constructor's invalidateAll replaces this with 0x1. executeBindings resets it to zero,
	 * and zero is all that hasPendingBindings checks.
	 */
	public long dirtyFlags = -1;

	public DailyWeeklyBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
	}

	private DailyWeeklyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slots 1 and 2 are cast to text views and slot 3 to the pager, so the layout must hold
		// those types at those ids or the casts fail.
		super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2], (RtlViewPager) bindings[3]);
		this.rootLayout = ((LinearLayout) bindings[0]);
		this.rootLayout.setTag(null);
		// Tag the root view with this binding.
		view.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}


	@Override
	public boolean setVariable(int variableId, Object variable) {

		return true;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
