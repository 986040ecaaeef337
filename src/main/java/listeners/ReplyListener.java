package listeners;

import com.live.videochat.module.home.ProfileEditCallbacks;

/** Told which quick reply was tapped (onItemClick with the QuickReply). */
public interface ReplyListener extends ProfileEditCallbacks {
}
