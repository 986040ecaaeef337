/*
 * Handles the video album widget on ProfileEditFragment: adding offers a two-item dialog whose
 * positions 0 and 1 go through the owner's camera and storage permission checks, while deleting or
 * changing the cover saves the given video list through saveVideos. Each callback first sets the
 * owner's editType to 11, where the photo album callback sets 9.
 */
package app.profile.edit;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.AlbumViewBase;
import com.live.videochat.ui.widgets.BottomDialog;

import java.util.Arrays;
import java.util.List;

public final class VideoAlbumCallback implements AlbumViewBase.AddItemListener<AnchorVideoInfo> {

  public final ProfileEditFragment owner;

  public VideoAlbumCallback(ProfileEditFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onAddClicked() {
    owner.editType = 11;
    final List<String> items = Arrays.asList(owner.getResources().getStringArray(R.array.video_selections));
    BottomDialog dialog = new BottomDialog(owner.getActivity(), items, new BottomDialog.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        String item = items.get(position);
        // Any position other than 0 or 1 does nothing, and unlike the photo dialog no hint view is
        // shown.
        switch (position) {
          case 0:
            ProfileEditFragment.checkCameraPermission(owner);
            break;
          case 1:
            ProfileEditFragment.checkStoragePermission(owner);
            break;
        }
      }
    });
    dialog.show();
  }

  @Override
  public void onItemDeleted(List<AnchorVideoInfo> listdata) {
    owner.editType = 11;
    ProfileEditFragment.saveVideos(owner, listdata);
  }

  @Override
  public void onCoverChanged(List<AnchorVideoInfo> listdata) {
    owner.editType = 11;
    ProfileEditFragment.saveVideos(owner, listdata);
  }
}
