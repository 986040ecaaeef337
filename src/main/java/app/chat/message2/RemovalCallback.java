package app.chat.message2;

/**
 * 移除的回调
 */
public interface RemovalCallback {
    /** The animated view is gone from its container. */
    void onRemoved();
}
