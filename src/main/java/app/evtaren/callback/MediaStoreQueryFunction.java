/*
 * Lists the file paths of external MediaStore images from the _data column, sorted newest first by
 * date taken.
 */
package app.evtaren.callback;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.live.videochat.App;

import java.util.ArrayList;

import io.reactivex.functions.Function;

// 查询手机相册图片路径
public final class MediaStoreQueryFunction implements Function {
  @Override
  public final Object apply(Object input) throws Exception {
    ArrayList paths = new ArrayList();
    ContentResolver contentResolver = App.instance.getContentResolver();
    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    Cursor cursor = contentResolver.query(uri, new String[]{"_data", "_id"}, null, null, "datetaken DESC");
    if (cursor == null) {
      // A null result makes RxJava's map emit an error instead of an item.
      return null;
    }
    // Every row is read by index, so the list keeps the query's sort order.
    for (int i = 0; i < cursor.getCount(); i++) {
      cursor.moveToPosition(i);
      paths.add(cursor.getString(cursor.getColumnIndex("_data")));
    }
    cursor.close();
    return paths;
  }
}
