/*
 * Abstract base holding three icon views and a caption for an image toggle layout, plus selected
 * and checked flags kept in two field pairs. Subclasses supply setSelected and setChecked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageToggleBinding extends ViewDataBinding {
    public boolean selected;
    public boolean checked;


  public final ImageView firstIcon;

  public final ImageView secondIcon;
  public final ImageView thirdIcon;
  public final TextView caption;
  public boolean mSelected;
  public boolean mChecked;
  public ImageToggleBinding(Object bindingComponent, View root,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView caption
  ) {
    // The 0 tells ViewDataBinding there are no observable fields to track.
    super(bindingComponent, root, 0);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.caption = caption;
  }
  public abstract void setSelected(boolean Selected);
  public abstract void setChecked(boolean Checked);
}
