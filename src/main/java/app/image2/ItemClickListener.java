/*
 * Callbacks a chat list raises on click, selection and long press of a message.
 */
package app.image2;

import android.view.View;

import app.chat.model.ChatMessage;

public interface ItemClickListener {
    void onItemClick(ChatMessage d, View view);
    void onItemSelected(ChatMessage d);
    void onItemLongClick(ChatMessage d, View view);
}
