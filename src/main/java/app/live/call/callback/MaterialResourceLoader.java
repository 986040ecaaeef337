/*
 * Single process-wide MaterialResourceLoader, created lazily through double-checked locking.
 */
package app.live.call.callback;

import app.camera.filter.ResourceLoader;

import com.live.videochat.model.MaterialResourceInfo;

public class MaterialResourceLoader extends ResourceLoader<MaterialResourceInfo> {

    /**
     * volatile ensures that a thread reading a non-null instance outside the lock sees a fully
     * constructed object.
     */
    public static volatile MaterialResourceLoader instance;

    public static MaterialResourceLoader getInstance() {
        if (instance == null) {
            synchronized (MaterialResourceLoader.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (instance == null) {
                    instance = new MaterialResourceLoader();
                }
            }
        }
        return instance;
    }
}
