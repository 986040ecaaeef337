/*
 * Stand-in for the app's API server, which can't be had: a standalone check of it (a main, no test
 * framework). Starts the server, fetches the backup config and the signed API list, signs in as a
 * visitor and asks the calls the start needs, each body coded with the app's own ProtoUtils and
 * VCProto/ControlCenter/BackUp classes; prints each answer and fails on a wrong one.
 *   java -cp <test class path> standin.api.ApiServerCheck
 */
package standin.api;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.module.api.protocol.ProtoUtils;
import com.live.videochat.module.api.protocol.nano.BackUp;
import com.live.videochat.module.api.protocol.nano.ControlCenter;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class ApiServerCheck {

    private static String base;

    private static void check(boolean ok, String what) {
        System.out.println((ok ? "ok   " : "FAIL ") + what);
        if (!ok) {
            throw new AssertionError(what);
        }
    }

    private static byte[] http(String method, String path, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] bytes = in == null ? new byte[0] : ApiServer.readAll(in);
            return code == 200 ? bytes : null;
        }
    }

    /** The HTTP status of a call (200 answered, 403 refused). */
    private static int status(String name, MessageNano request) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/api/" + name).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(ProtoUtils.zipAndEncrypt(MessageNano.toByteArray(request), ProtoUtils.SERVER_KEY));
        }
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            if (in != null) ApiServer.readAll(in);
        }
        return code;
    }

    private static <T extends MessageNano> T api(String name, MessageNano request, T response) throws Exception {
        byte[] answer = http("POST", "/api/" + name, ProtoUtils.zipAndEncrypt(MessageNano.toByteArray(request), ProtoUtils.SERVER_KEY));
        check(answer != null, name + " answered");
        return MessageNano.mergeFrom(response, ProtoUtils.decryptAndUnzip(answer, ProtoUtils.SERVER_KEY));
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer();
        server.start(0);
        base = server.baseUrl();
        server.setXmppServer("127.0.0.1", 5222);
        final StringBuilder accounts = new StringBuilder();
        server.addAccountListener((jid, password) -> accounts.append(jid).append(' '));
        System.out.println("server on " + base);
        check(accounts.indexOf("anchor1@" + ApiServer.XMPP_DOMAIN) >= 0, "seeded anchors told to the account listener");

        BackUp.RemoteConfig config = BackUp.RemoteConfig.parseFrom(ProtoUtils.decryptAndUnzip(
                http("GET", "/static/945f17c595cb8d3eca1dcfdd263185dc.info", null), ProtoUtils.SERVER_KEY));
        check((base + "/navi").equals(config.ccUrl) && config.xmppDomain.length == 1, "backup config: " + config.ccUrl);

        ControlCenter.GetApisRequest getApis = new ControlCenter.GetApisRequest();
        getApis.clientInfo = new ControlCenter.ClientInfo();
        getApis.clientInfo.pkgName = "com.live.videochat.india";
        ControlCenter.GetApisResponse apis = ControlCenter.GetApisResponse.parseFrom(ProtoUtils.decryptAndUnzip(
                http("POST", "/navi", ProtoUtils.zipAndEncrypt(MessageNano.toByteArray(getApis), ProtoUtils.CC_Key)), ProtoUtils.CC_Key));
        File certFile = new File(System.getProperty("standin.cert", "src/main/assets/cert.x509.pem"));
        if (certFile.isFile()) {
            X509Certificate cert;
            try (FileInputStream in = new FileInputStream(certFile)) {
                cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            }
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(cert.getPublicKey());
            signature.update(apis.apiGroupListBytes);
            check(signature.verify(apis.sign), "API list signature verifies with the app's cert.x509.pem");
        }
        ControlCenter.ApiGroupList groups = ControlCenter.ApiGroupList.parseFrom(apis.apiGroupListBytes);
        check(apis.status == 1 && groups.groups[0].apis.length == server.apiNames().size(), "API list: " + groups.groups[0].apis.length + " calls");

        VCProto.LoginRequest login = new VCProto.LoginRequest();
        login.channel = ApiStore.CHANNEL_VISITOR;
        login.deviceInfo = new VCProto.DeviceInfo();
        login.deviceInfo.androidId = "check-device";
        VCProto.LoginResponse loggedIn = api("login", login, new VCProto.LoginResponse());
        check(loggedIn.userInfo != null && loggedIn.userInfo.role == ApiStore.ROLE_VISITOR
                && accounts.indexOf(loggedIn.userInfo.jid) >= 0, "visitor login: " + (loggedIn.userInfo == null ? null : loggedIn.userInfo.jid));
        VCProto.UserInfo me = loggedIn.userInfo;

        VCProto.AccountServiceRequest account = new VCProto.AccountServiceRequest();
        account.userInfo = me;
        account.targetJid = new String[]{me.jid};
        VCProto.AccountServiceResponse accountInfo = api("account_info", account, new VCProto.AccountServiceResponse());
        check(accountInfo.status == 1 && accountInfo.accountInfo[0].userAccount.gemsBalance == 0
                && !accountInfo.accountInfo[0].userAccount.isVip, "account: no coins, no VIP");

        VCProto.MainInfoRequest main = new VCProto.MainInfoRequest();
        main.userInfo = me;
        check(api("main_info", main, new VCProto.MainInfoResponse()).status == 1, "main info");

        VCProto.AnchorListHotRequest hot = new VCProto.AnchorListHotRequest();
        hot.userInfo = me;
        hot.language = "Hot";
        hot.pageSize = 20;
        VCProto.AnchorListHotResponse hotList = api("anchor_list_hot", hot, new VCProto.AnchorListHotResponse());
        check(hotList.anchorInfo.length == server.store().anchors.size() && hotList.anchorInfo[0].status == 1,
                "hot anchors: " + hotList.anchorInfo.length);

        VCProto.IABVerifyRequest verify = new VCProto.IABVerifyRequest();
        verify.userInfo = me;
        verify.sku = "coins_100";
        verify.purchaseToken = "token";
        check(api("iab_verify", verify, new VCProto.IABVerifyResponse()).status != 1, "Play verify fails");

        VCProto.PaymentChannelsV2Request channels = new VCProto.PaymentChannelsV2Request();
        channels.userInfo = me;
        VCProto.PaymentChannelsV2Response channelList = api("payment_channels_v2", channels, new VCProto.PaymentChannelsV2Response());
        check(channelList.channels.length == 4 && "WEBVIEW".equals(channelList.channels[1].channelType), "payment channels: " + channelList.channels.length);
        VCProto.PaymentOrderRequest order = new VCProto.PaymentOrderRequest();
        order.userInfo = me;
        order.sku = channelList.channels[1].payInfos[0].sku;
        order.channelType = channelList.channels[1].channelType;
        VCProto.PaymentOrderResponse ordered = api("create_order", order, new VCProto.PaymentOrderResponse());
        check(ordered.status == 1 && ordered.targetURL.startsWith(base + "/web/pay.html"), "order " + ordered.orderId);
        VCProto.PaymentVerifyRequest confirm = new VCProto.PaymentVerifyRequest();
        confirm.userInfo = me;
        confirm.orderId = ordered.orderId;
        VCProto.PaymentVerifyResponse confirmed = api("confirm", confirm, new VCProto.PaymentVerifyResponse());
        check(confirmed.status != 1 && "pending".equals(confirmed.payStatus)
                && confirmed.accountInfo.userAccount.gemsBalance == 0, "unpaid order stays pending, no coins");
        VCProto.PaymentHistoryTokenRequest history = new VCProto.PaymentHistoryTokenRequest();
        history.userInfo = me;
        String token = api("payment_history_token", history, new VCProto.PaymentHistoryTokenResponse()).token;
        byte[] page = http("GET", "/web/payment_history.html?token=" + token, null);
        check(page != null && new String(page, "UTF-8").contains(ordered.orderId), "payment history page lists the order");

        VCProto.NewPaymentChannelsRequest newChannels = new VCProto.NewPaymentChannelsRequest();
        newChannels.userInfo = me;
        newChannels.currency = "INR";
        newChannels.simInfos = new VCProto.SimInfo[]{new VCProto.SimInfo()};
        VCProto.NewPaymentChannelsResponse multi = api("new_ayment_channels", newChannels, new VCProto.NewPaymentChannelsResponse());
        check(multi.status == 1 && "GOOGLE".equals(multi.firstChannel.channelType) && multi.thirdChannels.length == 5
                && multi.paytmPayInfo.length == 2 && multi.phonePePayInfo.length == 2 && multi.payTMUPIInfo.length == 2
                && multi.codaPayInfos.length == 2 && multi.fTCountries[0].fTProducts.length == 2, "multi-payment channels: " + multi.thirdChannels.length);
        VCProto.SubChannelRequest sub = new VCProto.SubChannelRequest();
        sub.userInfo = me;
        VCProto.SubChannelResponse subs = api("payment-channels-sub", sub, new VCProto.SubChannelResponse());
        check(subs.status == 1 && subs.vipChannels.length == 1 && "PAYTM".equals(subs.vipChannels[0].channelType), "VIP channels: PAYTM");
        VCProto.FPayWebCreateOrderRequest ft = new VCProto.FPayWebCreateOrderRequest();
        ft.userInfo = me;
        ft.productId = multi.fTCountries[0].fTProducts[0].iabSku.sku;
        ft.type = "inapp";
        ft.currency = "INR";
        VCProto.FPayWebCreateOrderResponse ftOrder = api("fpay_web_create_order", ft, new VCProto.FPayWebCreateOrderResponse());
        check(ftOrder.status == 1 && ftOrder.link.startsWith(base + "/web/pay.html"), "Fortumo web order " + ftOrder.orderId);
        VCProto.GpayCreateOrderRequest gpay = new VCProto.GpayCreateOrderRequest();
        gpay.userInfo = me;
        gpay.sku = "no_such_sku";
        check(api("gpay_create_order", gpay, new VCProto.GpayCreateOrderResponse()).status != 1, "order for an unknown sku refused");

        // a paid call: price per minute from the anchor, coins only from the balance
        ApiStore.User user = server.store().usersByJid.get(me.jid);
        VCProto.LivePayRequest minute = new VCProto.LivePayRequest();
        minute.userInfo = me;
        minute.anchorJid = "anchor1@" + ApiServer.XMPP_DOMAIN;
        minute.liveId = "call-1";
        check(status("live_deal", minute) == 403 && user.coins == 0, "call without coins refused");
        VCProto.LiveAbleRequest noSession = new VCProto.LiveAbleRequest();
        noSession.deviceInfo = new VCProto.DeviceInfo();
        noSession.deviceInfo.androidId = "check-device";
        check(status("live_able", noSession) == 403, "live_able without a session refused");
        user.coins = 130;
        VCProto.LiveAbleRequest able = new VCProto.LiveAbleRequest();
        able.userInfo = me;
        check(status("live_able", able) == 200, "live_able with coins");
        int price = server.store().anchors.get(minute.anchorJid).videoChatPrice;
        check(status("live_deal", minute) == 200 && user.coins == 130 - price, "first minute charged " + price);
        check(status("live_deal", minute) == 200 && user.coins == 130 - 2 * price, "second minute charged");
        check(status("live_deal", minute) == 403 && user.coins == 130 - 2 * price
                && server.store().liveCalls.get("call-1").minutes == 2, "third minute refused: balance short");
        minute.anchorJid = "anchor2@" + ApiServer.XMPP_DOMAIN;
        minute.liveId = "call-2";
        check(status("live_deal", minute) == 403, "call to a busy anchor refused");
        minute.anchorJid = "anchor4@" + ApiServer.XMPP_DOMAIN;
        minute.liveId = "call-3";
        check(status("live_deal", minute) == 403, "call to an offline anchor refused");
        VCProto.UnlockPrivateRequest unlock = new VCProto.UnlockPrivateRequest();
        unlock.userInfo = me;
        unlock.msgId = "m1";
        unlock.price = 5;
        long before = user.coins;
        check(status("unlock_private", unlock) == 200 && status("unlock_private", unlock) == 200 && user.coins == before - 5,
                "private message unlocked once for its price");
        VCProto.RewardRequest reward = new VCProto.RewardRequest();
        reward.userInfo = me;
        reward.rewardType = 2;
        VCProto.RewardResponse offer = api("reward", reward, new VCProto.RewardResponse());
        check(offer.status == 1 && offer.countDown > 0 && offer.countDown <= 24 * 3600, "limited-time offer: " + offer.countDown + " s");

        VCProto.LogoutRequest logout = new VCProto.LogoutRequest();
        logout.userInfo = me;
        api("signout", logout, new VCProto.LogoutResponse());
        check(api("main_info", main, new VCProto.MainInfoResponse()).status != 1, "session ended at sign-out");

        check(http("GET", "/web/index.html", null) != null, "web page served");
        server.stop();
        System.out.println("all checks passed");
    }
}
