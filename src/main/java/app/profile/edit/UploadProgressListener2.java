/*
 * Turns upload byte counts into a 0 to 99 percentage for UserEditFragment.showUploadProgress.
 */
package app.profile.edit;

import upload.listener.UploadProgressListener;

public final class UploadProgressListener2 implements UploadProgressListener {
    public final UserEditFragment owner;

    public UploadProgressListener2(UserEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onUploadProgress(long progress, long totalSize) {
        // Scaled by 99 in long arithmetic before dividing, so 50 of 200 bytes gives 24 and a
        // finished upload 99; a zero total is skipped to avoid dividing by zero.
        if (totalSize > 0) {
            int percent = (int) (99L * progress / totalSize);
            owner.showUploadProgress(percent);
        }
    }
}
