package actions;

import java.util.ArrayList;

import app.peldario.EditReplyDialog;
import app.peldario.ReplyRepository;
import io.reactivex.functions.Consumer;

/**
 * Result of a delete request; the kind selects the screen. Kind 5: a quick reply was deleted on
 * the server (EditReplyDialog), so it leaves the saved replies and the list.
 */
public final class DeleteConsumer implements Consumer<Object> {
    public final Object target;
    public final Object item;
    public final int kind;

    public DeleteConsumer(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        switch (kind) {
            case 5:
            default: {
                EditReplyDialog dialog = (EditReplyDialog) target;
                if (dialog.progressDialog != null) {
                    dialog.progressDialog.dismiss();
                }
                dialog.quickReplyData.replyList.remove(item);
                ReplyRepository.saveQuickReplies(dialog.quickReplyData);
                ArrayList replies = new ArrayList(dialog.quickReplyData.replyList);
                if (dialog.adapter != null) {
                    dialog.adapter.items = replies;
                    dialog.adapter.notifyDataSetChanged();
                }
                if (dialog.binding != null) {
                    new ItemsRunnable(dialog, replies, 5).run();
                }
                break;
            }
        }
    }
}
