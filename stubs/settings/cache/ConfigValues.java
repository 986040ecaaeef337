package settings.cache;

import org.json.JSONArray;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.CallbackDispatcher), which no registry serves: an activated configuration and its A/B-testing experiments (Firebase Remote Config's config container).
public class ConfigValues {
    public final JSONArray abtExperiments;

    public ConfigValues(JSONArray abtExperiments) {
        this.abtExperiments = abtExperiments;
    }
}
