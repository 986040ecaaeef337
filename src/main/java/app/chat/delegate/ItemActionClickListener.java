/*
 * Forwards a tap on a video-call message to the owning delegate's host as a message click, with
 * the tapped view.
 */
package app.chat.delegate;

import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.TextMessageItem;

import android.view.View;

public class ItemActionClickListener implements View.OnClickListener {

  public final VideoCallItemDelegate owner;
  public final TextMessageItem item;

  public ItemActionClickListener(VideoCallItemDelegate owner, TextMessageItem item) {
    this.owner = owner;
    this.item = item;
  }

  @Override public void onClick(View v) {
    // The host is read at click time, and a null host drops the tap.
    MenuItemActionListener listener = owner.host;
    if (listener != null) {
      listener.onMessageClick(item, v);
    }
  }
}
