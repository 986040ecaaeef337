/*
 * Acts on a pick in UserEditFragment's photo source dialog, where positions 0, 1 and 2 choose the
 * Lica helper, the camera and the album; any other position does nothing.
 */
package app.profile.edit;

import android.Manifest;

import com.live.videochat.ui.widgets.BottomDialog;
import com.live.videochat.utility.PermissionUtils;
import com.live.videochat.utility.UIHelper;

import java.util.List;

public final class PhotoSourceListener implements BottomDialog.OnItemClickListener {
    public final List items;
    public final UserEditFragment owner;

    public PhotoSourceListener(UserEditFragment owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(int position) {
        String item = (String) items.get(position);
        switch (position) {
            case 0:
                // Lica capture runs only when checkLicaInstalled passes, and the file it returns
                // becomes photoFile.
                if (UIHelper.checkLicaInstalled(owner.getActivity())) {
                    owner.photoFile = UIHelper.takePhotoLica(owner.getActivity());
                }
                break;
            case 1:
                // Camera and album open at once when their permission is held; otherwise the
                // permission is requested with code 0, and
                // UserEditFragment.onRequestPermissionsResult opens the same camera or album on a
                // grant, going by the permission name rather than the code.
                if (PermissionUtils.isPermissionGranted(owner.getActivity(), Manifest.permission.CAMERA)) {
                    owner.photoFile = UIHelper.takePhoto(owner.getActivity());
                } else {
                    PermissionUtils.requestPermissionsSafely(owner.getActivity(), new String[]{Manifest.permission.CAMERA}, 0);
                }
                break;
            case 2:
                if (PermissionUtils.isPermissionGranted(owner.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    UIHelper.getPhotoFromAlbum(owner.getActivity());
                } else {
                    PermissionUtils.requestPermissionsSafely(owner.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
                break;
        }
    }
}
