/*
 * Holds the views of a photo and gifts panel. Nine views arrive as final constructor arguments.
 * Four more are looked up by id on the root during construction and kept in plain public fields
 * that other code can read or replace. The lookups run once, so later changes to the view tree do
 * not show up in these fields.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class PhotoGiftBaseBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public ImageView imageView;
   public FrameLayout photoContainer;
   public View submitButton;

   // views other parts' screens reach by id
   public View sendButton;

  /**
   * This and the final fields below come from the subclass's mapped bindings array.
   */
  public final RoundedImageView photo;

  public final LinearLayout giftsList;

  public final TextView sendText;

  public final FrameLayout rootLayout;

  public final ImageView closeButton;

  public final LinearLayout containerLayout;

  public final ImageView deleteButton;

  public final LinearLayout giftsContainer;

  public final LinearLayout submitLayout;

  public PhotoGiftBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView photo, LinearLayout giftsList, TextView sendText, FrameLayout rootLayout,
      ImageView closeButton, LinearLayout containerLayout, ImageView deleteButton,
      LinearLayout giftsContainer, LinearLayout submitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById returns null when the inflated layout has no view with that id, so each of
    // these four fields may be null.
    this.imageView = (ImageView) _root.findViewById(R.id.image_view);
    this.photoContainer = (FrameLayout) _root.findViewById(R.id.photo_container);
    this.submitButton = _root.findViewById(R.id.submit_button);
    this.sendButton = _root.findViewById(R.id.send_button);
    this.photo = photo;
    this.giftsList = giftsList;
    this.sendText = sendText;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.containerLayout = containerLayout;
    this.deleteButton = deleteButton;
    this.giftsContainer = giftsContainer;
    this.submitLayout = submitLayout;
  }
}
