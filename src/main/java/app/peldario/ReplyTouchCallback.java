/*
 * An ItemTouchHelper callback for the EditReplyDialog list that accepts no gestures; it keeps
 * owner, but none of its methods read it.
 */
package app.peldario;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class ReplyTouchCallback extends ItemTouchHelper.Callback {
    public final EditReplyDialog owner;

    public ReplyTouchCallback(EditReplyDialog owner) {
        this.owner = owner;
    }

    /** The saved replies are neither dragged nor swiped. */
    @Override
    public int getMovementFlags(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, 0);
    }

    @Override
    public boolean onMove(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder,
            androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper that no item was moved.
        return false;
    }

    @Override
    public void onSwiped(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
