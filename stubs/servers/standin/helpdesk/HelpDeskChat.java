/*
 * Stand-in for the help desk's chat server (the help SDK's MQTT server), which can't be had: an
 * embedded Moquette broker on 127.0.0.1 with a small FAQ bot inside it.
 *
 * The app (app.daltelio.util.ChatMqttClient) connects to helpdesk.host on port 1883 over plain TCP
 * (its code takes TLS on any other port), publishes its commands under
 * "<app id>/<client id>/up/<command>" and hears the server under "<app id>/<client id>/down/<command>"
 * (MqttTopic). The bot reads the app's publishes through a broker interceptor and answers with the
 * broker's internal publish on the client's down topic:
 *   up/chat.private {"msg": question}  -> down/pushChat {"msg": answer, "time": ms}: the answer (its
 *       HTML as text) of the FAQ question sharing the most topic words with it, counting the words no
 *       other FAQ question has (an equal question wins), from standin.api.HelpDeskFaq's data
 *       (www/helpdesk/faq.json); no match -> the data's "fallback" text if it has one, else
 *       "No answer found" with the questions the FAQ holds. ChatMqttClient shows a pushChat as a
 *       support message (the conversation button appears; its tap lists it).
 * Everything else (the app sends no login: nothing sets ChatMqttClient.loginPending) is accepted and
 * not answered.
 * Moquette listens on a free loopback port behind a small relay on the app's port: the app speaks
 * MQTT 3.1 (the client library's default) with a client id longer than 3.1's 23 characters, which
 * Moquette's decoder refuses for 3.1 only, so the relay passes the CONNECT on as 3.1.1 (protocol name
 * "MQTT", level 4; the same packets follow) and copies every other byte unchanged both ways.
 * The port is the app's own, so JVMs running at the same time share the first one's broker; a JVM
 * that finds 1883 taken starts none (its app reaches the other broker, whose bot reads the same data).
 */
package standin.helpdesk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;

public final class HelpDeskChat {

    /** The port ChatMqttClient.serverPort holds (plain TCP). */
    public static final int PORT = 1883;

    private final Server broker = new Server();
    private ServerSocket relay;
    private final Callable<JsonObject> faq;

    private HelpDeskChat(Callable<JsonObject> faq) {
        this.faq = faq;
    }

    /**
     * Starts the broker (on a free loopback port) with its bot, and the relay to it on
     * 127.0.0.1:port; the bot answers from the FAQ data faq gives (read on each question).
     * Returns null when the port is taken.
     */
    public static HelpDeskChat start(int port, Callable<JsonObject> faq) throws IOException {
        HelpDeskChat chat = new HelpDeskChat(faq);
        try {
            chat.relay = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (IOException taken) {
            System.err.println("standin.helpdesk: port " + port + " is taken; no help-desk chat broker in this JVM");
            return null;
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "0");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.epoll", "false");
        chat.broker.startServer(new MemoryConfig(p), Collections.singletonList(chat.new Bot()));
        daemon("standin-helpdesk-relay", () -> {
            while (!chat.relay.isClosed()) {
                Socket app;
                try {
                    app = chat.relay.accept();
                } catch (IOException closed) {
                    return;
                }
                try {
                    // read at each connection: Moquette fills in its bound port a moment after startServer
                    Socket broker = new Socket(InetAddress.getLoopbackAddress(), chat.broker.getPort());
                    daemon("standin-helpdesk-up", () -> copy(app, broker, true));
                    daemon("standin-helpdesk-down", () -> copy(broker, app, false));
                } catch (IOException e) {
                    System.err.println("standin.helpdesk: broker not reachable: " + e);
                    try {
                        app.close();
                    } catch (IOException ignored) {
                        // closed anyway
                    }
                }
            }
        });
        return chat;
    }

    private static void daemon(String name, Runnable work) {
        Thread t = new Thread(work, name);
        t.setDaemon(true);
        t.start();
    }

    /** Copies from one socket to the other until either closes; the first packet up is a CONNECT, passed on as 3.1.1. */
    private static void copy(Socket from, Socket to, boolean connectFirst) {
        try (Socket a = from; Socket b = to) {
            InputStream in = a.getInputStream();
            OutputStream out = b.getOutputStream();
            if (connectFirst) {
                out.write(connectAs311(in));
                out.flush();
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException closed) {
            // either side went away: both sockets are closed
        }
    }

    /** Reads one MQTT packet; a 3.1 CONNECT ("MQIsdp", level 3) comes back as the same 3.1.1 CONNECT. */
    private static byte[] connectAs311(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        int type = data.readUnsignedByte();
        int length = 0;
        for (int shift = 0, b; ; shift += 7) {
            b = data.readUnsignedByte();
            length |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        byte[] body = new byte[length];
        data.readFully(body);
        byte[] v31 = {0, 6, 'M', 'Q', 'I', 's', 'd', 'p', 3};
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(type);
        if ((type & 0xf0) == 0x10 && body.length > v31.length
                && java.util.Arrays.equals(java.util.Arrays.copyOf(body, v31.length), v31)) {
            byte[] v311 = {0, 4, 'M', 'Q', 'T', 'T', 4};
            int rest = body.length - v31.length;
            writeLength(packet, v311.length + rest);
            packet.write(v311);
            packet.write(body, v31.length, rest);
        } else {
            writeLength(packet, length);
            packet.write(body);
        }
        return packet.toByteArray();
    }

    /** MQTT's remaining length: 7 bits a byte, low first, the top bit set while more follow. */
    private static void writeLength(ByteArrayOutputStream packet, int length) {
        do {
            int b = length & 0x7f;
            length >>>= 7;
            packet.write(length > 0 ? b | 0x80 : b);
        } while (length > 0);
    }

    /** Reads the app's publishes and answers them. */
    private final class Bot extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "standin-helpdesk-bot";
        }

        @Override
        public void onSessionLoopError(Throwable error) {
            System.err.println("standin.helpdesk: broker session error: " + error);
        }

        @Override
        public void onPublish(InterceptPublishMessage message) {
            String topic = message.getTopicName();
            int up = topic.lastIndexOf("/up/");
            if (up < 0) {
                return;
            }
            String command = topic.substring(up + 4);
            if (!command.equals("chat.private")) {
                return;
            }
            try {
                JsonObject body = com.google.gson.JsonParser.parseString(
                        message.getPayload().toString(StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject reply = new JsonObject();
                String question = body.has("msg") ? body.get("msg").getAsString() : "";
                reply.addProperty("msg", answer(faq.call(), question));
                reply.addProperty("time", System.currentTimeMillis());
                publish(topic.substring(0, up) + "/down/pushChat", reply);
            } catch (Exception e) {
                System.err.println("standin.helpdesk: " + command + " not answered: " + e);
            }
        }
    }

    private void publish(String topic, JsonObject body) {
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(body.toString(), StandardCharsets.UTF_8)).build(), "standin-helpdesk-bot");
    }

    /**
     * The answer (as text) of the FAQ question sharing the most words with the question among the
     * words that only that FAQ question has (an equal question wins outright); with none shared the
     * data's "fallback", else "No answer found" and the questions the FAQ holds.
     */
    static String answer(JsonObject data, String question) {
        Set<String> asked = words(question);
        List<JsonObject> items = new ArrayList<>();
        Map<String, Integer> seen = new HashMap<>();
        for (JsonElement section : data.getAsJsonArray("faqlist")) {
            for (JsonElement f : section.getAsJsonObject().getAsJsonArray("faqs")) {
                items.add(f.getAsJsonObject());
                for (String w : words(f.getAsJsonObject().get("question").getAsString())) {
                    seen.merge(w, 1, Integer::sum);
                }
            }
        }
        JsonObject best = null;
        int bestScore = 0;
        List<String> titles = new ArrayList<>();
        for (JsonObject item : items) {
            String title = item.get("question").getAsString();
            titles.add(title);
            Set<String> own = words(title);
            int score = own.equals(asked) && !asked.isEmpty() ? Integer.MAX_VALUE : 0;
            if (score == 0) {
                own.retainAll(asked);
                own.removeIf(w -> seen.get(w) > 1);
                score = own.size();
            }
            if (score > bestScore) {
                bestScore = score;
                best = item;
            }
        }
        if (best != null) {
            return text(best.get("content").getAsString());
        }
        if (data.has("fallback")) {
            return data.get("fallback").getAsString();
        }
        return "No answer found. Questions I can answer: " + String.join(" ", titles);
    }

    /** English words that carry no topic (question words, articles, pronouns, auxiliaries). */
    private static final Set<String> PLAIN = new HashSet<>(java.util.Arrays.asList(("how what why when where who which"
            + " does did the and you your are was were has have had can could not for with this that from its").split(" ")));

    /** The topic words of a text (letters and digits, lower case, three or more, not PLAIN). */
    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (w.length() >= 3 && !PLAIN.contains(w)) {
                words.add(w);
            }
        }
        return words;
    }

    /** HTML of an FAQ answer as plain text. */
    private static String text(String html) {
        return html.replaceAll("<[^>]+>", " ").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&").replaceAll("\\s+", " ").trim();
    }
}
