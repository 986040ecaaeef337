/*
 * Abstract holder for a login layout's views: Facebook, Google and visitor buttons, close and logo
 * images, an inner LinearLayout and an account-login TextView. Its constructor forwards root and
 * field count to ViewDataBinding and stores each view exactly as given, null included.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {
  public final LinearLayout facebookButton;
  public final LinearLayout googleButton;
  public final ImageView closeButton;
  public final ImageView logoImage;
  public final LinearLayout rootLayout;
  public final TextView accountLoginView;
  public final LinearLayout visitorButton;
  public LoginBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout facebookButton,
      LinearLayout googleButton, ImageView closeButton, ImageView logoImage,
      LinearLayout rootLayout, TextView accountLoginView, LinearLayout visitorButton) {
    super(bindingComponent, root, localFieldCount);
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.closeButton = closeButton;
    this.logoImage = logoImage;
    this.rootLayout = rootLayout;
    this.accountLoginView = accountLoginView;
    this.visitorButton = visitorButton;
  }
}
