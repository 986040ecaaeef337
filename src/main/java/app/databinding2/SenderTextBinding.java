/*
 * Binds a sent text message row to two variables: displayText, used as the avatar image source,
 * and a translated message item that supplies the name, content text and a deleted flag. Each
 * setter marks its own dirty bit under the lock and requests a rebind. executeBindings snapshots
 * the bits and updates only the views those bits feed. invalidateAll sets the full-rebind bit,
 * which also picks the direction-dependent bubble background.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.module.chat.content.adapter.TranslationStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import adapters.TextBindingAdapter;
import app.util.DeviceUtils;
import binding.support.BindingResources;

public class SenderTextBinding extends ChatTranslationBinding {

    /**
     * Ids for slots 6 to 11; slots 0 to 5 are found through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_content, 6);
        sViewsWithIds.put(R.id.translate_status, 7);
        sViewsWithIds.put(R.id.send_state, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.sen_tip, 11);
    }

    public final RelativeLayout mboundView0;

    // bit 0: displayText changed, bit 1: item changed, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public SenderTextBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private SenderTextBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the parent constructor's parameter order, not slot order; slot 9 is
        // passed first.
        super(bindingComponent, root, 0, (View) objects[9], (ConstraintLayout) objects[1],
                (LinearLayout) objects[6], (ProgressBar) objects[10], (TextView) objects[11],
                (SendStateView) objects[8], (TextView) objects[2], (TextView) objects[3], (TextView) objects[5],
                (TranslationStateView) objects[7], (RoundedImageView) objects[4]);

        // Tags that located the views are cleared once each view is held in a field.
        rootLayout.setTag(null);
        mboundView0 = (RelativeLayout) objects[0];
        mboundView0.setTag(null);

        nameView.setTag(null);

        contentView.setTag(null);

        statusView.setTag(null);
        avatarView.setTag(null);

        // Makes the binding retrievable from its root view.
        root.setTag(BindingResources.Ids.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone stands for a full rebind and covers both variables, so earlier bits can
            // be dropped.
            mDirtyFlags = 0x00000004;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = false;
        switch (variableId) {
            // Id 26 takes a String and id 43 a TranslatedMessage. Wrong types throw
            // ClassCastException, and unknown ids return false.
            case 26:
                setDisplayText((java.lang.String) variable);
                isHandled = true;
                break;
            case 43:
                setItem((app.chat.message.model2.TranslatedMessage) variable);
                isHandled = true;
                break;
        }
        return isHandled;
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object value, int fieldId) {
        // No observed fields (count 0), so field changes never cause a rebind.
        switch (fieldIndex) {

            case 0:
                return false;
        }
        return false;
    }


    @Override
    public void setDisplayText(java.lang.String displayText) {
        this.displayText = displayText;
        synchronized (this) {
            // Bit 0 only reaches the avatar load, leaving name, content, status and background
            // untouched.
            mDirtyFlags |= 0x00000001;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String displayText = null;
        String stringStatusViewAndroidStringAutoReplyTipsStatusViewAndroidStringEmpty = null;
        String itemName = null;
        String itemTranslatedText = null;
        boolean itemIsDeleted = false;
        app.chat.message.model2.TranslatedMessage item = null;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter called during this pass re-marks bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        displayText = this.displayText;
        item = this.item;

        int viewVISIBLEViewGONE = 0;
        // Mask 6 covers an item change or a full rebind. A null item leaves isDeleted false and
        // both texts null, which hides statusView.
        if ((dirtyFlags & 0x00000006L) != 0) {

            if (item != null) {
                // read item.isDeleted
                itemIsDeleted = item.isDeleted;
                // read item.translatedText
                itemTranslatedText = item.translatedText;
                // read item.name
                itemName = item.name;
            }

            if ((dirtyFlags & 0x00000006L) != 0) {
                if (itemIsDeleted) {
                    dirtyFlags |= 0x00000010L;
                    dirtyFlags |= 0x00000040L;
                } else {
                    dirtyFlags |= 0x00000008L;
                    dirtyFlags |= 0x00000020L;
                }
            }


            // Deleted items show statusView with the auto_reply_tips string; other items hide it
            // and give it empty text. Example: item.isDeleted true with flags 2 gives VISIBLE plus
            // that string.
            if (itemIsDeleted) {
                viewVISIBLEViewGONE = View.VISIBLE;
            } else {
                viewVISIBLEViewGONE = View.GONE;
            }
            if (itemIsDeleted) {
                stringStatusViewAndroidStringAutoReplyTipsStatusViewAndroidStringEmpty = statusView.getResources().getString(R.string.auto_reply_tips);
            } else {
                stringStatusViewAndroidStringAutoReplyTipsStatusViewAndroidStringEmpty = "";
            }
        }

        // The direction-dependent background is set only on a full rebind, choosing the mirrored
        // drawable when DeviceUtils.isRtl() is true.
        if ((dirtyFlags & 0x00000004L) != 0) {
            if (DeviceUtils.isRtl()) {
                dirtyFlags |= 0x00000100L;
            } else {
                dirtyFlags |= 0x00000080L;
            }
        }
        if ((dirtyFlags & 0x00000004L) != 0) {
            if (DeviceUtils.isRtl()) {
                rootLayout.setBackground(getDrawableFromResource(rootLayout, R.drawable.bubble_send_rtl));
            } else {
                rootLayout.setBackground(getDrawableFromResource(rootLayout, R.drawable.bubble_send));
            }
        }
        // All four views are written from the same snapshot of item, so the status visibility and
        // status text match each other.
        if ((dirtyFlags & 0x00000006L) != 0) {
            TextBindingAdapter.setText(this.nameView, itemName);
            TextBindingAdapter.setText(this.contentView, itemTranslatedText);
            this.statusView.setVisibility(viewVISIBLEViewGONE);
            TextBindingAdapter.setText(this.statusView, stringStatusViewAndroidStringAutoReplyTipsStatusViewAndroidStringEmpty);
        }
        // Mask 5 covers a displayText change or a full rebind. For example, setDisplayText(url)
        // leaves flags 1 and only reloads the circular avatar.
        if ((dirtyFlags & 0x00000005L) != 0) {
            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadCircleImage(this.avatarView, displayText);
        }
    }

    /**
     * Marks bit 1, so the next pass refreshes name, content and status but not the avatar or
     * background.
     */
    public void setItem(app.chat.message.model2.TranslatedMessage item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x00000002;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

}
