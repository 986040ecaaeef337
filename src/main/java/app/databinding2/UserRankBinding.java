/*
 * Fills a user-rank row from a UserRankItem: a circular avatar, the nickname, the rank as text,
 * and a badge shown only for VIP users. setUser stores the item, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock,
 * derives the display values and writes four views when either bit is set. The charm icon, rank
 * icon and value text are mapped but not written by this class.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import app.rank.fragment.UserRankItem;
import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;

public class UserRankBinding extends UserRankBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids start at slot 5 because slots 0 to 4 hold the root, info text, avatar, badge and
        // name views. Those five views have no entry here and are the ones whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.img_rank, 5);
        sViewsWithIds.put(R.id.tv_rich_value, 6);
        sViewsWithIds.put(R.id.img_charming, 7);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public UserRankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the base constructor
    private UserRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in parameter order. The slot indexes jump around (7 for charmingIcon, 5
        // for rankIcon), so each index must stay matched to its put above.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (RoundedImageView) bindings[2]
                , (ImageView) bindings[7] /*img_charming*/
                , (ImageView) bindings[5] /*img_rank*/
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[6] /*tv_rich_value*/
        );
        this.avatarImage.setTag(null);
        this.badgeIcon.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        this.infoText.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 45 is the one setUser notifies. Other ids return false, and a non-UserRankItem value
        // fails the cast.
        if (45 == variableId) {
            setUser((UserRankItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is separate from setUser's 0x1, and both are inside the 0x3 mask used below, so
            // this forces every view to be rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying then clearing under the lock means a setUser during the pass raises a new
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        UserRankItem user = mUser;
        // These are the values used when user or its card is null: no URL, null nickname, non-VIP
        // (badge GONE) and rank 0.
        int utilsVisibleGONE = 0;
        String userRank = null;
        String userUserCardAvatarUrl = null;
        String userUserCardNickName = null;
        boolean userUserCardIsVip = false;
        VCProto.UserVCard userUserCard = null;
        int userRank1 = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                userUserCard = user.userCard;
                userRank1 = user.rank;
            }
            // The rank is converted even when user is null. For example, user null gives rank 0
            // and the text "0", and rank 3 gives "3".
            userRank = java.lang.String.valueOf(userRank1);
            if (userUserCard != null) {
                userUserCardIsVip = userUserCard.isVip;
                userUserCardAvatarUrl = userUserCard.avatarUrl;
                userUserCardNickName = userUserCard.nickName;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits change only the local copy. The checks after this test 0x3 alone, so
                // they do not change which views are written.
                if (userUserCardIsVip) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the badge is only shown for VIP users
            utilsVisibleGONE = (userUserCardIsVip) ? View.VISIBLE : View.GONE;
        }
        // All four views are rewritten together, because one dirty bit covers every field read
        // from the user.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatarImage, userUserCardAvatarUrl);
            this.badgeIcon.setVisibility(utilsVisibleGONE);
            TextBindingAdapter.setText(this.nameText, userUserCardNickName);
            TextBindingAdapter.setText(this.infoText, userRank);
        }
    }

    @Override
    public void setUser(@Nullable UserRankItem user) {
        // The field is set before the bit, so the pass that the bit triggers sees this user.
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 45 are notified, then a rebind is scheduled to run executeBindings.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
}
