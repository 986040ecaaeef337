/*
 * Converts byte progress to a value scaled to 99 and shows it on the owner.
 */
package app.profile.edit;

public final class UploadProgressListener implements upload.listener.UploadProgressListener {
    public final ProfileEditFragment owner;

    public UploadProgressListener(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onUploadProgress(long uploaded, long total) {
        if (total > 0) {
            // E.g. 50 of 200 gives 4950 / 200 = 24; a zero total is skipped above.
            int progress = (int) (uploaded * 99 / total);
            owner.showUploadProgress(progress);
        }
    }
}
