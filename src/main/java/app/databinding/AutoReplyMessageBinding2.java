/*
 * Binds one auto-reply chat message row. The views are found once at construction, and avatarUrl
 * and item are pushed into them on each rebind. The setter and setVariable store a value, set its
 * bit in mDirtyFlags under the object's lock, and schedule a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose inputs changed. invalidateAll runs in the
 * constructor so the first pass fills every view.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class AutoReplyMessageBinding2 extends AutoReplyMessageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsById = new SparseIntArray();

    static {
        // Slots 4 and 5 are found by view id. Slots 0 to 3 hold the root and the views that carry
        // binding tags in the layout, and mapBindings fills all six.
        sViewsById.put(R.id.msg_content, 4);
        sViewsById.put(R.id.send_state, 5);
    }


    public final android.widget.TextView autoReplyTips;


    public AutoReplyMessageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers the slots 0 through 5 that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , sIncludes, sViewsById));
    }

    private AutoReplyMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root
                , (SendStateView) mapBindings[5]
                , (ImageView) mapBindings[1]
                , (RoundedImageView) mapBindings[2]);
        final android.widget.LinearLayout msgContent = (android.widget.LinearLayout) mapBindings[4];
        final android.widget.RelativeLayout mboundView0 = (android.widget.RelativeLayout) mapBindings[0];
        // Mapping is finished, so the tags are cleared from the bound views.
        mboundView0.setTag(null);
        this.autoReplyTips = (android.widget.TextView) mapBindings[3];
        this.autoReplyTips.setTag(null);
        this.picture.setTag(null);
        this.avatar.setTag(null);
        // Stores this binding on the root under a keyed tag, so it can be looked up again from the
        // view.
        root.setTag(BindingTags.dataBinding, this);
        // Marks a full refresh and schedules the first pass, so every view is filled before it is
        // shown.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The bit is assigned, not ORed. 0x4 alone is enough because both masks in
            // executeBindings (0x6 and 0x5) include it, so one pass redraws everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether it came from a setter or from invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            // Bit 0x1 only matches the avatar mask 0x5. For example, flags 0x1 give 0x1 & 0x6 = 0,
            // so the tips and picture stay untouched and only loadCircleImage runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 25 and 42 return false, which tells the caller this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 25:
                setAvatarUrl((java.lang.String) variable);
                return true;
            case 42:
                this.item = (chat.message.CountedMessage) variable;
                synchronized(this) {
                    // Bit 0x2 falls only in mask 0x6, so a new item refreshes the tips and picture
                    // but not the avatar.
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(42);
                super.requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step. A setter that runs while the views
            // are updating sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = this.avatarUrl;
        boolean itemAutoReply = false;
        java.lang.String itemText = null;
        chat.message.CountedMessage item = this.item;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item, autoReply stays false and text stays null. The tips are then
            // hidden and blank, and sendPicture receives null.
            if (item != null) {
                // read item.autoReply
                itemAutoReply = item.autoReply;
                // read item.text
                itemText = item.text;
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemAutoReply) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
        }
        java.lang.String autoReplyTipsAndroidStringAutoReplyTips = "";
        int itemAutoReplyViewVISIBLEViewGONE = 0;
        // For example, autoReply true gives the auto_reply_tips string and View.VISIBLE. False
        // gives an empty string and View.GONE, so the tips take no space in the row.
        if ((dirtyFlags & 0x6L) != 0) {
            // read item.autoReply ? autoReplyTips.getResources().getString(R.string.auto_reply_tips) : ""
            autoReplyTipsAndroidStringAutoReplyTips = itemAutoReply ? this.autoReplyTips.getResources().getString(R.string.auto_reply_tips) : "";
            // read item.autoReply ? View.VISIBLE : View.GONE
            itemAutoReplyViewVISIBLEViewGONE = itemAutoReply ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.autoReplyTips.setVisibility(itemAutoReplyViewVISIBLEViewGONE);
            TextBindingAdapter.setText(this.autoReplyTips, autoReplyTipsAndroidStringAutoReplyTips);
            // sendPicture receives the item's text, not the avatar URL.
            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.sendPicture(this.picture, itemText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This runs when avatarUrl changes (0x1) or on a full refresh (0x4). A null URL is
            // handed to loadCircleImage as is.
            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadCircleImage(this.avatar, avatarUrl);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatarUrl
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 5 (0x20L): item.autoReply is false
        flag 4 (0x10L), flag 6 (0x40L): item.autoReply is true
    flag mapping end*/
}
