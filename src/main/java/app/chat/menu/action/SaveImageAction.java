/*
 * Menu action that saves a gift message's image into the session's download directory as the
 * entityId hash plus ".jpg", then reports the result with a toast. For a sent picture, the local
 * file at the message url is copied directly. For other types, the thumbnail url is first fetched
 * into the receive-picture directory, and the copy runs in the fetch's success consumer. Both
 * paths treat an existing destination as success and do not overwrite it.
 */
package app.chat.menu.action;

import android.widget.Toast;

import app.chat.message.ChatSessionManager;
import app.chat.message.model.BaseMessage;
import app.chat.message.model.MessageType;
import app.chat.message.model2.GiftMessage;
import app.storage.ChatStorage;
import app.storage.util.FileCopier;
import app.storage.util.FileNameHelper;
import chat.model.ConversationItem;

import io.reactivex.functions.Consumer;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class SaveImageAction extends MenuAction {

    public SaveImageAction(String label) {
        super(label);
    }

    @Override
    public void perform(ConversationItem thread, BaseMessage listener) {
        // Only GiftMessage carries the url, thumbUrl and entityId used here; any other message
        // returns without a toast.
        if (!(listener instanceof GiftMessage )) {
            return;
        }
        final GiftMessage gm = (GiftMessage) listener;
        // Naming the file by entityId.hashCode() sends a repeat save of the same message to the
        // same path, which the exists check below then counts as already saved.
        final String destPath = ChatSessionManager.getInstance().getCacheHelper().downloadDir + File.separator + gm.entityId.hashCode() + ".jpg";
        if (gm.type == MessageType.SentPicture) {
            boolean success = false;
            File src = FileNameHelper.toFile(gm.url);
            File dest = FileNameHelper.toFile(destPath);
            // Copies only from an existing regular file to a different path. A null, missing or
            // identical source leaves success false and shows the failure toast.
            if (src != null && dest != null && !src.equals(dest) && src.exists() && src.isFile()) {
                if (!dest.exists()) {
                    if (FileNameHelper.ensureDirectory(dest.getParentFile())) {
                        try {
                            success = FileCopier.copyStream(dest, new FileInputStream(src), false);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    success = true;
                }
            }
            showResultToast(success);
        } else {
            final ChatStorage storageHelper = ChatSessionManager.getInstance().getCacheHelper();
            String url = gm.thumbUrl;
            String filePath = storageHelper.receivePictureDir + File.separator + FileNameHelper.fileNameOf(url);
            // A fetch error shows the failure toast; the throwable itself is not reported.
            ImageBindingAdapter.subscribeNextAndError(storageHelper.fetchFile(url, filePath), new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    String path = (String) o;
                    boolean success = SaveImageAction.this.copyFileTo(path, destPath);
                    showResultToast(success);
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    Throwable throwable = (Throwable) o;
                    showResultToast(false);
                }
            });
        }
    }

    /**
     * Returns true when dest already exists or the stream copy reports success. Returns false for
     * null paths, identical paths, a missing source, a parent directory that cannot be created, or
     * a FileNotFoundException.
     */
    private boolean copyFileTo(String path, String destPath) {
        File src = FileNameHelper.toFile(path);
        File dest = FileNameHelper.toFile(destPath);
        boolean success = false;
        if (src != null && dest != null && !src.equals(dest) && src.exists() && src.isFile()) {
            if (!dest.exists()) {
                if (FileNameHelper.ensureDirectory(dest.getParentFile())) {
                    try {
                        success = FileCopier.copyStream(dest, new FileInputStream(src), false);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                success = true;
            }
        }
        return success;
    }

    public final void showResultToast(boolean success) {
        if (success) {
            Toast.makeText(App.instance, App.instance.getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(App.instance, App.instance.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
