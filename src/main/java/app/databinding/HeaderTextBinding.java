/*
 * Abstract binding base that keeps a label TextView given to its constructor. It also has public
 * titleView and MenuAction model fields, which the constructor leaves null. Subclasses implement
 * setModel to supply the model.
 */
package app.databinding;

import app.chat.menu.action.MenuAction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderTextBinding extends ViewDataBinding {
    public TextView titleView;

    public MenuAction mModel;


  public HeaderTextBinding(Object tag, View root, TextView label) {
    // 0 local fields means no observable is watched.
    super(tag,root,0);
    this.label = label;
  }

  @NonNull
  public final TextView label;


    public abstract void setModel(MenuAction Model);
}
