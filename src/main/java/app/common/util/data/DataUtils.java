package app.common.util.data;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import actionmode.EnumNames;
import app.chat.message2.MessageUtils;
import app.chat.model.ChatMessage;
import co.weldania.core.dao.Message;

/** Small data helpers of the call and chat code: JSON fields, paging of lists, paths. */
public final class DataUtils {

    private DataUtils() {
    }

    /** The value stored under key, or null when json is null or has no such key. */
    public static Object getJsonValue(String key, JSONObject json) {
        if (json == null || !json.has(key)) {
            return null;
        }
        return json.opt(key);
    }

    /** The boolean under key; a string "true" counts as true, anything missing as false. */
    public static boolean getJsonBoolean(String key, JSONObject json) {
        Object value = getJsonValue(key, json);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    /** Cuts list into pages of pageSize items; the last page holds the rest. */
    public static <T> List<List<T>> splitList(List<T> list, int pageSize) {
        List<List<T>> pages = new ArrayList<>();
        if (list == null || list.isEmpty() || pageSize <= 0) {
            return pages;
        }
        for (int start = 0; start < list.size(); start += pageSize) {
            pages.add(new ArrayList<>(list.subList(start, Math.min(start + pageSize, list.size()))));
        }
        return pages;
    }

    public static String accountTypeToString(int type) {
        return EnumNames.accountTypeToString(type);
    }

    public static ChatMessage toChatMessage(Message message) {
        return MessageUtils.toViewModel(message);
    }

    /** Joins a directory and a file name with exactly one '/'. */
    public static String joinPath(String base, String name) {
        if (base == null || base.isEmpty()) {
            return name;
        }
        if (name == null || name.isEmpty()) {
            return base;
        }
        boolean slashEnd = base.endsWith("/");
        boolean slashStart = name.startsWith("/");
        if (slashEnd && slashStart) {
            return base + name.substring(1);
        }
        return slashEnd || slashStart ? base + name : base + "/" + name;
    }
}
