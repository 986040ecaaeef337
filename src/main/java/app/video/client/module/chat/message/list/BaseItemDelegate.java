package app.video.client.module.chat.message.list;

import androidx.databinding.ViewDataBinding;

import app.chat.menu.MenuItemActionListener;
import app.core.main.ui.common.adapter.binder.ItemBinder;

/**
 * A chat row binder (item type T shown through binding B) of the chat screen's adapter; taps and
 * long presses on the row go to the host.
 */
public abstract class BaseItemDelegate<T, B extends ViewDataBinding> extends ItemBinder<T, B> {
    public final MenuItemActionListener host;

    public BaseItemDelegate(MenuItemActionListener host) {
        this.host = host;
    }
}
