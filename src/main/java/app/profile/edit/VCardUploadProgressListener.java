package app.profile.edit;

import upload.listener.UploadProgressListener;

/**
 * Maps card upload bytes to a 0–99 percentage.
 */
public class VCardUploadProgressListener implements UploadProgressListener {
    public final ProfileEditFragment holder;

    public VCardUploadProgressListener(ProfileEditFragment profileEditFragment) {
        this.holder = profileEditFragment;
    }

    @Override
    public void onUploadProgress(long j, long j2) {
        // Zero or unknown total is skipped to avoid dividing by zero. 300 of 600 gives 49.
        if (j2 > 0) {
            holder.showUploadProgress((int) ((j * 99) / j2));
        }
    }
}
