/*
 * Acts on a choice from the video source dialog by position: 0 calls the Lica photo helper when it
 * is installed and keeps the returned file on the owner, 1 runs the camera permission check and 2
 * the storage permission check; other positions do nothing.
 */
package app.profile.edit;

import com.live.videochat.ui.widgets.BottomDialog;

import com.live.videochat.utility.UIHelper;

import java.util.List;

public final class VideoSourceChoiceListener implements BottomDialog.OnItemClickListener {
    public final ProfileEditFragment owner;
    public final List options;

    public VideoSourceChoiceListener(ProfileEditFragment owner, List options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onItemClick(int position) {
        String select = (String) options.get(position);
        switch (position) {
            case 0:
                if (UIHelper.checkLicaInstalled(owner.getActivity())) {
                    owner.photoFile = UIHelper.takePhotoLica(owner.getActivity());
                }
                break;
            case 1:
                ProfileEditFragment.checkCameraPermission(owner);
                break;
            case 2:
                ProfileEditFragment.checkStoragePermission(owner);
                break;
            default:
                break;
        }
    }
}
