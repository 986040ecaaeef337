/*
 * An RxJava step in a video upload chain that fills the shared videoInfo with the target file's
 * MD5 as its url and the incoming draft body as its title. It records the target's absolute path
 * in local preferences under that title. It then returns the upload request for file.
 */
package app.profile.edit;

import android.content.Context;

import app.file.FileUtils;
import chat.model.MessageDraft;
import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.module.api.ApiHelper;

import java.io.File;

import io.reactivex.functions.Function;

public final class SaveAndUploadFile implements Function {
    public final ProfileEditFragment owner;
    public final File target;
    public final File file;

    public SaveAndUploadFile(ProfileEditFragment owner, File target, File file) {
        this.owner = owner;
        this.target = target;
        this.file = file;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        MessageDraft draft = (MessageDraft) o;
        String md5 = FileUtils.md5(target);
        AnchorVideoInfo info = owner.videoInfo;
        info.url = md5;
        // The same body string serves as both the video title and the preference key used below.
        String key = info.title = draft.body;

        String url = target.getAbsolutePath();
        // Preferences are opened lazily and cached on the owner. If the fragment has no activity,
        // the path is not stored, but the upload still goes ahead.
        if (owner.prefs == null && owner.getActivity() != null) {
            owner.prefs = owner.getActivity().getSharedPreferences("localVideo.sp", Context.MODE_PRIVATE);
        }
        if (owner.prefs != null) {
            owner.prefs.edit().putString(key, url).apply();
        }
        return ApiHelper.uploadFile(file, null);
    }
}
