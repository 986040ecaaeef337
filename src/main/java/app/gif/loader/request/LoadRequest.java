/*
 * Pairs an image file with its type; GifLoader.load reads both fields.
 */
package app.gif.loader.request;

import java.io.File;

public class LoadRequest {
    public File file;
    public ImageType type;

    public LoadRequest(File file, ImageType type) {
        this.file = file;
        this.type = type;
    }
}
