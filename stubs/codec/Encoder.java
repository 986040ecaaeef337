package codec;

import com.google.gson.Gson;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.dispatch.SyncTask), which no registry serves: writes a crash report as JSON text (Crashlytics' report JSON encoder).
public class Encoder {
    private final Gson gson = new Gson();

    public String encode(Object value) {
        return gson.toJson(value);
    }
}
