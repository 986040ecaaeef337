/*
 * Refreshes rows of a RecyclerView as downloads progress, finish or fail. Binding reports a tag
 * and position through onBindViewChangeListener. The shared DownloadCache listener checks that map
 * by task id and posts a message to a main-looper handler, whose handleMessage redraws the
 * recorded row. onAttachedToRecyclerView creates the handler and registers the listener, so it
 * must run before release or any callback; release unregisters the listener and clears the map.
 */
package gift.chat.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.LBEToast;
import com.live.videochat.utility.OnBindViewChangeListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.download.service.DownloadCache;
import app.download.service.DownloadItem;
import app.download.service.DownloadListener;
import app.download.service.DownloadTask;

import adapter.ItemAdapter;

public final class MediaDownloadAdapter extends ItemAdapter implements Handler.Callback, OnBindViewChangeListener {
    /**
     * Keyed by the tag reported during binding, which must equal a task's taskId for that task to
     * trigger a refresh; a repeated tag keeps only its latest position.
     */
    public Map<String, Integer> pendingPositions = Collections.synchronizedMap(new HashMap<String, Integer>());
    public Handler handler;
    public RecyclerView recyclerView;


    public View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            DownloadCache.getInstance().addListener(downloadListener);
            // Re-entering the window redraws every row, because no download events were received
            // while the listener was removed.
            notifyDataSetChanged();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Leaving the window also releases the adapter, so the download listener does not
            // outlive the view even if the adapter is never detached; re-entering registers again.
            release();

        }
    };

    // Posts main-thread messages for tracked items: 1049 progress, 1050 complete, 1051 failed.
    public DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadProgress(DownloadTask task, int bytesRead, int contentLength) {
            DownloadItem item = (DownloadItem) task;
            if (pendingPositions.containsKey(item.taskId)) {
                handler.sendMessage(handler.obtainMessage(1049, item.taskId));
            }
        }

        @Override
        public void onDownloadComplete(DownloadTask task) {
            DownloadItem item = (DownloadItem) task;
            if (pendingPositions.containsKey(item.taskId)) {
                handler.sendMessage(handler.obtainMessage(1050, item.taskId));
            }
        }

        @Override
        public void onDownloadFailed(DownloadTask task, Throwable e) {
            DownloadItem item = (DownloadItem) task;
            if (pendingPositions.containsKey(item.taskId)) {
                handler.sendMessage(handler.obtainMessage(1051, item.taskId));
            }
        }
    };

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Created here so handleMessage runs on the main thread, whichever thread calls the
        // download listener.
        handler = new Handler(Looper.getMainLooper(), this);
        DownloadCache.getInstance().addListener(downloadListener);
        recyclerView.addOnAttachStateChangeListener(attachStateListener);
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnAttachStateChangeListener(attachStateListener);
        this.recyclerView = null;
        // Unregisters the listener and clears tracked positions, so a later attachment starts with
        // an empty map.
        release();
    }

    public final void release() {
        DownloadCache.getInstance().removeListener(downloadListener);
        handler.removeMessages(1050);
        handler.removeMessages(1051);
        pendingPositions.clear();
    }

    public final void refreshItem(Message message){
        Integer position = pendingPositions.get(message.obj);
        // Stale or missing entries are ignored: a tag recorded at position 5 does nothing once the
        // list holds only 4 items.
        if (position != null && position >= 0 && position < getItemCount()){
            notifyItemChanged(position);
        }
    }

    @Override
    public final boolean handleMessage(@NonNull Message message) {
        switch (message.what){
            case 1049:
                refreshItem(message);
                break;
            case 1050:
                refreshItem(message);
                break;
            case 1051:
                refreshItem(message);
                // A failure also shows a short toast after the row is redrawn.
                LBEToast.makeText(App.instance, R.string.download_failed_hint, Toast.LENGTH_SHORT).show();
                break;
            default:
                // Unknown codes return false, so the Handler falls back to its own handleMessage.
                return false;
        }
        return true;
    }

    @Override
    public final void onBindViewChangeListener(String tag, int position) {
        // Called while binding; overwriting keeps the newest position for a tag after rows are
        // recycled.
        pendingPositions.put(tag, position);
    }
}
