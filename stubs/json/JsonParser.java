package json;

import android.util.JsonReader;

import java.io.IOException;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.RxTaskDispatcher), which no registry serves: reads one crash-report JSON value.
public final class JsonParser {
    private JsonParser() {
    }

    public static Object parse(JsonReader reader) throws IOException {
        return JsonParsers.parseValue(reader);
    }
}
