/*
 * Shows the head of its announcement queue on a TrumpetQueueView that is held only weakly, so a
 * pending message doesn't keep the view alive. Any message triggers this. peek leaves the entry in
 * the queue, so removing it is up to other code.
 */
package app.live.notify;

import app.chat.model.Announcement;

import android.os.Handler;
import android.os.Message;

import com.live.videochat.module.notify.TrumpetQueueView;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

public class TrumpetHandler extends Handler {
    public Queue<Announcement> giftQueue;
    public WeakReference<TrumpetQueueView> viewRef;

    public TrumpetHandler(TrumpetQueueView trumpetQueueView) {
        this.viewRef = new WeakReference<>(trumpetQueueView);
        this.giftQueue = new LinkedList<>();
    }

    @Override
    public void handleMessage(Message message) {
        TrumpetQueueView trumpetQueueView = this.viewRef.get();
        if (trumpetQueueView == null) {
            return;
        }
        Announcement announcement = this.giftQueue.peek();
        if (announcement == null) {
            return;
        }
        trumpetQueueView.setGift(announcement);
    }
}
