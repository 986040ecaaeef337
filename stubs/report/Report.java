package report;

import java.nio.charset.Charset;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.dispatch.SyncTask), which no registry serves: a crash report (Crashlytics' report model) and the charset its text is kept in.
public class Report {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
