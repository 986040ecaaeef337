/*
 * Turns VCard upload byte counts into a 0 to 99 progress value for the profile edit screen.
 */
package app.profile.edit;

import upload.listener.UploadProgressListener;

public class VCardUploadProgressListener implements UploadProgressListener {
    public final ProfileEditFragment holder;

    public VCardUploadProgressListener(ProfileEditFragment profileEditFragment) {
        this.holder = profileEditFragment;
    }

    @Override
    public void onUploadProgress(long currentLength, long totalLength) {
        if (totalLength > 0) {
            // The scale stops at 99, so 100 of 100 bytes shows 99; a total of 0 or less is
            // skipped, which avoids dividing by zero.
            holder.showUploadProgress((int) ((currentLength * 99) / totalLength));
        }
    }
}
