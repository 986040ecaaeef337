/*
 * Shows one rank entry from an AnchorRankItem: a circular avatar loaded from the card's avatar
 * URL, the nickname, and the charm score as text. setUser, which setVariable(44) also reaches,
 * stores the item, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2. executeBindings
 * takes a snapshot of the flags and clears them under the lock, then reads the user's card and
 * charm with null checks. It pushes all three values whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import binding.BindingTags;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.rank.AnchorRankItem;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class RankCharmBinding extends RankItemBinding {
  /**
   * Maps img_rank to slot 4, tv_charm to slot 5 and img_charming to slot 6. Slots 1 to 3 are the
   * bound views found through their layout tags, and slot 0 is the RelativeLayout root.
   */
  public static final SparseIntArray sViewsWithIds;

  /* flag mapping
      flag 0 (0x1L): user
      flag 1 (0x2L): invalidate all
    flag mapping end*/
  public long dirtyFlags = -1;
  public RankCharmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots cover indices 0 to 6. Slot 6 is mapped but not passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private RankCharmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go out of index order: 0, 2, 4, 5, 3, 1. The superclass's parameter order decides
    // which field each view becomes.
    super(bindingComponent, root, (RelativeLayout) bindings[0], (RoundedImageView) bindings[2], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1]
        );

    // Clears the binding tags on the four views the data is written to.
    this.rootLayout.setTag(null);
    this.avatarView.setTag(null);
    this.nameView.setTag(null);
    this.scoreView.setTag(null);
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
    // Only id 44 is accepted, and it is routed through setUser so the dirty bit and notification
    // stay in one place.
    if (44 == variableId) {
        setUser((AnchorRankItem) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setUser(@Nullable AnchorRankItem User) {
    this.user = User;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copies and resets the flags under the lock before reading this.user, so a setUser made
    // during the pass leaves 0x1 set for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
      java.lang.String userCardNickName = null;
      java.lang.String userCardAvatarUrl = null;
      java.lang.String userCharmToString = null;
      VCProto.AnchorVCard userCard = null;
      AnchorRankItem user = this.user;
      // Defaults used when user or its card is null: the charm becomes 0 and the URL and nickname
      // become null.
      int userCharm = 0;

      if ((dirtyFlags & 0x3L) != 0) {



        if (user != null) {
          // read user.card
          userCard = user.card;
          // read user.charm
          userCharm = user.charm;
        }


        if (userCard != null) {
          // read user.card.avatarUrl
          userCardAvatarUrl = userCard.avatarUrl;
          // read user.card.nickName
          userCardNickName = userCard.nickName;
        }
        // read String.valueOf(user.charm)
        userCharmToString = String.valueOf(userCharm);
    }
    // 0x3 is the user bit plus invalidate-all, so any change rewrites all three views together.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindingAdapter.loadCircleImage(this.avatarView, userCardAvatarUrl);
      TextBindingAdapter.setText(this.nameView, userCardNickName);
      TextBindingAdapter.setText(this.scoreView, userCharmToString);
    }
  }
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_rank, 4);
    sViewsWithIds.put(R.id.tv_charm, 5);
    sViewsWithIds.put(R.id.img_charming, 6);
  }
}
