/*
 * Opens the chat profile from the story delegate when its avatar is tapped, using the view's
 * context.
 */
package app.chat.delegate;

import android.view.View;

public class OwnerClickListener implements View.OnClickListener {

  public final StoryQaItemDelegate owner;

  public OwnerClickListener(StoryQaItemDelegate owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {
    owner.openChatProfile(v.getContext());
  }
}
