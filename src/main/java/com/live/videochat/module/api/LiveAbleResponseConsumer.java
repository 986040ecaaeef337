/*
 * Delivers live-ability results to an ApiCallback. Kinds 0 and 1 cast the value to
 * VCProto.LiveAbleResponse and pass it to two different ApiHelper handlers. Any other kind treats
 * the value as a List and forwards it straight to onSuccess.
 */
package com.live.videochat.module.api;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

import app.chat.thread.ConversationListFragmentBase;

import functions.ResultConsumer;
public final class LiveAbleResponseConsumer implements ResultConsumer {

    /** Selects the operation that accept performs. */
    public final int kind;

    public final ApiCallback callback;

    public LiveAbleResponseConsumer(ApiCallback apiCallback, int kind) {
        super();
        this.kind = kind;
        this.callback = apiCallback;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                ApiHelper.handleLiveAbleResponse(callback, (VCProto.LiveAbleResponse) value);
                return;
            case 1:
                ApiHelper.handleLiveAbleResult(callback, (VCProto.LiveAbleResponse) value);
                return;
            default:
                // The field is copied to a local and null-checked before use, so a consumer built
                // with a null callback drops the list instead of throwing.
                ApiCallback callback = this.callback;
                final List result = (List) value;
                // Reading the field initialises its class
                final int DEFAULT = ConversationListFragmentBase.DEFAULT_VALUE;
                if (callback != null) {
                    callback.onSuccess(result);
                }
                return;
        }
    }
}
