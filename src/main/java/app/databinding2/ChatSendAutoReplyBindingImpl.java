/*
 * Binds a sent auto-reply chat row from a GiftMessage and an avatar URL. The setters store the
 * value in the base-class field, OR a dirty bit (0x1 for the avatar, 0x2 for the message) and
 * request a rebind; invalidateAll sets 0x4 to force every view. executeBindings takes the bits
 * under the lock. When the message changed or a full rebind is pending, it derives the tip's text
 * and visibility from isAutoReply and loads the message URL. The avatar URL is loaded on 0x1 or
 * 0x4.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import app.chat.message.model2.GiftMessage;
import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class ChatSendAutoReplyBindingImpl extends SendBubbleBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Two views are found by id, msg_content into slot 4 and send_state into slot 5; slots 0–3
        // hold the root, the two images and the tip text.
        sViewsWithIds.put(R.id.msg_content, 4);
        sViewsWithIds.put(R.id.send_state, 5);
    }
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView autoReplyTip;

    public ChatSendAutoReplyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots, and the private constructor casts slot 0 to the
        // RelativeLayout root and slot 3 to the tip TextView, both kept only by this subclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ChatSendAutoReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.live.videochat.module.chat.content.adapter.SendStateView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.autoReplyTip = (android.widget.TextView) bindings[3];
        this.autoReplyTip.setTag(null);
        this.avatarView.setTag(null);
        this.coverImage.setTag(null);
        // Stores this binding on the root view under BindingTagKeys.dataBinding so it can be
        // fetched from the view later.
        root.setTag(BindingTagKeys.dataBinding, this);
        // Field initializers have already run, so the all-ones initial mDirtyFlags is replaced by
        // 0x4 and the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 outright is enough, because both masks used in executeBindings
                // (0x5 and 0x6) include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 26 is the avatar url, 43 the item
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 43 is cast to GiftMessage, so a different type throws ClassCastException, and an
        // unknown id returns false.
        boolean variableSet = true;
        if (26 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setAutoReplyItem((GiftMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarUrl(java.lang.String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * This is not an override, so code holding only the base type reaches it through
     * setVariable(43, ...).
     */
    public void setAutoReplyItem(GiftMessage AutoReplyItem) {
        this.viewData = AutoReplyItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock lets a setter called during binding set a
            // new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = this.avatarUrl;
        boolean viewDataIsAutoReply = false;
        int intValueOfViewDataIsAutoReplyViewVISIBLEViewGONE = 0;
        java.lang.String viewDataPictureUrl = null;
        GiftMessage viewData = this.viewData;
        java.lang.String viewDataIsAutoReplyViewAutoReplyTipResourcesGetStringR1StringUtilsEmpty = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null message, isAutoReply stays false, so the tip is hidden with empty
                // text and sendPicture receives a null URL.
                if (viewData != null) {
                    // read viewData.pictureUrl
                    viewDataPictureUrl = viewData.url;
                    // read viewData.isAutoReply
                    viewDataIsAutoReply = viewData.isAutoReply;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewDataIsAutoReply) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewData.isAutoReply? @string/auto_reply_tips : ""
                viewDataIsAutoReplyViewAutoReplyTipResourcesGetStringR1StringUtilsEmpty = ((viewDataIsAutoReply) ? (autoReplyTip.getResources().getString(R.string.auto_reply_tips)) : (""));
                // read viewData.isAutoReply? View.VISIBLE : View.GONE
                intValueOfViewDataIsAutoReplyViewVISIBLEViewGONE = (viewDataIsAutoReply) ? (View.VISIBLE) : (View.GONE);
        }
        // The tip and message image are touched only when the message changed or a full rebind is
        // pending, never for an avatar-only change, since 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {

            this.autoReplyTip.setVisibility(intValueOfViewDataIsAutoReplyViewVISIBLEViewGONE);
            TextBindingAdapter.setText(this.autoReplyTip, viewDataIsAutoReplyViewAutoReplyTipResourcesGetStringR1StringUtilsEmpty);
            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.sendPicture(this.avatarView, viewDataPictureUrl);
        }
        // 0x5 covers an avatar change (0x1) or a full rebind (0x4); a message-only change (0x2)
        // skips this reload.
        if ((dirtyFlags & 0x5L) != 0) {

            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadCircleImage(this.coverImage, avatarUrl);
        }
    }
    // dirty flags: 0x1 avatar url, 0x2 item, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
