/*
 * Binds a card layout holding a view pager with an indicator, a close icon, a view switcher over a
 * recycler view and progress bar, and an included content layout. The constructor maps nine slots,
 * hands most of them to BannerPagerBinding and nests the include as the toolbar binding.
 * executeBindings, hasPendingBindings and invalidateAll all extend to that child, and a full
 * change reported by the child sets bit 0x1.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.CircleIndicatorEx;
import com.live.videochat.ui.widgets.WrapContentViewPager;

public final class LearnMoreBinding extends BannerPagerBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
	@Nullable
	public static final SparseIntArray viewsWithIds;

	static {
		// The view in slot 1 hosts the include, and its binding goes in slot 2; nine slots in all,
		// matching the count given to mapBindings.
		includes.setIncludes(1, new String[] { "learn_more_content_no_title" }, new int[] { 2 }, new int[] { R.layout.learn_more_content_no_title });

		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.view_pager, 3);
		viewsWithIds.put(R.id.iv_close, 4);
		viewsWithIds.put(R.id.indicator, 5);
		viewsWithIds.put(R.id.view_switcher, 6);
		viewsWithIds.put(R.id.recycle_view, 7);
		viewsWithIds.put(R.id.progress_bar, 8);
	}

	/**
	 * Bit 0x1 records a full change in the included binding and bit 0x2 a full invalidate.
	 */
	public long dirtyFlags = -1L;

	public LearnMoreBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
				LearnMoreBinding.includes, LearnMoreBinding.viewsWithIds));
	}

	private LearnMoreBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Slot 2 holds the included binding, not a view; the other arguments follow the superclass
		// parameter order rather than slot order.
		super(bindingComponent, root, (ViewDataBinding) bindings[2], (CircleIndicatorEx) bindings[5],
				(ImageView) bindings[4], (RecyclerView) bindings[7], (WrapContentViewPager) bindings[3],
				(ViewSwitcher) bindings[6]);
		// the progress bar is mapped but not kept as a field
		final ProgressBar progressBar = (ProgressBar) bindings[8];
		// Makes this the containing binding of the include, so the include's rebind requests go
		// through this binding.
		setContainedBinding(this.toolbar);
		((CardView) bindings[0]).setTag(null);
		((FrameLayout) bindings[1]).setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
		// Runs the included binding's pass right away instead of waiting for its own schedule.
		ViewDataBinding.executeBindingsOn(toolbar);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local field 0 is the included content binding; any other id returns false.
				return onChangeToolbar((LearnMoreContentBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeToolbar(LearnMoreContentBinding object, int fieldId) {
		// field id 0 stands for a change of all properties
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
}
