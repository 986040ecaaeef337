/*
 * Listener for the private video album, built like the public one but with albumMode 11.
 * JidChecker and VideoUploadCallback only test for 10, so this mode sends a new video to the
 * private list and to albumVideoView. Adding a video opens the video source sheet, and a reorder
 * or delete passes the list to updateVideoItems.
 */
package app.profile.edit;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.AlbumViewBase;

import app.ui.dialog2.BottomDialog;

import java.util.Arrays;
import java.util.List;

public class PrivateVideoPicker implements AlbumViewBase.OnAddItemListener<AnchorVideoInfo> {
    public final ChatMessage chatMessage;

    public PrivateVideoPicker(ChatMessage profileEditFragment) {
        this.chatMessage = profileEditFragment;
    }

    @Override
    public void onAddClick() {
        // The mode is set before the dialog opens, so the video that later comes back from the
        // camera or gallery is filed under this album.
        chatMessage.albumMode = 11;
        final List<String> items = Arrays.asList(this.chatMessage.getResources()
                .getStringArray(R.array.video_selections));

        new BottomDialog(this.chatMessage.getActivity(), items, new BottomDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                String s = items.get(position);
                // The mapping is the same as in the public picker: 0 is the camera, 1 is the
                // gallery, and any other position is ignored.
                switch (position) {
                    case 1:
                        ChatMessage.launchGallery(chatMessage);
                        break;
                    case 0:
                        ChatMessage.launchCamera(chatMessage);
                        break;
                }
            }
        }).show();
    }

    @Override
    public void onItemsReordered(List<AnchorVideoInfo> videos) {
        chatMessage.albumMode = 11;
        ChatMessage.updateVideoItems(chatMessage, videos);
    }


    @Override
    public void onItemsDeleted(List<AnchorVideoInfo> videos) {
        chatMessage.albumMode = 11;
        ChatMessage.updateVideoItems(chatMessage, videos);
    }
}
