/*
 * Holds the views of a beauty list panel (a BeautyView, an icon, a list, a tip text and a title)
 * and a CallState variable, which nothing in this class reads or applies. The constructor only
 * stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.ui.widgets.BeautyView;

import app.live.call.callback.CallState;

public abstract class BeautyListBinding extends ViewDataBinding {

  // views
  public final BeautyView beautyView;
  public final ImageView iconView;
  public final RecyclerView listView;
  public final TextView tipView;
  public final TextView titleView;

  // variables
  public CallState viewModel;

  /**
   * The arguments come in a different order from the fields (title first, tip last), so a caller
   * must match this parameter order and not the field order. The 0 means no observable local
   * fields are tracked.
   */
  public BeautyListBinding(Object bindingComponent, View root, TextView titleView, ImageView iconView, RecyclerView listView, BeautyView beautyView, TextView tipView) {
    super(bindingComponent, root, 0
      );
    this.beautyView = beautyView;
    this.iconView = iconView;
    this.listView = listView;
    this.tipView = tipView;
    this.titleView = titleView;
  }
}
