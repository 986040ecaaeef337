package chat.service2;

/**
 * What the sender of a picture, video or voice message hands along with the file to the upload
 * (passed through to the upload service as it is).
 */
public interface MediaInfo {
}
