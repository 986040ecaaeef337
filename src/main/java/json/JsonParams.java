package json;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * A JSON object (fastjson's JSONObject).
 */
public class JsonParams extends JSONObject {

    public JsonParams() {
        super();
    }

    public JsonParams(Map<String, Object> map) {
        super(map);
    }
}
