package app.evtaren.callback;

import android.view.View;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.VideoPhotoActivity;
import com.live.videochat.utility.LayoutDirectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.base.ui.BaseFragment;

import app.databinding.BaseEvtaRenBinding;

import app.account.SessionManager;

// 云相册项预览点击监听（启动照片预览页）
public final class EvtaRenPreviewClickListener implements View.OnClickListener {
  public final EvtaRenActivity2 fragment;
  public final VCProto.EvtaRen album;

  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    ArrayList<String> arrayList = new ArrayList<>();
    BaseFragment fragment = this.fragment;
    int i = EvtaRenActivity2.UPLOADING_DEFAULT_COUNT;
    // Collects URLs of EvtaRen items only. i2 counts photos, so i3 is the index among photos
    // rather than the adapter position.
    Iterator<?> it = ((BaseEvtaRenBinding) fragment.binding).recyclerView.getAdapter().items.iterator();
    int i2 = 0;
    int i3 = 0;
    while (it.hasNext()) {
      Object next = it.next();
      if (next instanceof VCProto.EvtaRen) {
        arrayList.add(((VCProto.EvtaRen) next).url);
        // Compares by identity, not by equals.
        if (next == this.album) {
          i3 = i2;
        }
        i2++;
      }
    }
    // 从右到左布局时按反向顺序计算位置
    if (LayoutDirectionUtils.isRtlLayout()) {
      // With 5 photos, the photo at index 1 opens at index 3.
      i3 = (i2 - 1) - i3;
    }
    VideoPhotoActivity.start(this.fragment.getActivity(), i3, null, arrayList, SessionManager.getCurrentJid());
  }

  public EvtaRenPreviewClickListener(EvtaRenActivity2 adapterForProjects, VCProto.EvtaRen evtaRen) {
    this.fragment = adapterForProjects;
    this.album = evtaRen;
  }
}
