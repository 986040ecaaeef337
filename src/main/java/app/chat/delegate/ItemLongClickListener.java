/*
 * Passes a long press on a story question message, together with the pressed view, to the owning
 * delegate's host if one is set.
 */
package app.chat.delegate;

import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.QuestionMessage2;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {

  public final StoryQaItemDelegate owner;
  public final QuestionMessage2 item;

  public ItemLongClickListener(StoryQaItemDelegate owner, QuestionMessage2 item) {
    this.owner = owner;
    this.item = item;
  }

  @Override public boolean onLongClick(View v) {
    MenuItemActionListener listener = owner.host;
    if (listener != null) {
      listener.onItemLongClick(item, v);
    }
    // Returning false leaves the long press unconsumed.
    return false;
  }
}
