/*
 * Abstract base for a profile card binding that stores eleven views passed by a subclass: a frame,
 * two rounded images, an info row, an ImageView badge and six text views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileCardBinding4 extends ViewDataBinding {
    /**
     * Never assigned here, so it holds null unless it is set elsewhere.
     */
    public FrameLayout rootLayout;

    public final ImageView badge;

    public final RoundedImageView avatar;

    public final TextView countText;

    public final RoundedImageView cover;

    public final FrameLayout frame;

    public final LinearLayout infoRow;

    public final TextView levelText;

    public final TextView nameText;

    public final TextView statusText;

    public final TextView timeText;

    public final TextView title;

  /**
   * The parameter order differs from the field declaration order, so a subclass must pass the
   * views in this signature's order.
   */
  public ProfileCardBinding4(Object bindingComponent, View root, FrameLayout frame, RoundedImageView avatar, TextView title, LinearLayout infoRow, RoundedImageView cover, TextView nameText, TextView levelText, TextView timeText, TextView countText, TextView statusText, ImageView badge) {
    // Zero observable fields are registered, so this base never rebinds on field changes.
    super(bindingComponent, root, 0);
    this.frame = frame;
    this.avatar = avatar;
    this.title = title;
    this.infoRow = infoRow;
    this.cover = cover;
    this.nameText = nameText;
    this.levelText = levelText;
    this.timeText = timeText;
    this.countText = countText;
    this.statusText = statusText;
    this.badge = badge;
  }
}
