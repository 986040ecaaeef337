/*
 * Abstract base that holds three views of a button card, a Button, a CardView and a TextView, each
 * handed in by a subclass constructor that has already looked it up.
 */
package app.databinding2;

import android.view.View;

public abstract class ButtonCardBaseBinding2 extends androidx.databinding.ViewDataBinding {
  public final android.widget.Button button;
  public final androidx.cardview.widget.CardView cardView;
  public final android.widget.TextView textView;

  public ButtonCardBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button button, androidx.cardview.widget.CardView cardView,
      android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.cardView = cardView;
    this.textView = textView;
  }
}
