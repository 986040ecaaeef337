/*
 * Abstract holder for a layout with an anchor RecyclerView, two TextViews and two Buttons. Its
 * constructor forwards root and field count to ViewDataBinding and keeps the five views in final
 * public fields for subclasses to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GreetBaseBinding extends ViewDataBinding {
  public final RecyclerView anchorList;
  public final TextView tips;
  public final TextView title;
  public final Button languageButton;
  public final Button startButton;
  public GreetBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView anchorList, TextView tips,
      TextView title, Button languageButton, Button startButton) {
    super(bindingComponent, root, localFieldCount);
    this.anchorList = anchorList;
    this.tips = tips;
    this.title = title;
    this.languageButton = languageButton;
    this.startButton = startButton;
  }
}
