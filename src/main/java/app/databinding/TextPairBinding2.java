/*
 * Holds a LinearLayout with title, subtitle and action text views for a generated subclass to
 * bind. The constructor stores the four views as given and passes a local field count of 0, so
 * nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

  public final TextView titleView;

  public final TextView subtitleView;

  public final LinearLayout containerLayout;

  public final TextView actionView;

  public TextPairBinding2(Object _bindingComponent, View _root,
      TextView titleView, TextView subtitleView, LinearLayout containerLayout,
      TextView actionView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.containerLayout = containerLayout;
    this.actionView = actionView;
  }

}
