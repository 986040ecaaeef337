/*
 * Writes the name into a title view and maps six more views for the base class. setName stores the
 * value, sets bit 0 and requests a rebind, while invalidateAll sets bit 1. executeBindings takes
 * and clears both bits under the lock, then writes the title if either bit was set. The lock
 * guards only the flags, so name itself is read outside it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.support.BindingTagKeys;

public class ProfileInfoBindingImpl extends ProfileInfoBinding {

	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 2 to 7 come from ids. Slot 0 is the root and slot 1 is the title, and neither has
		// an entry in this map.
		sViewsWithIds.put(R.id.back, 2);
		sViewsWithIds.put(R.id.info_layout, 3);
		sViewsWithIds.put(R.id.ll_anchor_online, 4);
		sViewsWithIds.put(R.id.iv_anchor_online, 5);
		sViewsWithIds.put(R.id.tv_anchor_online, 6);
		sViewsWithIds.put(R.id.tv_coins, 7);
	}

	// Bit 0: name changed, bit 1: full rebind requested.
	public long dirtyFlags = -1;

	public final FrameLayout rootLayout;

	/**
	 * This field is not in the base class. It is the only view that mRoot writes.
	 */
	public final TextView titleText;

	public ProfileInfoBindingImpl(DataBindingComponent bindingComponent, View view) {
		// 8 slots cover the root, the title and the six id-mapped views.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
	}

	private ProfileInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
				,(ImageView) bindings[2]
				,(LinearLayout) bindings[3]
				,(RoundedImageView) bindings[5]
				,(LinearLayout) bindings[4]
				,(TextView) bindings[6]
				,(TextView) bindings[7]);
		this.rootLayout = (FrameLayout) bindings[0];
		rootLayout.setTag(null);
		// Slot 1 has no id in sViewsWithIds, and its tag is cleared here just as the root's is.
		this.titleText = (TextView) bindings[1];
		titleText.setTag(null);
		view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets only bit 1, so a pending bit 0 from setName is overwritten. executeBindings
			// still writes the name, because it tests both bits.
			this.dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void executeBindings() {
		// Copies the flags and zeroes them in one locked step. A setName that arrives while the
		// view is being written therefore sets a fresh bit and gets its own rebind.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags =  this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		java.lang.String name = this.name;

		// Mask 0x3 tests both bits. For example, right after the constructor the flags are 2, so
		// the title is set to name, which is still null. After setName("Hi") the flags are 1, and
		// the title shows Hi.
		if ((dirtyFlags & 0x3L) != 0) {
			TextBindingAdapter.setText(this.titleText, name);
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int localFieldId, Object variable) {
		boolean variableSet = true;
		// 74 is the only id accepted. Any other id returns false and leaves name unchanged, and a
		// value that is not a String throws ClassCastException.
		if (74 == localFieldId) {
			setName((java.lang.String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setName(java.lang.String Name) {
		this.name = Name;
		synchronized (this) {
			// The OR keeps a pending bit 1 from invalidateAll, so one rebind serves both requests.
			dirtyFlags |= 0x1L;
		}
		// Reports the same id, 74, that setVariable matches.
		notifyPropertyChanged(74);
		super.requestRebind();
	}
}
