/*
 * Renders an AnchorRankItem into a rank-list row. setAnchorItem or setVariable stores the item and
 * schedules a rebind; executeBindings then takes the avatar url and nickname from the item's
 * anchor card plus its rank number, and pushes them through the image and text adapters. The rank
 * image, charm text and charming image are mapped but never written here.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.rank.fragment.AnchorRankItem;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;

public class AnchorItemBindingImpl extends AnchorItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only these three views are looked up by id; slots 0 to 3 are the root, rank text, avatar
        // and nickname views that executeBindings writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_rank, 4);
        sViewsWithIds.put(R.id.tv_charm, 5);
        sViewsWithIds.put(R.id.img_charming, 6);
    }

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation; -1 holds every bit until the
     * constructor's invalidateAll sets 2.
     */
    public long dirtyFlags = -1L;

    public AnchorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AnchorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0],
                (RoundedImageView) bindings[2], (ImageView) bindings[6],
                (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[1]);

        this.root.setTag(null);
        this.avatarImage.setTag(null);
        this.nickNameText.setTag(null);
        this.rankText.setTag(null);

        root.setTag(BindingTagKeys.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 45 is the only accepted variable; the value must be an AnchorRankItem or null,
        // otherwise the cast throws.
        if (45 == variableId) {
            setAnchorItem((AnchorRankItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        String nickName = null;
        AnchorRankItem anchorItem;
        int rank = 0;
        String avatarURL = null;
        String rankTxt = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read after the lock is released, so the pass renders whatever item is set at this
        // moment.
        anchorItem = this.anchorItem;

        if ((dirtyFlags & 3L) != 0L) {

            VCProto.AnchorVCard anchorCard = null;
            // A null item leaves rank 0 and no card, and a null card leaves the avatar url and
            // name null.
            if (anchorItem != null) {
                anchorCard = anchorItem.anchorCard;
                rank = anchorItem.rank;
            }

            if (anchorCard != null) {
                avatarURL = anchorCard.avatarUrl;
                nickName = anchorCard.nickName;
            }

            // Always formatted, so a null item shows "0"; rank 7 becomes "7".
            rankTxt = String.valueOf(rank);
        }

        // Uses the same mask as the block above, so the views are written exactly when the values
        // were recomputed.
        if ((dirtyFlags & 3L) != 0L) {
            ImageBindingAdapter.loadCircleImage(this.avatarImage, avatarURL);
            TextBindingAdapter.setText(this.nickNameText, nickName);
            TextBindingAdapter.setText(this.rankText, rankTxt);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAnchorItem(AnchorRankItem anchorItem) {
        this.anchorItem = anchorItem;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
