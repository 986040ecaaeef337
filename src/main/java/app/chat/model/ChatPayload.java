/*
 * Carries a key and value pair with optional extra text and a Message, which neither constructor
 * sets. hasKeyAndValue is true only when both key and value are non-null and non-empty.
 */
package app.chat.model;

import co.weldania.core.dao.Message;

public class ChatPayload {
    public String key;
    public String value;
    public Message message;
    public String extra;

    public ChatPayload(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ChatPayload(
            String type,
            String key,
            String value,
            String extra) {
        this.key = key;
        this.value = value;
        this.extra = extra;
    }

    public boolean hasKeyAndValue() {
        return this.key !=null && !this.key.isEmpty() && this.value != null && !this.value.isEmpty();
    }
}
