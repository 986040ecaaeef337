/*
 * Binds one category message row. The views are found once at construction, and a text value and a
 * KeyValueMessage are pushed into them on each rebind. setText and setVariable store a value, set
 * its bit in mDirtyFlags under the object's lock, and schedule a rebind. executeBindings takes and
 * clears those bits: the message drives the auto-reply tips and the category icon, and the text
 * drives the circular image in avatarView. invalidateAll runs in the constructor so the first pass
 * fills every view.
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

public final class CategoryMessageBinding extends SendStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsById = new SparseIntArray();

    static {
        // Slots 4 and 5 are found by view id. Slots 0 to 3 hold the root and the views that carry
        // binding tags in the layout.
        sViewsById.put(R.id.msg_content, 4);
        sViewsById.put(R.id.send_state, 5);
    }


    public final android.widget.TextView autoReplyTips;


    public CategoryMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers the slots 0 through 5 that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , sIncludes, sViewsById));
    }

    private CategoryMessageBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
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
        this.imageView.setTag(null);
        this.avatarView.setTag(null);
        // Stores this binding on the root under a keyed tag, so it can be looked up again from the
        // view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The bit is assigned, not ORed. 0x4 appears in both masks used by executeBindings
            // (0x6 and 0x5), so one pass refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x5, so a new text value reloads avatarView alone. For
            // example, flags 0x1 give 0x1 & 0x6 = 0, and the tips and icon are skipped.
            mDirtyFlags |= 0x1L;
        }
        // Id 25 is also the id that setVariable routes to setText.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 25 and 42 return false, which tells the caller this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 25:
                setText((java.lang.String) variable);
                return true;
            case 42:
                this.messageInfo = (chat.message.KeyValueMessage) variable;
                synchronized(this) {
                    // Bit 0x2 matches only mask 0x6, so a new message updates the tips and icon
                    // but not avatarView.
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
            // The flags are read and zeroed in one locked step. A setter that runs during the pass
            // marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.mText;
        boolean messageInfoAutoReply = false;
        java.lang.String messageInfoKey = null;
        chat.message.KeyValueMessage messageInfo = this.messageInfo;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null messageInfo, autoReply stays false and key stays null. The tips are
            // hidden and blank, and loadCategoryIcon receives null.
            if (messageInfo != null) {
                // read messageInfo.autoReply
                messageInfoAutoReply = messageInfo.autoReply;
                // read messageInfo.key
                messageInfoKey = messageInfo.key;
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(messageInfoAutoReply) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
        }
        java.lang.String autoReplyTipsAndroidStringAutoReplyTips = "";
        int messageInfoAutoReplyViewVISIBLEViewGONE = 0;
        // For example, autoReply true gives the auto_reply_tips string and View.VISIBLE. False
        // gives an empty string and View.GONE, so the tips take no space.
        if ((dirtyFlags & 0x6L) != 0) {
            // read messageInfo.autoReply ? autoReplyTips.getResources().getString(R.string.auto_reply_tips) : ""
            autoReplyTipsAndroidStringAutoReplyTips = messageInfoAutoReply ? this.autoReplyTips.getResources().getString(R.string.auto_reply_tips) : "";
            // read messageInfo.autoReply ? View.VISIBLE : View.GONE
            messageInfoAutoReplyViewVISIBLEViewGONE = messageInfoAutoReply ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.autoReplyTips.setVisibility(messageInfoAutoReplyViewVISIBLEViewGONE);
            TextBindingAdapter.setText(this.autoReplyTips, autoReplyTipsAndroidStringAutoReplyTips);
            // The message key selects the icon that is loaded into imageView.
            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadCategoryIcon(this.imageView, messageInfoKey);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The text value, not a URL field, is what loadCircleImage receives for avatarView.
            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadCircleImage(this.avatarView, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): messageInfo
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 5 (0x20L): messageInfo.autoReply is false
        flag 4 (0x10L), flag 6 (0x40L): messageInfo.autoReply is true
    flag mapping end*/
}
