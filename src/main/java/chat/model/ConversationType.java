/*
 * Lists the two conversation kinds: normal chats and system conversations.
 */
package chat.model;

public enum ConversationType {
    /**
     * 普通聊天
     */
    Normal,
    /**
     * 系统会话
     */
    System,
}
