/*
 * Abstract binding for a header layout with two image views, two frames, a row, a relative layout
 * and two text views. A subclass constructor supplies all of them once, and they are exposed as
 * final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Views must arrive in this parameter order. Swapping two arguments of the same type, such as
   * the two frames or the two text views, would still compile but bind the wrong view.
   */
  public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView badgeImage, FrameLayout topFrame, LinearLayout infoRow,
      RelativeLayout headerLayout, FrameLayout bottomFrame, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.topFrame = topFrame;
    this.infoRow = infoRow;
    this.headerLayout = headerLayout;
    this.bottomFrame = bottomFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
