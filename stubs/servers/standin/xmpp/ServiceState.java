/*
 * Stand-in for the app's XMPP server, which can't be had: the state behind the app's own XMPP
 * services (anchor list and statuses, hide strategies, follows, paid users, anchor videos, coins
 * spent on gifts, videos and VIP chat minutes, reports, report-monitor settings, push registrations,
 * calls). The services (AppServices) read and change it while answering IQs; tests fill it through
 * the public methods. Users are bare jids ("u1@localhost"). Thread-safe (one lock).
 */
package standin.xmpp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceState {

    /** An anchor known to the anchor-list service. */
    public static final class Anchor {
        public final String jid;
        /** "featured" or "newest" (the app's SortOrder names). */
        public String list = "featured";
        /**
         * Presence name the app knows (idle, busy, offline, online) given by a test or the API
         * stand-in (a simulated anchor); null: from sign-in.
         */
        public String status;
        /** The status the anchor set itself (StatusChange IQ); counts while it is signed in. */
        public String ownStatus;
        public String language = "";
        /** Avatar URL and country code shown for the anchor among the users a match offers. */
        public String avatarUrl = "";
        public String region = "";
        /** Coins a minute of VIP chat with this anchor costs (VipCallCharging). */
        public int vipChatPrice = DEFAULT_VIP_CHAT_PRICE;
        /** Coins a minute of a video call with this anchor costs (charged by the call broker); 0: free. */
        public int videoChatPrice;
        public long lastBeat;

        Anchor(String jid) {
            this.jid = jid;
        }
    }

    /** A video an anchor uploaded (VideoUrlUpload) or a test added. */
    public static final class Video {
        public final String thumbnail;
        public final String video;
        public final String checksum;
        public final int price;

        public Video(String thumbnail, String video, String checksum, int price) {
            this.thumbnail = thumbnail;
            this.video = video;
            this.checksum = checksum;
            this.price = price;
        }
    }

    /** The app's own price of a VIP chat minute when it knows no other (UnitPriceFactory). */
    public static final int DEFAULT_VIP_CHAT_PRICE = 100;

    /** Where coins are kept; the API stand-in may plug its own ledger in. */
    public interface CoinLedger {
        /** Takes the amount from the user; false (nothing taken) when the balance is short. */
        boolean spend(String userJid, int amount);
    }

    private final Map<String, Anchor> anchors = new LinkedHashMap<>();
    private final Map<String, List<String[]>> hideStrategies = new HashMap<>();
    private final Map<String, Set<String>> following = new HashMap<>();
    private final Set<String> vips = new LinkedHashSet<>();
    private final Map<String, List<String>> paidUsers = new HashMap<>();
    private final Map<String, List<Video>> videos = new HashMap<>();
    private final Map<String, Integer> coins = new HashMap<>();
    private final Map<String, Integer> giftPrices = new HashMap<>();
    private final Map<String, String> userStatus = new HashMap<>();
    private final Map<String, Map<String, String>> pushRegistrations = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Map<String, String>> gifts = new ArrayList<>();
    private final Map<String, String> monitorSettings = new LinkedHashMap<>();
    private final List<Map<String, String>> vipCharges = new ArrayList<>();
    private final List<Map<String, String>> callCharges = new ArrayList<>();
    private CoinLedger ledger;
    private long vipChargeMillis = 60_000L;
    private boolean offerExtraUsers;

    public ServiceState() {
        monitorSettings.put("status", "0");
        monitorSettings.put("interval", "60");
        monitorSettings.put("quality", "0");
        monitorSettings.put("firstframe", "0");
    }

    static String bare(String jid) {
        if (jid == null) {
            return null;
        }
        int slash = jid.indexOf('/');
        return slash >= 0 ? jid.substring(0, slash) : jid;
    }

    // ---- anchors --------------------------------------------------------------------------

    /** Adds (or updates) an anchor in a list ("featured"/"newest") with a status (null: from sign-in). */
    public synchronized Anchor putAnchor(String jid, String list, String status) {
        Anchor anchor = anchors.computeIfAbsent(bare(jid), Anchor::new);
        if (list != null) {
            anchor.list = list;
        }
        anchor.status = status;
        return anchor;
    }

    public synchronized void setAnchorStatus(String jid, String status) {
        anchors.computeIfAbsent(bare(jid), Anchor::new).status = status;
    }

    public synchronized Anchor anchor(String jid) {
        return anchors.get(bare(jid));
    }

    public synchronized List<Anchor> anchors() {
        return new ArrayList<>(anchors.values());
    }

    synchronized Anchor setOwnStatus(String jid, String status) {
        Anchor anchor = anchors.computeIfAbsent(bare(jid), Anchor::new);
        anchor.ownStatus = status;
        return anchor;
    }

    synchronized void heartBeat(String jid) {
        anchors.computeIfAbsent(bare(jid), Anchor::new).lastBeat = System.currentTimeMillis();
    }

    public synchronized List<String[]> hideStrategies(String user) {
        return new ArrayList<>(hideStrategies.getOrDefault(bare(user), new ArrayList<>()));
    }

    public synchronized void setHideStrategies(String user, List<String[]> countryCity) {
        hideStrategies.put(bare(user), new ArrayList<>(countryCity));
    }

    // ---- follows --------------------------------------------------------------------------

    public synchronized boolean follow(String follower, String followee) {
        return following.computeIfAbsent(bare(follower), k -> new LinkedHashSet<>()).add(bare(followee));
    }

    public synchronized boolean unfollow(String follower, String followee) {
        Set<String> set = following.get(bare(follower));
        return set != null && set.remove(bare(followee));
    }

    public synchronized boolean isFollowing(String follower, String followee) {
        Set<String> set = following.get(bare(follower));
        return set != null && set.contains(bare(followee));
    }

    public synchronized List<String> followings(String user) {
        return new ArrayList<>(following.getOrDefault(bare(user), new LinkedHashSet<>()));
    }

    public synchronized List<String> followers(String user) {
        List<String> result = new ArrayList<>();
        String me = bare(user);
        for (Map.Entry<String, Set<String>> e : following.entrySet()) {
            if (e.getValue().contains(me)) {
                result.add(e.getKey());
            }
        }
        return result;
    }

    public synchronized void setVip(String jid, boolean vip) {
        if (vip) {
            vips.add(bare(jid));
        } else {
            vips.remove(bare(jid));
        }
    }

    public synchronized boolean isVip(String jid) {
        return vips.contains(bare(jid));
    }

    // ---- users ----------------------------------------------------------------------------

    public synchronized void addPaidUser(String anchor, String user) {
        paidUsers.computeIfAbsent(bare(anchor), k -> new ArrayList<>()).add(bare(user));
    }

    public synchronized List<String> paidUsers(String anchor) {
        return new ArrayList<>(paidUsers.getOrDefault(bare(anchor), new ArrayList<>()));
    }

    public synchronized void setUserStatus(String user, String status) {
        userStatus.put(bare(user), status);
    }

    public synchronized String userStatus(String user) {
        return userStatus.get(bare(user));
    }

    // ---- videos and coins -----------------------------------------------------------------

    public synchronized void setVideos(String anchor, List<Video> list) {
        videos.put(bare(anchor), new ArrayList<>(list));
    }

    public synchronized void addVideo(String anchor, Video video) {
        videos.computeIfAbsent(bare(anchor), k -> new ArrayList<>()).add(video);
    }

    public synchronized List<Video> videos(String anchor) {
        return new ArrayList<>(videos.getOrDefault(bare(anchor), new ArrayList<>()));
    }

    public synchronized Video videoByChecksum(String anchor, String checksum) {
        for (Video v : videos.getOrDefault(bare(anchor), new ArrayList<>())) {
            if (v.checksum != null && v.checksum.equals(checksum)) {
                return v;
            }
        }
        return null;
    }

    public synchronized void setCoinLedger(CoinLedger ledger) {
        this.ledger = ledger;
    }

    /** Sets the user's coins in the server's own ledger (used while no CoinLedger is plugged in). */
    public synchronized void setCoins(String user, int amount) {
        coins.put(bare(user), amount);
    }

    public synchronized int coins(String user) {
        return coins.getOrDefault(bare(user), 0);
    }

    synchronized boolean spend(String user, int amount) {
        if (amount <= 0) {
            return true;
        }
        if (ledger != null) {
            return ledger.spend(bare(user), amount);
        }
        int have = coins(user);
        if (have < amount) {
            return false;
        }
        coins.put(bare(user), have - amount);
        return true;
    }

    /** Puts a gift in the server's catalogue at its price in coins. */
    public synchronized void putGiftPrice(String giftId, int price) {
        giftPrices.put(giftId, price);
    }

    /**
     * The one gift rule, for every gift path (chat, call): the buyer pays the gift's price from the
     * server's catalogue, whatever price the request names; false, nothing taken, for a gift the
     * catalogue does not hold or when the coins don't cover it.
     */
    public synchronized boolean chargeGift(String user, String giftId) {
        Integer price = giftPrices.get(giftId);
        return price != null && spend(user, price);
    }

    /** Price of a VIP chat minute with the anchor (its own, else the app's default). */
    public synchronized int vipChatPrice(String anchorJid) {
        Anchor anchor = anchors.get(bare(anchorJid));
        return anchor != null ? anchor.vipChatPrice : DEFAULT_VIP_CHAT_PRICE;
    }

    /** Price of a video call minute with the anchor (0 for no known anchor). */
    public synchronized int videoChatPrice(String anchorJid) {
        Anchor anchor = anchors.get(bare(anchorJid));
        return anchor != null ? anchor.videoChatPrice : 0;
    }

    /** How often a VIP chat or a video call is charged again after its first minute (a minute; tests shorten it). */
    public synchronized void setVipChargeMillis(long millis) {
        vipChargeMillis = Math.max(10L, millis);
    }

    public synchronized long vipChargeMillis() {
        return vipChargeMillis;
    }

    /**
     * Whether the match service answers a match request with the users it offers (extraUsers)
     * rather than an empty result. Off by default: the app's match screen (app.match.MatchManager)
     * takes any extraUsers answer for a match without a partner, cancels it and asks again; the
     * partner comes in the pushed result either way.
     */
    public synchronized void setOfferExtraUsers(boolean offer) {
        offerExtraUsers = offer;
    }

    public synchronized boolean offerExtraUsers() {
        return offerExtraUsers;
    }

    // ---- records --------------------------------------------------------------------------

    synchronized void addGift(Map<String, String> gift) {
        gifts.add(gift);
    }

    public synchronized List<Map<String, String>> gifts() {
        return new ArrayList<>(gifts);
    }

    synchronized void addVipCharge(String sid, String payer, String anchor, int amount) {
        vipCharges.add(charge(sid, payer, anchor, amount));
    }

    private static Map<String, String> charge(String sid, String payer, String anchor, int amount) {
        Map<String, String> charge = new LinkedHashMap<>();
        charge.put("sid", sid);
        charge.put("payer", bare(payer));
        charge.put("anchor", bare(anchor));
        charge.put("amount", String.valueOf(amount));
        charge.put("time", String.valueOf(System.currentTimeMillis()));
        return charge;
    }

    /** The VIP chat minutes charged so far (sid, payer, anchor, amount, time), oldest first. */
    public synchronized List<Map<String, String>> vipCharges() {
        return new ArrayList<>(vipCharges);
    }

    synchronized void addCallCharge(String sid, String payer, String anchor, int amount) {
        callCharges.add(charge(sid, payer, anchor, amount));
    }

    /** The video call minutes charged so far (sid, payer, anchor, amount, time), oldest first. */
    public synchronized List<Map<String, String>> callCharges() {
        return new ArrayList<>(callCharges);
    }

    synchronized void addReport(Map<String, String> report) {
        reports.add(report);
    }

    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized Map<String, String> monitorSettings() {
        return new LinkedHashMap<>(monitorSettings);
    }

    public synchronized void setMonitorSetting(String name, String value) {
        monitorSettings.put(name, value);
    }

    synchronized void setPush(String user, Map<String, String> options) {
        if (options == null) {
            pushRegistrations.remove(bare(user));
        } else {
            pushRegistrations.put(bare(user), options);
        }
    }

    public synchronized Map<String, String> push(String user) {
        return pushRegistrations.get(bare(user));
    }
}
