/*
 * Shows announcements on a notice view: each message, whatever its code, peeks at the head of the
 * queue and passes it to setGift without removing it. The view is held weakly, so once it has been
 * collected, messages are ignored and the handler does not keep it alive.
 */
package app.anchor;

import android.os.Handler;
import android.os.Message;

import com.live.videochat.module.notify.TrumpetQueueView;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import app.chat.model.Announcement;

/**
 * 小喇叭队列处理Handler
 *
 * 职责：
 * - 处理小喇叭礼物显示逻辑
 * - 维护显示队列
 */
public final class TrumpetQueueHandler extends Handler {
    public WeakReference<TrumpetQueueView> view;
    public LinkedList<Announcement> queue;

    public TrumpetQueueHandler(TrumpetQueueView tqv) {
        this.view = new WeakReference(tqv);
        this.queue = new LinkedList();
    }

    public void handleMessage(Message msg) {
        TrumpetQueueView view = this.view.get();
        if (view != null) {
            Announcement gift = this.queue.peek();
            if (gift != null) {
                view.setGift(gift);
            }
        }
    }
}
