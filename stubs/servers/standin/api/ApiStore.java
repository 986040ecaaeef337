/*
 * Stand-in for the app's API server, which can't be had: the in-memory state the stand-in answers
 * from. Users are created at login (visitor, Facebook, Google, phone), each with an id, an XMPP jid,
 * a session token (vcToken, also the XMPP password) and a password for the id/password login. A
 * handful of anchors are seeded with avatars, languages and online status; products are listed per
 * payment channel. Coins and VIP change only through a verified payment, and the stand-in verifies
 * none on its own (the Play verify always fails), so balances stay as they were created.
 */
package standin.api;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class ApiStore {

    /** Roles as the app reads them: 1 anchor, 2 signed-in user, 3 visitor. */
    public static final int ROLE_ANCHOR = 1;
    public static final int ROLE_USER = 2;
    public static final int ROLE_VISITOR = 3;

    /** Login channels as the app sends them: 1 Facebook, 2 Google, 3 phone, 4 visitor. */
    public static final int CHANNEL_FACEBOOK = 1;
    public static final int CHANNEL_GOOGLE = 2;
    public static final int CHANNEL_PHONE = 3;
    public static final int CHANNEL_VISITOR = 4;

    public static final class User {
        public String id;
        public String jid;
        public String vcToken;
        public String password;
        public int role;
        public int channel;
        /** openId of the sign-in channel; the device id for visitors. */
        public String openId;
        public String phone = "";
        public String nickName;
        public String avatarUrl = "";
        public String countryCode = "IN";
        public String dateOfBirth = "";
        public String about = "";
        public int gender = 1;
        public long coins;
        public boolean vip;
        public int freeMessages = 3;
        public boolean loggedIn;
        public String migrateCode;
        public final List<String> albums = new ArrayList<>();
    }

    public static final class Anchor {
        public String jid;
        public String nickName;
        public String avatarUrl;
        public String language;
        public String countryCode;
        public String about;
        public String dateOfBirth;
        /** 0 offline, 1 online (idle), 2 busy. */
        public int status;
        public long offlineTime;
        public int videoChatPrice;
        public int privateChatPrice;
        public int grade;
        public long charms;
        public long likes;
        /** yyyy-MM-dd of joining, for the "new" list. */
        public String joined;
    }

    public static final class Product {
        public final String sku;
        public final int coins;
        public final String price;
        public final String currency;
        public final boolean vip;
        public final int vipDays;

        Product(String sku, int coins, String price, String currency, boolean vip, int vipDays) {
            this.sku = sku;
            this.coins = coins;
            this.price = price;
            this.currency = currency;
            this.vip = vip;
            this.vipDays = vipDays;
        }
    }

    public static final class Channel {
        public final String type;
        public final String name;
        public final List<Product> products = new ArrayList<>();

        Channel(String type, String name) {
            this.type = type;
            this.name = name;
        }
    }

    public static final class Order {
        public String orderId;
        public String userJid;
        public String sku;
        public String channelType;
        public String channelName;
        /** "pending" until paid; the stand-in never marks an order paid by itself. */
        public String payStatus = "pending";
        public long created;
    }

    /** A paid call (live_deal): one user, one anchor, minutes paid so far at the anchor's price. */
    public static final class LiveCall {
        public String liveId;
        public String userJid;
        public String anchorJid;
        public int pricePerMinute;
        public int minutes;
        public long started;
    }

    /** A live room a user opened (live_apply): its name, cover and price per minute. */
    public static final class LiveRoom {
        public String ownerJid;
        public String name;
        public String cover;
        public int costPerMinute;
    }

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong nextUserId = new AtomicLong(10000001L);
    private final AtomicLong nextOrderId = new AtomicLong(1);

    public final Map<String, User> usersByJid = new LinkedHashMap<>();
    public final Map<String, Anchor> anchors = new LinkedHashMap<>();
    public final Map<String, Channel> channels = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Follows and likes: "fromJid>toJid". */
    public final Map<String, Boolean> likes = new LinkedHashMap<>();
    /** Analytics events posted to /events, newest last. */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /** Payment history page tokens: token -> user jid. */
    public final Map<String, String> historyTokens = new LinkedHashMap<>();
    /** Complaints and ratings sent by users, newest last. */
    public final List<String> reports = new CopyOnWriteArrayList<>();
    /** The complaint tags main_info offers after a call (id -> tag): for a short call, a good and a bad long one. */
    public final Map<String, String> shortCallTags = new LinkedHashMap<>(Map.of("s1", "No video", "s2", "Call dropped"));
    public final Map<String, String> goodCallTags = new LinkedHashMap<>(Map.of("g1", "Friendly", "g2", "Good video"));
    public final Map<String, String> badCallTags = new LinkedHashMap<>(Map.of("b1", "Rude", "b2", "Poor video"));
    /** The call screen's placeholder effects that main_info lists (none: main_info lists no effects category). */
    public final List<String> callEffects = new CopyOnWriteArrayList<>(List.of("effect_blue", "effect_green"));
    /** The chat's stickers that main_info lists (material type 1, the chat sticker panel's pages). */
    public final List<String> chatStickers = new CopyOnWriteArrayList<>(List.of("sticker_1", "sticker_2", "sticker_3"));
    /** Paid calls by liveId (live_deal). */
    public final Map<String, LiveCall> liveCalls = new LinkedHashMap<>();
    /** Live rooms by owner jid (live_apply). */
    public final Map<String, LiveRoom> liveRooms = new LinkedHashMap<>();
    /** Private messages unlocked: "userJid>msgId" -> price paid (unlock_private). */
    public final Map<String, Integer> unlocked = new LinkedHashMap<>();
    /** When each user's limited-time offer (reward) started, in ms. */
    public final Map<String, Long> offerStarts = new LinkedHashMap<>();

    /** Where an anchor's live status comes from, when another server knows it better (the XMPP one). */
    public interface StatusSource {
        /** 0 offline, 1 online (idle), 2 busy; -1 when it does not know the anchor. */
        int statusOf(String jid);
    }

    /** The gift catalogue (id, title, price in coins): main info lists it, the XMPP gift service charges by it. */
    public static final String[][] GIFTS = {{"gift_rose", "Rose", "10"}, {"gift_heart", "Heart", "30"}, {"gift_crown", "Crown", "100"}};

    /** Sends a chat message from one user to another over the XMPP stand-in (set by standin.StandIns). */
    public interface ChatRelay {
        void sendChat(String fromJid, String toJid, String body);
    }

    /** Set by standin.StandIns: how the server delivers a message it holds (a greeting); null: none. */
    public volatile ChatRelay chatRelay;

    /** Set by standin.StandIns to the XMPP stand-in's view; null: the store's own status. */
    public volatile StatusSource statusSource;

    private final String domain;
    private final List<AccountListener> listeners = new CopyOnWriteArrayList<>();

    public ApiStore(String domain) {
        this.domain = domain;
    }

    public String domain() {
        return domain;
    }

    // ---- accounts ----

    public synchronized void addAccountListener(AccountListener listener) {
        listeners.add(listener);
        // Accounts made before the listener came are told now, so the XMPP side knows them all.
        for (User user : usersByJid.values()) {
            listener.onAccount(user.jid, user.vcToken);
        }
        for (Anchor anchor : anchors.values()) {
            listener.onAccount(anchor.jid, anchorPassword(anchor.jid));
        }
    }

    private void tell(String jid, String password) {
        for (AccountListener listener : listeners) {
            listener.onAccount(jid, password);
        }
    }

    /** The seeded anchors sign in to XMPP with this password (the stand-in's own, fixed per jid). */
    public static String anchorPassword(String jid) {
        return "anchor-" + Integer.toHexString(jid.hashCode());
    }

    public String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 255));
        }
        return sb.toString();
    }

    /** Finds the user of a channel identity, or creates it. */
    public synchronized User loginByChannel(int channel, String openId, String nameHint) {
        for (User user : usersByJid.values()) {
            if (user.channel == channel && user.openId.equals(openId)) {
                return startSession(user);
            }
        }
        User user = new User();
        user.id = String.valueOf(nextUserId.getAndIncrement());
        user.jid = user.id + "@" + domain;
        user.channel = channel;
        user.openId = openId;
        user.role = channel == CHANNEL_VISITOR ? ROLE_VISITOR : ROLE_USER;
        user.password = newToken().substring(0, 8);
        user.nickName = nameHint != null && !nameHint.isEmpty() ? nameHint
                : (channel == CHANNEL_VISITOR ? "Visitor" : "User") + user.id.substring(user.id.length() - 4);
        usersByJid.put(user.jid, user);
        return startSession(user);
    }

    /** A new session: a fresh token, which is also the XMPP password from now on. */
    public synchronized User startSession(User user) {
        if (user.vcToken == null || !user.loggedIn) {
            user.vcToken = newToken();
            tell(user.jid, user.vcToken);
        }
        user.loggedIn = true;
        return user;
    }

    /** The user the session belongs to, or null for an unknown jid or a wrong or ended token. */
    public synchronized User bySession(String jid, String vcToken) {
        User user = jid == null ? null : usersByJid.get(jid);
        if (user == null || !user.loggedIn || vcToken == null || !vcToken.equals(user.vcToken)) {
            return null;
        }
        return user;
    }

    public synchronized User byIdAndPassword(String id, String password) {
        for (User user : usersByJid.values()) {
            if (user.id.equals(id) && user.password.equals(password)) {
                return startSession(user);
            }
        }
        return null;
    }

    public synchronized void logout(User user) {
        user.loggedIn = false;
    }

    public synchronized String migrateCode(User user) {
        if (user.migrateCode == null) {
            user.migrateCode = newToken().substring(0, 12).toUpperCase();
        }
        return user.migrateCode;
    }

    public synchronized User byMigrateCode(String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        for (User user : usersByJid.values()) {
            if (code.equals(user.migrateCode)) {
                return startSession(user);
            }
        }
        return null;
    }

    /**
     * Takes coins from a user's balance (gifts, calls); false, with nothing taken, when the
     * balance is short or the user unknown.
     */
    public synchronized boolean spend(String jid, int amount) {
        User user = usersByJid.get(jid);
        if (user == null || amount < 0 || user.coins < amount) {
            return false;
        }
        user.coins -= amount;
        return true;
    }

    // ---- anchors ----

    public synchronized List<Anchor> anchorList() {
        return new ArrayList<>(anchors.values());
    }

    /** Anchors of a language (a name such as "Hindi", any case); all of them for another word. */
    public synchronized List<Anchor> anchorsFor(String language) {
        List<Anchor> list = new ArrayList<>();
        for (Anchor anchor : anchors.values()) {
            if (language != null && anchor.language.equalsIgnoreCase(language)) {
                list.add(anchor);
            }
        }
        if (list.isEmpty()) {
            list.addAll(anchors.values());
        }
        // Online first, then busy, then offline; within each the most charming first.
        list.sort((a, b) -> {
            int sa = statusOf(a);
            int sb = statusOf(b);
            int ra = sa == 1 ? 0 : sa == 2 ? 1 : 2;
            int rb = sb == 1 ? 0 : sb == 2 ? 1 : 2;
            if (ra != rb) {
                return Integer.compare(ra, rb);
            }
            return Long.compare(b.charms, a.charms);
        });
        return list;
    }

    /** The anchor's status now: the status source's when it knows, else the store's own. */
    public int statusOf(Anchor anchor) {
        StatusSource source = statusSource;
        int status = source == null ? -1 : source.statusOf(anchor.jid);
        return status >= 0 ? status : anchor.status;
    }

    public synchronized void setAnchorStatus(String jid, int status) {
        Anchor anchor = anchors.get(jid);
        if (anchor != null) {
            if (anchor.status != 0 && status == 0) {
                anchor.offlineTime = System.currentTimeMillis();
            }
            anchor.status = status;
        }
    }

    public synchronized List<String> languages() {
        List<String> list = new ArrayList<>();
        for (Anchor anchor : anchors.values()) {
            if (!list.contains(anchor.language)) {
                list.add(anchor.language);
            }
        }
        return list;
    }

    // ---- payments ----

    public synchronized Order newOrder(User user, String sku, String channelType, String channelName) {
        Order order = new Order();
        order.orderId = "SO" + System.currentTimeMillis() + "-" + nextOrderId.getAndIncrement();
        order.userJid = user.jid;
        order.sku = sku;
        order.channelType = channelType;
        order.channelName = channelName;
        order.created = System.currentTimeMillis();
        orders.put(order.orderId, order);
        return order;
    }

    public synchronized Product product(String sku) {
        for (Channel channel : channels.values()) {
            for (Product product : channel.products) {
                if (product.sku.equals(sku)) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Books a paid order onto its user's account: the only way coins or VIP grow. Nothing in the
     * stand-in calls it on its own (no payment is ever verified); a test may, for a paid order.
     */
    public synchronized boolean bookPaidOrder(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || "paid".equals(order.payStatus)) {
            return false;
        }
        User user = usersByJid.get(order.userJid);
        Product product = product(order.sku);
        if (user == null || product == null) {
            return false;
        }
        order.payStatus = "paid";
        user.coins += product.coins;
        if (product.vip) {
            user.vip = true;
        }
        return true;
    }

    /** A token that opens the user's payment history page. */
    public synchronized String historyToken(User user) {
        String token = newToken();
        historyTokens.put(token, user.jid);
        return token;
    }

    /** The user's orders, newest first. */
    public synchronized List<Order> ordersOf(String jid) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.userJid.equals(jid)) {
                list.add(0, order);
            }
        }
        return list;
    }

    // ---- seed data ----

    /** Seeds the anchors and the products; avatars are served by the stand-in under /files/avatars/. */
    public synchronized void seed(String baseUrl) {
        String[][] seed = {
                // nick, language, country, status, video price, joined, charms
                {"Priya", "Hindi", "IN", "1", "60", "2026-12-14", "9800"},
                {"Ananya", "Hindi", "IN", "2", "60", "2026-12-10", "8700"},
                {"Kavya", "Tamil", "IN", "1", "50", "2026-12-13", "7600"},
                {"Meera", "Tamil", "IN", "0", "50", "2026-11-30", "6500"},
                {"Sofia", "English", "PH", "1", "80", "2026-12-14", "5400"},
                {"Emma", "English", "US", "0", "100", "2026-12-01", "4300"},
                {"Aisha", "Urdu", "PK", "1", "60", "2026-12-12", "3200"},
                {"Riya", "Bengali", "IN", "2", "50", "2026-12-11", "2100"},
        };
        int n = 1;
        for (String[] row : seed) {
            Anchor anchor = new Anchor();
            anchor.jid = "anchor" + n + "@" + domain;
            anchor.nickName = row[0];
            anchor.language = row[1];
            anchor.countryCode = row[2];
            anchor.status = Integer.parseInt(row[3]);
            anchor.offlineTime = anchor.status == 0 ? System.currentTimeMillis() - 3600_000L * n : 0;
            anchor.videoChatPrice = Integer.parseInt(row[4]);
            anchor.privateChatPrice = anchor.videoChatPrice;
            anchor.grade = 1 + n % 5;
            anchor.joined = row[5];
            anchor.charms = Long.parseLong(row[6]);
            anchor.avatarUrl = baseUrl + "/files/avatars/anchor" + n + ".png";
            anchor.about = "Hi, I am " + row[0] + ".";
            anchor.dateOfBirth = (1996 + n % 6) + "-0" + (1 + n % 9) + "-1" + n % 9;
            anchors.put(anchor.jid, anchor);
            n++;
        }

        Channel google = new Channel("GOOGLE_PLAY", "Google Play");
        google.products.add(new Product("coins_100", 100, "0.99", "USD", false, 0));
        google.products.add(new Product("coins_550", 550, "4.99", "USD", false, 0));
        google.products.add(new Product("coins_1200", 1200, "9.99", "USD", false, 0));
        google.products.add(new Product("vip_month", 0, "7.99", "USD", true, 30));
        channels.put(google.type, google);
        Channel upi = new Channel("UPI", "UPI");
        upi.products.add(new Product("upi_coins_100", 100, "79", "INR", false, 0));
        upi.products.add(new Product("upi_coins_600", 600, "399", "INR", false, 0));
        channels.put(upi.type, upi);
        Channel paytm = new Channel("PAYTM", "Paytm");
        paytm.products.add(new Product("paytm_coins_100", 100, "79", "INR", false, 0));
        paytm.products.add(new Product("paytm_coins_600", 600, "399", "INR", false, 0));
        channels.put(paytm.type, paytm);
        paytm.products.add(new Product("paytm_vip_month", 0, "599", "INR", true, 30));
        Channel web = new Channel("WEB", "Card");
        web.products.add(new Product("web_coins_250", 250, "2.99", "USD", false, 0));
        channels.put(web.type, web);
        Channel phonePe = new Channel("PHONEPE", "PhonePe");
        phonePe.products.add(new Product("phonepe_coins_100", 100, "79", "INR", false, 0));
        phonePe.products.add(new Product("phonepe_coins_600", 600, "399", "INR", false, 0));
        channels.put(phonePe.type, phonePe);
        Channel coda = new Channel("CODA", "CodaPay");
        coda.products.add(new Product("coda_coins_100", 100, "55", "PHP", false, 0));
        coda.products.add(new Product("coda_coins_550", 550, "279", "PHP", false, 0));
        channels.put(coda.type, coda);
        Channel fortumo = new Channel("FORTUMO", "Fortumo");
        fortumo.products.add(new Product("ft_coins_50", 50, "49", "INR", false, 0));
        fortumo.products.add(new Product("ft_coins_120", 120, "99", "INR", false, 0));
        channels.put(fortumo.type, fortumo);
    }

    public synchronized List<Channel> channelList() {
        return Collections.unmodifiableList(new ArrayList<>(channels.values()));
    }
}
