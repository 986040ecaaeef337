/*
 * Passes a Boolean result to the owner's respondVipChat. A result that is not a Boolean fails the
 * cast, and a null result fails when unboxed.
 */
package com.live.videochat.module.live.fragment;

import com.live.videochat.utility.ResultCallback;

public final class BooleanResultCallback implements ResultCallback {
    
    public final LiveCallFragment owner;

    public BooleanResultCallback(LiveCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        owner.respondVipChat((Boolean) result);
    }
}
