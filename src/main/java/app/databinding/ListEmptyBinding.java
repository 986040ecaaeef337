/*
 * Abstract holder for an image, a RecyclerView and an empty-state text handed in by a subclass,
 * with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListEmptyBinding extends ViewDataBinding {
   public final TextView emptyText;
   public final ImageView imageView;
   public final RecyclerView recyclerView;

   /**
    * The argument order is image, then list, then text.
    */
   public ListEmptyBinding(Object component, View root, ImageView imageView, RecyclerView recyclerView, TextView emptyText) {
      super(component, root, 0);
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.emptyText = emptyText;
   }
}
