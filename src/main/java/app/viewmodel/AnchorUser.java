package app.viewmodel;

import co.weldania.core.dao.User;

import java.util.Map;

public final class AnchorUser extends User {
    /**
     * Puts the value into the current metaMap() and then stores the map back through setMetaMap.
     */
    @Override
    public void setMetaString(String key, String value) {
        Map<String, Object> metaMap = metaMap();
        metaMap.put(key, value);
        setMetaMap(metaMap);
    }
}
