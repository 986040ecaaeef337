/*
 * Drives a grid of downloadable items and refreshes single rows as their downloads progress.
 * Binders report each row's download key and position through onBindViewChangeListener. Loader
 * callbacks for a tracked key become handler messages on the main looper, and handleMessage
 * refreshes the stored row, adding a toast on failure. Listening starts in
 * onAttachedToRecyclerView, which must run first because it creates the handler, and stops on
 * detach from the RecyclerView or the window.
 */
package app.chat.gift.view;

import app.material.download.MaterialTask;
import app.material.download.PropKeyedEvent;
import app.material.download.PropListener;
import app.material.download.PropLoader;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.util.BindViewChangeListener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 处理List的Item中，对外展示的下载项，与Binder配合
 */
public class ResourceDownloadPresenter extends MultiTypeAdapter implements BindViewChangeListener, Handler.Callback {

  public RecyclerView recyclerView;
  /**
   * Maps each download key to the last position bound with it; a later bind with the same key
   * overwrites the earlier position.
   */
  public Map<String, Integer> pendingIds = Collections.synchronizedMap(new HashMap<String, Integer>());
  public Handler handler;

  public View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
    @Override public void onViewAttachedToWindow(View v) {
      PropLoader.getInstance().addListener(downloadListener);
      // Rebinding every row refills pendingIds, which release emptied when the view left the
      // window.
      notifyDataSetChanged();
    }

    // Leaving the window also unregisters from the loader and drops queued messages, even if this
    // adapter stays set on the RecyclerView; re-entering the window registers again and rebinds
    // the rows, so they report their keys anew.
    @Override public void onViewDetachedFromWindow(View v) {
      release();
    }
  };

  // 下载资源监听器
  public PropListener downloadListener = new PropListener() {
    @Override public void onProgress(MaterialTask task, int read, int total) {
      // Untracked keys are dropped here; tracked ones go through the handler so the row refresh
      // runs on the main looper.
      if (pendingIds.containsKey(((PropKeyedEvent) task).key)) {
        handler.sendMessage(handler.obtainMessage(1049, ((PropKeyedEvent) task).key));
      }
    }

    @Override public void onComplete(MaterialTask task) {
      if (pendingIds.containsKey(((PropKeyedEvent) task).key)) {
        handler.sendMessage(handler.obtainMessage(1050, ((PropKeyedEvent) task).key));
      }
    }

    @Override public void onError(MaterialTask task, Throwable e) {
      if (pendingIds.containsKey(((PropKeyedEvent) task).key)) {
        handler.sendMessage(handler.obtainMessage(1051, ((PropKeyedEvent) task).key));
      }
    }
  };

  // 1049 进度，1050 完成，1051 失败
  @Override public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1049:
      case 1050:
        // Progress and completion differ only in their code; both just refresh the row.
        handleDownloadMessage(msg);
        return true;
      case 1051:
        handleDownloadMessage(msg);
        ImageBindingAdapter.makeCenterToast(App.instance, R.string.download_failed_hint, Toast.LENGTH_SHORT).show();
        return true;
      default:
        return false;
    }
  }

  /**
   * Uses handler, so it needs onAttachedToRecyclerView to have run first. Queued messages are
   * removed before pendingIds is cleared; a message for a missing key is ignored.
   */
  public final void release() {
    PropLoader.getInstance().removeListener(downloadListener);
    handler.removeMessages(1049);
    handler.removeMessages(1050);
    handler.removeMessages(1051);
    pendingIds.clear();
  }

  public final void handleDownloadMessage(Message msg) {
    Integer pos = pendingIds.get(msg.obj);
    // The stored position can be stale if the list shrank: a key stored at 5 with 4 items gives no
    // refresh.
    if (pos != null && pos >= 0 && pos < getItemCount()) {
      notifyItemChanged(pos);
    }
  }

  @Override public void onBindViewChangeListener(String key, int pos) {
    pendingIds.put(key, pos);
  }

  @Override public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
    recyclerView = rv;
    // The handler is created before the loader listener is registered here, so its callbacks find
    // a handler to post to.
    handler = new Handler(Looper.getMainLooper(), this);
    PropLoader.getInstance().addListener(downloadListener);
    rv.addOnAttachStateChangeListener(attachListener);
  }

  @Override public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) {
    // The window listener is removed first, so a later window attach cannot register with the
    // loader again after this adapter has left the RecyclerView.
    rv.removeOnAttachStateChangeListener(attachListener);
    recyclerView = null;
    release();
  }
}
