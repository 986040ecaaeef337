/*
 * Derives an int key from a URL by hashing its formatted path, adding an @dir suffix for
 * directories. The path and id arguments are ignored, so one URL gives the same key with any id.
 */
package app.material.download;

import app.material.download.util.PathHashing;
import app.material.download.util.RetryingLoader;

public class PathHasher implements PathHashing {

    @Override
    public int hashPath(String url, String path, boolean isDirectory) {
        if (isDirectory) {
            return RetryingLoader.toPath(RetryingLoader.format("%s@dir", url)).hashCode();
        }
        return RetryingLoader.toPath(RetryingLoader.format("%s", url)).hashCode();
    }

    @Override
    public int hashPath(int id, String url, String path, boolean isDirectory) {
        return hashPath(url, path, isDirectory);
    }
}
