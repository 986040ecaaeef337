/*
 * Process-wide camera settings held in a lazily created singleton. Construction counts the
 * device's cameras, sets a 1280x720 preview and selects camera id 1 through setCameraId, which
 * falls back to camera 0 when the id is out of range and then reads that camera's facing and
 * orientation.
 */
package beauty;

import android.graphics.Point;
import android.hardware.Camera;

public final class CameraConfig {
    public static volatile CameraConfig instance;

    public final int cameraCount;

    public Point previewSize = new Point(1280, 720);

    public int cameraId;

    public int facing;

    public int orientation;

    public int previewWidth;

    public int previewHeight;

    public int frameCount;

    public CameraConfig() {
        new Point(1280, 960);
        cameraCount = Camera.getNumberOfCameras();

        previewWidth = previewSize.x;
        previewHeight = previewSize.y;
        frameCount = 1;
        setCameraId(1);
    }

    /**
     * Double-checked locking on the volatile field means only one instance is built even when
     * threads race.
     */
    public static CameraConfig getInstance() {
        if (instance != null) return instance;
        synchronized (CameraConfig.class) {
            if (instance != null) return instance;
            return instance = new CameraConfig();
        }
    }

    /**
     * Returns the preview side that is horizontal on screen. Example: orientation 90 with a
     * 1280x720 preview gives 1280, and orientation 0 gives 720.
     */
    public final int getDisplayWidth() {
        return orientation % 180 != 0
            ? previewWidth
            : previewHeight;
    }

    public final void setCameraId(int id) {
        // On a device with a single camera, a requested id of 1 becomes 0.
        this.cameraId = (id >= cameraCount) ? 0 : id;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, info);
        this.facing = info.facing;
        this.orientation = info.orientation;
    }
}
