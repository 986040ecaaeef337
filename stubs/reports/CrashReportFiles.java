package reports;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.DispatchCallback), which no registry serves: the folders crash reports are kept in (Crashlytics' report persistence).
public class CrashReportFiles {
    public final File reportDir;
    public final File sessionDir;
    public final File finalizedDir;

    public CrashReportFiles(File rootDir) {
        this.reportDir = new File(rootDir, "reports");
        this.sessionDir = new File(rootDir, "sessions");
        this.finalizedDir = new File(rootDir, "priority-reports");
    }

    public static List<File> listFiles(File dir, FilenameFilter filter) {
        File[] files = dir == null ? null : dir.listFiles(filter);
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }

    public static List<File> flatten(List<File>[] lists) {
        List<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
