/*
 * Holds the LiveData for a cloud album screen and the work that feeds it: reading local image
 * paths from the media store, uploading chosen images with a thumbnail each, submitting them in
 * one add request, and fetching the album list. Uploads and the media query publish with
 * postValue, while fetchEvtaRen sets its value straight from the API callback. addResult carries
 * both progress and outcome: during uploads it holds the count of albums collected so far, then 0
 * after a successful add or -1 on failure.
 */
package app.evtaren.ui;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import chat.model.MessageDraft;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class EvtaRenViewModel extends ViewModel {
  /**
   * Local image paths from loadLocalPhotos, in descending date-taken order.
   */
  public final androidx.lifecycle.MutableLiveData<List<String>> uploadedPaths = new androidx.lifecycle.MutableLiveData<>();
  /**
   * Latest album list from fetchEvtaRen, or null after a failed request.
   */
  public final androidx.lifecycle.MutableLiveData<VCProto.EvtaRenResponse> albumResponse =
      new androidx.lifecycle.MutableLiveData<>();
  public final androidx.lifecycle.MutableLiveData<Integer> addResult = new androidx.lifecycle.MutableLiveData<>();
  public final androidx.lifecycle.MutableLiveData<VCProto.EvtaRenDeleteResponse> deleteResult =
      new androidx.lifecycle.MutableLiveData<>();

  /**
   * Each path gets its own RxJava chain on the io scheduler, so uploads run at once and finish in
   * any order. The synchronized list and AtomicInteger are shared by those threads; the chain
   * whose increment reaches the set size, by success or error, calls submitAlbumAdd exactly once.
   * An empty set starts no chain, so nothing is posted.
   */
  public void uploadAlbum(Set<String> selectedPath) {
    List<VCProto.EvtaRen> albums = Collections.synchronizedList(new ArrayList<>());
    AtomicInteger successCount = new AtomicInteger(0);
    for (String path : selectedPath) {
      // One album per path, filled by the two steps below and added to the list only after both
      // uploads succeed.
      VCProto.EvtaRen album = new VCProto.EvtaRen();

      Observable.just(path).flatMap(new Function<String, Observable<MessageDraft>>() {
        @Override
        public Observable<MessageDraft> apply(String acceptPath) throws Exception {
          // Files over 1 MiB (1,048,576 bytes) are decoded and re-saved as JPEG at quality 50 in
          // the cache dir's cloud_album folder, named by the current time. If saving fails,
          // acceptPath stays the original and the full file is uploaded.
          final int maxSize = 1024 * 1024; //1M
          File file = new File(acceptPath);
          long fileSize = file.length();
          if (file.exists() && file.length() > maxSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(acceptPath);
            String targetPath =
                (App.instance.getExternalCacheDir().getAbsolutePath() + "/cloud_album/") + System.currentTimeMillis();
            if (ImageBindingAdapter.saveBitmapAsJpeg(bitmap, targetPath, 50)) {
              acceptPath = targetPath;
            }
          }
          // Rebuilt because acceptPath may now point at the compressed copy.
          file = new File(acceptPath);
          long targetSize = file.length();
          return ApiHelper.uploadFile(file, null);
        }
      }).flatMap(new Function<MessageDraft, Observable<MessageDraft>>() {
        @Override
        public Observable<MessageDraft> apply(MessageDraft chatPayload) throws Exception {
          // The first upload's body becomes the full-size URL.
          album.url = chatPayload.body;
          // upload a thumbnail of a third of the original size
          String cachePath = App.instance.getExternalCacheDir().getAbsolutePath() + "/cloud_album/";
          // Decodes the original path, not the compressed copy; e.g. a 3000x1801 image gives a
          // 1000x600 thumbnail through integer division, saved at quality 100 with a thumbnail_
          // prefix.
          Bitmap bitmap = BitmapFactory.decodeFile(path);
          Bitmap saveBitmap = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth() / 3,
              bitmap.getHeight() / 3);
          String savePath = cachePath + "thumbnail_" + System.currentTimeMillis();
          boolean result = ImageBindingAdapter.saveBitmapAsJpeg(saveBitmap, savePath, 100);
          String saved = result ? savePath : null;
          return saved != null ? ApiHelper.uploadFile(new File(saved), null) : null;
        }
      })
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .subscribe(new Consumer<MessageDraft>() {
            // Runs once per path after the thumbnail upload and posts the number of albums
            // collected so far, e.g. 2 after the second success.
            @Override public void accept(MessageDraft chatPayload) throws Exception {
              album.thumbUrl = chatPayload.body;
              albums.add(album);
              addResult.postValue(albums.size());
              if (successCount.incrementAndGet() == selectedPath.size()) {
                submitAlbumAdd(EvtaRenViewModel.this, albums);
              }
            }
          }, new Consumer<Throwable>() {
            // A failed path is dropped but still counted, so one bad image does not hold back
            // submitting the rest.
            @Override public void accept(Throwable throwable) throws Exception {
              String msg = throwable.getMessage();
              if (successCount.incrementAndGet() == selectedPath.size()) {
                submitAlbumAdd(EvtaRenViewModel.this, albums);
              }
            }
          });
    }
  }

  /**
   * Queries external images sorted by DATE_TAKEN descending and posts the DATA column of each row
   * as a path list.
   */
  public void loadLocalPhotos() {
    ImageBindingAdapter.subscribeNextOnly(
        Observable.just("").map(new Function<String, List<String>>() {
          @Override public List<String> apply(String s) throws Exception {
            List<String> paths = new ArrayList<>();
            String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
            Cursor cursor = App.instance.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (cursor == null) return null;

            for (int i = 0; i < cursor.getCount(); i++) {
              cursor.moveToPosition(i);

              String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
              paths.add(path);
            }
            cursor.close();
            return paths;
          }
        }), new Consumer<List<String>>() {
          @Override public void accept(List<String> strings) throws Exception {
            uploadedPaths.postValue(strings);
          }
        });
  }

  /**
   * Failure sets null instead of keeping the old response, so observers see the outcome of every
   * attempt.
   */
  public void fetchEvtaRen() {
    ApiProvider.requestEvtaRen(null, new ApiCallback() {
      @Override public void onFail(String msg) {
        albumResponse.setValue(null);
      }

      @Override public void onSuccess(Object object) {
        albumResponse.setValue((VCProto.EvtaRenResponse) object);
      }
    });
  }

  /**
   * An empty list means every upload failed, so -1 is posted with no request; otherwise all albums
   * go in one add request whose reply EvtaRenAddCallback maps to 0 or -1.
   */
  public static void submitAlbumAdd(EvtaRenViewModel viewModel, List<VCProto.EvtaRen> list) {
    if (list.isEmpty()) viewModel.addResult.postValue(-1);
    else {
      ApiProvider.requestEvtaRenAdd(null, list.toArray(new VCProto.EvtaRen[list.size()]),
          null, new EvtaRenAddCallback(viewModel));
    }
  }

  /**
   * The set is copied into an ArrayList for putStringArrayListExtra; the caller reads it under
   * "selected" with resultOK as result code, then the activity finishes.
   */
  public static void finishWithSelection(Activity activity, int resultOK, HashSet<String> results) {
    Intent intent = new Intent();
    ArrayList<String> paths = new ArrayList<>();
    paths.addAll(results);
    intent.putStringArrayListExtra("selected", paths);
    activity.setResult(resultOK, intent);
    activity.finish();
  }
}
