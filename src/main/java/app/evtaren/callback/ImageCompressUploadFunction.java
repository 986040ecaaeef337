/*
 * First step of the upload chain. It uploads the image at the given path, but when the file exists
 * and exceeds 1048576 bytes it first re-encodes it as a quality-50 JPEG in the cloud_album folder
 * of the external cache.
 */
package app.evtaren.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.utility.BitmapFileUtils;

import java.io.File;

import io.reactivex.functions.Function;

// 第一步：图片大于 1MB 时压缩后上传，否则直接上传原图
public final class ImageCompressUploadFunction implements Function {
  @Override
  public final Object apply(Object input) throws Exception {
    String path = (String) input;
    File file = new File(path);
    file.length();
    boolean tooLarge = file.exists() && file.length() > 1048576;
    if (tooLarge) {
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      String compressedPath = App.instance.getExternalCacheDir().getAbsolutePath() + "/cloud_album/" + System.currentTimeMillis();
      // If saving fails, the original path is uploaded instead.
      if (BitmapFileUtils.saveJpeg(bitmap, compressedPath, 50)) {
        path = compressedPath;
      }
    }
    File uploadFile = new File(path);
    uploadFile.length();
    // The result is the source that flatMap subscribes to; ThumbnailUploadFunction reads its body
    // as the image URL.
    return ApiHelper.uploadFile(uploadFile, null);
  }
}
