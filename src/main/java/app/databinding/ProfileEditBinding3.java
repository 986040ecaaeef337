/*
 * Abstract holder for a form layout with an avatar, a title, a text input, seven LinearLayout
 * rows, seven radio buttons and several texts, all passed in by a subclass. Two more views,
 * block_button and submit_button, are looked up by id on the root. Those two fields are therefore
 * not final and are null when the layout lacks those ids. Some views are exposed under two field
 * names that point to the same object.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileEditBinding3 extends ViewDataBinding {
   // views other parts' screens reach by id
   public View blockButton;
   public View submitButton;

   public final RoundedImageView avatarImage;
   public final EditText editText;
   public final ImageView imageView;
   public final LinearLayout layoutEecond;
   public final LinearLayout layoutFive;
   public final LinearLayout layoutFour;
   public final LinearLayout layoutOne;
   public final LinearLayout layoutSeven;
   public final LinearLayout layoutSix;
   public final LinearLayout layoutThird;
   /** The names the report dialog's callbacks use for the same views. */
   public final LinearLayout layoutTwo;
   public final LinearLayout layoutThree;
   public final EditText detailInput;
   public final RadioButton radioButton1;
   public final RadioButton radioButton2;
   public final RadioButton radioButton3;
   public final RadioButton radioButton4;
   public final RadioButton radioButton5;
   public final RadioButton radioButton6;
   public final RadioButton radioButton7;
   public final TextView titleText;
   public final TextView reportMsgTitle;
   public final TextView textSize;
   public final TextView viewReport;
   public final TextView textView4;

   /**
    * Subclasses must pass the 22 views in this order. Many arguments share a type, so two swapped
    * rows or radio buttons still compile.
    */
   public ProfileEditBinding3(Object component, View root, EditText editText, ImageView imageView, LinearLayout layoutOne, LinearLayout layoutSecond, LinearLayout layoutThird, LinearLayout layoutFour, LinearLayout layoutFive, LinearLayout layoutSix, LinearLayout layoutSeven, RoundedImageView avatarImage, TextView titleText, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7, TextView reportMsgTitle, TextView textSize, TextView viewReport, TextView textView4) {
      super(component, root, 0);
      // findViewById returns null when no view has the id, so both of these fields can be null.
      this.blockButton = root.findViewById(R.id.block_button);
      this.submitButton = root.findViewById(R.id.submit_button);
      this.editText = editText;
      this.imageView = imageView;
      this.layoutOne = layoutOne;
      // layoutSecond fills both layoutEecond and layoutTwo, and layoutThird fills both layoutThird
      // and layoutThree, so each pair is one view.
      this.layoutEecond = layoutSecond;
      this.layoutThird = layoutThird;
      this.layoutTwo = layoutSecond;
      this.layoutThree = layoutThird;
      // detailInput and editText hold the same EditText.
      this.detailInput = editText;
      this.layoutFour = layoutFour;
      this.layoutFive = layoutFive;
      this.layoutSix = layoutSix;
      this.layoutSeven = layoutSeven;
      this.avatarImage = avatarImage;
      this.titleText = titleText;
      this.radioButton1 = radioButton1;
      this.radioButton2 = radioButton2;
      this.radioButton3 = radioButton3;
      this.radioButton4 = radioButton4;
      this.radioButton5 = radioButton5;
      this.radioButton6 = radioButton6;
      this.radioButton7 = radioButton7;
      this.reportMsgTitle = reportMsgTitle;
      this.textSize = textSize;
      this.viewReport = viewReport;
      this.textView4 = textView4;
   }
}
