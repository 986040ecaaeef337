package app.peldario.reply.dialog;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a reference to the dialog it was created for. It allows no drag or swipe.
 */
public class ReplyDialogListener extends ItemTouchHelper.Callback {
    public final ReplyEditDialog dialog;

    public ReplyDialogListener(ReplyEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
