/*
 * Binds a card layout to a single click-handler variable. mapBindings looks the views up once. A
 * handler set through setVariable or setClickHandler marks a dirty bit and requests a rebind, and
 * executeBindings then attaches it to both text views. Setters and the binding pass share
 * dirtyFlags under the object's lock.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;


public class CardScrollBinding extends CardScrollBaseBinding {
	/**
	 * Maps layout ids to slots in the bindings array. Slots 1 and 2 have no entry here, so
	 * mapBindings finds them through their view tags instead.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(R.id.scroller, 4);
		sViewsWithIds.put(R.id.desc, 5);
		sViewsWithIds.put(R.id.divider_h, 6);
		sViewsWithIds.put(R.id.divider_v, 7);
	}

	public final CardView cardView;
	/**
	 * Bit 0x1 means the click handler changed and bit 0x2 means everything is invalid. The
	 * constructor's invalidateAll replaces the initial -1 with 0x2.
	 */
	public long dirtyFlags = -1;

	public CardScrollBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view,
			ViewDataBinding.mapBindings(bindingComponent, view, 8, null,
				sViewsWithIds));
	}

	private CardScrollBinding(DataBindingComponent bindingComponent, View view,
							  Object[] bindings) {
		// Argument order matters: firstText takes slot 2 and secondText takes slot 1.
		super(bindingComponent, view, 0,
			((TextView) bindings[2]),
			((TextView) bindings[1]),
			((TextView) bindings[5]),
			((View) bindings[6]),
			((View) bindings[7]),
			((ScrollView) bindings[4]),
			((TextView) bindings[3]));
		// Clears the tags that mapBindings used to find these two views.
		this.firstText.setTag(null);
		this.secondText.setTag(null);
		this.cardView = ((CardView) bindings[0]);
		this.cardView.setTag(null);
		// Tag the root view with this binding.
		view.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}


	@Override
	public boolean setVariable(int variableId, Object variable) {

		boolean variableSet = true;
		// Variable id of the click handler.
		if (50 == variableId) {

			setClickHandler((View.OnClickListener)variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		android.view.View.OnClickListener clickHandlerJavaLangObjectNullViewOnClickListener = clickHandler;

		// Either bit triggers the update, so both the first pass (flags 0x2) and a handler change
		// (0x1) reach here. A null handler clears the listeners.
		if ((dirtyFlags & 0x3L) != 0) {
			this.firstText.setOnClickListener(clickHandlerJavaLangObjectNullViewOnClickListener);
			this.secondText.setOnClickListener(clickHandlerJavaLangObjectNullViewOnClickListener);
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
	public void setClickHandler(android.view.View.OnClickListener clickHandler) {
		this.clickHandler = clickHandler;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(50);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
