/*
 * Holds the LiveData for the cloud album screens and runs their background work. loadMediaPaths
 * fills selectedPaths from a MediaStore query, and loadEvtaRen fetches the album into
 * evtaRenResponse. uploadSelected sends each chosen image through a full-size upload and then a
 * thumbnail upload on the io scheduler, and submits every successful item through addEvtaRenFiles.
 * addResult is shared: it carries running success counts during uploads, then 0 or -1 for the
 * final add. finishWithSelection returns a set of paths to the calling screen.
 */
package app.evtaren.callback;

import android.app.Activity;
import android.content.Intent;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import chat.model.MessageDraft;


import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import io.reactivex.Scheduler;


public final class EvtaRenViewModel extends androidx.lifecycle.ViewModel {
  public final androidx.lifecycle.MutableLiveData<List<String>> selectedPaths = new androidx.lifecycle.MutableLiveData<>();
  public final androidx.lifecycle.MutableLiveData<VCProto.EvtaRenResponse> evtaRenResponse = new androidx.lifecycle.MutableLiveData<>();
  public final androidx.lifecycle.MutableLiveData<Integer> addResult = new androidx.lifecycle.MutableLiveData<>();
  public final androidx.lifecycle.MutableLiveData<VCProto.EvtaRenDeleteResponse> deleteResult = new androidx.lifecycle.MutableLiveData<>();

  /**
   * An empty list skips the request and posts -1 at once, which is what happens when every upload
   * in a batch failed.
   */
  public static void addEvtaRenFiles(EvtaRenViewModel viewModel, List albums) {
    Objects.requireNonNull(viewModel);
    if (albums.isEmpty()) {
      viewModel.addResult.postValue(-1);
    } else {
      ApiProvider.requestEvtaRenAdd(null, (VCProto.EvtaRen[]) albums.toArray(new VCProto.EvtaRen[albums.size()]), null, new EvtaRenAddCallback(viewModel));
    }
  }

  /**
   * The set is copied into an ArrayList because the extra needs one; the list follows the
   * HashSet's iteration order, not the order of picking.
   */
  public static void finishWithSelection(Activity activity, int resultCode, HashSet<String> paths) {
    Intent intent = new Intent();
    ArrayList selected = new ArrayList();
    selected.addAll(paths);
    intent.putStringArrayListExtra("selected", selected);
    activity.setResult(resultCode, intent);
    activity.finish();
  }

  public final void loadMediaPaths() {
    // If the query returns null, RxJava's map turns it into an error, so this consumer is not
    // called and selectedPaths keeps its old value.
    ImageBindingAdapter.subscribeNextOnly(Observable.just("").map(new MediaStoreQueryFunction()), new Consumer() {
      @Override
      public final void accept(Object result) throws Exception {
        List paths = (List) result;
        EvtaRenViewModel.this.selectedPaths.postValue(paths);
      }
    });
  }

  // 每张图片先上传原图再上传缩略图，全部处理完后提交到云相册
  public final void uploadSelected(Set<String> paths) {
    // Several io threads fill this list at once, so every add happens inside synchronized(albums).
    ArrayList albums = new ArrayList();
    // Counts finished items, whether they succeeded or failed. When the count reaches
    // paths.size(), the collected albums are submitted. With 3 paths and 1 failure, 2 are
    // submitted. An empty set never submits and never sets addResult.
    AtomicInteger finishedCount = new AtomicInteger(0);
    for (String path : paths) {
      VCProto.EvtaRen album = new VCProto.EvtaRen();
      // Each path gets its own EvtaRen. ThumbnailUploadFunction sets its url from the first
      // upload, and the chain's last emission is the thumbnail upload, whose body becomes
      // thumbUrl.
      Observable upload = Observable.just(path).flatMap(new ImageCompressUploadFunction()).flatMap(new ThumbnailUploadFunction(album, path));
      Scheduler scheduler = Schedulers.io();
      // Both callbacks run on io threads, which is why results go through postValue and the
      // finished count is atomic.
      upload.subscribeOn(scheduler).observeOn(scheduler).subscribe(new Consumer() {
        @Override
        public final void accept(Object result) throws Exception {
          String thumbUrl = ((MessageDraft) result).body;
          album.thumbUrl = thumbUrl;
          synchronized (albums) {
            albums.add(album);
            // Progress value: with three images that all succeed, the posts are 1, 2 and 3,
            // followed by the final 0 or -1.
            EvtaRenViewModel.this.addResult.postValue(Integer.valueOf(albums.size()));
          }
          // The count is incremented only after the add, so whichever thread finishes last sees
          // every success in the list.
          if (finishedCount.incrementAndGet() == paths.size()) {
            EvtaRenViewModel.addEvtaRenFiles(EvtaRenViewModel.this, albums);
          }
        }
      }, new Consumer() {
        @Override
        public final void accept(Object error) throws Exception {
          ((Throwable) error).getMessage();
          // A failed image still counts as finished but adds nothing, so the batch is submitted
          // without it.
          if (finishedCount.incrementAndGet() == paths.size()) {
            EvtaRenViewModel.addEvtaRenFiles(EvtaRenViewModel.this, albums);
          }
        }
      }, () -> {
      });
    }
  }

  /**
   * A null in evtaRenResponse marks a failed fetch.
   */
  public final void loadEvtaRen() {
    ApiProvider.requestEvtaRen(null, new ApiCallback() {
      @Override
      public final void onFail(String reason) {
        EvtaRenViewModel.this.evtaRenResponse.setValue(null);
      }

      @Override
      public final void onSuccess(Object result) {
        VCProto.EvtaRenResponse value = (VCProto.EvtaRenResponse) result;
        EvtaRenViewModel.this.evtaRenResponse.setValue(value);
      }
    });
  }
}
