package paths;

import java.io.File;

/**
 * Joins and splits file paths and urls.
 */
public final class PathUtils {

    /** The folder and the name joined by one separator. */
    public static String join(String dir, String name) {
        if (dir == null || dir.isEmpty()) {
            return name;
        }
        if (name == null || name.isEmpty()) {
            return dir;
        }
        if (dir.endsWith(File.separator)) {
            return dir + name;
        }
        return dir + File.separator + name;
    }

    /** The last segment of a path or url (query and fragment cut off). */
    public static String getFileName(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }
}
