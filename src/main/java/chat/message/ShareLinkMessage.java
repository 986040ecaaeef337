/*
 * Shared-link chat message holding a title, subtitle, icon URL and a checked flag.
 */
package chat.message;

import app.chat.model.ChatMessage;

/**
 * 分享链接
 */
public final class ShareLinkMessage extends ChatMessage {

  public String shareTitle;
  public String subtitle;
  public boolean checked;
  public String iconUrl;

  {
    shareTitle = subtitle = iconUrl = null;
    checked = false;
  }
}
