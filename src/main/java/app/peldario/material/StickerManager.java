/*
 * Holds one lazily created StickerManager, built on the first getInstance call and returned by
 * every later call.
 */
package app.peldario.material;

public class StickerManager {



    public static StickerManager instance;

    public static synchronized StickerManager getInstance() {
        if (instance == null) {
            synchronized (StickerManager.class) {
                if (instance == null) {
                    instance = new StickerManager();
                }
            }
        }

        return instance;
    }
}
