/*
 * Click handler for the avatar in a received video call row. It hands the tapped view's context to
 * the delegate's openChatProfile.
 */
package app.chat.call.video.items;

import android.view.View;

public class ReceiverVideoCallContextClickListener implements View.OnClickListener {

    public final ReceiverVideoCallDelegate delegate;

    public ReceiverVideoCallContextClickListener(ReceiverVideoCallDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        delegate.openChatProfile(v.getContext());
    }

}
