/*
 * Handles the public video album of the profile editor: adding a video opens a choice dialog
 * leading to camera or storage permission checks, while deleting a video or changing the cover
 * saves the whole resulting list. Each callback first sets the owner's edit type to 10, which the
 * save callback later reads to pick the public video view.
 */
package app.profile.edit;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.AlbumViewBase;
import com.live.videochat.ui.widgets.BottomDialog;

import java.util.Arrays;
import java.util.List;

public final class ProfileAlbumListener implements AlbumViewBase.AddItemListener<AnchorVideoInfo> {
    public final ProfileEditFragment owner;

    public ProfileAlbumListener(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAddClicked() {
        owner.editType = 10;
        // Option order in the resource array must match the switch below: position 0 is the
        // camera, 1 is storage, and any further entry does nothing.
        List options = Arrays.asList(owner.getResources().getStringArray(R.array.video_selections));
        new BottomDialog(owner.getActivity(), options, new BottomDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String select = (String) options.get(position);
                switch (position) {
                    case 0:
                        ProfileEditFragment.checkCameraPermission(owner);
                        break;
                    case 1:
                        ProfileEditFragment.checkStoragePermission(owner);
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    @Override
    public void onItemDeleted(List<AnchorVideoInfo> list) {
        owner.editType = 10;
        ProfileEditFragment.saveVideos(owner, list);
    }

    @Override
    public void onCoverChanged(List<AnchorVideoInfo> list) {
        owner.editType = 10;
        ProfileEditFragment.saveVideos(owner, list);
    }
}
