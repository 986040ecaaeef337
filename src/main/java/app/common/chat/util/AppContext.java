package app.common.chat.util;

import android.content.Context;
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
}
