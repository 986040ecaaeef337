package app.peldario;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Keeps a reference to the EditReplyDialog it was created for.
 */
public final class ReplyTouchCallback extends ItemTouchHelper.OooO0O0_2 {
    public final EditReplyDialog owner;

    public ReplyTouchCallback(EditReplyDialog owner) {
        this.owner = owner;
    }
}
