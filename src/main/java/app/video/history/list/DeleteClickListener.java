/*
 * Handles a tap on the delete popup for one history row. It removes the row from the adapter list
 * with a removal animation and shows the empty view once no rows are left. It then deletes the
 * record by id from the database in a transaction, passes that id to every registered history
 * listener, and dismisses the popup.
 */
package app.video.history.list;

import app.live.call.callback.VideoHistoryManager;
import app.videohistory.adapter.VideoHistoryAdapter;

import android.view.View;

import co.weldania.core.dao.DaoCore;

import java.util.List;

public class DeleteClickListener implements View.OnClickListener {

  private final VideoHistoryFragment fragment;
  private final Object item;

  public DeleteClickListener(VideoHistoryFragment fragment, Object item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    VideoHistoryAdapter adapter = fragment.adapter;
    VideoHistoryItem deletedItem = (VideoHistoryItem) this.item;
    // The item may already be gone from the list; indexOf then returns -1, and only the database
    // delete, notifications and dismiss run.
    final int index = adapter.items.indexOf(deletedItem);
    if (index >= 0) {
      adapter.items.remove(index);
      adapter.notifyItemRemoved(index);
    }
    if (fragment.adapter.items.isEmpty()) {
      fragment.binding.emptyView.setVisibility(View.VISIBLE);
    }
    VideoHistoryManager videoHistoryManager = VideoHistoryManager.instance;
    // A one-element array, because the same array goes to deleteByKeyInTx and to each listener's
    // varargs callback.
    Long[] ids = new Long[]{ ((VideoHistoryItem) this.item).info.getId() };
    DaoCore.daoSession.getVideoHistoryInfoDao().deleteByKeyInTx(ids);
    List<VideoHistoryManager.HistoryListener> listeners = videoHistoryManager.listeners;
    if (listeners != null && listeners.size() > 0) {
      for (VideoHistoryManager.HistoryListener listener : videoHistoryManager.listeners) {
        listener.onHistoryIdsChanged(ids);
      }
    }
    fragment.popupWindow.dismiss();
  }
}
