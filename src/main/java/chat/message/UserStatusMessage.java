/*
 * Chat message describing a user's ids, names, status, signature, avatar, online and VIP flags,
 * last-seen time and translation state; lastSeen starts at -1.
 */
package chat.message;

import app.chat.model.ChatMessage;

/**
 * 用户状态
 */
public final class UserStatusMessage extends ChatMessage {
  public String userId;

  public String userName;

  public String nickname;

  public int status;

  public String signature;

  public String avatar;

  public boolean online;

  public boolean vip;

  public long lastSeen;

  /**
   * 翻译状态
   */
  public TranslateState translateState;

  {
    lastSeen = -1;
    translateState = TranslateState.NoTranslate;
  }
}
