/*
 * Binds a click listener to the action button of a maintenance card. Setting the listener through
 * setVariable(49) or setClickListener sets bit 1 and requests a rebind. invalidateAll sets bit 2
 * instead. executeBindings takes a snapshot of the flags, clears them, and attaches the listener
 * to the button whenever either bit is set. The constructor maps 5 slots: the CardView root at 0,
 * the button at 1, and TextViews at 2 and 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import net.garrimex.R;

public final class MaintenanceCardBinding extends ButtonPairBinding {
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Bit 1 is the click listener and bit 2 is invalidate-all. Starting at -1 leaves every bit set
	 * until the first write.
	 */
	public long dirtyFlags = -1L; // 初始化为 -1
	
	public MaintenanceCardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}
	
	private MaintenanceCardBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
		// 初始化各个视图组件
		super(bindingComponent, root, (Button) os[1], (TextView) os[4], (TextView) os[2]);
		
		// 绑定到视图组件
		this.actionButton.setTag(null);
		// Slot 0 is the CardView root; it is cast here only to clear its tag.
		CardView cardView = (CardView) os[0];
		cardView.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		
		invalidateAll();
	}
	
	static {
		// Id-to-slot map used by mapBindings: title at slot 2, iv_maintanance at slot 3, desc at
		// slot 4. Slot 3 is mapped but never passed on.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 2);
		sViewsWithIds.put(com.live.videochat.india.R.id.iv_maintanance,3);
		sViewsWithIds.put(com.live.videochat.india.R.id.desc,4);
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		
		// 获取点击监听器
		View.OnClickListener clickListener = this.clickListener;
		
		// 3L covers the listener bit (1) and the invalidate bit (2). For example, right after
		// construction the flags are 2, 2 & 3 is 2, and the current listener, possibly null, is
		// applied.
		if ((dirtyFlags & 3L) != 0) {
			this.actionButton.setOnClickListener(clickListener);
		}
	}
	
	@Override
	public final void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		// 49 is the same id that setVariable accepts.
		notifyPropertyChanged(49);  // 通知绑定更新
		requestRebind();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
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
		return false;
	}
	
	@Override
	public final boolean setVariable(int variable, Object variableValue) {
		boolean variableSet = false;
		
		// Only id 49 is handled. Any other id returns false, and a non-listener value throws
		// ClassCastException at the cast.
		if (49 == variable) {
			setClickListener((View.OnClickListener) variableValue);
			variableSet = true;
		}
		
		return variableSet;
	}
	
}
