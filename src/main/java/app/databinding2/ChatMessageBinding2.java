/*
 * Binds an auto-reply chat message row from two variables, a gift URL and an AutoReplyInfo. Each
 * setter stores its value, sets a bit in dirtyFlags and requests a rebind; executeBindings later
 * reads and clears those bits under the same lock and updates only the affected views. Bit 1
 * tracks the gift URL, bit 2 the message info, and bit 4 a full refresh from invalidateAll.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.chat.message.model2.AutoReplyInfo;
import binding.support.BindingTagKeys;
import adapters.TextBindingAdapter;

public class ChatMessageBinding2 extends AskForBaseBinding {
    /**
     * Maps view ids to slots of the array that mapBindings returns. Slots 0 to 3 come from binding
     * tags in the layout; slots 4 to 7 come from these ids.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags = -1;
    public final TextView autoReplyText;
    public final RelativeLayout rootLayout;

    static {
        idToIndex.put(R.id.msg_content, 4);
        idToIndex.put(R.id.send_state, 5);
        idToIndex.put(R.id.pic_frame, 6);
        idToIndex.put(R.id.iv_play, 7);
    }

    public ChatMessageBinding2(DataBindingComponent bindingComponent, View view) {
        // The base constructor takes the views as arguments, so the mapping is done in the
        // this(...) argument before any constructor body runs.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, idToIndex));
    }

    private ChatMessageBinding2(DataBindingComponent bindingComponent, View view, Object[] mapped) {
        super(bindingComponent, view, 0, (ImageView) mapped[7], (LinearLayout) mapped[4], (FrameLayout) mapped[6], (SendStateView) mapped[5], (MultiLayerImageView) mapped[1], (RoundedImageView) mapped[2]);
        this.rootLayout = (RelativeLayout) mapped[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag((Object) null);
        this.autoReplyText = (TextView) mapped[3];
        this.autoReplyText.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.coverImage.setTag((Object) null);
        view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both masks in executeBindings (6 and 5), so every bound view is
            // refreshed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 26 and 42 return false, meaning the variable is not used by this layout.
        // A value of the wrong type throws ClassCastException.
        if (26 == variableId) {
            setGiftUrl((String) variable);
        } else if (42 != variableId) {
            return false;
        } else {
            setMessageInfo((AutoReplyInfo) variable);
        }
        return true;
    }

    @Override
    public void setGiftUrl(String url) {
        this.giftUrl = url;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setMessageInfo(AutoReplyInfo autoReplyInfo) {
        this.viewData = autoReplyInfo;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        String tipsText;
        int visibility;
        String replyUrl;
        boolean autoReplyEn;
        // The flags are snapshotted and cleared under the lock, so a setter that runs during
        // binding re-marks its bit and gets another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String url = this.giftUrl;
        AutoReplyInfo autoReplyInfo = this.viewData;
        // Bit 2 or bit 4 refreshes the auto-reply text, its visibility and avatarImage. A null
        // AutoReplyInfo counts as disabled, which gives GONE, empty text and a null URL.
        if ((flags & 6) != 0) {
            if (autoReplyInfo != null) {
                autoReplyEn = autoReplyInfo.isEnabled;
                replyUrl = autoReplyInfo.url;
            } else {
                replyUrl = null;
                autoReplyEn = false;
            }
            if ((flags & 6) != 0) {
                if (autoReplyEn) {
                    flags = flags | 16 | 64;
                } else {
                    flags = flags | 8 | 32;
                }
            }
            if (autoReplyEn) {
                tipsText = this.autoReplyText.getResources().getString(R.string.auto_reply_tips);
            } else {
                tipsText = "";
            }
            if (autoReplyEn) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
        } else {
            visibility = View.VISIBLE;
            replyUrl = null;
            tipsText = null;
        }
        // Example: after only setMessageInfo, flags is 2, so this block runs and the mask-5 block
        // below is skipped.
        if ((6 & flags) != 0) {
            this.autoReplyText.setVisibility(visibility);
            TextBindingAdapter.setText(this.autoReplyText, tipsText);
            ImageBindingAdapter.sendPicture(this.avatarImage, replyUrl);
        }
        // Bit 1 or bit 4 loads the gift URL into coverImage.
        if ((flags & 5) != 0) {
            ImageBindingAdapter.loadCircleImage(this.coverImage, url);
        }
    }
}
