/*
 * Abstract binding whose first constructor stores an extra view in mContainer and whose second
 * leaves it null. content and rootLayout are public fields that no code here sets.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SingleFieldBinding extends ViewDataBinding {
    public FrameLayout content;

    public ConstraintLayout rootLayout;


  public Object mContainer;

  public SingleFieldBinding(Object rank, View root, View object) {
    super(rank, root, 0);
    this.mContainer = object;
  }

  public SingleFieldBinding(Object rank, View root) {
    super(rank, root, 0);
  }
}
