package com.live.videochat.module.api;

/**
 * The answer of one server call: onSuccess with the typed result, or onFail with a reason.
 */
public interface ApiCallback<T> {
    void onFail(String reason);

    void onSuccess(T result);
}
