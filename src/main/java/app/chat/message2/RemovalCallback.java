package app.chat.message2;

/**
 * 移除的回调
 */
public interface RemovalCallback {
}
