/*
 * Bundles five RxJava mapping steps in one Function: the mode fixed at construction picks the step
 * apply runs, and INSTANCE is the same object as ANCHOR_INFO. Modes 0 and 4 turn a string into an
 * ApiProvider request. Mode 1 spreads an AnchorInfo array into one emission per element. Mode 2
 * enqueues a dispatch for a ChatEvent and passes the event on, and mode 3 refreshes a
 * ChatThreadItem list in place.
 */
package com.live.videochat.module.api;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

import app.callbacks.CallbackDispatcher;
import app.chat.thread.ConversationListFragmentBase;
import app.callback2.ThrowableConsumer;
import chat.event.ChatEvent;
import request.RequestHelper;
import chat.model2.ChatThreadItem;
import transport.DispatchCallback;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableCreate;

public final class MultiApiFunction implements Function {
    public static final MultiApiFunction ANCHOR_INFO = new MultiApiFunction(1);
    public static final MultiApiFunction LIST_RELEASE = new MultiApiFunction(3);
    public static final MultiApiFunction ONLINE_STATUS = new MultiApiFunction(4);
    public static final MultiApiFunction SUBSCRIBE = new MultiApiFunction(2);
    public static final MultiApiFunction URL_CALL = new MultiApiFunction(0);
    /** The name AddFriendClickListener uses: the anchors of an AnchorInfo[] one by one (a flatMap function). */
    public static final MultiApiFunction INSTANCE = ANCHOR_INFO;
    public final int mode;

    public MultiApiFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object value) {
        // Any mode outside 0 to 3 falls to the default branch, so ONLINE_STATUS (4) and any other
        // value take the online-status request.
        switch (this.mode) {
            case 0:
                return ApiProvider.requestAnchorInfo((String) value);
            case 1:
                // An empty array gives an Observable that completes without emitting.
                return Observable.fromArray((VCProto.AnchorInfo[]) value);
            case 2:
                ChatEvent eventPublisher = (ChatEvent) value;
                CallbackDispatcher action = new CallbackDispatcher(eventPublisher, 14);
                RequestHelper.enqueue(new ObservableCreate<>(action), DispatchCallback.DEFAULT,
                        new ThrowableConsumer());
                // The event itself is returned, not the enqueued work, so downstream steps receive
                // the input unchanged.
                return eventPublisher;
            case 3:
                List items = (List) value;
                int defaultValue = ConversationListFragmentBase.DEFAULT_VALUE;
                for (ChatThreadItem chatThreadItem : (List<ChatThreadItem>) items) {
                    if (chatThreadItem != null) {
                        chatThreadItem.refreshDerivedState();
                    }
                }
                return items;
            default:
                return ApiProvider.requestMultiOnlineStatus(null, new String[]{(String) value});
        }
    }
}
