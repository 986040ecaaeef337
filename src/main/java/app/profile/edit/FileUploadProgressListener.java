/*
 * Converts upload byte counts into a whole-number percentage for the profile editor's progress
 * display.
 */
package app.profile.edit;

import upload.listener.UploadProgressListener;

public final class FileUploadProgressListener implements UploadProgressListener {
    public final ProfileEditFragment owner;

    public FileUploadProgressListener(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onUploadProgress(long current, long total) {
        // A zero total is skipped to avoid dividing by zero. Scaling by 99 before dividing gives,
        // for example, 49 for 50 of 100, and at most 99.
        if (total > 0L) {
            int progress = (int) (current * 99 / total);
            owner.showUploadProgress(progress);
        }
    }
}
