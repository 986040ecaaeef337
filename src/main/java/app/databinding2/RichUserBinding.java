/*
 * Fills a rich-user row from a UserRankItem: it loads the avatar as a circle, shows the nickname
 * and shows the badge only for VIP users. setUser stores the item, ORs in dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock, reads the user card and writes all three views if either bit is set. Slots 0 to
 * 3 have no entry in sViewsWithIds, and they are exactly the views whose tags the constructor
 * clears.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class RichUserBinding extends RichUserBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Numbering starts at 4 because slots 0 to 3 hold the root, avatar, badge and name views.
        // With eight slots in all, 8 is passed to mapBindings.
        sViewsWithIds.put(R.id.img_head_outline, 4);
        sViewsWithIds.put(R.id.ic_first, 5);
        sViewsWithIds.put(R.id.ly_name, 6);
        sViewsWithIds.put(R.id.tv_rich_value, 7);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public RichUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the base constructor
    private RichUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // crownIcon receives the img_head_outline view, and firstIcon receives ic_first, as the
        // slot notes show. Keep this pairing when editing.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[4] /*img_head_outline*/
                , (RoundedImageView) bindings[1]
                , (ImageView) bindings[5] /*ic_first*/
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6] /*ly_name*/
                , (TextView) bindings[3]
                , (TextView) bindings[7] /*tv_rich_value*/
        );
        // These four clears cover slots 0 to 3, the views that carry no id entry above.
        this.avatarImage.setTag(null);
        this.badgeIcon.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 45 is the same one setUser notifies. Any other id returns false so the caller knows
        // the value was not taken, and a value of the wrong type fails the cast.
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
            // Bit 0x2 is separate from setUser's bit 0x1, and both fall inside the 0x3 mask in
            // executeBindings, so this forces a full pass.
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
            // Copying and then clearing under the lock means a setUser during the pass sets a
            // fresh bit and schedules its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        UserRankItem user = mUser;
        // These defaults are what a null user or null userCard produces. For example, with user
        // null the card stays null and isVip stays false. The badge becomes GONE, and
        // loadCircleImage and setText both receive null.
        int utilsVisibleGONE = 0;
        String userUserCardAvatarUrl = null;
        String userUserCardNickName = null;
        boolean userUserCardIsVip = false;
        VCProto.UserVCard userUserCard = null;
        // 0x3 is 0x1 (setUser) ORed with 0x2 (invalidateAll), so either source triggers the read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                userUserCard = user.userCard;
            }
            if (userUserCard != null) {
                userUserCardIsVip = userUserCard.isVip;
                userUserCardAvatarUrl = userUserCard.avatarUrl;
                userUserCardNickName = userUserCard.nickName;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits mark which branch was taken in the local copy only. The checks below
                // test just 0x3, so they do not change which views are written.
                if (userUserCardIsVip) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the badge is only shown for VIP users
            utilsVisibleGONE = (userUserCardIsVip) ? View.VISIBLE : View.GONE;
        }
        // All three views are rewritten together because there is only one dirty bit for the user,
        // even if only the nickname changed.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatarImage, userUserCardAvatarUrl);
            this.badgeIcon.setVisibility(utilsVisibleGONE);
            TextBindingAdapter.setText(this.nameText, userUserCardNickName);
        }
    }

    @Override
    public void setUser(@Nullable UserRankItem user) {
        // The field is set before the bit, so the pass that the bit triggers reads the new user.
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 45 are notified first, then a rebind is scheduled that will run
        // executeBindings.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
}
