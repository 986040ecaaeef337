/*
 * Stand-in for the app's XMPP server, which can't be had: a standalone check of it (a main, no
 * test framework). Starts the server, signs in two Smack clients that exchange a chat message,
 * and asks the app's services the app's own IQs; prints each answer and fails on a wrong one.
 */
package standin.xmpp;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

public class XmppServerCheck {

    private static void check(boolean ok, String what) {
        System.out.println((ok ? "ok   " : "FAIL ") + what);
        if (!ok) {
            System.exit(1);
        }
    }

    private static Map<String, String> attrs(String... kv) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /** The answer with attribute quotes made double, so checks can be written one way. */
    private static String n(String xml) {
        return xml == null ? null : xml.replace('\'', '"');
    }

    public static void main(String[] args) throws Exception {
        XmppServer server = XmppServer.start("localhost");
        System.out.println("server on " + server.getHost() + ":" + server.getPort() + " domain " + server.getDomain());
        server.addAccount("u1", "p1");
        server.addAccount("anchor1@localhost", "p2");
        String d = server.getDomain();
        try (PeerClient user = PeerClient.connect(server.getHost(), server.getPort(), d, "u1", "p1", "Android");
             PeerClient anchor = PeerClient.signIn(server, "anchor1", "p2")) {
            check(server.isOnline("u1") && server.isOnline("anchor1"), "both signed in");

            user.sendChat("anchor1@" + d, "hello anchor");
            Message got = anchor.awaitMessage(5000);
            check(got != null && "hello anchor".equals(got.getBody()), "anchor got the chat message: " + (got == null ? null : got.toXML(null)));
            anchor.sendChat(user.bareJid(), "hello user");
            got = user.awaitMessage(5000);
            check(got != null && "hello user".equals(got.getBody()), "user got the answer");

            server.sendStanzaXml("<message to='u1@" + d + "' from='help@" + d + "' type='chat'><body>from the server</body></message>");
            Stanza fromServer = user.await(s -> s instanceof Message && "from the server".equals(((Message) s).getBody()), 5000);
            check(fromServer != null && fromServer.getFrom().toString().equals("help@" + d), "message sent by the server side");

            // anchor list and multi online status
            server.state().putAnchor("anchor1@" + d, "featured", null);
            server.state().putAnchor("sim9@" + d, "newest", "busy");
            String a = anchor.sendIq("anchorlist." + d, "set", "anchor-list", "vshow:anchor-list",
                    attrs("action", "StatusChange", "ip", "1.2.3.4", "os", "android"), "<status>idle</status>");
            check(a != null && n(a).contains("type=\"result\""), "StatusChange: " + a);
            a = n(user.sendIq("anchorlist." + d, "get", "anchor-list", "vshow:anchor-list", attrs("action", "StatusFetch"),
                    "<anchor>anchor1@" + d + "</anchor><anchor>sim9@" + d + "</anchor><anchor>nobody@" + d + "</anchor>"));
            check(a != null && a.contains("status=\"idle\"") && a.contains("status=\"busy\"") && a.contains("status=\"offline\""), "StatusFetch: " + a);
            a = n(user.sendIq("anchorlist." + d, "get", "anchor-list", "vshow:anchor-list", attrs("action", "ListFetch", "anchortype", "featured"), ""));
            check(a != null && a.contains("anchor1@" + d) && !a.contains("sim9"), "ListFetch featured: " + a);

            // follow
            a = n(user.sendIq("follow." + d, "set", "follow", "vshow:follow", attrs("jid", "anchor1@" + d), ""));
            check(a != null && !a.contains("error"), "follow: " + a);
            a = n(user.sendIq("follow." + d, "get", "query", "vshow:follow:count", null, ""));
            check(a != null && a.contains("<followings>1</followings>") && a.contains("<followers>0</followers>"), "follow count: " + a);
            a = n(anchor.sendIq("follow." + d, "get", "query", "vshow:follow:status", null, "<jid>u1@" + d + "</jid>"));
            check(a != null && a.contains("<follower") && !a.contains("<following"), "follow status: " + a);
            a = n(anchor.sendIq("follow." + d, "get", "query", "vshow:follow", null,
                    "<type>follower</type><set xmlns='http://jabber.org/protocol/rsm'><count>20</count><index>0</index></set>"));
            check(a != null && a.contains("jid=\"u1@" + d + "\"") && a.contains("<last>1</last>"), "follower list: " + a);

            // user status, videos, gift (unpaid), report monitor, push
            a = n(user.sendIq("userlist." + d, "get", "user-list", "vshow:user-list", attrs("action", "UserStatus"),
                    "<item>anchor1@" + d + "</item><item>nobody@" + d + "</item>"));
            check(a != null && a.contains(">anchor1@" + d + "<") && !a.contains("nobody"), "user status: " + a);
            anchor.sendIq("anchorvideo." + d, "set", "anchor-video", "vshow:anchor-video", attrs("action", "VideoUrlUpload"),
                    "<video-infos><info thumbnail='t1' video='http://v/1.mp4' checksum='c1'/></video-infos>");
            a = n(user.sendIq("anchorvideo." + d, "get", "anchor-video", "vshow:anchor-video", attrs("action", "VideoUrlDownload"),
                    "<anchor>anchor1@" + d + "</anchor>"));
            check(a != null && a.contains("checksum=\"c1\""), "video download: " + a);
            a = n(user.sendIq("gift." + d, "set", "gift-service", "vshow:gift-service", attrs("action", "GiftBuy"),
                    "<gift-info to='anchor1@" + d + "' gift='g1' price='10'/>"));
            check(a != null && a.contains("type=\"error\"") && server.state().gifts().isEmpty(), "gift without coins refused: " + a);
            server.state().setCoins("u1@" + d, 15);
            server.state().putGiftPrice("g1", 10);
            a = n(user.sendIq("gift." + d, "set", "gift-service", "vshow:gift-service", attrs("action", "GiftBuy"),
                    "<gift-info to='anchor1@" + d + "' gift='g1' price='10'/>"));
            check(a != null && !a.contains("error") && server.state().coins("u1@" + d) == 5, "gift bought: " + a);
            a = n(user.sendIq("report." + d, "get", "query", "vshow:report:monitor", null, ""));
            check(a != null && a.contains("<interval>60</interval>"), "report monitor query: " + a);
            a = n(user.sendIq("push." + d, "set", "enable", "urn:xmpp:push:0", attrs("jid", "push." + d, "node", "PushNotifications"), ""));
            check(a != null && !a.contains("error") && server.state().push("u1@" + d) != null, "push enable: " + a);
            a = n(user.sendIq("match." + d, "set", "query", "vshow:veegomatch", null,
                    "<request><self-info matchType='female'/><target-info/></request>"));
            check(a != null && a.contains("type=\"result\"") && !a.contains("extraUsers"), "match (empty answer): " + a);
            Stanza matched = user.await(s -> s instanceof IQ && s.toXML(null).toString().contains("mJid"), 5000);
            String pushedXml = matched instanceof org.jivesoftware.smack.packet.UnparsedIQ
                    ? n(((org.jivesoftware.smack.packet.UnparsedIQ) matched).getContent().toString()) : null;
            check(pushedXml != null && pushedXml.contains("mJid=\"anchor1@" + d + "\"")
                    && pushedXml.contains("<query xmlns=\"vshow:veegomatch\"><response"), "match result pushed: " + pushedXml);
            server.state().setOfferExtraUsers(true);
            a = n(user.sendIq("match." + d, "set", "query", "vshow:veegomatch", null,
                    "<request><self-info matchType='female'/><target-info/></request>"));
            check(a != null && a.contains("<extraUsers xmlns=\"vshow:veegomatch\"><iconUsers><user")
                    && a.contains("<accountUsers><user jid=\"anchor1@" + d + "\""), "match offering users: " + a);
            server.state().setOfferExtraUsers(false);

            // incoming call: the anchor calls the user; the user gets CallIn, checks, accepts
            String sid = anchor.callUser("u1@" + d);
            Stanza callIn = user.await(s -> s.toXML(null).toString().contains("CallIn"), 5000);
            check(callIn != null && callIn.toXML(null).toString().contains(sid), "user rung: " + (callIn == null ? null : callIn.toXML(null)));
            a = n(user.sendIq("video." + d, "get", "vhub", "vshow:vhub", attrs("action", "CallCheck", "sid", sid), ""));
            check(a != null && a.contains("CallCheck") && a.contains(sid), "call check: " + a);
            a = n(user.sendIq("video." + d, "set", "vhub", "vshow:vhub", attrs("action", "CallAccept", "sid", sid), ""));
            Stanza accepted = anchor.await(s -> s.toXML(null).toString().contains("CallAccept"), 5000);
            check(a != null && a.contains("ice-servers") && accepted != null, "call accepted, caller told: " + a);

            // VIP chat: the user (not the anchor) pays a minute at once and each next one; short of
            // coins later, both sides get CallError coins_insufficient; short at the start: error
            server.state().anchor("anchor1@" + d).vipChatPrice = 3;
            server.state().setVipChargeMillis(400);
            server.state().setCoins("u1@" + d, 7);
            a = n(anchor.sendIq("video." + d, "get", "vhub", "vshow:vhub", attrs("action", "VipCallCharging", "sid", sid), ""));
            check(a != null && a.contains("type=\"result\"") && server.state().coins("u1@" + d) == 4,
                    "VIP chat first minute charged to the user: " + a + " coins " + server.state().coins("u1@" + d));
            a = n(user.sendIq("video." + d, "get", "vhub", "vshow:vhub", attrs("action", "VipCallCharging", "sid", sid), ""));
            check(a != null && a.contains("type=\"result\"") && server.state().coins("u1@" + d) == 4, "other side's start joins the meter");
            Stanza ended = user.await(s -> s instanceof Message && s.toXML(null).toString().contains("CallError")
                    && s.toXML(null).toString().contains("coins_insufficient"), 3000);
            Stanza endedAnchor = anchor.await(s -> s instanceof Message && s.toXML(null).toString().contains("CallError"), 3000);
            check(ended != null && endedAnchor != null && server.state().coins("u1@" + d) == 1
                    && server.state().vipCharges().size() == 2, "VIP chat ended when the coins ran out: "
                    + (ended == null ? null : ended.toXML(null)) + " charges " + server.state().vipCharges());
            String sid2 = anchor.callUser("u1@" + d);
            a = n(user.sendIq("video." + d, "get", "vhub", "vshow:vhub", attrs("action", "VipCallCharging", "sid", sid2), ""));
            check(a != null && a.contains("type=\"error\"") && a.contains("VipCallCharging") && server.state().coins("u1@" + d) == 1,
                    "VIP chat refused when short: " + a);
            anchor.sendCallAction(sid2, "CallCancel");
            a = n(user.sendIq(d, "get", "query", "http://jabber.org/protocol/disco#items", null, ""));
            check(a != null && a.contains("upload." + d), "disco#items of the domain: " + a);
            a = n(user.sendIq("upload." + d, "get", "query", "http://jabber.org/protocol/disco#info", null, ""));
            check(a != null && a.contains("urn:xmpp:http:upload:0"), "disco#info of upload: " + a);

            a = n(anchor.sendIq("help@" + d, "get", "work-report", "vshow:help:anchor", attrs("country", "IN", "language", "en"), ""));
            check(a != null && a.contains("type=\"result\"") && a.contains("work-report"), "work report: " + a);
            user.sendChat("help@" + d, "I need help");
            for (int i = 0; i < 30 && server.helpMessages().isEmpty(); i++) {
                Thread.sleep(100);
            }
            check(!server.helpMessages().isEmpty() && "I need help".equals(server.helpMessages().get(0).getBody()), "help chat kept");

            anchor.requestCallback("u1@" + d);
            Stanza callback = user.await(st -> st.toXML(null).toString().contains("callback"), 5000);
            check(callback != null, "callback request passed to the user");

            // file upload (XEP-0363) as the app's XMPPUploadHandler does it
            java.io.File file = java.io.File.createTempFile("standin", ".txt");
            java.nio.file.Files.write(file.toPath(), "picture bytes".getBytes("UTF-8"));
            org.jivesoftware.smackx.httpfileupload.HttpFileUploadManager upload =
                    org.jivesoftware.smackx.httpfileupload.HttpFileUploadManager.getInstanceFor(user.connection());
            if (!upload.isUploadServiceDiscovered()) {
                upload.discoverUploadService();
            }
            java.net.URL url = upload.uploadFile(file);
            byte[] back;
            try (java.io.InputStream in = url.openStream()) {
                back = in.readAllBytes();
            }
            check("picture bytes".equals(new String(back, "UTF-8")) && server.uploads().uploads().size() == 1, "upload: " + url);
            file.delete();

            // a message to a user who is not signed in waits for the sign-in
            server.addAccount("u2", "p3");
            anchor.sendChat("u2@" + d, "while you were away");
            Thread.sleep(300);
            try (PeerClient later = PeerClient.connect(server.getHost(), server.getPort(), d, "u2", "p3", "Android")) {
                Message kept = later.awaitMessage(5000);
                check(kept != null && "while you were away".equals(kept.getBody()), "offline message delivered at sign-in");
            }

            // a second sign-in replaces the first: the first gets a stream error "conflict"
            final java.util.concurrent.atomic.AtomicReference<Exception> closedWith = new java.util.concurrent.atomic.AtomicReference<>();
            anchor.connection().addConnectionListener(new org.jivesoftware.smack.AbstractConnectionListener() {
                @Override
                public void connectionClosedOnError(Exception e) {
                    closedWith.set(e);
                }
            });
            check(server.kickWithConflict("anchor1") == 1, "kicked one session");
            for (int i = 0; i < 50 && closedWith.get() == null; i++) {
                Thread.sleep(100);
            }
            Exception e = closedWith.get();
            check(e instanceof org.jivesoftware.smack.XMPPException.StreamErrorException
                    && ((org.jivesoftware.smack.XMPPException.StreamErrorException) e).getStreamError().getCondition()
                    == org.jivesoftware.smack.packet.StreamError.Condition.conflict, "conflict seen by the client: " + e);
        } finally {
            server.stop();
        }
        System.out.println("all checks passed");
        System.exit(0);
    }
}
