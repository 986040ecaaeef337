/*
 * Abstract holder for a card's avatar, background, close and country images and its name, age,
 * country, price and extra texts. The views are passed in by a subclass, and no fields are
 * observed.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class UserCardBinding9 extends ViewDataBinding {
   // views other parts' screens reach by id
   public View root;

   public final RoundedImageView avatarImage;
   public final ImageView ivBg;
   public final ImageView ivClose;
   public final ImageView ivCountry;
   public final TextView tvAge;
   public final TextView tvCountry;
   public final TextView tvName;
   public final TextView tvPrice;
   public final TextView textView5;

   public UserCardBinding9(Object component, View root, RoundedImageView avatarImage, ImageView ivBg, ImageView ivClose, ImageView ivCountry, TextView tvAge, TextView tvCountry, TextView tvName, TextView tvPrice, TextView textView5) {
      super(component, root, 0);
      // findViewById also matches the root view itself. This field is therefore the root when the
      // root has id R.id.root, otherwise a matching descendant, or null.
      this.root = root.findViewById(R.id.root);
      this.avatarImage = avatarImage;
      this.ivBg = ivBg;
      this.ivClose = ivClose;
      this.ivCountry = ivCountry;
      this.tvAge = tvAge;
      this.tvCountry = tvCountry;
      this.tvName = tvName;
      this.tvPrice = tvPrice;
      this.textView5 = textView5;
   }
}
