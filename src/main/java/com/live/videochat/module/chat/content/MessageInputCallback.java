package com.live.videochat.module.chat.content;

/** A chat footer that asked for a permission (microphone, camera) and takes the answer. */
public interface MessageInputCallback {
    /** True when the footer handled the answer. */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
