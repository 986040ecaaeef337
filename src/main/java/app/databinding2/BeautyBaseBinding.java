/*
 * Holds direct references to the views of a beauty-adjustment layout: six seek bars, their text
 * labels, a guideline, a divider and the root ConstraintLayout. A subclass finds each view in the
 * inflated tree and passes it to the constructor. The constructor hands the binding component,
 * root view and local field count to ViewDataBinding, then stores every reference in a final
 * field, so each field keeps the same view for the life of the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BeautyBaseBinding extends ViewDataBinding {
  public final AppCompatSeekBar seekBarCheek;

  public final AppCompatSeekBar seekBarChin;

  public final AppCompatSeekBar seekBarDerma;

  public final TextView dermaTitle;

  public final AppCompatSeekBar seekBarEye;

  public final AppCompatSeekBar seekBarRosy;

  public final AppCompatSeekBar seekBarWhite;

  public final Guideline guideline;

  /**
   * The layout root typed as ConstraintLayout; it comes from the rootLayout parameter, separate
   * from the plain root View given to the superclass.
   */
  public final ConstraintLayout root;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView6;

  public final TextView tvDefault;

  public final View viewDivider;

  /**
   * localFieldCount tells ViewDataBinding how many observable fields the binding tracks;
   * BeautyBinding passes 0.
   */
  public BeautyBaseBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatSeekBar seekBarCheek, AppCompatSeekBar seekBarChin, AppCompatSeekBar seekBarDerma,
      TextView dermaTitle, AppCompatSeekBar seekBarEye, AppCompatSeekBar seekBarRosy,
      AppCompatSeekBar seekBarWhite, Guideline guideline, ConstraintLayout rootLayout, TextView textView,
      TextView textView2, TextView textView3, TextView textView4, TextView textView6,
      TextView tvDefault, View viewDivider) {
    super(bindingComponent, root, localFieldCount);
    this.seekBarCheek = seekBarCheek;
    this.seekBarChin = seekBarChin;
    this.seekBarDerma = seekBarDerma;
    this.dermaTitle = dermaTitle;
    this.seekBarEye = seekBarEye;
    this.seekBarRosy = seekBarRosy;
    this.seekBarWhite = seekBarWhite;
    this.guideline = guideline;
    this.root = rootLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.tvDefault = tvDefault;
    this.viewDivider = viewDivider;
  }
}
