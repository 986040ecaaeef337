/*
 * Binds a layout with a round avatar and an emoji image, and loads the avatar from the URL that
 * GiftHelper returns at bind time. The constructor maps the views, clears their tags and calls
 * invalidateAll. invalidateAll sets the one bit that executeBindings tests and schedules a rebind.
 * executeBindings then copies and clears the flags under the lock and loads the image only when
 * that bit is set.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.format.GiftHelper;

public final class EmojiAvatarBindingImpl extends RoundedAvatarBinding2 {

    /**
     * Every bit is set at first, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the emoji image is found by id, in slot 2; slot 0 is the root and slot 1 the
        // avatar, so the array has three slots.
        viewIdMap.put(R.id.iv_emoji, 2);
    }

    public EmojiAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private EmojiAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RoundedImageView) bindings[1], (ImageView) bindings[2]);
        this.avatar.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The value is only type-checked; the avatar is loaded from GiftHelper instead
            case 16:
                // A value that is not a String throws ClassCastException, while null passes the
                // cast.
                String avatarUrl = (String) variable;
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while binding runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The URL is fetched now rather than stored, so each rebind uses whatever GiftHelper
            // returns at that moment.
            ImageBindingAdapter.loadCircleImage(this.avatar, GiftHelper.getCurrentAnchorAvatarUrl());
        }
    }
}
