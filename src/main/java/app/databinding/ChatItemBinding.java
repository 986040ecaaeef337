/*
 * Binds a hint message chat item. setVariable with id 42 stores the message, sets bit 1 and
 * requests a rebind, and executeBindings then writes the message's hint into the content text
 * view. Bit 2, set by invalidateAll, also picks the bubble background by layout direction, so the
 * background changes only on a full invalidation and a new message alone leaves it as it is.
 */
package app.databinding;

import binding.BindingTags;

import resources.ResourceDrawables;
import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.message.HintMessage;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.TranslationStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;

public final class ChatItemBinding extends ChatItemBaseBinding {
    /**
     * Slots 3 and 4 are the avatar and the translation state view; slots 0 to 2 are found by their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.user_icon, 3);
        sparseIntArray.put(R.id.translate_status, 4);
    }

    public ChatItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    /**
     * Slot 1 is passed as the bubble, slot 2 as content and slot 3 as the avatar.
     */
    private ChatItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (LinearLayout) bindings[1], (TextView) bindings[2], (RoundedImageView) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        TextView textView = (TextView) bindings[2];
        TranslationStateView translationStateView = (TranslationStateView) bindings[4];
        linearLayout.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.content.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HintMessage message = this.message;
        String hintText = null;
        // Bit 2 marks a full invalidation; in that case bit 8 (RTL) or bit 4 (LTR) is added to the
        // local flags, though the background step below asks DeviceUtils again directly.
        long layoutFlags = flags & 2;
        if (layoutFlags != 0 && layoutFlags != 0) {
            flags |= DeviceUtils.isRtlLayout() ? 8L : 4L;
        }
        // Mask 3 covers bit 1 (message set) and bit 2 (full invalidation), so the text refreshes
        // in either case: flags 1 gives 1, flags 2 gives 2, and flags 0 skips the text.
        long messageFlags = flags & 3;
        // With a null message, hintText stays null and null is what gets passed to setText.
        if (messageFlags != 0 && message != null) {
            hintText = message.hint;
        }
        if ((flags & 2) != 0) {
            LinearLayout linearLayout = this.bubble;
            Context context;
            int drawableId;
            // RTL layouts get the mirrored receiver bubble drawable; all others get the plain one.
            if (DeviceUtils.isRtlLayout()) {
                context = this.bubble.getContext();
                drawableId = R.drawable.bubble_receiver_rtl;
            } else {
                context = this.bubble.getContext();
                drawableId = R.drawable.bubble_receiver;
            }
            ViewBindings.setBackground(linearLayout, ResourceDrawables.getDrawable(context, drawableId));
        }
        if (messageFlags != 0) {
            // Runs whenever messageFlags is nonzero, including when the message is null.
            TextBindingAdapter.setText(this.content, hintText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set here, but because mask 3 includes it, a full invalidation still
            // refreshes the text.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // 42 is the only variable id this layout accepts.
        if (42 != variableId) {
            return false;
        }
        // The message is stored before the flag is set, so the rebind reads the new value; a value
        // that is not a HintMessage throws ClassCastException.
        this.message = (HintMessage) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
