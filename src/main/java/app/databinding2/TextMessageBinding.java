/*
 * Binds a picture message row from an AskGiftMessage. Its picture URL goes to pictureView, its
 * auto-reply flag shows or hides a tip text, and a separate avatar URL loads a circular image.
 * Setters OR their dirty bit under the lock and request a rebind, 0x1 for the avatar and 0x2 for
 * the item, while invalidateAll sets 0x4 for all views. executeBindings swaps the flags out,
 * derives the tip text and visibility, and applies item views under mask 0x6 and the avatar under
 * 0x5.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.AskGiftMessage;
import binding.support.BindingTagKeys;
import adapters.TextBindingAdapter;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public class TextMessageBinding extends ChatSendPictureBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.msg_content, 4);
        VIEW_IDS.put(R.id.send_state, 5);
    }
    public final RelativeLayout root;
    public final TextView autoReplyText;

    public long mDirtyFlags = -1L;

    public TextMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: msg_content and send_state go to 4 and 5 through VIEW_IDS, and the root,
        // picture, avatar and auto-reply text at 0 to 3 are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private TextMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views passed up here are content layout, send state, picture and avatar, in that
        // order; it must follow ChatSendPictureBinding's constructor parameters.
        super(bindingComponent,
                root,
                0,
                (LinearLayout) bindings[4],
                (SendStateView) bindings[5],
                (ImageView) bindings[1],
                (RoundedImageView) bindings[2]
                );

        this.root = (RelativeLayout)bindings[0];
        this.root.setTag((Object)null);

        // The auto-reply text is held only by this class, not by the base.
        this.autoReplyText = (TextView)bindings[3];
        this.autoReplyText.setTag((Object)null);
        this.pictureView.setTag((Object)null);
        this.avatarView.setTag((Object)null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, Object value) {
        // Id 26 goes to the avatar setter and 43 to the item setter; any other id returns false.
        if (26 == variableId){
            this.setAvatarUrl((String) value);
        } else {
            if (43 != variableId) {
                return false;
            }
            this.setItem((AskGiftMessage) value);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 meets both masks, 0x6 and 0x5, so the first pass after construction
            // binds every view.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void setAvatarUrl(final String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long mDirtyFlags = 0;
        String avatarUrl = null;
        AskGiftMessage item = null;
        String text = null;
        String imageUrl = null;
        boolean autoReply = false;
        int type = 0;
            synchronized (this) {
                mDirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            avatarUrl = this.avatarUrl;
            item = this.pictureItem;

            // A null item keeps the defaults: no image URL and autoReply false.
            if ((mDirtyFlags & 0x6L) != 0L) {
                if (item != null) {
                    imageUrl = item.picUrl;
                    autoReply = item.autoReply;
                }
            }

            // Records which auto-reply branch was taken
            if ((mDirtyFlags & 0x6L) != 0L) {
                if (autoReply) {
                    mDirtyFlags |= 0x10L;
                    mDirtyFlags |=0x40L;
                }
                else {
                    mDirtyFlags |= 0x8L;
                    mDirtyFlags |= 0x20L;
                }
            }

            // The tip and visibility are computed on every pass but applied only under mask 0x6.
            // autoReply false gives empty text with visibility 8 (View.GONE); true gives the
            // auto_reply_tips string with 0 (View.VISIBLE).
            text = (autoReply ? this.autoReplyText.getResources().getString(R.string.auto_reply_tips) :
                    "");

            type = (autoReply ? 0 : 8);

        if ((mDirtyFlags & 0x6L) != 0L) {

            this.autoReplyText.setVisibility(type);
            TextBindingAdapter.setText(this.autoReplyText, text);
            ImageBindingAdapter.sendPicture(this.pictureView, imageUrl);
        }

        // After setItem alone the flags are 0x2: 0x2 & 0x6 rebinds the picture and tip, while 0x2
        // & 0x5 is 0, so the avatar is not reloaded.
        if ((mDirtyFlags & 0x5L) != 0L) {
            ImageBindingAdapter.loadCircleImage(this.avatarView, avatarUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setItem(final AskGiftMessage item) {
        // pictureItem is written before bit 0x2, so the bind that requestRebind triggers reads the
        // new message.
        this.pictureItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }
}
