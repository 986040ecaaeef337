/*
 * Single-method callback passing a string and an int to its implementer.
 */
package com.live.videochat.utility;

public interface OnBindViewChangeListener {
    void onBindViewChangeListener(String what, int object);
}
