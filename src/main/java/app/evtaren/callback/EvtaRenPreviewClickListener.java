/*
 * Opens the full-screen photo viewer from a tapped cloud album item. It walks the recycler
 * adapter's items, keeps the URL of each VCProto.EvtaRen, and finds the tapped album's index among
 * them. It mirrors that index for right-to-left layouts, then hands the URL list and index to
 * VideoPhotoActivity.start with the current session JID.
 */
package app.evtaren.callback;

import android.view.View;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.VideoPhotoActivity;
import com.live.videochat.utility.LayoutDirectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.account.SessionManager;

// 云相册项预览点击监听（启动照片预览页）
public final class EvtaRenPreviewClickListener implements View.OnClickListener {
  public final EvtaRenActivity2 fragment;
  public final VCProto.EvtaRen album;

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    ArrayList<String> urls = new ArrayList<>();
    // Collects URLs of EvtaRen items only. photoCount counts photos, so position is the index
    // among photos rather than the adapter position.
    Iterator<?> it = this.fragment.binding.recyclerView.getAdapter().items.iterator();
    int photoCount = 0;
    int position = 0;
    while (it.hasNext()) {
      Object item = it.next();
      if (item instanceof VCProto.EvtaRen) {
        urls.add(((VCProto.EvtaRen) item).url);
        // The comparison is by reference, so only the exact object bound to this listener matches;
        // if nothing matches, position stays 0.
        if (item == this.album) {
          position = photoCount;
        }
        photoCount++;
      }
    }
    // 从右到左布局时按反向顺序计算位置
    if (LayoutDirectionUtils.isRtlLayout()) {
      // With 5 photos, index 1 becomes 5 - 1 - 1 = 3.
      position = (photoCount - 1) - position;
    }
    VideoPhotoActivity.start(this.fragment.getActivity(), position, null, urls, SessionManager.getCurrentJid());
  }

  public EvtaRenPreviewClickListener(EvtaRenActivity2 fragment, VCProto.EvtaRen album) {
    this.fragment = fragment;
    this.album = album;
  }
}
