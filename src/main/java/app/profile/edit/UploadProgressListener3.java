package app.profile.edit;

import upload.listener.UploadProgressListener;

public final class UploadProgressListener3 implements UploadProgressListener {
    public final ProfileEditFragment owner;

    public UploadProgressListener3(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onUploadProgress(long current, long total) {
        // Reports with a zero or negative total are skipped, which avoids dividing by zero.
        if (total > 0L) {
            // Scaled to 0-99 when current does not exceed total; 50 of 100 bytes gives 49.
            int progress = (int) (current * 99 / total);
            owner.showUploadProgress(progress);
        }
    }
}
