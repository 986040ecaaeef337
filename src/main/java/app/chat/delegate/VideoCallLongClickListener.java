/*
 * Forwards a long press on a video-call message, with the pressed view, to the delegate's host
 * when one is set.
 */
package app.chat.delegate;

import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.TextMessageItem;

import android.view.View;

public class VideoCallLongClickListener implements View.OnLongClickListener {

  public final VideoCallItemDelegate owner;
  public final TextMessageItem item;

  public VideoCallLongClickListener(VideoCallItemDelegate owner, TextMessageItem item) {
    this.owner = owner;
    this.item = item;
  }

  @Override public boolean onLongClick(View v) {
    MenuItemActionListener listener = owner.host;
    if (listener != null) {
      listener.onItemLongClick(item, v);
    }
    // Returning false leaves the long press unconsumed by this listener.
    return false;
  }
}
