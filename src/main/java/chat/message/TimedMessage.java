package chat.message;

import app.chat.model.ChatMessageExtra;

public final class TimedMessage extends ChatMessageExtra {
  public long timestamp;

  public boolean read2;

  {
    // -1 marks no timestamp yet; read2 starts false.
    timestamp = -1;
    read2 = false;
  }
}
