package com.live.videochat.utility;

/**
 * Receives one result of a data load.
 */
public interface DataCallback<T> extends ResultCallback<T> {
}
