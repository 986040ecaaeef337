/*
 * Chat message wrapping a UserProfile that is passed in at construction and kept in a public
 * field.
 */
package chat.message;

import com.live.videochat.model.UserProfile;

import app.chat.model.ChatMessage;

/**
 * 描述用户个人信息结构
 *
 */
public final class UserProfileMessage extends ChatMessage {

  /**
   * 用户 Profile 信息
   */
  public UserProfile profile;

  public UserProfileMessage(UserProfile profile) {
    this.profile = profile;
  }
}
