/*
 * Holds an image and five text views of a gift panel as final fields set once in the constructor;
 * no variables or setters are declared, so the subclass only supplies the views in the listed
 * order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GiftPanelBaseBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public GiftPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
      TextView textFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }
}
