package co.weldania.xmpp;

import android.os.Bundle;
import android.util.Log;

import org.jivesoftware.smack.packet.Stanza;

import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers of the XMPP session: stanza logging and building string parameter maps from
 * alternating key and value arguments.
 */
public class SessionState {

    private static final String TAG = "XMPPSession";

    /** The start of a log line: the time and the given prefix. */
    public static StringBuilder logPrefix(String prefix) {
        return new StringBuilder().append(System.currentTimeMillis()).append(prefix);
    }

    public static void logStanza(Stanza stanza, StringBuilder prefix) {
        Log.d(TAG, prefix.append(stanza != null ? stanza.toXML(null) : "null").toString());
    }

    /** key1, value1, key2, value2, ...; a trailing key without a value is left out. */
    public static HashMap<String, String> newParams(String... keyValues) {
        HashMap<String, String> params = new HashMap<String, String>();
        StringHelper.putEntries(params, keyValues);
        return params;
    }

    public static class StringHelper {

        public static Map<String, String> putEntries(Map<String, String> map, String... keyValues) {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
            return map;
        }

        public static Map<String, String> addParam(String... keyValues) {
            return putEntries(new HashMap<String, String>(), keyValues);
        }

        public static Bundle createBundle(String... keyValues) {
            Bundle bundle = new Bundle();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                bundle.putString(keyValues[i], keyValues[i + 1]);
            }
            return bundle;
        }
    }
}
