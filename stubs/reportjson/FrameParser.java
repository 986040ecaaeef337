package reportjson;

import android.util.JsonReader;

import java.io.IOException;

import json.JsonParsers;

// Stand-in for a library internal that R8 merged into the app's dispatchers (transport.DispatchCallback), which no registry serves: reads one stack frame of a crash report (kept as its JSON fields).
public final class FrameParser {
    private FrameParser() {
    }

    public static Object parse(JsonReader reader) throws IOException {
        return JsonParsers.parseEntry(reader);
    }
}
