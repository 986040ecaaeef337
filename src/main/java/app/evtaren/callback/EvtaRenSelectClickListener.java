/*
 * Toggles a cloud album item's id in the owning EvtaRenActivity2's selectedIds, then asks the
 * recycler to redraw only that row so it shows the new state.
 */
package app.evtaren.callback;

import android.view.View;

import com.live.videochat.module.api.protocol.nano.VCProto;

// 云相册项选择框点击监听（勾选/取消勾选当前照片）
public final class EvtaRenSelectClickListener implements View.OnClickListener {
  public final EvtaRenActivity2 fragment;
  public final VCProto.EvtaRen album;
  public final int position;

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    if (this.fragment.selectedIds.contains(this.album.id)) {
      this.fragment.selectedIds.remove(this.album.id);
    } else {
      this.fragment.selectedIds.add(this.album.id);
    }
    // position is the adapter position captured when the listener was built, so it must still
    // point at this item.
    this.fragment.binding.recyclerView.notifyPosition(this.position);
  }

  public EvtaRenSelectClickListener(EvtaRenActivity2 adapterForProjects, VCProto.EvtaRen evtaRen, int i) {
    this.fragment = adapterForProjects;
    this.album = evtaRen;
    this.position = i;
  }
}
