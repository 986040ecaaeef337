/*
 * Binds a frame layout holding a pager, a page indicator and an included layout whose binding this
 * one drives. Invalidation, execution and pending checks all pass through to the included binding.
 * A change that the included binding reports sets a dirty bit here through onFieldChange.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;


public class FramePagerIndicatorBinding extends IndicatorPagerBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		// There are four slots in all; the include sits inside the root (slot 0) and its binding
		// lands in slot 1.
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(0,
			new String[]{"layout_emoji_unlock"},
			new int[]{1},
			new int[]{R.layout.layout_emoji_unlock});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view_pager, 2);
		sViewsWithIds.put(R.id.ci_indicator, 3);
	}

	public final FrameLayout rootLayout;
	public long dirtyFlags = -1;

	public FramePagerIndicatorBinding(DataBindingComponent bindingComponent,
									  View view) {
		this(bindingComponent, view,
			ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes,
				sViewsWithIds));
	}

	private FramePagerIndicatorBinding(DataBindingComponent bindingComponent,
									   View view, Object[] bindings) {
		// A local field count of 1 reserves field id 0 for the included binding, and onFieldChange
		// receives its changes under that id.
		super(bindingComponent, view, 1,
			((CircleIndicator) bindings[3]),
			((BaseLoadingBinding) bindings[1]),
			((RtlViewPager) bindings[2]));
		this.rootLayout = ((FrameLayout) bindings[0]);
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
			dirtyFlags = 0x2L;
		}
		// Invalidating the included binding too makes the next pass redo its views as well.
		emojiUnlock.invalidateAll();
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		// Run the bindings of the included layout.
		executeBindingsOn(emojiUnlock);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending here.
		if (emojiUnlock.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0 exists; any other id is not watched.
		if (0 == localFieldId) {
			BaseLoadingBinding changedBinding = (BaseLoadingBinding) object;
			return onEmojiUnlockChanged(fieldId);
		}
		return false;
	}

	public final boolean onEmojiUnlockChanged(int fieldId) {
		switch (fieldId) {
			// Field id 0 sets bit 0x1 and returns true so the change triggers a rebind. Any other
			// id returns false and is ignored.
			case 0:
				synchronized (this) {
					dirtyFlags |= 0x1L;
					return true;
				}
		}
		return false;
	}
}
