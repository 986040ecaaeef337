/*
 * Opens the chat profile through the sender delegate when its view is tapped, using that view's
 * context.
 */
package app.chat.item.video;

import android.view.View;

public class SenderAvatarClickListener implements View.OnClickListener {

    public final SenderVideoItemDelegate delegate;

    public SenderAvatarClickListener(SenderVideoItemDelegate senderVideoItemDelegate) {
        delegate = senderVideoItemDelegate;
    }

    @Override
    public void onClick(View v) {
        delegate.openChatProfile(v.getContext());
    }
}
