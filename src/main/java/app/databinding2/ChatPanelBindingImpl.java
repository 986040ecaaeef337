/*
 * Builds the chat input binding from an inflated layout. The public constructor maps the root and
 * nineteen id-listed views into a twenty-slot array, and the private constructor casts each slot
 * to the type the base class expects. A single dirty bit tracks whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.FloatLayout;

import binding.support.BindingTagKeys;

/**
 * Binds the chat input panel. It has no variables, so executeBindings only clears the pending flag and never
 * writes a view.
 */
public class ChatPanelBindingImpl extends ChatInputBinding {

	/**
	 * Maps each layout id to its slot in the bindings array. Slot 0 is kept for the root, so ids
	 * use slots 1 to 19 and the array needs 20 entries.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_live_ing, 1);
		sViewsWithIds.put(R.id.message_control, 2);
		sViewsWithIds.put(R.id.fl_input, 3);
		sViewsWithIds.put(R.id.edit_text, 4);
		sViewsWithIds.put(R.id.send, 5);
		sViewsWithIds.put(R.id.talk, 6);
		sViewsWithIds.put(R.id.float_layout, 7);
		sViewsWithIds.put(R.id.gift, 8);
		sViewsWithIds.put(R.id.sticker, 9);
		sViewsWithIds.put(R.id.fl_v_k, 10);
		sViewsWithIds.put(R.id.voice, 11);
		sViewsWithIds.put(R.id.keyboard, 12);
		sViewsWithIds.put(R.id.translate, 13);
		sViewsWithIds.put(R.id.layout_reply_list, 14);
		sViewsWithIds.put(R.id.ll_reply_header, 15);
		sViewsWithIds.put(R.id.btn_add_reply, 16);
		sViewsWithIds.put(R.id.btn_edit_reply, 17);
		sViewsWithIds.put(R.id.reply_recycleview, 18);
		sViewsWithIds.put(R.id.empty_add_reply, 19);
	}

	/**
	 * Starts at -1, which sets all bits. The constructor's call to invalidateAll narrows it to 1.
	 */
	public long dirtyFlags = -1;

	public final LinearLayout rootLayout;

	public ChatPanelBindingImpl(DataBindingComponent bindingComponent, View view) {
		// The count 20 must be at least one more than the highest slot in sViewsWithIds, which is
		// 19.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, sViewsWithIds));
	}

	/**
	 * Slot numbers come from sViewsWithIds, so each cast must match the type of the view with that
	 * id in the layout. A mismatch throws ClassCastException while the binding is built.
	 */
	private ChatPanelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
				,(TextView) bindings[16]
				,(TextView) bindings[17]
				,(EditText) bindings[4]
				,(FrameLayout) bindings[19]
				,(FrameLayout) bindings[3]
				,(FrameLayout) bindings[10]
				,(FloatLayout) bindings[7]
				,(ImageButton) bindings[8]
				,(ImageButton) bindings[12]
				,(View) bindings[1]
				,(LinearLayout) bindings[14]
				,(LinearLayout) bindings[15]
				,(ConstraintLayout) bindings[2]
				,(RecyclerView) bindings[18]
				,(ImageButton) bindings[5]
				,(ImageButton) bindings[9]
				,(TextView) bindings[6]
				,(ImageButton) bindings[13]
				,(ImageButton) bindings[11]);
		// Slot 0 holds the root, which has no entry in sViewsWithIds.
		this.rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		// Stores this binding on the root under the dataBinding key, so it can be read back from
		// the view with that key.
		view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
		// Called last, after every field is set, so the rebind it requests finds a fully built
		// object.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0 is the only flag this binding uses. Assigning it, rather than OR-ing it in,
			// also drops the -1 left by the field initializer.
			this.dirtyFlags = 0x1L;
		}
		// Called outside the synchronized block, so the instance lock is not held while the rebind
		// is requested.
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
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		// The field count passed to super is 0, so no observable is registered and this method
		// never triggers a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int localFieldId, Object variable) {
		// Reports every id as handled while storing nothing.
		return true;
	}
}
