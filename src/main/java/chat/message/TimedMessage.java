package chat.message;

import app.chat.model.ChatMessageExtra;

public final class TimedMessage extends ChatMessageExtra {
  public long timestamp;

  public boolean read2;

  /** The voice file's URL (message key "audio-url"). */
  public String audioUrl;

  /** Set by AudioPlayer while this message is being played. */
  public boolean playing;

  {
    // -1 marks no timestamp yet; read2 starts false.
    timestamp = -1;
    read2 = false;
  }
}
