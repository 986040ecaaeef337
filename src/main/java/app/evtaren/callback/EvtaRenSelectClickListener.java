package app.evtaren.callback;

import android.view.View;

import com.live.videochat.module.api.protocol.nano.VCProto;

import app.databinding.BaseEvtaRenBinding;

// 云相册项选择框点击监听（勾选/取消勾选当前照片）
public final class EvtaRenSelectClickListener implements View.OnClickListener {
  public final AlbumItemHolder holder;
  public final VCProto.EvtaRen album;
  public final int position;

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    // Toggles this album's id in the fragment's shared selection set, then redraws only this row
    // so its check state matches the set.
    if (this.holder.adapter.fragment.selectedIds.contains(this.album.id)) {
      this.holder.adapter.fragment.selectedIds.remove(this.album.id);
    } else {
      this.holder.adapter.fragment.selectedIds.add(this.album.id);
    }
    ((BaseEvtaRenBinding) this.holder.adapter.fragment.binding).recyclerView.notifyPosition(this.position);
  }

  public EvtaRenSelectClickListener(AlbumItemHolder adapterForProjects, VCProto.EvtaRen evtaRen, int i) {
    this.holder = adapterForProjects;
    this.album = evtaRen;
    this.position = i;
  }
}
