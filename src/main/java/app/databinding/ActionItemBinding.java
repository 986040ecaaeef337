/*
 * Holds the views of an action row (an icon, a title and the root linear layout) and two
 * variables, a QuickReply and a click listener, which nothing in this class reads or applies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.peldario.QuickReply;

public abstract class ActionItemBinding extends ViewDataBinding {

  // views
  public final ImageView iconView;
  public final LinearLayout rootLayout;
  public final TextView titleView;

  // variables
  public QuickReply actionInfo;
  public View.OnClickListener clickListener;

  /**
   * Stores the three views in the order the caller passes them. Nothing here checks them for null.
   * The 0 given to ViewDataBinding means no observable local fields are tracked.
   */
  public ActionItemBinding(Object bindingComponent, View root, LinearLayout rootLayout, TextView titleView, ImageView iconView) {
    super(bindingComponent, root, 0
      );
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

}
