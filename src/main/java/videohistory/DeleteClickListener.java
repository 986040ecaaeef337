/*
 * Deletes one history row when the delete popup is clicked. It removes the row from the fragment's
 * adapter list with a removal animation and shows the empty view once the list is empty. It then
 * deletes the database row by its id in a greenDAO transaction, calls onHistoryReset on each
 * registered VideoHistoryManager listener, and dismisses the popup. The item must be a
 * VideoHistoryItem, or the cast throws.
 */
package videohistory;

import android.view.View;

import co.weldania.core.dao.DaoCore;

import java.util.ArrayList;

import app.format.VideoHistoryManager;

import app.videohistory.adapter.VideoHistoryAdapter;

public final class DeleteClickListener implements View.OnClickListener {
    public final VideoHistoryFragment fragment;
    public final Object item;

    public DeleteClickListener(VideoHistoryFragment fragment, Object item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        VideoHistoryAdapter adapter = fragment.adapter;
        VideoHistoryItem historyItem = (VideoHistoryItem) item;
        // If the row is already gone, indexOf gives -1 and the adapter is left alone, but the
        // database delete and listener calls still run.
        int index = adapter.items.indexOf(historyItem);
        if (index >= 0) {
            adapter.items.remove(index);
            adapter.notifyItemRemoved(index);
        }
        if (fragment.adapter.items.isEmpty()) {
            fragment.binding.emptyView.setVisibility(View.VISIBLE);
        }
        VideoHistoryManager manager = VideoHistoryManager.INSTANCE;
        Long[] ids = {((VideoHistoryItem) item).videoInfo.getId()};
        DaoCore.daoSession.getVideoHistoryInfoDao().deleteByKeyInTx(ids);
        ArrayList<VideoHistoryManager.VideoHistoryListener> listeners = manager.listeners;
        if (listeners != null && listeners.size() > 0) {
            for (VideoHistoryManager.VideoHistoryListener listener : manager.listeners) {
                listener.onHistoryReset();
            }
        }
        fragment.popupWindow.dismiss();
    }
}
