/*
 * Second step of the upload chain. It receives the first upload's result and stores its body as
 * the album's url. It then builds a thumbnail one third the size of the original file, saves it as
 * a quality-100 JPEG in the cloud_album cache folder and uploads it.
 */
package app.evtaren.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.BitmapFileUtils;

import java.io.File;

import chat.model.MessageDraft;

import io.reactivex.functions.Function;

import builder.MessageBuilder;
// 第二步：记录原图地址，生成缩略图并上传
public final class ThumbnailUploadFunction implements Function {
  public final VCProto.EvtaRen album;
  public final String path;

  public ThumbnailUploadFunction(VCProto.EvtaRen album, String path) {
    this.album = album;
    this.path = path;
  }

  @Override
  public final Object apply(Object uploadResult) throws Exception {
    this.album.url = ((MessageDraft) uploadResult).body;
    String absolutePath = App.instance.getExternalCacheDir().getAbsolutePath() + "/cloud_album/";
    // The source is this.path, the original file, not the compressed copy from the first step; a
    // 3000x1500 image gives a 1000x500 thumbnail.
    Bitmap bitmap = BitmapFactory.decodeFile(this.path);
    Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth() / 3, bitmap.getHeight() / 3);
    String thumbnailPath = MessageBuilder.newBuilder(absolutePath, "thumbnail_").append(System.currentTimeMillis()).toString();
    if (!BitmapFileUtils.saveJpeg(thumbnail, thumbnailPath, 100)) {
      thumbnailPath = null;
    }
    if (thumbnailPath == null) {
      // A null return from a flatMap mapper makes RxJava signal an error, so the item ends up in
      // the error handler of uploadSelected.
      return null;
    }
    return ApiHelper.uploadFile(new File(thumbnailPath), null);
  }
}
