/*
 * Binds a message list screen rooted at a ConstraintLayout: a header, a head hint, a divider, a
 * refresh layout wrapping a RecyclerView, an empty view and a greet icon. mapBindings fills eight
 * slots using only the id table, with slot 0 the root, and the constructor passes slots 1 to 7 to
 * MessageListBinding by type. The layout has no variables or observed fields, so setVariable and
 * onFieldChange do nothing and executeBindings only clears the dirty mask. The mask lets
 * hasPendingBindings report a pending bind until that happens.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.ui.widgets.EmptyDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class JalteViaBindingImpl extends MessageListBinding  {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recent_pay_header, 1);
		sViewsWithIds.put(R.id.tv_head_hint, 2);
		sViewsWithIds.put(R.id.divider, 3);
		sViewsWithIds.put(R.id.refresh_layout, 4);
		sViewsWithIds.put(R.id.recycle_view, 5);
		sViewsWithIds.put(R.id.empty_view, 6);
		sViewsWithIds.put(R.id.iv_multi_greet, 7);
	}

	public JalteViaBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Null includes means no included layouts are resolved; slot 0 is the root, and the id
		// table supplies slots 1 to 7.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	private JalteViaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order here differs from the id table order, so a change on either side must keep
		// each cast matching the view in that slot.
		super(bindingComponent, root, (View) bindings[3], (EmptyDataView) bindings[6], (ImageView) bindings[7], (MessageChatHeader) bindings[1], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4], (TextView) bindings[2]);
		final ConstraintLayout $v = (ConstraintLayout) bindings[0];
		$v.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		// Sets the mask to 1, so hasPendingBindings is true until the first executeBindings.
		invalidateAll();
	}

	public long dirtyFlags = -1;

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags !=  0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variableValue) {

		// Returns true for any id, although nothing is stored.
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

}
