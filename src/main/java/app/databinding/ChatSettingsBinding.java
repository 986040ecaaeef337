/*
 * Abstract holder for a root ConstraintLayout, an EditText, an ImageButton, a SwitchButton and a
 * preview view. A subclass looks these views up and passes them in, and no local fields are
 * observed.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.utility.SwitchButton;

public abstract class ChatSettingsBinding extends ViewDataBinding {
   public final EditText editText;
   public final ImageButton imageButton;
   public final ConstraintLayout rootLayout;
   public final View sendPreview;
   public final SwitchButton switchButton;

   /**
    * The argument order differs from the field order, so subclasses must pass the views in exactly
    * this sequence.
    */
   public ChatSettingsBinding(Object component, View root, ConstraintLayout rootLayout, EditText editText, ImageButton imageButton, SwitchButton switchButton, View sendPreview) {
      super(component, root, 0);
      this.rootLayout = rootLayout;
      this.editText = editText;
      this.imageButton = imageButton;
      this.switchButton = switchButton;
      this.sendPreview = sendPreview;
   }
}
