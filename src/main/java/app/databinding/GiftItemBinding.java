/*
 * Binds a layout from a UserStatusMessage and a name string: an avatar from
 * GiftHelper.getCurrentUserAvatarUrl, the user's avatar, a translation progress bar, a subtitle
 * and the name text. setUser and setName each store a value, set one dirty bit and queue a rebind.
 * executeBindings then updates only the view groups whose bits are set. Bit 0x1 means user, 0x2
 * means name, and 0x4 means a full refresh from invalidateAll.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.format.GiftHelper;

import chat.message.TranslateState;
import chat.message.UserStatusMessage;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class GiftItemBinding extends UserProfileBinding  {

    public static final SparseIntArray viewIdMap;

    /**
     * -1 holds only until the constructor's invalidateAll sets 4.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_origin, 6);
        viewIdMap.put(R.id.iv_gift, 7);
    }
    public GiftItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are eight slots. Slot 0 is the root RelativeLayout and slots 6 and 7 come from
        // viewIdMap. Slots 1 to 5 are not in the map, so mapBindings fills them from the views'
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private GiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RoundedImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Id 20 goes to setUser and id 45 goes to setName; any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        switch(variableId) {
        case 20:
            setUser((UserStatusMessage) variable);
            break;
        case 45:
            setName((String) variable);
            break;
        default:
            return false;
        }
        return true;
    }
    /**
     * Stores the user and sets bit 0x1, so the next pass refreshes the badge, progress and
     * subtitle group. It then notifies property 20 and schedules a rebind.
     */
    @Override
    public final void setUser(UserStatusMessage User) {
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
    /**
     * Sets bit 0x2, which only the 0x6 mask reads, so a name change alone updates nameView and
     * nothing else.
     */
    @Override
    public final void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock makes a setter called during this pass set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserStatusMessage user = this.user;
        String name = this.mName;
        String userAvatar = null;
        boolean textIsEmpty = false;
        int textVisibility = 0;
        TranslateState userTranslateState = null;
        boolean userIsTranslating = false;
        int progressVisibility = 0;

        // 0x5 means user or full refresh. After only setUser the copy is 0x1, and 0x1 & 0x5 is
        // nonzero, so this block and the badge block run. The 0x4 avatar block and the 0x6 name
        // block are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null user leaves avatar and state null, so the badge load receives null and
                // the progress bar is GONE.
                if (user != null) {
                    // read user.avatar
                    userAvatar = user.avatar;
                    // read user.translateState
                    userTranslateState = user.translateState;
                }


                // the checked text is always null here, so this is always true
                textIsEmpty = TextUtils.isEmpty(null);
                userIsTranslating = userTranslateState == TranslateState.Translating;
            if((dirtyFlags & 0x5L) != 0) {
                if(textIsEmpty) {
                        // Bits 0x8 to 0x40 only record which branch was taken, and only on the
                        // local copy.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            if((dirtyFlags & 0x5L) != 0) {
                if(userIsTranslating) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read user.translateState == TranslateState.Translating ? View.VISIBLE : View.GONE
                progressVisibility = userIsTranslating ? View.VISIBLE : View.GONE;
                textVisibility = textIsEmpty ? View.GONE : View.VISIBLE;
        }

        // Only a full refresh (bit 0x4), such as the constructor's, reloads this avatar; setUser
        // and setName leave it unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatarView, GiftHelper.getCurrentUserAvatarUrl());
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.loadCircleImage(this.badgeView, userAvatar);
            this.badgeView.setVisibility(textVisibility);
            this.progressBar.setVisibility(progressVisibility);
            TextBindingAdapter.setText(this.subtitleView, null);
            this.subtitleView.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.nameView, name);
        }
    }
}
