package com.live.videochat.utility;

/**
 * Receives the result of an asynchronous request.
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
