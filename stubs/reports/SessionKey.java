package reports;

import java.io.File;
import java.io.FilenameFilter;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.DispatchCallback), which no registry serves: picks the report files of one session (their names start with the session id).
public class SessionKey implements FilenameFilter {
    public final String sessionId;

    public SessionKey(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(sessionId);
    }
}
