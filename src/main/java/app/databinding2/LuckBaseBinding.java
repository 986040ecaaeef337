/*
 * Abstract holder for a prize-draw layout: a close icon, chance, description, go and title texts,
 * a divider, a prize RecyclerView, pointer and roulette images, and a progress bar. The
 * constructor forwards root and field count to ViewDataBinding and stores the ten views unchanged.
 * It does no lookups of its own, so the subclass decides which mapped view lands in each field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LuckBaseBinding extends ViewDataBinding {
  public final ImageView closeIcon;
  public final TextView chanceText;
  public final TextView description;
  public final TextView goText;
  public final View divider;
  public final RecyclerView prizeList;
  public final ImageView pointer;
  public final ProgressBar progressBar;
  public final ImageView roulette;
  public final TextView titleText;
  public LuckBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeIcon, TextView chanceText,
      TextView description, TextView goText, View divider, RecyclerView prizeList,
      ImageView pointer, ProgressBar progressBar, ImageView roulette, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.closeIcon = closeIcon;
    this.chanceText = chanceText;
    this.description = description;
    this.goText = goText;
    this.divider = divider;
    this.prizeList = prizeList;
    this.pointer = pointer;
    this.progressBar = progressBar;
    this.roulette = roulette;
    this.titleText = titleText;
  }
}
