/*
 * Abstract holder for a description, a title and an ok TextView. The constructor sets each once,
 * in that parameter order, and passes _localFieldCount unchanged to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView okText;

  public TripleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descText, TextView titleText, TextView okText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.titleText = titleText;
    this.okText = okText;
  }
}
