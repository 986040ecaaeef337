/*
 * Updates one metadata key by reading the JSON metadata into a map, putting the key, and writing
 * the map back as JSON.
 */
package app.discovery.model;

import co.weldania.core.dao.JsonHelper;
import co.weldania.core.dao.User;

import java.util.Map;

public class MetaUser extends User {
    @Override
    public void setMetaValue(String key, Object value) {
        Map<String, Object> map = JsonHelper.toMap(getMetadata());
        map.put(key, value);
        setMetadata(JsonHelper.toJson(map));
    }
}
