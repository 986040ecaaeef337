/*
 * Autofocus callback that, after a successful focus, cancels the autofocus cycle and rewrites the
 * camera's focus mode, storing the freshly read parameters on the owning CameraRenderer.
 */
package app.camera.preview;

import android.hardware.Camera;
import android.os.Build;

public class FocusModeCallback implements Camera.AutoFocusCallback {

    public final CameraRenderer owner;

    public FocusModeCallback(CameraRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // A failed focus leaves the focus mode and the owner's parameters untouched.
        if (success) {
            try {
                camera.cancelAutoFocus();
                // after focusing, switch to continuous focus except on this device model
                if (!Build.MODEL.equals("KORIDY H30") ) {
                    // Parameters are re-read from the camera, and the owner's copy is replaced so
                    // it matches what was just applied.
                    owner.parameters = camera.getParameters();
                    owner.parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    camera.setParameters(owner.parameters);
                } else {
                    // The excluded model gets plain auto mode instead, which only focuses on a
                    // further autoFocus call.
                    owner.parameters = camera.getParameters();
                    owner.parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    camera.setParameters(owner.parameters);
                }
            } catch (Exception e) {
                // Camera errors are printed and swallowed, so nothing is thrown back into the
                // camera callback.
                e.printStackTrace();
            }
        }
    }
}
