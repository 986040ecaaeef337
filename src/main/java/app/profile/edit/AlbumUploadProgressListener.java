/*
 * Turns upload byte counts into a percentage for the profile edit screen.
 */
package app.profile.edit;

import upload.listener.UploadProgressListener;

public class AlbumUploadProgressListener implements UploadProgressListener {
    public final ProfileEditFragment holder;

    public AlbumUploadProgressListener(ProfileEditFragment profileEditFragment) {
        this.holder = profileEditFragment;
    }

    @Override
    public void onUploadProgress(long currentLength, long totalLength) {
        if (totalLength > 0) {
            // Progress is capped at 99 so the bar never shows done mid-upload; for 50 of 200 bytes
            // this shows 24, and an unknown total (0) is skipped to avoid dividing by zero.
            holder.showUploadProgress((int) ((currentLength * 99) / totalLength));
        }
    }
}
