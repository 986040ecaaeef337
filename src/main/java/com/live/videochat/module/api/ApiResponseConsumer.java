/*
 * Adapts an ApiCallback to a one-argument consumer whose accept routes each value by kind: kinds 0
 * and 1 pass typed protocol responses to ApiHelper handlers, kind 2 calls onSuccess directly, and
 * any other kind goes to ApiHelper.deliverValue.
 */
package com.live.videochat.module.api;

import com.live.videochat.module.api.protocol.nano.VCProto;

import app.viewmodel.NewAnchorGroups;

import functions.ResultConsumer;
public final class ApiResponseConsumer implements ResultConsumer {

    /** Selects the operation that accept performs. */
    public final int kind;

    public final ApiCallback callback;

    public ApiResponseConsumer(ApiCallback apiCallback, int kind) {
        super();
        this.kind = kind;
        this.callback = apiCallback;
    }

    @Override
    public final void accept(Object r) {
        // Each case casts r to the type it expects, so a mismatched kind and value fails with a
        // ClassCastException.
        switch (kind) {
            case 0:
                ApiHelper.handlePhoneBindingResponse(callback, (VCProto.PhoneBindingResponse) r);
                return;
            case 1:
                ApiHelper.handleActivityResponse(callback, (VCProto.ActivityResponse) r);
                return;
            case 2:
                callback.onSuccess((NewAnchorGroups) r);
                return;
            default:
                ApiHelper.deliverValue(callback, r);
                return;
        }
    }
}
