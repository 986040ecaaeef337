package co.weldania.xmpp.handlers;

import app.chat.api.MessageSourceApi;

import chat.event.ChatEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import reactive.ApiCall;
import subjects.EventSubject;

/**
 * The chat's event stream: the XMPP module's parsers and handlers put their ChatEvents into
 * {@link #source()}, the screens listen there or, on the main thread, on {@link #sourceOnMain()}.
 */
public class XMPPEventHandler implements MessageSourceApi {

    private final EventSubject<ChatEvent> source = EventSubject.create();

    @Override
    public EventSubject<ChatEvent> source() {
        return source;
    }

    @Override
    public ApiCall<ChatEvent> sourceOnMain() {
        return ApiCall.wrap(source.observeOn(AndroidSchedulers.mainThread()));
    }
}
