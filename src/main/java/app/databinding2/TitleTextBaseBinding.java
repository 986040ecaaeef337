/*
 * Abstract base binding that keeps one final title TextView, passed in by the concrete subclass
 * after it has located the view.
 */
package app.databinding2;

import android.view.View;

public abstract class TitleTextBaseBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView titleView;

  public TitleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
