/*
 * Declares three upload entry points: a File with a progress listener, raw bytes with a name and
 * MIME type that yield an UploadedFile, and uploadFile2, which adds an extra string.
 */
package app.chat.api;

import chat.model.MessageDraft;
import chat.model.UploadedFile;
import reactive.ApiCall;
import upload.listener.UploadProgressListener;

import java.io.File;

public interface FileUploadApi {
    public ApiCall<MessageDraft> uploadFile(File file, UploadProgressListener uploadProgressListener);

    public ApiCall<UploadedFile> uploadFile(byte[] data, String fileName, String mimeType);

    public ApiCall<MessageDraft> uploadFile2(File file, UploadProgressListener uploadProgressListener, String extra);
}
