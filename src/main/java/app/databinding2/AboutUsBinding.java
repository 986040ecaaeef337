/*
 * Abstract binding for the about-us screen that holds one final reference per laid-out view and a
 * mutable activity field. A subclass finds the views and passes them to the constructor. The
 * constructor hands the component, root and observed-field count to ViewDataBinding before storing
 * each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.setting.about.AboutUsActivity;
import com.live.videochat.ui.widgets.Toolbar;

public abstract class AboutUsBinding extends ViewDataBinding {
  public final RecyclerView aboutUsCv;

  public final ImageView appIcon;

  public final LinearLayout appInfo;

  public final TextView appNameView;

  public final TextView appVersionView;

  public final Toolbar toolbar;

  /**
   * Not final and not set here; the subclass assigns it when setVariable receives the activity.
   */
  public AboutUsActivity mActivity;

  public AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aboutUsCv, ImageView appIcon, LinearLayout appInfo, TextView appNameView,
      TextView appVersionView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsCv = aboutUsCv;
    this.appIcon = appIcon;
    this.appInfo = appInfo;
    this.appNameView = appNameView;
    this.appVersionView = appVersionView;
    this.toolbar = toolbar;
  }
}
