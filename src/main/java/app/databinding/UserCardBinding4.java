/*
 * Holds the views of a user card (avatar, name, age, country, status and badge inside a
 * FrameLayout) and the UserVCard shown in it, for a generated subclass to bind. The constructor
 * stores only the seven views, so the non-final fields start null, and setUserCard is left to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.protocol.nano.VCProto;

public abstract class UserCardBinding4 extends ViewDataBinding {
    public TextView level;
    public TextView name;
    public View root;

    public VCProto.UserVCard mUserCard;


  /**
   * This field is separate from mUserCard above, and the constructor sets neither.
   */
  public VCProto.UserVCard userCard;

  public final FrameLayout rootLayout;

  public final ImageView avatarView;

  public final TextView nameView;

  public final TextView ageView;

  public final TextView countryView;

  public final TextView statusView;

  public final ImageView badgeView;

  public UserCardBinding4(Object _bindingComponent, View _root,
      FrameLayout rootLayout, ImageView avatarView, TextView nameView, TextView ageView,
      TextView countryView, TextView statusView, ImageView badgeView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.ageView = ageView;
    this.countryView = countryView;
    this.statusView = statusView;
    this.badgeView = badgeView;
  }

  public abstract void setUserCard(VCProto.UserVCard userCard);
}
