/*
 * Handles the photo album widget on ProfileEditFragment: adding opens a bottom dialog of photo
 * sources, while deleting or changing the cover saves the whole list the widget passes in through
 * saveAlbums. Each of the three callbacks first sets the owner's editType to 9, before any dialog
 * or save happens.
 */
package app.profile.edit;

import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.AlbumViewBase;
import com.live.videochat.ui.widgets.BottomDialog;
import com.live.videochat.utility.UIHelper;

import java.util.Arrays;
import java.util.List;

public final class PhotoAlbumCallback implements AlbumViewBase.AddItemListener<String> {
    public final ProfileEditFragment owner;

    public PhotoAlbumCallback(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAddClicked() {
        owner.editType = 9;
        final List<String> items = Arrays.asList(owner.getResources().getStringArray(R.array.photo_selections));
        BottomDialog dialog = new BottomDialog(owner.getActivity(), items, new BottomDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String item = items.get(position);
                // Position 0 takes a photo through the Lica helper only when checkLicaInstalled
                // passes and keeps the returned file in photoFile; positions 1 and 2 go through
                // the owner's camera and storage permission checks, and any other position does
                // nothing.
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
                }
            }
        });
        // Unlike the video album dialog, this one shows its hint view before it opens.
        dialog.binding.hintView.setVisibility(View.VISIBLE);
        dialog.show();
    }

    @Override
    public void onItemDeleted(List<String> urls) {
        owner.editType = 9;
        ProfileEditFragment.saveAlbums(owner, urls);
    }

    @Override
    public void onCoverChanged(List<String> urls) {
        owner.editType = 9;
        ProfileEditFragment.saveAlbums(owner, urls);
    }
}
