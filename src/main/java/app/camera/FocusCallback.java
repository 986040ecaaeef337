/*
 * Autofocus callback that, once focus succeeds, ends the autofocus cycle and switches the camera
 * to a lasting focus mode, keeping the parameters it applied on the renderer.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Build;

public final class FocusCallback implements Camera.AutoFocusCallback {

    public final CameraPreviewRenderer renderer;

    public FocusCallback(CameraPreviewRenderer fragment) {
        this.renderer = fragment;
    }

    @Override
    public final void onAutoFocus(boolean b, Camera camera) {
        // A failed focus leaves the camera unchanged.
        if (b) {
            try {
                camera.cancelAutoFocus();

                // One device model, matched exactly on Build.MODEL, gets FOCUS_MODE_AUTO instead
                // of continuous-picture focus; both branches re-read the parameters before
                // changing them.
                if (!Build.MODEL.equals("KORIDY H30")) {
                    renderer.cameraParameters = camera.getParameters();
                    renderer.cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    camera.setParameters(renderer.cameraParameters);
                } else {
                    // KORIDY H30
                    renderer.cameraParameters = camera.getParameters();
                    renderer.cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    camera.setParameters(renderer.cameraParameters);
                }
            } catch (Exception e) {
                // Camera errors here are only printed, so the callback never throws to its caller.
                e.printStackTrace();
            }
        }
    }

}
