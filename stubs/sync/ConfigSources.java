package sync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import abt.ExperimentException;
import settings.cache.ConfigCache;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.MultiCallback,
// CallbackDispatcher), which no registry serves: the remote configuration's fetched (source1) and active
// (source2) configurations, the executor they are compared on, the fetched-config cache and the listener
// that gets the A/B-testing experiments (Firebase Remote Config).
public class ConfigSources {
    public final SyncSource source1 = new SyncSource();
    public final SyncSource source2 = new SyncSource();
    public Executor executor = Executors.newSingleThreadExecutor();
    public ConfigCache cache;
    public ExperimentsListener listener;

    public interface ExperimentsListener {
        void onExperimentsUpdated(List<Map<String, String>> experiments) throws ExperimentException;
    }

    /** Each experiment object becomes a map of its keys to their string values. */
    public static List<Map<String, String>> parseExperiments(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject object = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
