package chat.model;

/**
 * The result of FileUploadApi.uploadFile(byte[], fileName, mimeType): a file stored by the upload
 * service, with the URL it can be fetched from. No caller reads its members yet.
 */
public final class UploadedFile {
    public String url;
}
