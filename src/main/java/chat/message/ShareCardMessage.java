/*
 * Chat message for a shared card with a cover, url, description and link.
 */
package chat.message;

import app.chat.model.ChatMessage;

/**
 * 名片分享
 */
public final class ShareCardMessage extends ChatMessage {

  public String cover;

  public String url;

  public String description;

  public String link;
}
