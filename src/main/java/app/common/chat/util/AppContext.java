package app.common.chat.util;

import android.content.Context;
import app.chat.message.model.MessageStatus;
import app.chat.message.model.MessageType;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.account.SessionManager;

import co.weldania.xmpp.XMPPManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.WebViewHelper;
import app.format.UrlUtils;
import app.config.AppConfig;
import app.peldario.ReplyRepository;
import app.peldario.reply.dialog.ReplyListInfo;
import app.peldario.reply.dialog.ReplyRateLimit;

import com.google.gson.Gson;

/**
 * Process-wide application context and small shared helpers. App sets {@link #context},
 * {@link #instance} and {@link #debug} in onCreate; the helpers below are static.
 */
public final class AppContext {

    /** The application context, set by App.onCreate (and by FileDownloadService in its process). */
    public static Context context;

    /** The application instance, set by App.onCreate. */
    public static Context instance;

    /** Debug logging switch. */
    public static boolean debug;

    private AppContext() {
    }

    /** Closes c, ignoring a null argument and any IOException. */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** The part of str before the first separator, or all of str when it has none. */
    public static String substringBefore(String str, String separator) {
        if (TextUtils.isEmpty(str) || separator == null) {
            return str;
        }
        if (separator.isEmpty()) {
            return "";
        }
        int pos = str.indexOf(separator);
        return pos == -1 ? str : str.substring(0, pos);
    }

    /** Splits items into consecutive pages of at most pageSize items; the last page may be shorter. */
    public static <T> List<List<T>> splitList(List<T> items, int pageSize) {
        return splitIntoPages(items, pageSize);
    }

    /** Like {@link #splitList}, as an ArrayList of ArrayLists so it can travel in a Bundle. */
    public static <T> ArrayList splitIntoPages(List<T> items, int pageSize) {
        ArrayList pages = new ArrayList<>();
        if (items == null || pageSize <= 0) {
            return pages;
        }
        for (int start = 0; start < items.size(); start += pageSize) {
            pages.add(new ArrayList<>(items.subList(start, Math.min(start + pageSize, items.size()))));
        }
        return pages;
    }

    /** Joins a directory and a file name with one separator. */
    public static String buildFilePath(String dir, String name) {
        if (TextUtils.isEmpty(dir)) {
            return name;
        }
        return dir.endsWith(File.separator) ? dir + name : dir + File.separator + name;
    }

    /**
     * Writes bitmap to path in the given format at full quality, creating the parent folder.
     * Returns false when there is no bitmap or the write fails.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            boolean ok = bitmap.compress(format, 100, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * True for the app's own service accounts: the help service, the paid help service and the
     * user's manager.
     */
    public static boolean isSystemJid(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return false;
        }
        XMPPManager xmpp = XMPPManager.shared();
        return TextUtils.equals(jid, xmpp.getHelpServiceName())
                || TextUtils.equals(jid, xmpp.getPayHelpServiceName())
                || TextUtils.equals(jid, SessionManager.getInstance().getManagerJid());
    }
    /** The address of an in-app web page with the app's parameters (jid, language, package, version). */
    public static String prepareUrl(String url) throws Exception {
        return WebViewHelper.buildUrl(url);
    }

    /**
     * Prepares an in-app web view: JavaScript and storage on, the given clients set, and each map entry
     * added as a JavaScript interface under its key.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void setupWebView(WebView webView, Map<String, ?> jsInterfaces, WebChromeClient chromeClient, WebViewClient client) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }
        if (client != null) {
            webView.setWebViewClient(client);
        }
        if (jsInterfaces != null) {
            for (Map.Entry<String, ?> entry : jsInterfaces.entrySet()) {
                webView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
        }
    }
    /** The quick replies stored for the logged-in user (key user_quick_reply); empty when none or unreadable. */
    public static ReplyListInfo loadReplyListInfo() {
        ReplyListInfo info = null;
        try {
            info = new Gson().fromJson(AppConfig.getInstance().getStringOrDefault("user_quick_reply"), ReplyListInfo.class);
        } catch (Exception e) {
        }
        return info == null ? new ReplyListInfo() : info;
    }

    public static ReplyListInfo getReplyList() {
        return loadReplyListInfo();
    }

    /** The stored quick replies; PostLoginCallback compares their jid with the account that logged in. */
    public static ReplyListInfo getInstance() {
        return loadReplyListInfo();
    }

    public static void saveReplyListInfo(ReplyListInfo info) {
        AppConfig.getInstance().saveString("user_quick_reply", new Gson().toJson(info));
    }

    public static void saveReplyList(ReplyListInfo info) {
        saveReplyListInfo(info);
    }

    /** The record of today's add-reply requests (key query_ice_break_info). */
    public static ReplyRateLimit getReplyRateLimit() {
        ReplyRateLimit limit = null;
        try {
            limit = new Gson().fromJson(AppConfig.getInstance().getStringOrDefault("query_ice_break_info"), ReplyRateLimit.class);
        } catch (Exception e) {
        }
        return limit == null ? new ReplyRateLimit() : limit;
    }

    /** Whether another quick reply may be added today (the server's daily limit, see ReplyRepository). */
    public static boolean canAddReply() {
        return ReplyRepository.canAddPeldaRio();
    }
    /** The three frames of the playing animation of a sent voice message, first to last. */
    public static int[] getSenderVoiceFrames() {
        return new int[]{com.live.videochat.india.R.drawable.send_voice_anim_1, com.live.videochat.india.R.drawable.send_voice_anim_2,
                com.live.videochat.india.R.drawable.send_voice_anim_3};
    }

    /** The three frames of the playing animation of a received voice message, first to last. */
    public static int[] getReceiverVoiceFrames() {
        return new int[]{com.live.videochat.india.R.drawable.receiver_voice_anim_1, com.live.videochat.india.R.drawable.receiver_voice_anim_2,
                com.live.videochat.india.R.drawable.receiver_voice_anim_3};
    }
    /** The local path of a downloaded material (the url itself while it is not cached). */
    public static String toPath(String url) {
        return UrlUtils.resolveUrl(url);
    }

    /** Whether the url is the "none" entry of a material list (shown with the ic_none icon). */
    public static boolean isNoneUrl(String url) {
        return UrlUtils.isNoneIcon(url);
    }
    /**
     * Copies the bundled assets under assetPath (a folder tree) to targetDir once: files that
     * already exist there are kept.
     */
    public static void extractResource(String assetPath, String targetDir) throws IOException {
        android.content.res.AssetManager assets = context.getAssets();
        String[] children = assets.list(assetPath);
        File target = new File(targetDir);
        if (children == null || children.length == 0) {
            // A file: copy it unless it is already there.
            if (target.exists() && target.length() > 0) {
                return;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            java.io.InputStream in = null;
            FileOutputStream out = null;
            try {
                in = assets.open(assetPath);
                out = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }
            return;
        }
        if (!target.exists()) {
            target.mkdirs();
        }
        for (String child : children) {
            extractResource(assetPath + "/" + child, targetDir + "/" + child);
        }
    }

    /**
     * A stored message as the chat screen's row model, chosen by its type as the conversation list
     * does (AppUtils.fillFromCursor): the direction, status, category (lastUpdated; category 1 gets
     * the answer parser as parent) and text are filled here; the rest is read from cachedMessage.
     */
    public static app.chat.message.model.BaseMessage wrapMessage(co.weldania.core.dao.Message message) {
        if (message == null) return null;
        int type = message.getType() == null ? 0 : message.getType();
        boolean send = message.getSender() != null && message.getSender().isMe();
        app.chat.message.model.BaseMessage item;
        MessageType received, sent;
        switch (type) {
            case 2: item = new app.chat.message.model2.GiftMessage(); received = MessageType.ReceivedPicture; sent = MessageType.SentPicture; break;
            case 3: item = new app.chat.message.model2.TimedMessage(); received = MessageType.ReceivedVoice; sent = MessageType.SentVoice; break;
            case 6: item = new app.chat.message.model2.CategoryMessageItem(); received = MessageType.ReceivedSticker; sent = MessageType.SentSticker; break;
            case 10: case 11: case 12: item = new app.chat.message.model2.ReplyState(); received = MessageType.ReceivedVideoCall; sent = MessageType.SentVideoCall; break;
            case 13: item = new app.chat.message.model2.GiftChatMessage(); received = MessageType.ReceivedGift; sent = MessageType.SentGift; break;
            case 16: item = new app.chat.message.model2.AutoReplyInfo(); received = MessageType.ReceivedShortVideo; sent = MessageType.SentShortVideo; break;
            case 17: item = new app.chat.message.model2.ChatExtra(); received = MessageType.ReceivedInviteVideoChat; sent = MessageType.SentInviteVideoChat; break;
            case 18: item = new app.chat.message.model2.QuestionMessage(); received = sent = MessageType.ManagerMsg; break;
            case 19: item = new app.chat.message.model2.AskForItem(); received = MessageType.ReceivedDemandGift; sent = MessageType.SendDemandGift; break;
            case 20: item = new app.chat.message.model2.AskGiftMessage(); received = MessageType.ReceivedPicAskforGift; sent = MessageType.SendPicAskforGift; break;
            case 21: item = new app.chat.message.model2.JumpMessage(); received = sent = MessageType.JumpMsg; break;
            case 22: item = new app.chat.message.model2.Payload(); received = sent = MessageType.Nil; break;
            case 36: item = new app.chat.message.model2.QuestionMessage2(); received = sent = MessageType.StoryQuestion; break;
            case 46: item = new app.chat.message.model2.TextMessageItem(); received = sent = MessageType.StoryCall; break;
            default:
                // type 0 with a pay-type is a payment notice; other text (0, 23, unknown) is plain text
                item = type == 0 && !TextUtils.isEmpty((String) message.valueForKey("pay-type"))
                        ? new app.chat.message.model2.PayInfoMessage() : new app.chat.message.model2.TranslatedMessage();
                received = MessageType.ReceivedText; sent = MessageType.SentText;
        }
        item.type = send ? sent : received;
        item.entityId = message.getEntityID();
        // the message time (the conversation list shows and sorts by it)
        item.packetId = message.getDate() == null ? 0L : message.getDate().getMillis();
        item.cachedMessage = message;
        item.isRead = Boolean.TRUE.equals(message.getIsRead());
        int status = message.getStatus() == null ? 0 : message.getStatus();
        // sent: 0 and 2 delivered, 1 sending, 3 failed; received messages always arrived
        item.status = !send ? MessageStatus.ReceiveSuccess : status == 1 ? MessageStatus.Sending
                : status == 3 ? MessageStatus.SendFailed : status == 0 || status == 2 ? MessageStatus.SendSuccess : MessageStatus.Nil;
        try {
            item.lastUpdated = message.getCategoryID();
        } catch (Exception ignored) {
        }
        if (item.lastUpdated == 1) {
            item.parent = new app.chat.message2.MessageParser();
            item.parent.onMessage(message);
        }
        if (item instanceof app.chat.message.model2.BaseTranslatableMessage) {
            ((app.chat.message.model2.BaseTranslatableMessage) item).text = (String) message.valueForKey("text");
            ((app.chat.message.model2.BaseTranslatableMessage) item).translatedText = message.getTranslateText_sns();
        }
        if (item instanceof app.chat.message.model2.PayInfoMessage) {
            ((app.chat.message.model2.PayInfoMessage) item).payType = (String) message.valueForKey("pay-type");
            ((app.chat.message.model2.PayInfoMessage) item).payInfoJson = (String) message.valueForKey("pay-info");
        }
        if (item instanceof app.chat.message.model2.CategoryMessageItem) {
            ((app.chat.message.model2.CategoryMessageItem) item).imageUrl = (String) message.valueForKey("sticker-url");
        }
        if (item instanceof app.chat.message.model2.GiftChatMessage) {
            ((app.chat.message.model2.GiftChatMessage) item).propId = (String) message.valueForKey("gift-id");
            fillGiftProp((app.chat.message.model2.GiftChatMessage) item); // its price, which a failed send gives back
        }
        if (item instanceof app.chat.message.model2.JumpMessage) {
            ((app.chat.message.model2.JumpMessage) item).text = (String) message.valueForKey("text");
        }
        return item;
    }

    public static app.chat.message.model.BaseMessage toBaseMessage(co.weldania.core.dao.Message message) {
        return wrapMessage(message);
    }

    /** Opens the payment channel sheet for a sku (MultiPaymentManager decides whether it shows). */
    public static void showPayment(android.app.Activity activity, androidx.fragment.app.FragmentManager fm,
                                   com.live.videochat.module.bi.SkuItem sku, String source, android.os.Bundle extras) {
        openPaymentForTarget(activity, fm, sku, source, null, extras);
    }

    public static void showPayment(android.app.Activity activity, androidx.fragment.app.FragmentManager fm,
                                   com.live.videochat.module.bi.SkuItem sku, String source, String targetJid, android.os.Bundle extras) {
        openPaymentForTarget(activity, fm, sku, source, targetJid, extras);
    }

    public static void openPayment(android.app.Activity activity, androidx.fragment.app.FragmentManager fm,
                                   com.live.videochat.module.bi.SkuItem sku, String source, android.os.Bundle extras) {
        openPaymentForTarget(activity, fm, sku, source, null, extras);
    }

    public static void openPaymentDialog(android.app.Activity activity, androidx.fragment.app.FragmentManager fm,
                                         com.live.videochat.module.bi.SkuItem sku, String source, android.os.Bundle extras) {
        openPaymentForTarget(activity, fm, sku, source, null, extras);
    }

    public static void openPaymentDialogWithTarget(android.app.Activity activity, androidx.fragment.app.FragmentManager fm,
                                                   com.live.videochat.module.bi.SkuItem sku, String source, String targetJid, android.os.Bundle extras) {
        openPaymentForTarget(activity, fm, sku, source, targetJid, extras);
    }

    /** The payment for a sku bought for targetJid (null: for oneself). */
    public static void openPaymentForTarget(android.app.Activity activity, androidx.fragment.app.FragmentManager fm,
                                            com.live.videochat.module.bi.SkuItem sku, String source, String targetJid, android.os.Bundle extras) {
        app.billing.purchase.MultiPaymentManager.getInstance().showPayment(fm, sku, source, targetJid, null, extras);
    }

    /** True when the server accepted the purchase (status 1). */
    public static boolean isVerified(com.live.videochat.module.api.protocol.nano.VCProto.IABVerifyResponse response) {
        return app.billing.IabVerifyHelper.isVerifySuccess(response);
    }

    public static boolean isVerifySuccess(com.live.videochat.module.api.protocol.nano.VCProto.IABVerifyResponse response) {
        return app.billing.IabVerifyHelper.isVerifySuccess(response);
    }

    public static void bindWebView(WebView webView, Map<String, ?> jsInterfaces, WebChromeClient chromeClient, WebViewClient client) {
        setupWebView(webView, jsInterfaces, chromeClient, client);
    }

    /**
     * Downloads url into Glide's disk cache and hands the file, with its height/width ratio (0 when
     * not an image), to the callback on the main thread; a failed download goes to onError.
     */
    /**
     * Loads an entry's image file for a screen (loadResource); a result that arrives after the
     * screen is finishing or destroyed is dropped.
     */
    public static void loadPage(final com.trello.rxlifecycle2.components.support.RxAppCompatActivity activity, String url,
                                final app.activity.entry.ActivityEntry.Callback<app.activity.page.CachedFile> callback) {
        loadResource(activity, url, new app.activity.entry.ActivityEntry.Callback<app.activity.page.CachedFile>() {
            @Override
            public void onError(Throwable t) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    callback.onError(t);
                }
            }

            @Override
            public void onResult(app.activity.page.CachedFile data) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    callback.onResult(data);
                }
            }
        });
    }

    /** The same load for the main activity entry. */
    public static void loadEntry(com.trello.rxlifecycle2.components.support.RxAppCompatActivity activity, String url,
                                 app.activity.entry.ActivityEntry.Callback<app.activity.page.CachedFile> callback) {
        loadPage(activity, url, callback);
    }

    /**
     * Sizes an entry view (entryView, else the view with viewId in host) to its loaded image: the
     * height follows the width from the layout times the image's height/width ratio.
     */
    public static void bindEntryView(app.activity.page.CachedFile file, android.view.View host, int viewId,
                                     app.home.webview.callback.IntProvider provider,
                                     com.live.videochat.module.activities.view.ChatEntryView entryView) {
        if (file == null || host == null || file.sizeRatio <= 0f) {
            return;
        }
        android.view.View view = entryView != null ? entryView : host.findViewById(viewId);
        if (view == null) {
            return;
        }
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || params.width <= 0) {
            return;
        }
        params.height = Math.round(params.width * file.sizeRatio);
        view.setLayoutParams(params);
    }

    public static void loadResource(Context context, String url,
                                    app.activity.entry.ActivityEntry.Callback<app.activity.page.CachedFile> callback) {
        com.bumptech.glide.Glide.with(context.getApplicationContext()).downloadOnly().load(url)
                .into(new com.bumptech.glide.request.target.CustomTarget<File>() {
                    @Override
                    public void onResourceReady(File file, com.bumptech.glide.request.transition.Transition<? super File> transition) {
                        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        android.graphics.BitmapFactory.decodeFile(file.getPath(), options);
                        float ratio = options.outWidth > 0 ? (float) options.outHeight / options.outWidth : 0f;
                        callback.onResult(new app.activity.page.CachedFile(file, ratio));
                    }

                    @Override
                    public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                        callback.onError(new IOException("cannot load " + url));
                    }

                    @Override
                    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                    }
                });
    }

    public static app.chat.message.model.BaseMessage toChatMessage(co.weldania.core.dao.Message message) {
        return wrapMessage(message);
    }

    /** A message that came back from the server's sync (sent from another device). */
    public static boolean isForwarded(co.weldania.core.dao.Message message) {
        return app.chat.message2.MessageUtils.isSyncFromServer(message);
    }

    /** The text a notification or list shows for the message (its stored message's preview). */
    public static String getText(app.chat.message.model.BaseMessage message) {
        return message == null ? "" : app.chat.message2.MessageUtils.getPreviewText(app.chat.message2.MessageUtils.toViewModel(message.fetchMessage()));
    }

    /** Writes the message's state (e.g. read) back to the database, off the main thread. */
    public static void format(app.chat.message.model.BaseMessage message) {
        io.reactivex.Completable.create(message::saveToDatabase).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /** Takes a paid item's price off the local coin balance. */
    public static void handleGemsPrice(int price) {
        app.account.AccountManager.getInstance().addGems(-price);
    }

    public static void showCoinDialog(Context context) {
        if (context instanceof androidx.fragment.app.FragmentActivity) {
            com.live.videochat.module.billing.coin.RechargeDialogFragment.newInstance("chatroom_recharge", null)
                    .show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), "RechargeDialogFragment");
        } else {
            com.live.videochat.module.billing.coin.BuyCoinActivity.start(context, "chatroom_recharge");
        }
    }

    public static void showRechargeTip(Context context) {
        showCoinDialog(context);
    }

    public static void showVipDialog(Context context) {
        if (context instanceof androidx.fragment.app.FragmentActivity) {
            com.live.videochat.module.billing.vip.VipDialogFragment.create("chatroom_dialog_vip_new", null)
                    .show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), "VipDialogFragment");
        }
    }

    /** True when the coins cover the price; otherwise the recharge dialog opens. */
    public static boolean checkPrice(int price, Context context, String targetJid) {
        if (app.account.AccountManager.getInstance().hasEnoughCoins(price)) return true;
        showCoinDialog(context);
        return false;
    }

    public static boolean checkSendPermission(app.material.model.MaterialItem item, Context context, String targetJid) {
        return checkPrice(item.level, context, targetJid);
    }

    /**
     * Fills a chat gift row from the gift catalogue (as AppUtils.fillGiftInfo does for GiftMessage):
     * the first prop with the row's id gives name and icon; the row is left unchanged when none matches.
     */
    public static app.chat.message.model2.GiftChatMessage fillGiftProp(app.chat.message.model2.GiftChatMessage msg) {
        if (msg == null) {
            return msg;
        }
        for (com.live.videochat.module.api.protocol.nano.VCProto.VPBProp prop : app.live.call.callback.AppUtils.getAllProps()) {
            if (TextUtils.equals(msg.propId, prop.id)) {
                msg.giftName = prop.title;
                msg.gemsPrice = prop.gemsPrice;
                msg.giftIcon = app.wordfilter.gift.GiftResourceManager.getIconPath(prop);
                break;
            }
        }
        return msg;
    }

    /** Same for a demand-gift row: name and price from the first prop with its gift id. */
    public static app.chat.message.model2.AskForItem fillGiftProp(app.chat.message.model2.AskForItem item) {
        if (item == null) {
            return item;
        }
        for (com.live.videochat.module.api.protocol.nano.VCProto.VPBProp prop : app.live.call.callback.AppUtils.getAllProps()) {
            if (TextUtils.equals(item.giftId, prop.id)) {
                item.giftName = prop.title;
                item.price = prop.gemsPrice;
                break;
            }
        }
        return item;
    }

    /** True when the coins cover the gift (the caller opens the recharge panel otherwise). */
    public static boolean canSendGift(app.material.model.PropItem item, Context context) {
        return app.account.AccountManager.getInstance().hasEnoughCoins(item.price);
    }

    /** checkPrice for a chat send item: its price. */
    public static boolean checkPrice(app.material.model.MaterialItem item, Context context, String targetJid) {
        return checkPrice(item.price, context, targetJid);
    }

    public static void showPurchaseDialog(Context context, androidx.fragment.app.FragmentManager fm,
                                          com.live.videochat.module.bi.SkuItem sku, String source, String targetJid, android.os.Bundle extras) {
        app.billing.purchase.MultiPaymentManager.getInstance().showPayment(fm, sku, source, targetJid, null, extras);
    }

    public static boolean isValid(com.live.videochat.module.api.protocol.nano.VCProto.IABVerifyResponse response) {
        return app.billing.IabVerifyHelper.isVerifySuccess(response);
    }

    public static boolean isVerifyOk(com.live.videochat.module.api.protocol.nano.VCProto.IABVerifyResponse response) {
        return app.billing.IabVerifyHelper.isVerifySuccess(response);
    }

    // Billing's members (web payment pages, UPI, PhonePe, Google purchase verify).

    /** The web payment pages draw under a translucent status bar: their toolbar then needs its top padding. */
    public static boolean needsFix(android.app.Activity activity) {
        return android.os.Build.VERSION.SDK_INT >= 21 && (activity.getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /** Pads the page's content root by the status bar height, as WebPaymentActivity does for its toolbar. */
    public static void applyFix(android.app.Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            com.live.videochat.utility.UIHelper.fixStatusBar(content.getChildAt(0));
        }
    }

    public static boolean needsInit(android.app.Activity activity) { return needsFix(activity); }
    public static void init(android.app.Activity activity) { applyFix(activity); }
    public static boolean needsSetup(android.app.Activity activity) { return needsFix(activity); }
    public static void setup(android.app.Activity activity) { applyFix(activity); }
    public static boolean needsAccountSetup(android.app.Activity activity) { return needsFix(activity); }
    public static void setupAccount(android.app.Activity activity) { applyFix(activity); }

    /** Installed apps that open the UPI URI of the coin (or, for vip, the subscription) channel config; null without a config. */
    public static List<String> getInstalledUpiApps(Context context, boolean vip) {
        app.billing.payment.channel.PaymentChannelManager manager = app.billing.payment.channel.PaymentChannelManager.getInstance();
        com.live.videochat.module.api.protocol.nano.VCProto.UPIConfig config = vip
                ? (manager.subChannelResponse != null ? manager.subChannelResponse.upiConfig : null) : manager.getUpiConfig();
        if (context == null || config == null || TextUtils.isEmpty(config.upiURI) || context.getPackageManager() == null) {
            return null;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(config.upiURI));
        List<String> packages = new ArrayList<>();
        for (android.content.pm.ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo != null && !packages.contains(info.activityInfo.packageName)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        return packages;
    }

    public static List<String> queryUpiApps(Context context, boolean vip) {
        return getInstalledUpiApps(context, vip);
    }

    /** Creates the PhonePe order for the sku; the callback gets the order response or the error. */
    public static io.reactivex.disposables.Disposable startPayment(Context context, com.live.videochat.module.bi.SkuItem sku,
            String targetJid, String activityName, final com.live.videochat.module.api.ApiCallback callback) {
        com.live.videochat.module.api.RequestParams params = com.live.videochat.module.api.RequestParams.create()
                .put("sku", sku.getProductId()).put("targetJid", targetJid).put("activityName", activityName);
        return com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.subscribeNextAndError(
                com.live.videochat.module.api.ApiProvider.requestPhonePeOrder(params),
                result -> notifySuccess(callback, result), error -> notifyError(callback, error));
    }

    public static <T> void notifySuccess(com.live.videochat.module.api.ApiCallback<T> callback, T result) {
        if (callback == null) {
            return;
        }
        if (result == null) {
            callback.onFail("empty response");
        } else {
            callback.onSuccess(result);
        }
    }

    public static <T> void notifyError(com.live.videochat.module.api.ApiCallback<T> callback, Throwable error) {
        if (callback != null) {
            callback.onFail(error != null ? error.getMessage() : "error");
        }
    }

    /** A Google purchase without a purchase session: a new one runs the Play billing flow for the sku. */
    public static void startGooglePurchase(Context context, app.billing.purchase.PurchaseCallback listener,
            com.live.videochat.module.bi.SkuItem sku, String source, android.os.Bundle extras) {
        if (!(context instanceof android.app.Activity)) {
            return;
        }
        app.billing.purchase.PurchaseManager manager = new app.billing.purchase.PurchaseManager(context, listener);
        manager.setSource(source);
        if (extras != null) {
            manager.extras.putAll(extras);
        }
        manager.startPurchaseFlow((android.app.Activity) context, sku, null);
    }

    /**
     * Sends a Google purchase to the server's iab_verify. The callback gets the server's answer, or
     * null on an error (IabVerifyHelper.isVerifySuccess(null) is false: nothing is granted).
     */
    public static io.reactivex.disposables.Disposable verifyPurchase(String sku, String token, String type, String activityName,
            String targetJid, String sid, String sourceType, final app.util.ValueCallback2 callback) {
        if (TextUtils.isEmpty(sku) || TextUtils.isEmpty(token)) {
            callback.onValue(null);
            return null;
        }
        return request.RequestHelper.subscribe(com.live.videochat.module.api.ApiProvider.requestIabVerify(
                com.live.videochat.module.api.RequestParams.create().put("sku", sku).put("purchaseToken", token)
                        .put("type", type).put("activityName", activityName).put("targetJid", targetJid)
                        .put("sid", sid).put("source_type", sourceType)),
                response -> callback.onValue(response), error -> callback.onValue(null));
    }

    // ---- the user chat screen (app.chat.ui.handlers.MessageChatFragment) ----

    /**
     * A chat the account may not send in (no paid message quota left): shows the blocked toast and
     * returns true.
     */
    public static boolean checkChatBlocked(Context context, String jid) {
        if (!app.image2.VipGate.hasMessageQuota()) {
            app.image2.VipGate.showSendBlockedToast(context, "chatroom", jid);
            return true;
        }
        return false;
    }

    /** The main info answer is usable (present and status 1). */
    public static boolean isMainInfoValid(com.live.videochat.module.api.protocol.nano.VCProto.MainInfoResponse info) {
        return info != null && info.status == 1;
    }

    /** When the daily feedback task was last shown (-1 never). */
    public static app.chat.daily.DailyRecord getDailyRecord() {
        return app.chat.daily.DailyRecord.load();
    }

    /** The daily feedback task: one record when due (show), none otherwise; the show time is saved. */
    public static io.reactivex.ObservableSource<app.chat.daily.DailyRecord> buildFeedbackTask(Boolean show) {
        if (show == null || !show) {
            return io.reactivex.Observable.empty();
        }
        return io.reactivex.Observable.fromCallable(() -> {
            app.chat.daily.DailyRecord record = app.chat.daily.DailyRecord.load();
            record.lastTime = System.currentTimeMillis();
            record.save();
            return record;
        });
    }

    /** The frame animation shown while a voice message records. */
    public static android.graphics.drawable.AnimationDrawable getDrawable(Context context) {
        android.graphics.drawable.AnimationDrawable drawable = new android.graphics.drawable.AnimationDrawable();
        int[] frames = {com.live.videochat.india.R.drawable.message_chat_anim_record_frame1,
                com.live.videochat.india.R.drawable.message_chat_anim_record_frame2,
                com.live.videochat.india.R.drawable.message_chat_anim_record_frame3,
                com.live.videochat.india.R.drawable.message_chat_anim_record_frame4};
        for (int frame : frames) {
            android.graphics.drawable.Drawable d = androidx.core.content.ContextCompat.getDrawable(context, frame);
            if (d != null) {
                drawable.addFrame(d, 200);
            }
        }
        drawable.setOneShot(false);
        return drawable;
    }

    /** The player's info for a video message: local files when present, else the urls. */
    public static co.weldania.core.types.AnchorVideoInfo toAnchorVideoInfo(app.chat.message.model2.VideoMessage video) {
        String thumb = video.thumbUrl;
        String path = video.url;
        return new co.weldania.core.types.AnchorVideoInfo(thumb, path, null, true);
    }

    /**
     * Stores that a paid picture or video was unlocked (the row no longer needs pay) and emits true
     * on the main thread, bound to the screen's lifecycle.
     */
    @SuppressLint("CheckResult")
    public static void subscribeWithLifecycle(app.chat.message.model.BaseMessage message,
            com.trello.rxlifecycle2.LifecycleTransformer transformer,
            io.reactivex.functions.Consumer consumer, io.reactivex.functions.Consumer<? super Throwable> onError) {
        io.reactivex.Observable<Boolean> unlock = io.reactivex.Observable.fromCallable(() -> {
            co.weldania.core.dao.Message stored = message.getMessage();
            if (stored != null) {
                stored.setNeedPay(false);
                co.weldania.core.dao.DaoCore.updateEntity(stored);
            }
            return Boolean.TRUE;
        });
        ((io.reactivex.Observable) unlock.compose(transformer))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(consumer, onError);
    }

    /**
     * An answer of the story question overlay was tapped: the answer under the tapped view is sent
     * to the story's contact as text, the reply is reported and the overlay closes.
     */
    @SuppressLint("CheckResult")
    public static void handleStoryAnswer(String first, String second, app.chat.message2.AnimationCallback dialog,
            app.chat.message2.FileDownloader storyMessage, String jid, app.chat.callback.StepInfo stepInfo,
            app.chat.message2.RemovalCallback removalCallback, android.view.View view) {
        boolean secondTapped = false;
        if (dialog instanceof app.chat.message2.AnimatedViewRemover) {
            app.databinding2.ButtonsBaseBinding2 holder = ((app.chat.message2.AnimatedViewRemover) dialog).holder;
            secondTapped = view == holder.layoutSecond || view == holder.textSecond;
        }
        String answer = secondTapped ? second : first;
        if (!TextUtils.isEmpty(answer) && !TextUtils.isEmpty(jid)) {
            app.chat.message.ChatMessageSender sender = app.chat.message.ChatSessionManager.getInstance().getResourceFactory();
            sender.getOrCreateThread(jid)
                    .flatMapObservable(thread -> sender.sendText(thread, answer))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(message -> { }, error -> { });
            if (stepInfo != null) {
                app.analytics3.EventTracker.reportStoryReply(jid, stepInfo.getIdentifyName(), stepInfo.getStep(),
                        secondTapped ? "second" : "first");
            }
        }
        if (dialog instanceof app.chat.message2.AnimatedViewRemover) {
            ((app.chat.message2.AnimatedViewRemover) dialog).animateOut();
        } else if (removalCallback != null) {
            removalCallback.onRemoved();
        }
    }

    /** Once the overlay is laid out, a tap outside the answers closes it. */
    public static void bindStoryLine(app.chat.message2.RemovalCallback removalCallback, app.chat.message2.AnimationCallback dialog,
            app.databinding2.ButtonsBaseBinding2 binding) {
        binding.getRoot().setOnClickListener(view -> {
            if (dialog instanceof app.chat.message2.AnimatedViewRemover) {
                ((app.chat.message2.AnimatedViewRemover) dialog).animateOut();
            } else if (removalCallback != null) {
                removalCallback.onRemoved();
            }
        });
    }

    /** Emits the contact's jid once (the chat header's online status poll starts from it). */
    public static void applyOwner(app.video.history.contact.Contact contact, io.reactivex.ObservableEmitter<Object> emitter) {
        String jid = contact.getJid();
        if (!TextUtils.isEmpty(jid)) {
            emitter.onNext(jid);
        }
        emitter.onComplete();
    }
}
