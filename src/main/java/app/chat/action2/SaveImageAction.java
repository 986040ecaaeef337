/*
 * Menu action that saves a message's picture into the room directory, naming it by the hash code
 * of the entity id with a .jpg suffix, and toasts success or failure. Sent pictures are copied
 * straight from their local resource path; other pictures are first fetched through the media
 * cache into a temp file named by the md5 of the URL, then copied. Messages that are not a
 * CountedMessage are ignored.
 */
package app.chat.action2;

import android.content.Context;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;

import java.io.File;

import request.RequestHelper;

import app.chat.model.ChatMessage;
import app.chat.model.MessageType;

import chat.message.CountedMessage;

import app.chat.message2.ChatComponents;

import chat.model2.ChatThreadItem;

import app.media.cache.MediaCache;

import app.file.FileUtils;

import io.reactivex.functions.Consumer;

/**
 * 保存图片到本地
 */

public final class SaveImageAction extends ActionBase {
    public SaveImageAction(String label) {
        super(label);
    }

    @Override
    public void perform(ChatThreadItem chatItem, ChatMessage message) {
        if (!(message instanceof CountedMessage)) {
            return;
        }
        final CountedMessage countedMessage = (CountedMessage) message;
        // Because the name comes from entityId.hashCode(), saving the same message twice targets
        // the same file.
        final String path = ChatComponents.getInstance().getRoomManager().rootDir + File.separator + countedMessage.entityId.hashCode() + ".jpg";
        if (countedMessage.type == MessageType.SentPicture) {
            showResult(FileUtils.copyFile(countedMessage.resourcesPath, path, new ImageSaveCallback()));
        } else {
            MediaCache roomManager = ChatComponents.getInstance().getRoomManager();
            String imageUrl = countedMessage.imageUrl;
            // The success consumer casts the emitted value to a String path and copies that file
            // to the target; any error only reports failure.
            RequestHelper.subscribe(roomManager.cachedFetch(imageUrl, roomManager.tempDir + File.separator + FileUtils.md5String(imageUrl)), new Consumer() {
                @Override
                public final void accept(Object o) throws Exception {
                    SaveImageAction.this.showResult(FileUtils.copyFile((String) o, path, new NoOpCallback()));
                }
            }, new Consumer() {
                @Override
                public final void accept(Object o) throws Exception {
                    SaveImageAction.this.showResult(false);
                }
            });
        }
    }

    /**
     * Turns copyFile's boolean result into a short toast from the app context, download_success
     * when true and download_failed otherwise.
     */
    public final void showResult(boolean success) {
        if (success) {
            Context context = App.instance;
            Toast.makeText(context, context.getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        } else {
            Context context = App.instance;
            Toast.makeText(context, context.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }

    public static final class ImageSaveCallback implements FileUtils.OnFileExistsListener {

        @Override
        public void onExists() {

        }
    }
}
