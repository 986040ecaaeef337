/*
 * A base message with link, thumbnail, title and description, all initially null.
 */
package app.chat.message.model;

public class MessageExtras extends BaseMessage {
    public String url = null;
    public String thumbUrl = null;
    public String title = null;
    public String description  = null;

}
