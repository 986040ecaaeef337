/*
 * Binds one anchor ranking row to an AnchorRankItem. setRankItem, or setVariable with id 44,
 * stores the item, raises dirty bit 1 and requests a rebind; invalidateAll sets bit 2 instead.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it loads the
 * card's avatar URL as a circular image into avatar and writes the card's nickname into scoreText.
 * Slot 0 is the root, slots 1 and 2 come from layout tags, and slots 3 to 6 come from the id
 * table.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.rank.AnchorRankItem;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class RankAnchorBinding extends RankItemBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.img_head_outline, 3);
        sparseIntArray.put(R.id.ic_first, 4);
        sparseIntArray.put(R.id.ly_name, 5);
        sparseIntArray.put(R.id.tv_charm, 6);
    }

    public RankAnchorBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, RankAnchorBinding.sViewsWithIds));
    }

    private RankAnchorBinding(final DataBindingComponent component, final View view, Object[] array) {
        // Slot 6 is passed before slot 2; slots 3 to 5 are mapped but not handed to the base.
        super(component, view, (FrameLayout) array[0], (RoundedImageView) array[1], (TextView) array[6], (TextView) array[2]);
        this.containerLayout = this.container;
        // -1 marks all bits until invalidateAll below sets exactly 2.
        this.mDirtyFlags = -1L;
        this.containerLayout.setTag((Object) null);
        this.avatar.setTag((Object) null);
        this.scoreText.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AnchorRankItem rankItem = this.mRankItem;
        // 3 is bit 1 | bit 2, so n is non-zero whenever an item was set or everything was
        // invalidated since the last pass.
        final long n = mDirtyFlags & 0x3L;
        String nickName = null;
        String avatarUrl = null;
        if (n != 0L) {
            VCProto.AnchorVCard card;
            // A null item, or an item with no card, leaves both strings null. For example,
            // setRankItem(null) makes the flags 1, 1 & 3 = 1, and both adapters are then called
            // with null.
            if (rankItem != null) {
                card = rankItem.card;
            }
            else {
                card = null;
            }
            if (card != null) {
                avatarUrl = card.avatarUrl;
                nickName = card.nickName;
            }
        }
        if (n != 0L) {
            ImageBindingAdapter.loadCircleImage(this.avatar, avatarUrl);
            TextBindingAdapter.setText(this.scoreText, nickName);
        }
    }

    @Override
    public final void setRankItem(final AnchorRankItem rankItem) {
        this.mRankItem = rankItem;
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
        // Other ids return false and leave the stored item unchanged.
        if (44 == n) {
            this.setRankItem((AnchorRankItem) o);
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
