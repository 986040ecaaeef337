/*
 * Holds the static views of the account-info layout as public final fields, assigned once from the
 * views a subclass maps. The 0 passed to ViewDataBinding means no observable local fields are
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AccountInfoBindingBase extends ViewDataBinding {
  /**
   * Parameters follow alphabetical order of the field names (bg1 through tvWrong), not layout or
   * slot order, so a subclass must pass each view in the matching position.
   */
  public AccountInfoBindingBase(@Nullable Object bindingComponent, @NonNull View root, View bg1,
      View bg2, TextView copy1, TextView copy2, TextView ivTitle, View line1, View line2,
      TextView tvBelong, TextView tvId, TextView tvPassword, TextView tvReport, TextView tvWrong) {
    super(bindingComponent, root, 0);
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.ivTitle = ivTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.tvBelong = tvBelong;
    this.tvId = tvId;
    this.tvPassword = tvPassword;
    this.tvReport = tvReport;
    this.tvWrong = tvWrong;
  }
  @NonNull
  public final View bg1;
  @NonNull
  public final View bg2;
  @NonNull
  public final TextView copy1;
  @NonNull
  public final TextView copy2;
  @NonNull
  public final TextView ivTitle;
  @NonNull
  public final View line1;
  @NonNull
  public final View line2;
  @NonNull
  public final TextView tvBelong;
  @NonNull
  public final TextView tvId;
  @NonNull
  public final TextView tvPassword;
  @NonNull
  public final TextView tvReport;
  @NonNull
  public final TextView tvWrong;
}
