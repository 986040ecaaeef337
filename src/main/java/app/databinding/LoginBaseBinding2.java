/*
 * Abstract holder for five views of a login layout (a RoundedImageView avatar, three TextViews and
 * a FrameLayout), each assigned once by a subclass that looks them up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class LoginBaseBinding2 extends ViewDataBinding {

  // views
  public final RoundedImageView avatar;
  public final TextView tvDesc;
  public final TextView tvName;
  public final FrameLayout viewLogin;
  public final TextView viewSkip;

  /**
   * Zero local fields are registered, so no observable data ever triggers a rebind here.
   */
  public LoginBaseBinding2(Object bindingComponent, View root,
      RoundedImageView avatar, TextView tvDesc, TextView tvName,
      FrameLayout viewLogin, TextView viewSkip) {
    super(bindingComponent, root, 0);
    this.avatar = avatar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.viewLogin = viewLogin;
    this.viewSkip = viewSkip;
  }
}
