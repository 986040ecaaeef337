package elva.sdk.tasks;

import android.content.Context;

import java.io.File;

/** Deletes a temporary file of the help chat (a picture once it is sent) on a worker thread. */
public class FileDeleteTask implements Runnable {
    public final Context context;
    public final File file;

    public FileDeleteTask(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    @Override
    public void run() {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
