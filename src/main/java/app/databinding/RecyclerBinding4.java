/*
 * Abstract binding that keeps the single RecyclerView a subclass passes in, with no observable
 * fields or variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding4 extends ViewDataBinding {

  public RecyclerBinding4(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public final RecyclerView recyclerView;

}
