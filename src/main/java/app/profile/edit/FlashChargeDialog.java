/*
 * Listener for the public video album. Adding a video opens a bottom sheet of video sources, and a
 * reorder or delete passes the new list to updateVideoItems. Every entry point sets albumMode to
 * 10 first, because JidChecker and VideoUploadCallback later branch on that field to pick the
 * public album.
 */
package app.profile.edit;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.AlbumViewBase;

import app.ui.dialog2.BottomDialog;

import java.util.Arrays;
import java.util.List;

public class FlashChargeDialog implements AlbumViewBase.OnAddItemListener<AnchorVideoInfo> {
    public final ChatMessage chatMessage;

    public FlashChargeDialog(ChatMessage profileEditFragment) {
        this.chatMessage = profileEditFragment;
    }

    @Override
    public void onAddClick() {
        chatMessage.albumMode = 10;
        final List<String> items = Arrays.asList(this.chatMessage.getResources()
                .getStringArray(R.array.video_selections));

        new BottomDialog(this.chatMessage.getActivity(), items, new BottomDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                String s = items.get(position);
                // Position 0 opens the camera and position 1 the gallery. Any other position does
                // nothing, so these cases must follow the order of R.array.video_selections.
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
    public void onItemsReordered(List<AnchorVideoInfo> videoInfoList) {
        chatMessage.albumMode = 10;
        ChatMessage.updateVideoItems(chatMessage, videoInfoList);
    }


    @Override
    public void onItemsDeleted(List<AnchorVideoInfo> videoInfoList) {
        chatMessage.albumMode = 10;
        ChatMessage.updateVideoItems(chatMessage, videoInfoList);
    }
}
