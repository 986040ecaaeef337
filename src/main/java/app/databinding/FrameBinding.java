/*
 * Holds a single frame view plus loading, position and total values, whose abstract setters a
 * concrete subclass implements; these fields default to false and 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

   public boolean loading;
   public int position;
   public final FrameLayout frame;
   public int total;


   public FrameBinding(Object component, View root, FrameLayout frame) {
      super(component, root, 0);
      this.frame = frame;
   }

   public abstract void setLoading(boolean loading);

   public abstract void setPosition(int position);

    public abstract void setTotal(int total);
}
