package mediautil;

import android.util.JsonReader;

import java.io.IOException;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: reads one object of a crash report from JSON (Crashlytics' JSON object parser).
public interface ListenerRegistry {
    Object read(JsonReader jsonReader) throws IOException;
}
