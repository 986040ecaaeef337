package chat.service2;

import OooOO0.OooO0O0.OooOOOo_2;

import app.chat.model.ChatPayload;
import app.chat.model.Label;
import progress.MediaInfo;

import java.io.File;

public interface FileUploadService {

    OooOOOo_2<ChatPayload> uploadFile(File ofile, MediaInfo mediaInfo);

    /**
     * The byte-array overload returns a Label, while the File variants return ChatPayload.
     */
    OooOOOo_2<Label> uploadFile(byte[] data, String name, String fileSuffix);

    OooOOOo_2<ChatPayload> uploadFile2(File file, MediaInfo mediaInfo, String buffer);
}
