/*
 * Abstract base that gives two different layouts one binding type with a shared anchorView. Code
 * using it has to null-check mExtraView or mTitleText, since whichever constructor ran leaves the
 * other one null.
 */
package app.databinding;

import chat.model2.ChatThreadItem;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.HollowLayout;

// Shared by two layouts; each constructor fills only its own fields.
public abstract class HollowBinding extends ViewDataBinding {
    public ChatThreadItem item;

  /**
   * Typed as View so that both a Space and a ConstraintLayout fit.
   */
  @NonNull
  public final View anchorView;

  /**
   * Declared as Object even though it receives a HollowLayout, so callers must cast it before use.
   */
  public Object mExtraView;

  public TextView mTitleText;

  public HollowBinding(Object _bindingComponent, @NonNull View _root,
      Space anchorView, HollowLayout extraView) {
    super(_bindingComponent, _root, 0);
    this.anchorView = anchorView;
    this.mExtraView = extraView;
  }

  public HollowBinding(Object _bindingComponent, @NonNull View _root,
      ConstraintLayout anchorView, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.anchorView = anchorView;
    this.mTitleText = titleText;
  }
}
