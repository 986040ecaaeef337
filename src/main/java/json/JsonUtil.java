package json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON reading and writing (fastjson).
 */
public final class JsonUtil {

    /** The parser features used when none are given. */
    public static final int DEFAULT_FEATURES = JSON.DEFAULT_PARSER_FEATURE;

    private JsonUtil() {
    }

    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }

    /** The parsed value; a JSON object comes back as a JsonParams. */
    public static Object parse(String text) {
        Object value = JSON.parse(text);
        if (value instanceof com.alibaba.fastjson.JSONObject && !(value instanceof JsonParams)) {
            return new JsonParams(((com.alibaba.fastjson.JSONObject) value).getInnerMap());
        }
        return value;
    }

    public static <T> T parseObject(String text, Class<T> type) {
        return JSON.parseObject(text, type);
    }

    /** A JSON array of city names as a list (empty for no text). */
    public static List<String> parseCities(String text) {
        if (text == null || text.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> list = JSON.parseArray(text, String.class);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Reads the text as the type; config is fastjson's ParserConfig (the global one if it is not
     * one), features are fastjson Features (others are skipped).
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String text, Type type, Object config, int featureValues, Object[] features) {
        ParserConfig parserConfig = config instanceof ParserConfig ? (ParserConfig) config : ParserConfig.getGlobalInstance();
        List<Feature> list = new ArrayList<>();
        if (features != null) {
            for (Object f : features) {
                if (f instanceof Feature) {
                    list.add((Feature) f);
                }
            }
        }
        return (T) JSON.parseObject(text, type, parserConfig, featureValues, list.toArray(new Feature[0]));
    }
}
