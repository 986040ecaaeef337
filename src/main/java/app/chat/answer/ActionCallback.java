/*
 * Empty marker interface; answer classes cast it to MessageChatFragment.ActionListener before use.
 */
package app.chat.answer;

public interface ActionCallback {
}
