/*
 * Binding for a user card that shows a VCProto.UserVCard: its avatar, its nickname and its
 * recently recharged gem count. setUserCard, also reached through setVariable id 44, stores the
 * card, sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. When either bit is
 * set, executeBindings takes the flags under the lock, reads the three card fields and pushes them
 * to the avatar, level and name views. The country, VIP and time views are only mapped and passed
 * up to UserCardBinding4.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class UserCardBinding5 extends UserCardBinding4 {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The avatar view in slot 1, kept here because it is bound but not handed to the superclass.
     */
    public final RoundedImageView mboundView1;

    static {
        // Slots 0 to 3 (root, avatar, level, name) are not listed here; these ids fill slots 4 to
        // 8 of the nine-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_logo, 4);
        sViewsWithIds.put(R.id.ll_country, 5);
        sViewsWithIds.put(R.id.iv_country, 6);
        sViewsWithIds.put(R.id.tv_country, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
    }

    public long dirtyFlags = -1;

    public UserCardBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private UserCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (ImageView) bindings[6], (TextView) bindings[3],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[2], (ImageView) bindings[4]);
        this.root = (View) bindings[0];
        this.root.setTag(null);
        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Reassigns level and name from slots 2 and 3, the same slot views also given to the
        // superclass constructor, before clearing their tags.
        this.level = (TextView) bindings[2];
        this.name = (TextView) bindings[3];
        this.level.setTag(null);
        this.name.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            // Delegates so that the variable path and the direct setter share the same dirty-bit
            // and notify steps.
            setUserCard((VCProto.UserVCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setUserCard(VCProto.UserVCard UserCard) {
        this.mUserCard = UserCard;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userCardLatelyRechargedGemsToString = null;
        java.lang.String userCardNickName = null;
        java.lang.String userCardAvatarUrl = null;
        VCProto.UserVCard userCard = mUserCard;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null card the gem count stays 0 and the nickname and avatar URL stay
                // null, so level shows "0"; a card with 250 gems shows "250".
                int userCardLatelyRechargedGems = 0;
                if (userCard != null) {
                    userCardLatelyRechargedGems = userCard.latelyRechargedGems;
                    userCardNickName = userCard.nickName;
                    userCardAvatarUrl = userCard.avatarUrl;
                }
                userCardLatelyRechargedGemsToString = String.valueOf(userCardLatelyRechargedGems);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on both a new card and a full invalidate; a null URL or nickname is passed
            // straight to the adapters.
            ImageBindingAdapter.loadConversationIcon(this.mboundView1, userCardAvatarUrl);
            TextBindingAdapter.setText(this.level, userCardLatelyRechargedGemsToString);
            TextBindingAdapter.setText(this.name, userCardNickName);
        }
    }
}
