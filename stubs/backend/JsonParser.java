package backend;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.dispatch.TaskDispatcher), which no registry serves: reads the upload backend's JSON answer; only nextRequestWaitMillis is kept.
public final class JsonParser {
    private JsonParser() {
    }

    public static Object parse(Reader in) throws IOException {
        JsonReader reader = new JsonReader(in);
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                if (reader.nextName().equals("nextRequestWaitMillis")) {
                    if (reader.peek() == JsonToken.STRING) {
                        return new BackendResponse(Long.parseLong(reader.nextString()));
                    }
                    return new BackendResponse(reader.nextLong());
                }
                reader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            reader.close();
        }
    }
}
