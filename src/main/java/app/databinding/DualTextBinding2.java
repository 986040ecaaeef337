/*
 * Holds two text views and a ShareDialog.ShareListener variable, which nothing in this class reads
 * or applies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShareDialog;

public abstract class DualTextBinding2 extends ViewDataBinding {

  // views
  public final TextView firstTextView;
  public final TextView secondTextView;

  // variables
  public ShareDialog.ShareListener clickHandler;

  /**
   * Stores the two text views in argument order. The 0 means no observable local fields are
   * tracked.
   */
  public DualTextBinding2(Object bindingComponent, View root, TextView firstTextView, TextView secondTextView) {
    super(bindingComponent, root, 0
      );
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}
