/*
 * Uploads media from a File with MediaInfo, emitting a ChatPayload, or from raw bytes with a name
 * and suffix, emitting a Label.
 */
package chat.service2;

import io.reactivex.Observable;

import app.chat.model.ChatPayload;
import app.chat.model.Label;
import chat.service2.MediaInfo;

import java.io.File;

public interface FileUploadService {

    Observable<ChatPayload> uploadFile(File ofile, MediaInfo mediaInfo);

    Observable<Label> uploadFile(byte[] data, String name, String fileSuffix);

    Observable<ChatPayload> uploadFile2(File file, MediaInfo mediaInfo, String buffer);
}
