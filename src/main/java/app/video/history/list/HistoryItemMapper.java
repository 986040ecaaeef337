/*
 * Converts database history records into list items while still on the io scheduler. It drops null
 * records and records whose jid is null or empty. Each kept record becomes an item through the
 * fragment's createItem, with vip false and its user looked up by jid.
 */
package app.video.history.list;

import io.reactivex.functions.Function;

import android.text.TextUtils;

import co.weldania.core.dao.VideoHistoryInfo;

import java.util.ArrayList;
import java.util.List;

public class HistoryItemMapper implements Function<List<VideoHistoryInfo>, List<VideoHistoryItem>> {

  private final VideoHistoryFragment fragment;

  public HistoryItemMapper(VideoHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public List<VideoHistoryItem> apply(List<VideoHistoryInfo> list) throws Exception {
    List<VideoHistoryItem> historyItems = new ArrayList<VideoHistoryItem>();
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i) != null && list.get(i).getJId() != null && !TextUtils.isEmpty(list.get(i).getJId())) {
                historyItems.add(fragment.createItem(list.get(i), false));
              }
          }

    return historyItems;
  }
}
