package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

/**
 * Holds nine user-card views. There are no variables and zero observed fields.
 */
public abstract class UserCardBinding9 extends ViewDataBinding {
   // views other parts' screens reach by id
   public View root;

   public final RoundedImageView avatarImage;
   public final ImageView imageView1;
   public final ImageView imageView2;
   public final ImageView imageView3;
   public final TextView textView1;
   public final TextView textView2;
   public final TextView textView3;
   public final TextView textView4;
   public final TextView textView5;

   /**
    * Three image views and five text views are passed by position. Swapping two of the same type
    * compiles but stores the wrong view.
    */
   public UserCardBinding9(Object component, View root, RoundedImageView avatarImage, ImageView imageView1, ImageView imageView2, ImageView imageView3, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
      super(component, root, 0);
      this.root = root.findViewById(R.id.root);
      this.avatarImage = avatarImage;
      this.imageView1 = imageView1;
      this.imageView2 = imageView2;
      this.imageView3 = imageView3;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
   }
}
