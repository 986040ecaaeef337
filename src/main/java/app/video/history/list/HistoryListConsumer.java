/*
 * Receives the mapped items on the main thread. A non-empty list is sorted newest first and
 * replaces the adapter contents; then account info is requested for anchor sessions, and online
 * status for every session. An empty result only shows the empty view and leaves the adapter
 * untouched.
 */
package app.video.history.list;

import app.account.SessionManager;
import app.videohistory.adapter.VideoHistoryAdapter;

import io.reactivex.functions.Consumer;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class HistoryListConsumer implements Consumer<List<VideoHistoryItem>> {

  private final VideoHistoryFragment fragment;

  public HistoryListConsumer(VideoHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(List<VideoHistoryItem> items) throws Exception {
    if (items.size() > 0) {
      Collections.sort(items, fragment.comparator);
      VideoHistoryAdapter adapter = fragment.adapter;
      adapter.items.clear();
      adapter.items.addAll(items);
      adapter.notifyDataSetChanged();
      if (SessionManager.isCurrentUserAnchor()) {
        fragment.requestAccountInfo(items);
      }
            fragment.updateVipStatus(items);
          }
              else {
      fragment.binding.emptyView.setVisibility(View.VISIBLE);
    }
  }
}
