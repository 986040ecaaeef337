/*
 * Binds the phone-binding layout. The constructor maps the inflated tree into 14 slots using
 * viewIds, hands the header, card, divider, text views, reward group and button container up to
 * MessageDetailBinding, stores this binding on the root and marks it dirty. The flag methods only
 * record whether a rebind is pending, and executeBindings clears them without writing any views.
 * setVariable accepts every variable id.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.header.MessageChatHeader;

public final class BindPhoneBinding extends MessageDetailBinding {

    /**
     * Maps each view id to its slot. Slots 1 to 13, plus the root in slot 0, make up the 14 slots
     * passed to mapBindings.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.head_view, 1);
        viewIds.put(R.id.header, 2);
        viewIds.put(R.id.card_view, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.phone_number, 5);
        viewIds.put(R.id.btn_bind, 6);
        viewIds.put(R.id.iv_logo, 7);
        viewIds.put(R.id.tv_quick_match, 8);
        viewIds.put(R.id.divider, 9);
        viewIds.put(R.id.reward_title, 10);
        viewIds.put(R.id.reward_msg, 11);
        viewIds.put(R.id.reward_coupon, 12);
        viewIds.put(R.id.reward_group, 13);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long dirtyFlags = -1L;

    public BindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private BindPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 6 (btn_bind) goes
        // first, cast to ConstraintLayout, and slot 4 (tv_title) goes last.
        super(bindingComponent, root, (ConstraintLayout) bindings[6], (CardView) bindings[3], (View) bindings[9], (MessageChatHeader) bindings[2], (TextView) bindings[5], (TextView) bindings[12], (Group) bindings[13], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[4]);
        Space headView = (Space) bindings[1];
        ImageView logo = (ImageView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Leaves hasPendingBindings true until the scheduled executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never dirties this binding.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, so a caller cannot tell a known
        // variable from an unknown one.
        return true;
    }
}
