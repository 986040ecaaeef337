/*
 * Pairs a file with a size ratio; ActivityMessageDialogSubscriber receives it as its result.
 */
package app.activity.page;

import java.io.File;

public class CachedFile {

    public File file;

    public float sizeRatio;

    public CachedFile(File file, float sizeRatio) {
        this.file = file;
        this.sizeRatio = sizeRatio;
    }
}
