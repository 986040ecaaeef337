package crash;

import reports.CrashReportFiles;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.DispatchCallback), which no registry serves: the crash-report sender and the report files it cleans up (Crashlytics' session report manager).
public class CrashReporter {
    public final CrashReportFiles reportFiles;

    public CrashReporter(CrashReportFiles reportFiles) {
        this.reportFiles = reportFiles;
    }
}
