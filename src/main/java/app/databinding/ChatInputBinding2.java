/*
 * Binds the chat input bar layout. The constructor maps four slots (root LinearLayout, picture
 * button, edit text, send button) and hands them to InputBarBinding. No variables or observed
 * fields exist, so after construction the dirty mask holds just the invalidate bit, and
 * executeBindings only clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ChatInputBinding2 extends InputBarBinding {

	@Nullable
	public static final SparseIntArray viewsWithIds;

	static {
		// Slot 0 is the root, so the three id'd children take slots 1 to 3.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.picture, 1);
		viewsWithIds.put(R.id.edit_text, 2);
		viewsWithIds.put(R.id.send, 3);
	}

	public long dirtyFlags = -1L;

	public ChatInputBinding2(final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
				, null, ChatInputBinding2.viewsWithIds));
	}

	private ChatInputBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Slot 0, the root LinearLayout, becomes the container field, and the ImageButtons are
		// slot 1 (picture) and slot 3 (send).
		super(bindingComponent, root, (EditText) bindings[2], (LinearLayout) bindings[0],
				(ImageButton) bindings[1], (ImageButton) bindings[3]);
		// Clears the tag mapBindings used to locate the root, leaving the plain tag free for other
		// use.
		this.container.setTag(null);
		// Stores this binding under the BindingTags.dataBinding key so it can be recovered from
		// the root view.
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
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
			this.dirtyFlags = 1L;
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
		return true;
	}
}
