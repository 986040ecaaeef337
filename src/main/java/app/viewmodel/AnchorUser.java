/*
 * User subtype that updates one metadata key by parsing the JSON metadata into a map, putting the
 * key and writing the map back.
 */
package app.viewmodel;

import co.weldania.core.dao.JsonHelper;
import co.weldania.core.dao.User;

import java.util.Map;

public final class AnchorUser extends User {
    @Override
    public void setMetaValue(String key, Object value) {
        Map<String, Object> metaMap = JsonHelper.toMap(getMetadata());
        metaMap.put(key, value);
        setMetadata(JsonHelper.toJson(metaMap));
    }
}
