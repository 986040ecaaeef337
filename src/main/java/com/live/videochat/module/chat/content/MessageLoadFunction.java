/*
 * An RxJava Function whose id chooses between two steps for a message fragment. With id 0 it
 * copies the fragment's source onto the incoming Thread and onto the shared ChatSession, then
 * passes the same thread on. With any other id it ignores its input and returns a new Observable.
 * That Observable runs a MultiActionCallback through MultiApiFunction and maps each result with a
 * HeaderAction for the chat header. It is tied to the fragment's lifecycle.
 */
package com.live.videochat.module.chat.content;

import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.api.MultiApiFunction;
import com.live.videochat.module.chat.header.MessageChatHeader;

import java.util.HashSet;

import actions.HeaderAction;

import app.base.ui.BaseFragment;
import app.chat.ui.handlers.MessageChatFragment;
import app.databinding.MessageChatBinding2;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.schedulers.Schedulers;

import app.chat.message.core.ChatSession;

import threads.ThreadHelper;

public final class MessageLoadFunction
        implements Function
{
    public final int id;
    public final AbsMessageFragment fragment;

    // id selects which of the two function bodies runs
    @Override
    public final Object apply(Object o) {
        switch (this.id) {
            case 0: {
                AbsMessageFragment messageFragment = this.fragment;
                co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) o;
                // The source is set on both the thread and the session singleton, so later code
                // can read it from either.
                ThreadHelper.setSource(thread, messageFragment.source);
                ChatSession.getInstance().source = messageFragment.source;
                return thread;
            }
            default: {
                // With any id other than 0, the fragment must be a MessageChatFragment; otherwise
                // this cast throws a ClassCastException.
                BaseFragment chatFragment = (MessageChatFragment) this.fragment;
                Long value = (Long) o;
                HashSet set = MessageChatFragment.messageIds;
                MessageChatHeader header = ((MessageChatBinding2) chatFragment.binding).messageChatHeader;
                com.trello.rxlifecycle2.LifecycleTransformer transformer = chatFragment.bindToLifecycle();
                MultiActionCallback callable = new MultiActionCallback(header, 21);
                Observable mapped = Observable.create(callable).flatMap(MultiApiFunction.INSTANCE);
                HeaderAction headerAction = new HeaderAction(header, 3);
                ObservableMap combined = new ObservableMap<>(mapped, headerAction);
                // The chain does nothing until it is subscribed. Work then runs on the io
                // scheduler and results arrive on the Android main thread. The lifecycle
                // transformer ends the stream when the fragment's lifecycle does.
                return combined.compose(transformer).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        }
    }

    public MessageLoadFunction(final AbsMessageFragment fragment, final int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
