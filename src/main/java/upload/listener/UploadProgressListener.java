/*
 * Callback reporting an upload's current length against its total length.
 */
package upload.listener;

public interface UploadProgressListener {
    /**
     * 上传进度
     */
    void onUploadProgress(final long currentLength, final long totalLength);
}
