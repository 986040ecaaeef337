package actions;

import android.view.View;

import java.util.List;

import app.peldario.EditReplyDialog;

/**
 * Work on a shown list; the kind selects the screen. Kind 5: the quick reply sheet
 * (EditReplyDialog) shows its empty text when there are no replies, else the list.
 */
public final class ItemsRunnable implements Runnable {
    public final Object target;
    public final List items;
    public final int kind;

    public ItemsRunnable(Object target, List items, int kind) {
        this.target = target;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
            default: {
                EditReplyDialog dialog = (EditReplyDialog) target;
                if (dialog.binding == null) {
                    return;
                }
                boolean empty = items == null || items.isEmpty();
                dialog.binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
                dialog.binding.list.setVisibility(empty ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }
}
