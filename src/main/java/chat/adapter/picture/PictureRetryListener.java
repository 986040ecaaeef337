/*
 * Avatar click handler for received gift rows: each click passes the view's context to the
 * adapter's openChatProfile, with no host check.
 */
package chat.adapter.picture;

import android.view.View;

public class PictureRetryListener implements View.OnClickListener {
    public final ReceiverPictureAdapter adapter;

    public PictureRetryListener(ReceiverPictureAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.openChatProfile(view.getContext());
    }
}
