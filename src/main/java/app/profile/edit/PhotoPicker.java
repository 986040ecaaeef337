/*
 * Listener for the photo album. Every entry point sets albumMode to 9 before it acts. Adding opens
 * a bottom sheet of photo sources with its info row shown, and a reorder or delete passes the
 * photo list to updatePhotoItems.
 */
package app.profile.edit;

import android.view.View;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.AlbumViewBase;
import com.live.videochat.utility.UIHelper;

import app.ui.dialog2.BottomDialog;

import java.util.Arrays;
import java.util.List;

public class PhotoPicker implements AlbumViewBase.OnAddItemListener<String> {
    public final ChatMessage chatMessage;

    public PhotoPicker(ChatMessage profileEditFragment) {
        this.chatMessage = profileEditFragment;
    }

    @Override
    public void onAddClick() {
        this.chatMessage.albumMode = 9;

        final List<String> items = Arrays.asList(this.chatMessage.getResources()
                .getStringArray(R.array.photo_selections));

        BottomDialog dialog = new BottomDialog(this.chatMessage.getActivity(),
                items, new BottomDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                String s = items.get(position);
                // Gallery is at 2 and camera at 1, one slot later than in the video pickers,
                // because position 0 here is the extra option. These cases must follow
                // R.array.photo_selections.
                switch (position) {
                    case 2:
                        ChatMessage.launchGallery(chatMessage);
                        break;
                    case 1:
                        ChatMessage.launchCamera(chatMessage);
                        break;
                    case 0:
                        // photoUri is set only when checkLicaInstalled passes. Otherwise this row
                        // does nothing and the earlier photoUri stays.
                        if (UIHelper.checkLicaInstalled(chatMessage.getActivity())) {
                            chatMessage.photoUri = UIHelper.takePhotoLica(chatMessage.getActivity());
                        }
                        break;
                }
            }
        });

        // This is set before show so that the sheet opens with the info row visible.
        dialog.binding.infoLayout.setVisibility(View.VISIBLE);
        dialog.show();
    }

    @Override
    public void onItemsReordered(List<String> photos) {
        chatMessage.albumMode = 9;
        ChatMessage.updatePhotoItems(chatMessage, photos);
    }


    @Override
    public void onItemsDeleted(List<String> photos) {
        chatMessage.albumMode = 9;
        ChatMessage.updatePhotoItems(chatMessage, photos);
    }
}
