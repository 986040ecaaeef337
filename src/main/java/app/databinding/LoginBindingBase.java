/*
 * Holds the login layout's five views as public final fields under two sets of names. The
 * constructor assigns each alias, such as idField or closeIcon, from the same parameter as its
 * counterpart, etId or ivClose. No observable local fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {
  public LoginBindingBase(@Nullable Object bindingComponent, @NonNull View root, EditText etId,
      EditText etPassword, ImageView ivClose, ImageView ivEye, TextView viewLogin) {
    super(bindingComponent, root, 0);
    this.etId = etId;
    this.etPassword = etPassword;
    this.ivClose = ivClose;
    this.ivEye = ivEye;
    this.viewLogin = viewLogin;
    // Because each alias takes the same argument as its counterpart, idField == etId and the other
    // pairs hold for every instance.
    this.idField = etId;
    this.passwordField = etPassword;
    this.closeIcon = ivClose;
    this.eyeIcon = ivEye;
    this.loginView = viewLogin;
  }
  /** The names the account login dialog uses for the same views. */
  public final EditText idField;
  public final EditText passwordField;
  public final ImageView closeIcon;
  public final ImageView eyeIcon;
  public final TextView loginView;
  @NonNull
  public final EditText etId;
  @NonNull
  public final EditText etPassword;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivEye;
  @NonNull
  public final TextView viewLogin;
}
