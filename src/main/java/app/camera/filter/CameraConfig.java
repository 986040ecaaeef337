/*
 * Holds shared camera preview settings. A lazily created instance fixes the preview size at
 * 1280x720, counts the device cameras and picks one through selectCamera, which copies that
 * camera's facing and sensor orientation from the platform Camera API. getOrientedWidth then uses
 * the stored orientation to choose which preview dimension acts as the width.
 */
package app.camera.filter;

import android.graphics.Point;
import android.hardware.Camera;

public class CameraConfig {
    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed
     * instance; the lock is taken only while none exists.
     */
    public static volatile CameraConfig instance;
    public final  int           cameraCount;
    public        int           facing;
    public        int           orientation;
    public        int           cameraId;
    public        Point         previewSize;
    public        int           previewWidth;
    public        int           previewHeight;
    public        int           zoom;

    public CameraConfig() {
        previewSize = new Point(1280, 720);
        Point pictureSize = new Point(1280, 960);
        cameraCount = Camera.getNumberOfCameras();
        previewWidth = previewSize.x;
        previewHeight = previewSize.y;
        zoom = 1;
        // Passes CAMERA_FACING_FRONT (1) as a camera index; on a device with one camera,
        // selectCamera turns it into index 0.
        selectCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public static CameraConfig getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (CameraConfig.class) {
            if (instance != null) {
                return instance;
            }
            return instance = new CameraConfig();
        }
    }

    public void selectCamera(int facing) {
        // Any index at or above cameraCount falls back to 0, e.g. cameraCount 1 and facing 1
        // selects camera 0.
        if (facing >= cameraCount) {
            facing = 0;
        }

        this.cameraId = facing;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(facing, info);

        this.facing = info.facing;
        this.orientation = info.orientation;
    }

    public int getOrientedWidth() {
        // Orientation 90 or 270 returns previewWidth (1280); 0 or 180 returns previewHeight (720).
        return orientation % 180 != 0 ? previewWidth : previewHeight;
    }
}
