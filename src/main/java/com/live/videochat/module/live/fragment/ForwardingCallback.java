/*
 * ResultCallback that opens the fragment's billing dialog with the stored key and callback,
 * whatever the result. The result is cast to Boolean first, so it has to be a Boolean or null.
 */
package com.live.videochat.module.live.fragment;

import com.live.videochat.utility.ResultCallback;

public final class ForwardingCallback implements ResultCallback {
    public final VideoChatFragment fragment;
    public final String key;
    public final ResultCallback callback;

    public ForwardingCallback(VideoChatFragment fragment, String key, ResultCallback callback) {
        this.fragment = fragment;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object object) {
        Boolean b = (Boolean) object;
        fragment.showBillingDialog(key, callback);
    }
}
