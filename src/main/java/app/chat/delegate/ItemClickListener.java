/*
 * Routes a tap on a video-call row's avatar to the delegate's profile opener, using the tapped
 * view's context.
 */
package app.chat.delegate;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

  public final VideoCallItemDelegate owner;

  public ItemClickListener(VideoCallItemDelegate owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {
    owner.openChatProfile(v.getContext());
  }
}
