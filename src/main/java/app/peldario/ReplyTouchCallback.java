package app.peldario;

import androidx.recyclerview.widget.OooOo00_2;

/**
 * Keeps a reference to the EditReplyDialog it was created for.
 */
public final class ReplyTouchCallback extends OooOo00_2.OooO0O0_2 {
    public final EditReplyDialog owner;

    public ReplyTouchCallback(EditReplyDialog owner) {
        this.owner = owner;
    }
}
