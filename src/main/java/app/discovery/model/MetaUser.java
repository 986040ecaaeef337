package app.discovery.model;

import co.weldania.core.dao.User;

import java.util.Map;

public class MetaUser extends User {
    @Override
    public void setMetaString(String key, String value) {
        Map<String, Object> map = this.metaMap();
        map.put(key, value);
        this.setMetaMap(map);
    }
}
