/*
 * Abstract base holding eighteen final view references for a user call screen, among them two
 * Lottie animation views, a rounded avatar image, five text labels and three constraint layouts.
 * The constructor only stores what the subclass passes. Nothing here looks views up, checks them
 * or binds data, so each field is exactly the object the subclass cast from its slot array.
 */
package app.databinding2;

import android.view.View;

public abstract class UserCallBaseBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Final, so each reference is fixed for the binding's life and no subclass can repoint it.
   */
  public final com.airbnb.lottie.LottieAnimationView animationView;
  public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
  public final android.widget.ImageView backgroundView;
  public final com.live.videochat.ui.widgets.drawable.RoundedImageView avatarView;
  public final android.widget.ImageView maskView;
  public final android.widget.ImageView flowView;
  public final android.view.View dividerView;
  public final androidx.constraintlayout.widget.ConstraintLayout tipsLayout;
  public final android.widget.ImageView tipsIcon;
  public final android.widget.TextView nameView;
  public final android.widget.TextView ageView;
  public final android.widget.TextView countryView;
  public final android.widget.TextView awaitingView;
  public final android.widget.TextView tipsView;
  public final android.widget.LinearLayout freeTipsLayout;
  public final android.widget.ImageView triangleView;
  public final com.airbnb.lottie.LottieAnimationView callingAnimView;

  /**
   * Arguments are taken by position, so a subclass must pass them in this exact order. Swapping
   * two of the same type, such as two of the five TextViews, still compiles but puts views in the
   * wrong fields.
   */
  public UserCallBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      androidx.constraintlayout.widget.ConstraintLayout parentLayout,
      androidx.constraintlayout.widget.ConstraintLayout infoLayout,
      android.widget.ImageView backgroundView,
      com.live.videochat.ui.widgets.drawable.RoundedImageView avatarView,
      android.widget.ImageView maskView, android.widget.ImageView flowView, android.view.View dividerView,
      androidx.constraintlayout.widget.ConstraintLayout tipsLayout, android.widget.ImageView tipsIcon,
      android.widget.TextView nameView, android.widget.TextView ageView,
      android.widget.TextView countryView, android.widget.TextView awaitingView,
      android.widget.TextView tipsView, android.widget.LinearLayout freeTipsLayout,
      android.widget.ImageView triangleView, com.airbnb.lottie.LottieAnimationView callingAnimView) {
    // The super call must come first; the views are assigned only after ViewDataBinding has taken
    // the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.parentLayout = parentLayout;
    this.infoLayout = infoLayout;
    this.backgroundView = backgroundView;
    this.avatarView = avatarView;
    this.maskView = maskView;
    this.flowView = flowView;
    this.dividerView = dividerView;
    this.tipsLayout = tipsLayout;
    this.tipsIcon = tipsIcon;
    this.nameView = nameView;
    this.ageView = ageView;
    this.countryView = countryView;
    this.awaitingView = awaitingView;
    this.tipsView = tipsView;
    this.freeTipsLayout = freeTipsLayout;
    this.triangleView = triangleView;
    this.callingAnimView = callingAnimView;
  }
}
