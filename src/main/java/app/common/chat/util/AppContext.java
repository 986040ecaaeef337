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
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.account.AccountManager;
import app.activity.entry.ActivityEntry;
import app.activity.page.CachedFile;
import app.analytics3.EventTracker;
import app.billing.IabVerifyHelper;
import app.billing.payment.channel.PaymentChannelManager;
import app.billing.purchase.MultiPaymentManager;
import app.billing.purchase.PurchaseCallback;
import app.billing.purchase.PurchaseManager;
import app.chat.callback.StepInfo;
import app.chat.daily.DailyRecord;
import app.chat.message.ChatMessageSender;
import app.chat.message.ChatSessionManager;
import app.chat.message.model.BaseMessage;
import app.chat.message.model2.AskForItem;
import app.chat.message.model2.AskGiftMessage;
import app.chat.message.model2.AutoReplyInfo;
import app.chat.message.model2.BaseTranslatableMessage;
import app.chat.message.model2.CategoryMessageItem;
import app.chat.message.model2.ChatExtra;
import app.chat.message.model2.GiftChatMessage;
import app.chat.message.model2.GiftMessage;
import app.chat.message.model2.JumpMessage;
import app.chat.message.model2.PayInfoMessage;
import app.chat.message.model2.Payload;
import app.chat.message.model2.QuestionMessage;
import app.chat.message.model2.QuestionMessage2;
import app.chat.message.model2.ReplyState;
import app.chat.message.model2.TextMessageItem;
import app.chat.message.model2.TimedMessage;
import app.chat.message.model2.TranslatedMessage;
import app.chat.message.model2.VideoMessage;
import app.chat.message2.AnimatedViewRemover;
import app.chat.message2.AnimationCallback;
import app.chat.message2.FileDownloader;
import app.chat.message2.MessageParser;
import app.chat.message2.MessageUtils;
import app.chat.message2.RemovalCallback;
import app.databinding2.ButtonsBaseBinding2;
import app.home.webview.callback.IntProvider;
import app.image2.VipGate;
import app.live.call.callback.AppUtils;
import app.material.model.MaterialItem;
import app.material.model.PropItem;
import app.util.ValueCallback2;
import app.video.history.contact.Contact;
import app.wordfilter.gift.GiftResourceManager;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.live.videochat.india.R;
import com.live.videochat.module.activities.view.ChatEntryView;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.coin.BuyCoinActivity;
import com.live.videochat.module.billing.coin.RechargeDialogFragment;
import com.live.videochat.module.billing.vip.VipDialogFragment;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.InputStream;
import request.RequestHelper;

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

    /** The part of text before the first separator, or all of text when it has none. */
    public static String substringBefore(String text, String separator) {
        if (TextUtils.isEmpty(text) || separator == null) {
            return text;
        }
        if (separator.isEmpty()) {
            return "";
        }
        int pos = text.indexOf(separator);
        return pos == -1 ? text : text.substring(0, pos);
    }

    /** Splits items into consecutive pages of at most pageSize items (the last may be shorter), as an ArrayList of ArrayLists so it can travel in a Bundle. */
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

    public static void saveReplyListInfo(ReplyListInfo info) {
        AppConfig.getInstance().saveString("user_quick_reply", new Gson().toJson(info));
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
        return new int[]{R.drawable.send_voice_anim_1, R.drawable.send_voice_anim_2,
                R.drawable.send_voice_anim_3};
    }

    /** The three frames of the playing animation of a received voice message, first to last. */
    public static int[] getReceiverVoiceFrames() {
        return new int[]{R.drawable.receiver_voice_anim_1, R.drawable.receiver_voice_anim_2,
                R.drawable.receiver_voice_anim_3};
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
        AssetManager assets = context.getAssets();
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
            InputStream in = null;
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
    public static BaseMessage wrapMessage(Message message) {
        if (message == null) return null;
        int type = message.getType() == null ? 0 : message.getType();
        boolean send = message.getSender() != null && message.getSender().isMe();
        BaseMessage item;
        MessageType received, sent;
        switch (type) {
            case 2: item = new GiftMessage(); received = MessageType.ReceivedPicture; sent = MessageType.SentPicture; break;
            case 3: item = new TimedMessage(); received = MessageType.ReceivedVoice; sent = MessageType.SentVoice; break;
            case 6: item = new CategoryMessageItem(); received = MessageType.ReceivedSticker; sent = MessageType.SentSticker; break;
            case 10: case 11: case 12: item = new ReplyState(); received = MessageType.ReceivedVideoCall; sent = MessageType.SentVideoCall; break;
            case 13: item = new GiftChatMessage(); received = MessageType.ReceivedGift; sent = MessageType.SentGift; break;
            case 16: item = new AutoReplyInfo(); received = MessageType.ReceivedShortVideo; sent = MessageType.SentShortVideo; break;
            case 17: item = new ChatExtra(); received = MessageType.ReceivedInviteVideoChat; sent = MessageType.SentInviteVideoChat; break;
            case 18: item = new QuestionMessage(); received = sent = MessageType.ManagerMsg; break;
            case 19: item = new AskForItem(); received = MessageType.ReceivedDemandGift; sent = MessageType.SendDemandGift; break;
            case 20: item = new AskGiftMessage(); received = MessageType.ReceivedPicAskforGift; sent = MessageType.SendPicAskforGift; break;
            case 21: item = new JumpMessage(); received = sent = MessageType.JumpMsg; break;
            case 22: item = new Payload(); received = sent = MessageType.Nil; break;
            case 36: item = new QuestionMessage2(); received = sent = MessageType.StoryQuestion; break;
            case 46: item = new TextMessageItem(); received = sent = MessageType.StoryCall; break;
            default:
                // type 0 with a pay-type is a payment notice; other text (0, 23, unknown) is plain text
                item = type == 0 && !TextUtils.isEmpty((String) message.valueForKey("pay-type"))
                        ? new PayInfoMessage() : new TranslatedMessage();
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
            item.parent = new MessageParser();
            item.parent.onMessage(message);
        }
        if (item instanceof BaseTranslatableMessage) {
            ((BaseTranslatableMessage) item).text = (String) message.valueForKey("text");
            ((BaseTranslatableMessage) item).translatedText = message.getTranslateText_sns();
        }
        if (item instanceof PayInfoMessage) {
            ((PayInfoMessage) item).payType = (String) message.valueForKey("pay-type");
            ((PayInfoMessage) item).payInfoJson = (String) message.valueForKey("pay-info");
        }
        if (item instanceof CategoryMessageItem) {
            ((CategoryMessageItem) item).imageUrl = (String) message.valueForKey("sticker-url");
        }
        if (item instanceof GiftChatMessage) {
            ((GiftChatMessage) item).propId = (String) message.valueForKey("gift-id");
            fillGiftProp((GiftChatMessage) item); // its price, which a failed send gives back
        }
        if (item instanceof JumpMessage) {
            ((JumpMessage) item).text = (String) message.valueForKey("text");
        }
        return item;
    }

    /** Opens the payment channel sheet for a sku (MultiPaymentManager decides whether it shows). */
    public static void showPayment(Context context, FragmentManager fm,
                                   SkuItem sku, String source, Bundle extras) {
        showPayment(context, fm, sku, source, null, extras);
    }

    /** The payment for a sku bought for targetJid (null: for oneself). */
    public static void showPayment(Context context, FragmentManager fm,
                                   SkuItem sku, String source, String targetJid, Bundle extras) {
        MultiPaymentManager.getInstance().showPayment(fm, sku, source, targetJid, null, extras);
    }

    public static boolean isVerifySuccess(VCProto.IABVerifyResponse response) {
        return IabVerifyHelper.isVerifySuccess(response);
    }

    /**
     * Downloads url into Glide's disk cache and hands the file, with its height/width ratio (0 when
     * not an image), to the callback on the main thread; a failed download goes to onError.
     */
    /**
     * Loads an entry's image file for a screen (loadResource); a result that arrives after the
     * screen is finishing or destroyed is dropped.
     */
    public static void loadPage(final RxAppCompatActivity activity, String url,
                                final ActivityEntry.Callback<CachedFile> callback) {
        loadResource(activity, url, new ActivityEntry.Callback<CachedFile>() {
            @Override
            public void onError(Throwable t) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    callback.onError(t);
                }
            }

            @Override
            public void onResult(CachedFile data) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    callback.onResult(data);
                }
            }
        });
    }

    /**
     * Sizes an entry view (entryView, else the view with viewId in host) to its loaded image: the
     * height follows the width from the layout times the image's height/width ratio.
     */
    public static void bindEntryView(CachedFile file, View host, int viewId,
                                     IntProvider provider,
                                     ChatEntryView entryView) {
        if (file == null || host == null || file.sizeRatio <= 0f) {
            return;
        }
        View view = entryView != null ? entryView : host.findViewById(viewId);
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || params.width <= 0) {
            return;
        }
        params.height = Math.round(params.width * file.sizeRatio);
        view.setLayoutParams(params);
    }

    public static void loadResource(Context context, String url,
                                    ActivityEntry.Callback<CachedFile> callback) {
        Glide.with(context.getApplicationContext()).downloadOnly().load(url)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(File file, Transition<? super File> transition) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getPath(), options);
                        float ratio = options.outWidth > 0 ? (float) options.outHeight / options.outWidth : 0f;
                        callback.onResult(new CachedFile(file, ratio));
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        callback.onError(new IOException("cannot load " + url));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /** A message that came back from the server's sync (sent from another device). */
    public static boolean isForwarded(Message message) {
        return MessageUtils.isSyncFromServer(message);
    }

    /** The text a notification or list shows for the message (its stored message's preview). */
    public static String getText(BaseMessage message) {
        return message == null ? "" : MessageUtils.getPreviewText(MessageUtils.toViewModel(message.fetchMessage()));
    }

    /** Writes the message's state (e.g. read) back to the database, off the main thread. */
    public static void format(BaseMessage message) {
        Completable.create(message::saveToDatabase).subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /** Takes a paid item's price off the local coin balance. */
    public static void handleGemsPrice(int price) {
        AccountManager.getInstance().addGems(-price);
    }

    public static void showCoinDialog(Context context) {
        if (context instanceof FragmentActivity) {
            RechargeDialogFragment.newInstance("chatroom_recharge", null)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "RechargeDialogFragment");
        } else {
            BuyCoinActivity.start(context, "chatroom_recharge");
        }
    }

    public static void showVipDialog(Context context) {
        if (context instanceof FragmentActivity) {
            VipDialogFragment.create("chatroom_dialog_vip_new", null)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "VipDialogFragment");
        }
    }

    /** True when the coins cover the price; otherwise the recharge dialog opens. */
    public static boolean checkPrice(int price, Context context, String targetJid) {
        if (AccountManager.getInstance().hasEnoughCoins(price)) return true;
        showCoinDialog(context);
        return false;
    }

    public static boolean checkSendPermission(MaterialItem item, Context context, String targetJid) {
        return checkPrice(item.level, context, targetJid);
    }

    /**
     * Fills a chat gift row from the gift catalogue (as AppUtils.fillGiftInfo does for GiftMessage):
     * the first prop with the row's id gives name and icon; the row is left unchanged when none matches.
     */
    public static GiftChatMessage fillGiftProp(GiftChatMessage msg) {
        if (msg == null) {
            return msg;
        }
        for (VCProto.VPBProp prop : AppUtils.getAllProps()) {
            if (TextUtils.equals(msg.propId, prop.id)) {
                msg.giftName = prop.title;
                msg.gemsPrice = prop.gemsPrice;
                msg.giftIcon = GiftResourceManager.getIconPath(prop);
                break;
            }
        }
        return msg;
    }

    /** Same for a demand-gift row: name and price from the first prop with its gift id. */
    public static AskForItem fillGiftProp(AskForItem item) {
        if (item == null) {
            return item;
        }
        for (VCProto.VPBProp prop : AppUtils.getAllProps()) {
            if (TextUtils.equals(item.giftId, prop.id)) {
                item.giftName = prop.title;
                item.price = prop.gemsPrice;
                break;
            }
        }
        return item;
    }

    /** True when the coins cover the gift (the caller opens the recharge panel otherwise). */
    public static boolean canSendGift(PropItem item, Context context) {
        return AccountManager.getInstance().hasEnoughCoins(item.price);
    }

    /** checkPrice for a chat send item: its price. */
    public static boolean checkPrice(MaterialItem item, Context context, String targetJid) {
        return checkPrice(item.price, context, targetJid);
    }

    // Billing's members (web payment pages, UPI, PhonePe, Google purchase verify).

    /** The web payment pages draw under a translucent status bar: their toolbar then needs its top padding. */
    public static boolean needsFix(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /** Pads the page's content root by the status bar height, as WebPaymentActivity does for its toolbar. */
    public static void applyFix(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            UIHelper.fixStatusBar(content.getChildAt(0));
        }
    }

    /** Installed apps that open the UPI URI of the coin (or, for vip, the subscription) channel config; null without a config. */
    public static List<String> getInstalledUpiApps(Context context, boolean vip) {
        PaymentChannelManager manager = PaymentChannelManager.getInstance();
        VCProto.UPIConfig config = vip
                ? (manager.subChannelResponse != null ? manager.subChannelResponse.upiConfig : null) : manager.getUpiConfig();
        if (context == null || config == null || TextUtils.isEmpty(config.upiURI) || context.getPackageManager() == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.upiURI));
        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo != null && !packages.contains(info.activityInfo.packageName)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        return packages;
    }

    /** Creates the PhonePe order for the sku; the callback gets the order response or the error. */
    public static Disposable startPayment(Context context, SkuItem sku,
            String targetJid, String activityName, final ApiCallback callback) {
        RequestParams params = RequestParams.create()
                .put("sku", sku.getProductId()).put("targetJid", targetJid).put("activityName", activityName);
        return ImageBindingAdapter.subscribeNextAndError(
                ApiProvider.requestPhonePeOrder(params),
                result -> notifySuccess(callback, result), error -> notifyError(callback, error));
    }

    public static <T> void notifySuccess(ApiCallback<T> callback, T result) {
        if (callback == null) {
            return;
        }
        if (result == null) {
            callback.onFail("empty response");
        } else {
            callback.onSuccess(result);
        }
    }

    public static <T> void notifyError(ApiCallback<T> callback, Throwable error) {
        if (callback != null) {
            callback.onFail(error != null ? error.getMessage() : "error");
        }
    }

    /** A Google purchase without a purchase session: a new one runs the Play billing flow for the sku. */
    public static void startGooglePurchase(Context context, PurchaseCallback listener,
            SkuItem sku, String source, Bundle extras) {
        if (!(context instanceof Activity)) {
            return;
        }
        PurchaseManager manager = new PurchaseManager(context, listener);
        manager.setSource(source);
        if (extras != null) {
            manager.extras.putAll(extras);
        }
        manager.startPurchaseFlow((Activity) context, sku, null);
    }

    /**
     * Sends a Google purchase to the server's iab_verify. The callback gets the server's answer, or
     * null on an error (IabVerifyHelper.isVerifySuccess(null) is false: nothing is granted).
     */
    public static Disposable verifyPurchase(String sku, String token, String type, String activityName,
            String targetJid, String sid, String sourceType, final ValueCallback2 callback) {
        if (TextUtils.isEmpty(sku) || TextUtils.isEmpty(token)) {
            callback.onValue(null);
            return null;
        }
        return RequestHelper.subscribe(ApiProvider.requestIabVerify(
                RequestParams.create().put("sku", sku).put("purchaseToken", token)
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
        if (!VipGate.hasMessageQuota()) {
            VipGate.showSendBlockedToast(context, "chatroom", jid);
            return true;
        }
        return false;
    }

    /** The main info answer is usable (present and status 1). */
    public static boolean isMainInfoValid(VCProto.MainInfoResponse info) {
        return info != null && info.status == 1;
    }

    /** When the daily feedback task was last shown (-1 never). */
    public static DailyRecord getDailyRecord() {
        return DailyRecord.load();
    }

    /** The daily feedback task: one record when due (show), none otherwise; the show time is saved. */
    public static ObservableSource<DailyRecord> buildFeedbackTask(Boolean show) {
        if (show == null || !show) {
            return Observable.empty();
        }
        return Observable.fromCallable(() -> {
            DailyRecord record = DailyRecord.load();
            record.lastTime = System.currentTimeMillis();
            record.save();
            return record;
        });
    }

    /** The frame animation shown while a voice message records. */
    public static AnimationDrawable getDrawable(Context context) {
        AnimationDrawable drawable = new AnimationDrawable();
        int[] frames = {R.drawable.message_chat_anim_record_frame1,
                R.drawable.message_chat_anim_record_frame2,
                R.drawable.message_chat_anim_record_frame3,
                R.drawable.message_chat_anim_record_frame4};
        for (int frame : frames) {
            Drawable d = ContextCompat.getDrawable(context, frame);
            if (d != null) {
                drawable.addFrame(d, 200);
            }
        }
        drawable.setOneShot(false);
        return drawable;
    }

    /** The player's info for a video message: local files when present, else the urls. */
    public static AnchorVideoInfo toAnchorVideoInfo(VideoMessage video) {
        String thumb = video.thumbUrl;
        String path = video.url;
        return new AnchorVideoInfo(thumb, path, null, true);
    }

    /**
     * Stores that a paid picture or video was unlocked (the row no longer needs pay) and emits true
     * on the main thread, bound to the screen's lifecycle.
     */
    @SuppressLint("CheckResult")
    public static void subscribeWithLifecycle(BaseMessage message,
            LifecycleTransformer transformer,
            Consumer consumer, Consumer<? super Throwable> onError) {
        Observable<Boolean> unlock = Observable.fromCallable(() -> {
            Message stored = message.getMessage();
            if (stored != null) {
                stored.setNeedPay(false);
                DaoCore.updateEntity(stored);
            }
            return Boolean.TRUE;
        });
        unlock.compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, onError);
    }

    /**
     * An answer of the story question overlay was tapped: the answer under the tapped view is sent
     * to the story's contact as text, the reply is reported and the overlay closes.
     */
    @SuppressLint("CheckResult")
    public static void handleStoryAnswer(String first, String second, AnimationCallback dialog,
            FileDownloader storyMessage, String jid, StepInfo stepInfo,
            RemovalCallback removalCallback, View view) {
        boolean secondTapped = false;
        if (dialog instanceof AnimatedViewRemover) {
            ButtonsBaseBinding2 holder = ((AnimatedViewRemover) dialog).holder;
            secondTapped = view == holder.layoutSecond || view == holder.textSecond;
        }
        String answer = secondTapped ? second : first;
        if (!TextUtils.isEmpty(answer) && !TextUtils.isEmpty(jid)) {
            ChatMessageSender sender = ChatSessionManager.getInstance().getResourceFactory();
            sender.getOrCreateThread(jid)
                    .flatMapObservable(thread -> sender.sendText(thread, answer))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(message -> { }, error -> { });
            if (stepInfo != null) {
                EventTracker.reportStoryReply(jid, stepInfo.getIdentifyName(), stepInfo.getStep(),
                        secondTapped ? "second" : "first");
            }
        }
        if (dialog instanceof AnimatedViewRemover) {
            ((AnimatedViewRemover) dialog).animateOut();
        } else if (removalCallback != null) {
            removalCallback.onRemoved();
        }
    }

    /** Once the overlay is laid out, a tap outside the answers closes it. */
    public static void bindStoryLine(RemovalCallback removalCallback, AnimationCallback dialog,
            ButtonsBaseBinding2 binding) {
        binding.getRoot().setOnClickListener(view -> {
            if (dialog instanceof AnimatedViewRemover) {
                ((AnimatedViewRemover) dialog).animateOut();
            } else if (removalCallback != null) {
                removalCallback.onRemoved();
            }
        });
    }

    /** Emits the contact's jid once (the chat header's online status poll starts from it). */
    public static void applyOwner(Contact contact, ObservableEmitter<Object> emitter) {
        String jid = contact.getJid();
        if (!TextUtils.isEmpty(jid)) {
            emitter.onNext(jid);
        }
        emitter.onComplete();
    }
}
