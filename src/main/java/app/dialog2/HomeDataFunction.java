/*
 * Rx function whose behaviour is chosen by kind. Kind 0 maps to an unread message count, and kind
 * 1 stores the incoming Pair on the presenter and returns it. Kind 2 removes duplicate chat
 * threads by jid and pushes them to the manager's user-list callbacks. Any other kind updates the
 * word filter on disk, guarded by the loader's isLoading flag so that only one update runs at a
 * time.
 */
package app.dialog2;

import android.util.ArrayMap;
import android.util.Pair;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.home.ProfileEditCallbacks;
import com.live.videochat.utility.WordFilterLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.config.AppConfig;

import app.file.FileUtils;

import app.live.call.callback.AppUtils;
import app.chat.message4.ChatManager;

import app.chat.message2.ChatComponents;

import listeners.UserListCallback;

import chat.model2.ChatThreadItem;

import io.reactivex.functions.Function;

import io.reactivex.internal.schedulers.ExecutorScheduler;

public final class HomeDataFunction implements Function {

    public final int kind;
    public final Object source;

    @Override
    public final Object apply(Object target) {
        // kind sets what source is: 0 a tag, 1 a RecommendFriendsPresenter, 2 a ChatManager, otherwise
        // the word-filter SensitiveInfo.
        switch (kind) {
        case 0: {
            String tag = (String) source;
            String name = (String) target;
            // The incoming name is not used; the count depends only on the tag and the constant 3.
            return AppUtils.getUnreadMessageCount(tag, 3);
        }
        case 1:
            return ((com.live.videochat.module.home.recommend.RecommendFriendsPresenter) source).pendingPair = (Pair) target;
        case 2: {
            ChatManager manager = (ChatManager) source;
            List list = (List) target;
            Objects.requireNonNull(manager);
            if (list != null && list.size() > 0) {
                ArrayList<ChatThreadItem> sorted = new ArrayList<>();
                // Keyed by jid, so a later item with the same jid replaces the earlier one; for
                // example, threads a, b, a give two entries.
                ArrayMap<String, ChatThreadItem> tmp = new ArrayMap();
                for (ChatThreadItem item : (List<ChatThreadItem>) list) {
                    tmp.put(item.jid, item);
                }
                for (String key : tmp.keySet()) {
                    sorted.add(tmp.get(key));
                }
                for (UserListCallback callback : (ArrayList<UserListCallback>) manager.callbacks) {
                    callback.onUsersLoaded(sorted);
                }
                manager.refresh();
            }
            // The incoming list is returned, not the deduplicated one, and a null or empty list
            // skips the callbacks and the refresh.
            return list;
        }
        default: {
            VCProto.SensitiveInfo config = (VCProto.SensitiveInfo) source;
            String text = (String) target;
            // compareAndSet succeeds only for the caller that flips the flag from false to true; a
            // concurrent caller gets an empty string and does nothing.
            if (!WordFilterLoader.isLoading.compareAndSet(false, true)) {
                return "";
            }

            // A newer word filter is downloaded and only adopted when its checksum matches
            int versionCode;
            if (config != null) {
                versionCode = config.versionCode;
                int current = AppConfig.getInstance().getInt("wordfilter_version", 0);
                // Only a strictly newer version is downloaded; with 3 stored, config 4 downloads
                // and config 3 does not. A missing stored value counts as 0.
                if (versionCode > current) {
                    File parentPath = new File(WordFilterLoader.getWordFilterDir());
                    if (!parentPath.exists()) {
                        parentPath.mkdirs();
                    }

                    String path = WordFilterLoader.getWordFilterFilePath(versionCode);
                    WordFilterLoader.deleteRecursively(new File(path));
                    try {
                        ChatComponents.getInstance().getRoomManager().download(config.downloadUrl, path);
                        String hash = FileUtils.md5(app.file.FileUtils.isBlank(path) ? null : new File(path));
                        // On an md5 mismatch nothing is saved, the stored version stays, and the
                        // downloaded file is left at its path.
                        if (hash != null && hash.equalsIgnoreCase(config.checkSum)) {
                            AppConfig.getInstance().saveInt("wordfilter_version", versionCode);
                            AppConfig.getInstance().saveString("wordfilter_path", path);
                            AppConfig.getInstance().saveString("wordfilter_md5", hash);
                            // The previous version's file is deleted only after the new version,
                            // path and hash are saved.
                            WordFilterLoader.deleteRecursively(new File(WordFilterLoader.getWordFilterFilePath(current)));
                            WordFilterLoader.loadWordFilter(config);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The flag is cleared after the attempt whether or not it succeeded, so the next call
            // can try again.
            WordFilterLoader.isLoading.set(false);
            return "";
        }
        }
    }

    public HomeDataFunction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
