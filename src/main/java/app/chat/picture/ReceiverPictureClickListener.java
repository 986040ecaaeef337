/*
 * Avatar click handler for received pictures, which asks the owning ReceiverPictureHolder adapter
 * to open user detail with the clicked view's context.
 */
package app.chat.picture;

import android.view.View;

public final class ReceiverPictureClickListener implements View.OnClickListener {
    public final ReceiverPictureHolder holder;

    public ReceiverPictureClickListener(ReceiverPictureHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.openUserDetail(v.getContext());
    }
}
