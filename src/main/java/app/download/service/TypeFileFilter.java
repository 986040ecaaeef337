/*
 * Accepts files whose path ends with the extension tied to a numeric type code, for use with
 * File.listFiles.
 */
package app.download.service;

import java.io.File;
import java.io.FileFilter;

public final class TypeFileFilter implements FileFilter {
    public final int type;

    public TypeFileFilter(int type) {
        this.type = type;
    }

    public boolean accept(File file) {
        if (file == null) {
            return false;
        }
        String path = file.getPath();
        String ext = "";
        switch (type) {
            case 1: {
                ext = ".mp3";
                break;
            }
            case 2: {
                ext = ".sticker";
                break;
            }
            case 3: {
                ext = ".filter";
                break;
            }
            case 4: {
                ext = ".zip";
                break;
            }
            case 5: {
                ext = ".png";
                break;
            }
            case 7: {
                ext = ".svga";
                break;
            }
            case 6: {
                ext = ".webp";
                break;
            }
        }
        // The suffix test is case-sensitive on the whole path, so with type 5 "a/b.png" is
        // accepted and "a/b.PNG" is not; a null file is rejected.
        return path.endsWith(ext);
    }
}
