/*
 * Binds an outgoing text message row: the message text fills contentView, the avatar URL loads a
 * circular image into avatarView, and contentView's bubble background follows the layout
 * direction. Each setter ORs its own dirty bit under the lock and requests a rebind: 0x1 for the
 * avatar and 0x2 for the item, while invalidateAll sets 0x4 for everything. executeBindings swaps
 * the flags out and applies each view only when its mask meets them: 0x5 for the avatar, 0x6 for
 * the text and 0x4 for the background.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.BaseTranslatableMessage;
import app.chat.message.model2.TranslatedMessage;
import app.util.DeviceUtils;
import binding.support.BindingTagKeys;
import adapters.TextBindingAdapter;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public class SendMessageBinding extends ChatSendTextBinding{

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.send_state, 3);
    }
    public final FrameLayout root;
    public long mDirtyFlags = -1L;

    public SendMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: send_state lands in slot 3 through VIEW_IDS, and the root, content text and
        // avatar at 0 to 2 are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private SendMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SendStateView) bindings[3],
                (TextView) bindings[1],
                (RoundedImageView) bindings[2]
        );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag((Object) null);
        this.contentView.setTag((Object) null);
        this.avatarView.setTag((Object) null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Id 26 goes to the avatar setter and 43 to the item setter, matching the id each setter
        // reports; any other id returns false.
        if (26 == n){
            setAvatarUrl((String) o);
        } else{
            if (43 != n) {
                return false;
            }
            setItem((TranslatedMessage) o);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of ORing, so a full refresh replaces pending partial bits; 0x4
            // already lies in every mask.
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
        long mDirtyFlags = 0L;
        String url = null;
        BaseTranslatableMessage item=null;
        String text = null;

        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Records which bubble the layout direction selects
        {
            long layoutDirectionFlags = (mDirtyFlags & 0x4L);
            if ((layoutDirectionFlags != 0L) && (layoutDirectionFlags != 0L)) {
                mDirtyFlags |= DeviceUtils.isRtl() ? 0x10L : 0x8L;
            }
        }

        url = this.avatarUrl;
        // The fields are read after the swap. A setter that runs after the swap sets its bit
        // again, so its change is applied on the next pass.
        item = (BaseTranslatableMessage)this.textItem;

        if ((mDirtyFlags & 0x6L)!=0L) {
                // A null item leaves text null, and that null is passed on to setText.
                if (item!=null){
                    text=item.text;
                }
        }

        {
            if ((mDirtyFlags & 0x4L) != 0L) {
                this.contentView.setBackground(ViewDataBinding.getDrawableFromResource(
                        this.contentView,
                        DeviceUtils.isRtl() ? R.drawable.bubble_send_rtl : R.drawable.bubble_send));
            }
        }

        if ((mDirtyFlags & 0x6L) != 0L) {
            TextBindingAdapter.setText(contentView, text);
        }

        // After setAvatarUrl alone the flags are 0x1: 0x1 & 0x5 loads the image, while 0x1 & 0x6
        // and 0x1 & 0x4 are 0, so the text and background are left alone.
        if ((mDirtyFlags & 0x5L) != 0L ) {
                ImageBindingAdapter.loadCircleImage(this.avatarView, url);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    public void setItem(final TranslatedMessage item) {
        // The message is stored in textItem and read back as BaseTranslatableMessage in
        // executeBindings.
        this.textItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

}
