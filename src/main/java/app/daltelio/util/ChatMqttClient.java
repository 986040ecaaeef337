/*
 * Runs one MQTT connection for an in-app support chat and routes its traffic to the chat screen.
 * connect() takes the user or device id and app id from ElvaSession to build topics and
 * credentials, and may run a local login command from stored bot messages. It then connects and,
 * when loginPending is set, publishes a server LoginCommand carrying device details. Each message
 * received is reduced by ConnectionListener2.onPublish to a command (the last topic segment) plus
 * parsed JSON, and handleResponse sends it to the chat activity or fragment or to a request
 * waiting in the static pendingCallbacks map. sendMessage publishes a request's params as JSON,
 * and static helpers build the FAQ page URLs.
 */
package app.daltelio.util;

import app.chatbot.ui.task.ChatFragmentAddEntryTask;
import app.chatbot.sdk.ChatFragmentPushMessageTask;
import app.chatbot.ui.task.ChatFragmentSendAltTask;
import app.chatbot.ui.task.ChatMainAddEntryTask;
import app.chatbot.ui.task.ChatMainFragment;
import app.chatbot.ui.task.ChatMainSendAltTask;
import app.chat.model.DeviceInfo;
import app.chat.request.ChatRequest;
import app.chat.message3.ChatMessageHandler;
import app.chat.message3.LoginCommand;
import app.chat.message3.LogoutRequest;
import app.daltelio.session.ElvaSession;
import elva.sdk.storage.ElvaPrefs;
import app.chat.message.util.CommonUtils;
import app.chat.message.util.Logger;

import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.Listener;
import org.fusesource.mqtt.client.Topic;
import org.fusesource.mqtt.client.QoS;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.ChatMainActivity;

import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connection state is held in instance fields of the object from getInstance, while host, port,
 * bot text, user fields and the pending-request map are static and so shared by every instance.
 */
public class ChatMqttClient {

    public String sessionKey = "";
    /**
     * Null until connect() builds it and again after disconnect(); sendMessage does nothing while
     * it is null.
     */
    public org.fusesource.mqtt.client.CallbackConnection connection;
    /**
     * Built in connect() from the chosen user or device id and the app id; supplies both the
     * publish topic and the subscribe topic.
     */
    public MqttTopic connectionConfig;
    /**
     * Set true by the listener's onConnected and false on disconnect, on listener onDisconnected
     * and on a failed connect. connect() returns early only when this is true and a connection
     * exists, and sendMessage needs it for any request except LoginCommand.
     */
    public boolean connected;
    /**
     * Host comes from the helpdesk.host system property, with a built-in default when the property
     * is unset.
     */
    public static String serverHost = System.getProperty("helpdesk.host", "203.0.113.10");
    public static int serverPort = 1883;
    /**
     * Reset to false at the start of every connect() and set true only after the local login
     * command has run.
     */
    public static boolean loginSent = false;
    /**
     * Set true when a server "login" reply finds its pending LoginCommand, and cleared by
     * handleLogout.
     */
    public boolean loginReceived = false;
    /**
     * The connect success callback builds and publishes the server login only while this is true.
     */
    public boolean loginPending = false;
    /**
     * Incremented on each onConnected. Once it exceeds 5, the next onDisconnected logs out: after
     * the sixth successful connect it is 6, so the following drop calls handleLogout.
     */
    public int connectCount;
    public static String userId = "";
    public static String userName = "";
    public static String deviceToken = "";
    /**
     * JSON array text of bot messages. When it is empty, buildLoginMessage returns "" and
     * connect() skips the local login.
     */
    public static String msgBotJson = "";
    /**
     * Sent unchanged under vip_wlcm_msg in the local login message.
     */
    public static String vipWelcomeMsg = "";
    /**
     * Picks type 2 over 1 in login params and re_type 2 over 1 in the login message. When true, it
     * also skips the local login in connect().
     */
    public boolean vipChat = false;
    /**
     * Requests waiting for a reply, keyed by command name. A second request with the same command
     * replaces the first, and an entry is removed once a reply with that command has been handled.
     */
    public static Map<String, ChatRequest> pendingCallbacks = new HashMap<>();
    public static String faqUrl = "https://support.example/mFAQ/show.aspx";
    public static String appName = "";
    public static String channel = "";
    public static String sessionId = "";
    public static String language = "";

    public ChatMqttClient() {
    }

    /**
     * Returns the one instance held by InstanceHolder, which the JVM creates when that nested
     * class is first used.
     */
    public static synchronized ChatMqttClient getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final ChatMqttClient instance = new ChatMqttClient();
    }

    /**
     * Tears down any half-open connection, sets up broker options, maybe runs the local login,
     * then starts the connect and the subscribe. Any exception during setup is printed and leaves
     * the client unconnected.
     */
    public void connect() {
        // connect to mqtt server
        loginSent = false;
        Logger.getInstance().log("ChatMainFragment NetMQTT._connect(). connected=" + connected + "...connection is null" + (connection!=null));
        // A connection object that exists but is not connected does not return here; disconnect()
        // drops it and a new one is built below.
        if (connected && connection != null) {
            return;
        }
        disconnect();
        // The id falls back to the device id when the user id is null or empty; it feeds the
        // client id and, on connect success, gameUid.
        String value= ElvaSession.instance.userInfo.userId;
        if (value==null||value.equals("")) value=ElvaSession.instance.deviceIds.deviceId;
        // The app id serves as the broker user name, and its hash as the password.
        String pass=ElvaSession.instance.appConfig.getAppId();
        // With useDeviceId the topics are keyed by the device id even when a user id exists, while
        // the client id below still uses the user-or-device value.
        if (ElvaSession.instance.useDeviceId) {
            connectionConfig = new MqttTopic(ElvaSession.instance.deviceIds.deviceId, pass);
        } else {
            connectionConfig = new MqttTopic(value, pass);
        }
        MQTT options = new MQTT();
        try {
            // The broker publishes this will, a type-3 payload, to the publish topic plus
            // "/logout" if the client drops without a clean disconnect.
            options.setWillTopic(org.fusesource.hawtbuf.UTF8Buffer.utf8(connectionConfig.getPublishTopic() + "/logout"));
            options.setWillMessage(org.fusesource.hawtbuf.UTF8Buffer.utf8("{'type':3}"));
            if(serverPort!=1883){
                // TLS with the platform's default certificate validation
                SSLContext sc = SSLContext.getInstance("TLS");
                // Null key and trust managers make the TLS context use the platform defaults.
                sc.init(null, null, new SecureRandom());
                options.setSslContext(sc);
                options.setHost(new URI("ssl://" + serverHost + ":" + serverPort));
            }else {
                options.setHost(new URI("tcp://" + serverHost + ":" + serverPort));
            }
            Logger.Holder.instance.log("connect to host: " + options.getHost());
            // elvabot becomes 1 only when customData parses as JSON holding an
            // "hs-custom-metadata" object that contains anotherWelcomeText. Bad JSON or a missing
            // object throws JSONException, which leaves it 0.
            int elvabot = 0;
            if (ElvaSession.instance.userInfo.customData!=null&&!ElvaSession.instance.userInfo.customData.isEmpty()) {
                try {
                    JSONObject jsonMetadata = new JSONObject(ElvaSession.instance.userInfo.customData);
                    JSONObject jsonHsCustomMetaData = jsonMetadata.getJSONObject("hs-custom-metadata");
                    if (jsonHsCustomMetaData.has("anotherWelcomeText")) {
                        elvabot = 1;
                    }
                } catch (JSONException e) {

                }
            }
            // The local login runs only for non-VIP chats without the alternate welcome text, and
            // only while a chat activity or fragment is showing.
            if (elvabot == 0 && vipChat != true) {
                ChatMainActivity activity = ImageBindingAdapter.getChatActivity();
                ChatMainFragment fragment = ImageBindingAdapter.getChatFragment();
                Logger.Holder.instance.log(" ChatMainFragment NetMQTT  onResponse.chatActivity is null:" + (activity == null) + ",chatFragment is null:" + (fragment == null));

                if (activity == null && fragment == null) {
                    // do nothing
                } else {

                    // Empty when msgBotJson is empty. In that case the progress views stay up and
                    // loginSent stays false.
                    String loginMsg = this.buildLoginMessage();
                    if (!loginMsg.isEmpty()) {
                        if(activity != null) activity.hideMainProgress();
                        if(activity != null) activity.hideWebContainer();
                        if(fragment != null) fragment.hideProgress();
                        if(fragment != null) fragment.closeWebView();

                        HashMap<String, Object> params = new HashMap<String, Object>();
                        if(this.vipChat)
                            params.put("type", 2);
                        else
                            params.put("type", 1);

                        // This LoginCommand is executed locally with the built login JSON and is
                        // not published, so nothing reaches the server at this step.
                        ChatRequest loginCmd = new LoginCommand(params);
                        loginCmd.execute(new JsonWrapper(new JSONObject(loginMsg)));
                        loginSent = true;
                    } else {
                        // no local login message available
                        loginSent = false;
                        Logger.Holder.instance.log("ChatMainFragment NetMQTT local loginMsg is empty");
                    }
                }
            }
            options.setUserName(org.fusesource.hawtbuf.UTF8Buffer.utf8(pass));
            options.setPassword(org.fusesource.hawtbuf.UTF8Buffer.utf8(CommonUtils.hash(pass)));
            // With app id "A1" and user "u7", the client id becomes "android_A1_u7".
            String clientId = "android_" + pass + "_" + value;
            options.setClientId(org.fusesource.hawtbuf.UTF8Buffer.utf8(clientId));
            // The library tries at most 5 times for the first connect and at most 5 times for each
            // reconnect.
            options.setConnectAttemptsMax(5L);
            options.setReconnectAttemptsMax(5L);
            // a session that is not clean needs a client id
            if (!options.isCleanSession()) {
                // The client id set above starts with "android_", so it is never empty and this
                // check does not throw.
                org.fusesource.hawtbuf.Buffer clientIdBuffer = options.getClientId();
                if (clientIdBuffer == null || clientIdBuffer.length() == 0) {
                    throw new IllegalArgumentException("The client id MUST be configured when clean session is set to false");
                }
            }
            // The listener is attached before connect() so that onConnected and onDisconnected can
            // update connected and connectCount from the first event.
            connection = new org.fusesource.mqtt.client.CallbackConnection(new MQTT(options));
            connection.listener(new ConnectionListener2());
            org.fusesource.mqtt.client.Callback<Void> connectCallback = new org.fusesource.mqtt.client.Callback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    Logger.getInstance().log("connect onSuccess, sendLoginCommand");
                    boolean isSessionChange = false;
                    // When loginPending is false, success only logs; no login request is built or
                    // published.
                    if(loginPending) {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        String device_key = "";
                        Context context = ImageBindingAdapter.getContext();
                        // Without a context there is no TelephonyManager or battery data, so the
                        // callback stops and sends no login.
                        if(context == null) return;

                        String value =ElvaSession.instance.userInfo.userId;
                        if(value==null||value.equals("")) value=ElvaSession.instance.deviceIds.deviceId;
                        // When useDeviceId is set, the device id is also sent as useDeviceId next
                        // to gameUid.
                        isSessionChange = ElvaSession.instance.useDeviceId;
                        if(isSessionChange) {
                            //session changed
                            device_key = ElvaSession.instance.deviceIds.deviceId;
                            params.put("useDeviceId", device_key);
                        }

                        String key  = ElvaSession.instance.appConfig.appKey;
                        String appId = ElvaSession.instance.appConfig.getAppId();

                        params.put("gameId", appId);
                        params.put("gameUid", value);
                        // securityCode hashes the timestamp string joined with the app key, and
                        // cmdBaseTime carries the same timestamp. For timestamp 1000 and key "k",
                        // the hash input is "1000k".
                        Long tsLong = System.currentTimeMillis();
                        params.put("securityCode", CommonUtils.hash(Long.toString(tsLong) + key));
                        params.put("userPlayerName", ElvaSession.instance.userInfo.userName);
                        params.put("cmdBaseTime", Long.toString(tsLong));
                        params.put("appId",  appId);
                        params.put("userDisplayName",  ElvaSession.instance.userInfo.userName);

                        JSONObject gameInfo = new JSONObject();
                        JSONObject gameApplication = new JSONObject();
                        JSONObject gameHardware = new JSONObject();
                        JSONObject gameOther = new JSONObject();
                        // gameInfo is filled only when a TelephonyManager is available. Otherwise
                        // it is set to null and the login is not sent.
                        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (tm != null) {
                            try {
                                String Application_Identifier =  ElvaSession.instance.appConfig.identifier;
                                String applicationName =  ElvaSession.instance.appConfig.name;
                                String applicationVersion =  ElvaSession.instance.appConfig.version;

                                gameApplication.put( "Application_Identifier", Application_Identifier );
                                gameApplication.put( "Name", applicationName );
                                gameApplication.put( "Application_Version", applicationVersion );
                                gameApplication.put( "ServerId", ElvaSession.instance.userInfo.serverId);

                                // With a null receiver, registerReceiver registers nothing and
                                // returns the current sticky battery intent.
                                Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                                String battery_level = ImageBindingAdapter.getBatteryLevel(batteryStatus);
                                String battery_status = ImageBindingAdapter.getBatteryStatus(batteryStatus);

                                //get the IDs
                                if(ElvaSession.instance.collectHardwareInfo){
                                    gameHardware.put("AdvertiseId", ElvaSession.instance.deviceIds.advertiseId);
                                    gameHardware.put("DeviceId", ElvaSession.instance.deviceIds.deviceId);
                                    gameHardware.put("Device_Model", Build.MODEL);

                                    gameHardware.put("Battery_Level", battery_level);
                                    gameHardware.put("Battery_Status", battery_status);

                                    //get the phone disk level.

                                    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
                                    // Free and total bytes are block size times block count, then
                                    // shown in units of 2^30 rounded to two decimals. For example,
                                    // 5,368,709,120 free bytes becomes 500 hundredths, then 5.0,
                                    // then "5.0 GB".
                                    long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                                    long bytesAvailableTotal = stat.getBlockCountLong() * stat.getBlockSizeLong();
                                    double gig = 1073741824.0;
                                    double megAvailable = Math.round( ( ( (double)bytesAvailable) / gig) * 100.0) / 100.0;
                                    double totalAvailable = Math.round( ( ( (double)bytesAvailableTotal) / gig) * 100.0) / 100.0;
                                    gameHardware.put("Free_Space_Phone", megAvailable + " GB");
                                    gameHardware.put("Total_Space_Phone", totalAvailable + " GB");

                                    String yearClass = Integer.toString(com.facebook.device.yearclass.YearClass.get( context));
                                    gameOther.put("yearClass", yearClass);
                                }

                                // This local variable shadows the static deviceToken. DeviceToken
                                // is always put, as an empty string when the session has none.
                                String deviceToken = "";
                                if(!CommonUtils.isEmpty( ElvaSession.instance.userInfo.deviceToken)) {
                                    deviceToken =  ElvaSession.instance.userInfo.deviceToken;
                                    gameOther.put("DeviceToken", deviceToken);
                                } else {
                                    gameOther.put("DeviceToken", "");
                                }

                                gameOther.put("OS_Version", Build.VERSION.RELEASE);
                                gameOther.put("Platform", "android");
                                gameOther.put("Carrier", tm.getNetworkOperatorName());
                                gameOther.put("Country_Code", tm.getSimCountryIso());
                                // A SecurityException from the network-type lookup leaves
                                // Network_Type out and the other fields in place.
                                try {
                                    String networkType = ImageBindingAdapter.getNetworkType(context);
                                    gameOther.put("Network_Type", networkType);
                                } catch (SecurityException ex){}

                                String language = ElvaPrefs.getInstance().getLanguage();
                                gameOther.put("Language", language);
                                gameOther.put("SDK_Version", "1.3.9");

                                String registerId =  ElvaSession.instance.userInfo.parseRegisterId;
                                gameOther.put("parseRegisterId", registerId);


                                gameInfo.put("APPLICATION", gameApplication);
                                gameInfo.put("HARDWARE", gameHardware);
                                gameInfo.put("OTHER", gameOther);

                                // CUSTOMDATA is added as the raw customData string only when that
                                // string is non-empty.
                                if( ElvaSession.instance.userInfo.customData!=null&&!ElvaSession.instance.userInfo.customData.equals("")) gameInfo.put("CUSTOMDATA", ElvaSession.instance.userInfo.customData);

                            } catch (Exception ex) {
                                // An exception part way through leaves gameInfo partly filled. It
                                // is still non-null, so the login below is still sent with
                                // whatever was added.
                                ex.printStackTrace();
                            }
                        } else {
                            gameInfo = null;
                        }

                        if (gameInfo!= null) {
                            params.put("gameInfo", gameInfo);
                            // 發起login
                            if(vipChat)
                                params.put("type", 2);
                            else
                                params.put("type", 1);
                            // The request is published first and then stored under its command, so
                            // a later "login" reply can find it in handleResponse and run it with
                            // the server's params.
                            ChatRequest loginCmd = new LoginCommand(params);
                            sendMessage(loginCmd);
                            pendingCallbacks.put(loginCmd.command, loginCmd);
                        }

                    }
                }

                @Override
                public void onFailure(Throwable value) {
                    Logger.getInstance().log("connect onFailure");
                    value.printStackTrace();
                    // A failed connect drops the connection object and clears connected, so the
                    // next connect() starts from scratch.
                    disconnect();
                    connected = false;
                }
            };
            // start connecting (the connection reports "Already connected" to the callback itself)
            connection.connect(connectCallback);
            // The subscribe is queued right after the connect call, not inside its success
            // callback, on the subscribe topic with at-most-once delivery.
            Topic topic[] = {new Topic(connectionConfig.getSubscribeTopic(), QoS.AT_MOST_ONCE)};
            connection.subscribe(topic, new org.fusesource.mqtt.client.Callback<byte[]>() {
                @Override
                public void onSuccess(byte[] qoses) {
                    Logger.getInstance().log("MQTTSubscribeClient.CallbackConnection.connect.subscribe.onSuccess 订阅主题成功......" + connectionConfig.getSubscribeTopic());
                }

                @Override
                public void onFailure(Throwable value) {
                    Logger.getInstance().log("MQTTSubscribeClient.CallbackConnection.connect.subscribe.onSuccess 订阅主题失败！" + value.getMessage());
                    value.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears loginReceived and closes the connection. Called for a sent LogoutRequest, a publish
     * IllegalStateException, one server error code, a logout or complete command with no chat
     * screen, and repeated disconnects.
     */
    public void handleLogout(){
        loginReceived = false;
        disconnect();
    }

    public static String buildSectionUrl( String sectionId) {
        // Section pages use type 2 with sectionid appended, for example buildUrl(2) +
        // "&sectionid=12".
        return buildUrl(2) + "&sectionid=" + sectionId;
    }

    public static String buildFaqUrl(String faqId) {
        // A single FAQ page uses type 3 with faqid appended to the common query.
        return buildUrl(3) + "&faqid=" + faqId;
    }

    /** The page of one FAQ. */
    public static String getFaqUrl(String faqId) {
        return buildFaqUrl(faqId);
    }

    /** The FAQ list page. */
    public static String getFaqListUrl() {
        return buildDefaultUrl();
    }

    public static String buildDefaultUrl() {
        // The default or list page is type 1 with no extra parameter.
        return buildUrl(1);
    }

    /**
     * Joins the base FAQ address with type, language and app id. Type 2, language "en" and app id
     * "A1" give faqUrl + "?type=2&l=en&appid=A1".
     */
    public static String buildUrl(int type){
        String languageCode = ElvaPrefs.getInstance().getLanguage();
        String appId = ElvaSession.instance.appConfig.getAppId();
        return faqUrl + "?type=" + type + "&l=" + languageCode + "&appid=" + appId;
    }

    /**
     * Returns "" only when msgBotJson is empty. If msgBotJson is not a valid JSON array, parsing
     * throws before any key is put, so the result is "{}", which is non-empty and still lets
     * connect() run the local login.
     */
    public final String buildLoginMessage() {
        JSONObject json = new JSONObject();
        String msgbot = msgBotJson;
        String wlcmmsg = vipWelcomeMsg;

        if (msgbot.isEmpty()) {
            Logger.getInstance().log("ChatMainFragment msgbot empty. return");
            return "";
        }

        try {
            JSONArray msgbotJson = new JSONArray(msgbot);
            if (this.vipChat) {
                json.put("re_type", 2);
            } else {
                json.put("re_type", 1);
            }
            json.put("vip_wlcm_msg", wlcmmsg);
            json.put("msgs", msgbotJson);
            // chat_private holds the two-character string "{}", not a nested JSON object.
            json.put("chat_private", "{}");
        } catch (JSONException e) {
            Logger.getInstance().log("ChatMainFragment NetMQTT.makeLoginMessage() err . error=" + e);
        }
        String msgJson = json.toString();
        Logger.getInstance().log("ChatMainFragment NetMQTT.makeLoginMessage().vipChat=" + Boolean.toString(this.vipChat) + " json=" + msgJson);
        return msgJson;
    }

    /**
     * Does nothing when there is no connection. Otherwise it clears connected, asks the library to
     * disconnect asynchronously and drops the reference at once, so the next connect() builds a
     * fresh connection.
     */
    public void disconnect(){

        if (connection != null) {
            connected = false;
            org.fusesource.mqtt.client.Callback<Void> callback = new org.fusesource.mqtt.client.Callback<Void>() {
                @Override
                public void onSuccess(Void value) {

                    Logger.getInstance().log("disconnect onSuccess");
                }

                @Override
                public void onFailure(Throwable value) {

                    Logger.getInstance().log("disconnect onFailure");
                }
            };
            // A connection already disconnected only reports success.
            connection.disconnect(callback);
            connection = null;

        }
    }
    /**
     * An inner class, so its handlers update the enclosing instance's connected and connectCount
     * and call its handleLogout and handleResponse.
     */
    public class ConnectionListener2 implements Listener{
        @Override
        public void onDisconnected() {
            Logger.getInstance().log("Listener onDisconnected");
            connected = false;
            // Until connectCount passes 5, a drop only clears connected, leaving the library's
            // reconnect attempts to restore the link.
            if(connectCount>5) handleLogout();
        }

        @Override
        public void onConnected() {
            Logger.getInstance().log(" ChatMainFragment Listener onConnected");
            connected = true;
            connectCount++;
        }

        @Override
        public void onPublish(org.fusesource.hawtbuf.UTF8Buffer topic, org.fusesource.hawtbuf.Buffer body, Runnable ack) {

            Logger.getInstance().log(" ChatMainFragment onPublish 接收成功! topic : " + topic.toString() + " ------ message : " + new String(body.toByteArray()));

            try {
                // The ack runs before parsing, so a message is acknowledged even when its body
                // turns out to be unusable.
                ack.run();
                // The command is the last topic segment: "a/b/pushChat" gives "pushChat".
                String[] topicSplit = topic.toString().split("/");
                String topicPostFix = topicSplit[topicSplit.length-1];

                String message = new String(body.toByteArray());
                Map<String, Object> msgObj = new HashMap<String, Object>();
                msgObj.put("cmd",topicPostFix);
                // An empty or whitespace-only body adds no "params" key, so handleResponse gets
                // only the command.
                if (message.trim().length() > 0) {
                    JsonWrapper response = null;
                    try {
                        response = new JsonWrapper(new JSONObject(message));
                        // Any reply carrying errorCode stops here. Only the one specific code also
                        // logs out; other codes are just logged.
                        if (response.has("errorCode")) {
                            String errorCode = response.getString("errorCode");
                            Logger.Holder.instance.log("Listener has errorCode " + errorCode);
                            if (errorCode.equals("EE0000EE")) handleLogout();
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not a JSON object is dropped without reaching
                        // handleResponse.
                        return;
                    }
                    msgObj.put("params", response);
                }
                handleResponse(msgObj);
            } catch (Exception e) {
                Logger.Holder.instance.log("response error:" + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Throwable value) {
            Logger.getInstance().log("Listener onFailure" + value.getMessage());
        }
    }
    /**
     * Silently does nothing when there is no connection, or when not connected and the request is
     * not a LoginCommand. The login sent from the connect success callback therefore does not wait
     * for the connected flag.
     */
    public void sendMessage(final ChatRequest request) {

        if (connection != null) {
            boolean ready = connected;
            boolean isLoginCmd = request instanceof LoginCommand;
            if (ready || isLoginCmd) {
                Map<String, Object> params = request.params;
                // The request's params map becomes the JSON payload, published to the publish
                // topic plus "/" plus the command with at-most-once QoS and no retain.
                String json = new JSONObject(params).toString();
                Logger.getInstance().log("sendToServer topic:    " + connectionConfig.getPublishTopic() + "/" + request.command);
                Logger.Holder.instance.log("sendToServer json:    " + json);
                try {
                         connection.publish(connectionConfig.getPublishTopic() + "/" + request.command,
                            json.getBytes(),
                            QoS.AT_MOST_ONCE, false, new org.fusesource.mqtt.client.Callback<Void>() {
                                @Override
                                public void onSuccess(Void value) {
                                    Logger.getInstance().log("sendToServer onSuccess " + request.command);
                                    // A LogoutRequest closes the connection only after its publish
                                    // has succeeded; a failed publish just logs.
                                    if (request instanceof LogoutRequest) {
                                       handleLogout();
                                    }
                                }

                                @Override
                                public void onFailure(Throwable value) {
                                    Logger.getInstance().log("sendToServer onFailure " + request.command);
                                    value.printStackTrace();
                                }
                            });
                } catch (IllegalStateException e) {
                    // An IllegalStateException from publish is handled by logging out and closing
                    // the connection.
                    handleLogout();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                    }

            }
    }
    /**
     * Dispatches one parsed server message by its "cmd" to the chat activity, the chat fragment,
     * or both, or to a pending request. When both screens exist, each UI branch updates both.
     */
    public void handleResponse(Map<String, Object> response) {
        ChatMainActivity activity = ImageBindingAdapter.getChatActivity();
        ChatMainFragment fragment = ImageBindingAdapter.getChatFragment();
        Logger.getInstance().log(" ChatMainFragment NetMQTT  onResponse.chatActivity is null:" + (activity == null) + ",chatFragment is null:" + (fragment == null));

        // With no chat screen showing, only "alice.message.complete" and "logout" do anything, and
        // both log out; every other command is dropped.
        if (activity == null && fragment == null) {
            String cmd = (String) response.get("cmd");

            if (cmd.equals("alice.message.complete")) {
                this.handleLogout();
            } else if (cmd.equals("logout")) {
                this.handleLogout();
            }
        } else {

            JsonWrapper params = (JsonWrapper) response.get("params");

            String cmd = (String) response.get("cmd");

            //reset the chat messages
            if (cmd.equals("login")) {

                // A login reply always hides the progress and web views. The stored LoginCommand
                // runs only if one is pending, which also marks loginReceived and removes the
                // entry.
                if(activity!=null) activity.hideMainProgress();
                if (activity != null) activity.hideWebContainer();
                if (fragment != null) fragment.hideProgress();
                if (fragment != null) fragment.closeWebView();
                ChatRequest request = pendingCallbacks.get(cmd);
                if (request != null) {
                    loginReceived = true;
                    request.execute(params);
                    pendingCallbacks.remove(cmd);
                }
            } else if (cmd.equals("pushOverflagChat")) {

                // storeReview becomes true only for the exact string "yes" and false for any other
                // value. When the key is absent, the flag is left as it was.
                if (params.has("storeReview")) {
                    System.out.println("elva storeReview:" + params.getString("storeReview"));
                    if (params.getString("storeReview").equals("yes")) {
                        ElvaSession.instance.storeReview = true;
                    } else {
                        ElvaSession.instance.storeReview = false;
                    }
                }


                if (activity != null) {
                    // Unless already in conversation mode, the state is set to 1 and the view
                    // switches to show mode 3 before the chat is marked over.
                    if (!activity.conversationMode) {
                        ElvaSession.instance.setState(1);
                        activity.setShowMode(3);
                    }
                    ElvaSession.instance.chatOver = true;
                    activity.runOnUiThread(new ChatMainAddEntryTask(activity));
                }
                if (fragment != null) {
                    if (!fragment.isShowConversation) {
                        ElvaSession.instance.setState(1);
                        fragment.refreshConversationFlag(3);
                    }
                    ElvaSession.instance.chatOver = true;
                    // UI work for the fragment is posted through its host activity's
                    // runOnUiThread.
                    fragment.getActivity().runOnUiThread(new ChatFragmentAddEntryTask(fragment));
                }
            } else if (cmd.equals("pushFormChat")) {
                if (params.has("msg")) {

                    if (activity != null) {
                        if (!activity.conversationMode) {
                            ElvaSession.instance.setState(1);
                            activity.setShowMode(3);
                        }
                        // The msg text is split into a list by parseMessages with argument 1, and
                        // one UI task is posted per message.
                        ArrayList<Map<String, String>> messages = (ArrayList<Map<String, String>>) (ArrayList) ChatMessageHandler.parseMessages(params.getString("msg"), 1);

                        for (Map<String, String> msg : messages) {
                            // Each task gets the current session user's name and avatar. The local
                            // appName shadows the static field of the same name.
                            DeviceInfo mqPush = ElvaSession.instance.userInfo;
                            String appName = mqPush.userName;
                            String pkg = mqPush.userAvatar;

                            activity.runOnUiThread(new ChatMainSendAltTask(activity, appName, pkg, msg));
                        }
                    }
                    if (fragment != null) {
                        if (!fragment.isShowConversation) {
                            ElvaSession.instance.setState(1);
                            fragment.refreshConversationFlag(3);
                        }
                        // The fragment branch parses msg again separately and posts its own task
                        // per message through the host activity.
                        ArrayList<Map<String, String>> messages = (ArrayList<Map<String, String>>) (ArrayList) ChatMessageHandler.parseMessages(params.getString("msg"), 1);

                        for (Map<String, String> msg : messages) {
                            DeviceInfo mqPush = ElvaSession.instance.userInfo;
                            String appName = mqPush.userName;
                            String pkg = mqPush.userAvatar;

                            fragment.getActivity().runOnUiThread(new ChatFragmentSendAltTask(fragment, appName, pkg, msg));
                        }
                    }
                }
            } else if (cmd.equals("pushChat")) {

                if (params.has("msg")) {

                    if (activity != null) {
                        // A pushChat reply holds one message. imgFlag "1" is added when
                        // ChatMessageHandler.isImage recognises the text.
                        HashMap<String, String> msg = new HashMap<String, String>();
                        msg.put("msg", params.getString("msg"));
                        boolean isImg = ChatMessageHandler.isImage(msg.get("msg"));
                        if (isImg) {
                            msg.put("imgFlag", "1");
                        }
                        // In conversation mode, a "time" value is saved as the chat timestamp, for
                        // example time 42 is stored as "42". Otherwise the view switches to mode 3
                        // and no timestamp is stored.
                        if (activity.conversationMode) {
                            if (params.has("time")) {
                                Long timeValue = params.getLong("time");
                                if (timeValue != null) {
                                    ElvaPrefs.getInstance().updateChatTimeStamp(timeValue.toString());
                                }
                            }
                        } else {
                            ElvaSession.instance.setState(1);
                            activity.setShowMode(3);
                        }

                        activity.addMessage(msg);
                    }
                    if (fragment != null) {
                        HashMap<String, String> msg = new HashMap<String, String>();
                        msg.put("msg", params.getString("msg"));
                        boolean isImg = ChatMessageHandler.isImage(msg.get("msg"));
                        if (isImg) {
                            msg.put("imgFlag", "1");
                        }
                        // Same rule as the activity branch: the timestamp is saved only while the
                        // conversation is shown, and the message is posted as a task.
                        if (fragment.isShowConversation) {
                            if (params.has("time")) {
                                Long timeValue = params.getLong("time");
                                if (timeValue != null) {
                                    ElvaPrefs.getInstance().updateChatTimeStamp(timeValue.toString());
                                }
                            }
                        } else {
                            ElvaSession.instance.setState(1);
                            fragment.refreshConversationFlag(3);
                        }

                        fragment.getActivity().runOnUiThread(new ChatFragmentPushMessageTask(fragment, msg));
                    }
                }
            } else {
                // Any other command runs the pending request stored under that name with the reply
                // params and then removes it. A HashMap holds at most one entry per key, so at
                // most one request runs.
                if (pendingCallbacks.containsKey(cmd)) {
                    for (Map.Entry<String, ChatRequest> entry : pendingCallbacks.entrySet()) {
                        if (entry.getKey().equals(cmd)) {
                            if (entry.getValue() != null)
                                entry.getValue().execute(params);

                        }
                    }
                    pendingCallbacks.remove(cmd);
                }
            }
        }
    }

    /**
     * Builds a smaller device report than the login one: APPLICATION stays empty, with no ids or
     * disk figures. Returns null when no TelephonyManager is available.
     */
    public static JSONObject buildDeviceInfo(Context context) {

        JSONObject jsonInfo = new JSONObject();
        JSONObject gameApplication = new JSONObject();
        JSONObject gameHardware = new JSONObject();
        JSONObject gameOther = new JSONObject();

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // The battery values come from the sticky battery intent; registering a null receiver
            // keeps nothing registered.
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            String battery_level = ImageBindingAdapter.getBatteryLevel(batteryStatus);
            String battery_status = ImageBindingAdapter.getBatteryStatus(batteryStatus);
            try {
                gameHardware.put("Device_Model", Build.MODEL);
                gameHardware.put("Battery_Level", battery_level);
                gameHardware.put("Battery_Status", battery_status);

                gameOther.put("OS_Version", Build.VERSION.RELEASE);
                gameOther.put("Platform", "android");
                gameOther.put("Carrier", tm.getNetworkOperatorName());
                gameOther.put("Country_Code", tm.getSimCountryIso());
                String networkType = ImageBindingAdapter.getNetworkType(context);
                gameOther.put("Network_Type", networkType);
                String language = ElvaPrefs.getInstance().getLanguage();
                gameOther.put("Language", language);
                gameOther.put("SDK_Version", "1.3.9");
                String yearClass = Integer.toString(com.facebook.device.yearclass.YearClass.get( context));
                gameOther.put("yearClass", yearClass);

            } catch (Exception ex) {
                // An exception stops filling at that point, leaving the remaining fields missing,
                // but the partial object is still returned.
                ex.printStackTrace();
            }
            try {
                jsonInfo.put("APPLICATION", gameApplication);
                jsonInfo.put("HARDWARE", gameHardware);
                jsonInfo.put("OTHER", gameOther);
            } catch (JSONException ex) {
            }
            // The three section objects are returned even when one of them stayed empty.
            return jsonInfo;
        } else {
            return null;
        }
    }

}
