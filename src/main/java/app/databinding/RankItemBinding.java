/*
 * Holds the views of a rank row (root, rounded avatar, badge, rank, name and score) and an
 * AnchorRankItem variable named user. Setting the user is left to subclasses through the abstract
 * setUser.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.rank.AnchorRankItem;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class RankItemBinding extends ViewDataBinding {


  // views
  public final ImageView badgeView;
  public final RoundedImageView avatarView;
  public final TextView nameView;
  public final TextView rankView;
  public final RelativeLayout rootLayout;
  public final TextView scoreView;

  // variables
  public AnchorRankItem user;

  /**
   * Stores the six views. The parameter order (root, avatar, badge, rank, name, score) differs
   * from the field declaration order. The 0 means no observable local fields are tracked.
   */
  public RankItemBinding(Object bindingComponent, View root, RelativeLayout rootLayout, RoundedImageView avatarView, ImageView badgeView, TextView rankView, TextView nameView, TextView scoreView) {
    super(bindingComponent, root, 0
      );
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.nameView = nameView;
    this.rankView = rankView;
    this.rootLayout = rootLayout;
    this.scoreView = scoreView;
  }

  /**
   * Subclasses decide how the user is stored and how it reaches the views. This class never reads
   * user.
   */
  public abstract void setUser(AnchorRankItem user);
}
