/*
 * Binds a rank list row to a UserRankItem. setViewModel, or setVariable with id 44, stores the
 * item and sets dirty bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings
 * reads the item's user card and writes the avatar, the VIP badge visibility and the nickname. The
 * constructor resolves eight slots, hands five views to the parent binding and marks everything
 * dirty, so the first pass always applies.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.rank.UserRankItem;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class RankUserItemBinding extends UserCardBinding8 {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Only slots 4 to 7 have ids. Slots 0 to 3 are not listed here, so mapBindings locates
        // them through their layout tags, which the constructor clears afterwards.
        viewsWithIds.put(R.id.img_head_outline, 4);
        viewsWithIds.put(R.id.ic_first, 5);
        viewsWithIds.put(R.id.ly_name, 6);
        viewsWithIds.put(R.id.tv_rich_value, 7);
    }

    public RankUserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private RankUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is root, avatar, badge icon, name text, then the rich value text from slot
        // 7.
        super(bindingComponent, root, (FrameLayout) bindings[0], (RoundedImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[7]);
        ImageView firstIcon = (ImageView) bindings[5];
        ImageView headOutline = (ImageView) bindings[4];
        LinearLayout nameLayout = (LinearLayout) bindings[6];
        ((FrameLayout) bindings[0]).setTag(null);
        this.avatarImage.setTag(null);
        this.badgeIcon.setTag(null);
        this.nameText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int badgeVisibility;
        String nickName;
        String avatar;
        long flags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setViewModel that arrives
            // during a pass sets a fresh bit and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserRankItem item = this.viewModel;
        boolean isVip = false;
        String avatarUrl = null;
        if ((flags & 3) != 0) {
            // A null item or card leaves every value null and isVip false, so the avatar loads
            // with a null URL, the badge is GONE and the name is set to null.
            VCProto.UserVCard user = item != null ? item.card : null;
            if (user != null) {
                isVip = user.isVip;
                avatar = user.avatarUrl;
                nickName = user.nickName;
            } else {
                nickName = null;
                avatar = null;
            }
            if ((flags & 3) != 0) {
                // Bits 8 and 4 record which VIP branch was taken, and nothing below reads them.
                // For example, a VIP user set through setViewModel gives flags 1, which becomes 9.
                flags = isVip ? flags | 8 : flags | 4;
            }
            // the VIP badge is shown only for VIP users
            badgeVisibility = isVip ? View.VISIBLE : View.GONE;
            avatarUrl = avatar;
        } else {
            nickName = null;
            // With no dirty bit, badgeVisibility stays 0, but no view is touched because the apply
            // block checks the same mask.
            badgeVisibility = 0;
        }
        // Mask 3 covers both the view model bit and the invalidate bit, so either a new item or
        // invalidateAll refreshes all three views together.
        if ((flags & 3) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatarImage, avatarUrl);
            this.badgeIcon.setVisibility(badgeVisibility);
            TextBindingAdapter.setText(this.nameText, nickName);
        }
    }

    @Override // app.databinding.UserCardBinding8
    public final void setViewModel(UserRankItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 44 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any other id returns false, telling the caller this binding has no such variable.
        if (44 != variableId) {
            return false;
        }
        setViewModel((UserRankItem) value);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
