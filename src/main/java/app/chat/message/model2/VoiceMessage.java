package app.chat.message.model2;

import app.chat.message.model.MessageExtras;

/** A voice note in the chat: where its audio is (local file and url), its length and play state. */
public class VoiceMessage extends MessageExtras {
    public String audioUrl;
    public String audioPath;
    public String voicePath;
    public String voiceFileName;
    /** Length in seconds. */
    public long duration;
    public boolean isPlaying;
    /** Set once it was played to the end. */
    public boolean finished;
}
