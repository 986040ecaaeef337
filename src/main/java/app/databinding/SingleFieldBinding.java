package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * mContainer holds the optional third view. The two-argument constructor leaves it null.
 */
public abstract class SingleFieldBinding extends ViewDataBinding {
    public android.widget.FrameLayout content;

    public androidx.constraintlayout.widget.ConstraintLayout rootLayout;


  public Object mContainer;

  public SingleFieldBinding(Object rank, View root, View object) {
    super(rank, root, 0);
    this.mContainer = object;
  }

  public SingleFieldBinding(Object rank, View root) {
    super(rank, root, 0);
  }
}
