/*
 * Abstract base holding a menu item's title TextView, fixed at construction, and a mutable
 * MenuAction field whose setter each subclass must supply.
 */
package app.databinding2;

import android.view.View;

public abstract class MenuItemBaseBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView titleView;
  public app.chat.menu.action.MenuAction action;

  public MenuItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setAction(app.chat.menu.action.MenuAction action);
}
