/*
 * Stand-in for the help desk's FAQ API (the help-chat SDK's server), which can't be had: answers the
 * SDK's FAQ sync (app.chat.network.FaqSyncTask, a form POST of appid, l, faqkey, sdkVersion to
 * POST /helpdesk/faq of the API stand-in, which the app reaches through helpdesk.host/helpdesk.port)
 * from the data file www/helpdesk/faq.json: {isrefresh, faqkey, faqlist, msgs, vip_wlcm_msg}. The
 * help center's section FAQ sync (app.chat.network.SendFaqYYTask, the same form) posts to
 * /helpdesk/faq-op and gets the same answer (it reads isrefresh, faqkey, faqlist).
 * faqkey is the data's version (a hash of it); a client that sends the current key gets
 * isrefresh "0" (nothing new), any other key isrefresh "1" with the whole FAQ.
 * read(www) loads the same data for the help-desk chat stand-in's bot (standin.helpdesk.HelpDeskChat).
 */
package standin.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class HelpDeskFaq {

    static final String PATH = "/helpdesk/faq";
    static final String PATH_OP = "/helpdesk/faq-op";

    private final File www;

    HelpDeskFaq(File www) {
        this.www = www;
    }

    /** The help desk's FAQ data (www/helpdesk/faq.json), read afresh on each call. */
    public static JsonObject read(File www) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(www, "helpdesk/faq.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The answer to one sync request (the form body the SDK posts). */
    byte[] answer(byte[] body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject faq = read(www);
        String key = Integer.toHexString(faq.toString().hashCode());
        JsonObject answer = new JsonObject();
        boolean refresh = !key.equals(form.get("faqkey"));
        answer.addProperty("isrefresh", refresh ? "1" : "0");
        answer.addProperty("faqkey", key);
        if (refresh) {
            answer.add("faqlist", faq.get("faqlist"));
        }
        answer.add("msgs", faq.get("msgs"));
        answer.add("vip_wlcm_msg", faq.get("vip_wlcm_msg"));
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }
}
