/*
 * Binds one user ranking row to a UserRankItem, showing avatar, nickname, rank number and a badge
 * that depends on VIP status. setRankUser, or setVariable with id 44, stores the item, raises
 * dirty bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings takes and clears
 * the flags under the lock and derives every display value from the item and its card. It writes
 * all four views whenever either bit is set. Slot 0 is the root, slots 1 to 4 come from layout
 * tags, and slots 5 to 7 come from the id table.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.rank.UserRankItem;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class RankUserBinding2 extends RankUserBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.img_rank, 5);
        sparseIntArray.put(R.id.tv_rich_value, 6);
        sparseIntArray.put(R.id.img_charming, 7);
    }

    public RankUserBinding2(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, RankUserBinding2.sViewsWithIds));
    }

    private RankUserBinding2(final DataBindingComponent component, final View view, Object[] array) {
        // Constructor arguments take slots 0, 2, 5, 3, 4, 1, 6 in that order; slot 7 is mapped but
        // not passed on.
        super(component, view, (RelativeLayout) array[0], (RoundedImageView) array[2], (ImageView) array[5], (ImageView) array[3], (TextView) array[4], (TextView) array[1], (TextView) array[6]);
        // name is pointed at the same view as nameText, so the tag clear and the text write below
        // act on that view.
        this.name = this.nameText;
        // -1 marks all bits until invalidateAll below sets exactly 2.
        this.mDirtyFlags = -1L;
        this.container.setTag((Object) null);
        this.avatar.setTag((Object) null);
        this.badge.setTag((Object) null);
        this.name.setTag((Object) null);
        this.scoreText.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UserRankItem rankUser = this.mRankUser;
        final long n = mDirtyFlags & 0x3L;
        // These defaults are never written to the views when nothing is dirty, because the write
        // below checks the same mask as n.
        int idTagVisibility = 0;
        String nickName = null;
        String value = null;
        String avatarUrl = null;
        if (n != 0L) {
            VCProto.UserVCard card;
            int rank;
            if (rankUser != null) {
                card = rankUser.card;
                rank = rankUser.rank;
            }
            else {
                // A null item gives rank 0 and no card: the score shows "0", the badge is hidden,
                // and the avatar and name adapters get null.
                rank = 0;
                card = null;
            }
            boolean isVip = false;
            if (card != null) {
                isVip = card.isVip;
                avatarUrl = card.avatarUrl;
                nickName = card.nickName;
            }
            long n2;
            if (n != 0L) {
                if (isVip) {
                    n2 = 8L;
                }
                else {
                    n2 = 4L;
                }
                mDirtyFlags |= n2;
            }
            // The score text is the plain rank number; for example, rank 3 becomes "3".
            value = String.valueOf(rank);
            // 0 is View.VISIBLE and 8 is View.GONE, so a VIP card shows the badge, while a non-VIP
            // or missing card removes it from layout.
            if (isVip) {
                idTagVisibility = 0;
            }
            else {
                idTagVisibility = 8;
            }
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            ImageBindingAdapter.loadCircleImage(this.avatar, avatarUrl);
            this.badge.setVisibility(idTagVisibility);
            TextBindingAdapter.setText(this.name, nickName);
            TextBindingAdapter.setText(this.scoreText, value);
        }
    }

    @Override
    public final void setRankUser(final UserRankItem rankUser) {
        this.mRankUser = rankUser;
        synchronized (this) {
            // OR keeps a pending bit 2 from invalidateAll.
            this.mDirtyFlags |= 1L;
        }
        // 44 is the binding variable id of the rank item
        this.notifyPropertyChanged(44);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b;
        // Uses the same variable id 44 as the anchor row's rank item; other ids return false.
        if (44 == n) {
            this.setRankUser((UserRankItem) o);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }
}
