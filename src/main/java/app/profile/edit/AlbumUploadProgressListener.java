package app.profile.edit;

import upload.listener.UploadProgressListener;

/**
 * Maps album upload bytes to a 0–99 percentage.
 */
public class AlbumUploadProgressListener implements UploadProgressListener {
    public final ProfileEditFragment holder;

    public AlbumUploadProgressListener(ProfileEditFragment profileEditFragment) {
        this.holder = profileEditFragment;
    }

    @Override
    public void onUploadProgress(long j, long j2) {
        // Zero or unknown total is skipped to avoid dividing by zero. 512 of 1024 gives 49.
        if (j2 > 0) {
            holder.showUploadProgress((int) ((j * 99) / j2));
        }
    }
}
