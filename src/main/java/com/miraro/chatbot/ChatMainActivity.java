/*
 * Runs a support chat screen that switches between a bot message list, a human-agent message list
 * and an embedded WebView for FAQ pages. onCreate copies launch extras into the shared session's
 * device info, then loadPageForShowType binds the views and either starts a connect task on a
 * background thread or hands a FAQ URL to a WebView setup task on the UI thread. Outgoing text and
 * images are appended locally to botMessages or agentMessages and posted as request events on the
 * shared event bus. Incoming messages arrive through sendBotMessage or sendAgentMessage and are
 * re-rendered on the UI thread. The flags conversationMode, msgMode, inWebPage, faqMode and
 * faqLoading are shared by setShowMode, exitChat and the WebView callbacks, and together decide
 * what the back button does. Image picking, speech input, WebView file chooser results and
 * permission answers all come back through onActivityResult or onRequestPermissionsResult, keyed
 * by request code.
 */
package com.miraro.chatbot;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import app.chatbot.ui.task.ChatMainLoadUrlTask;
import app.chatbot.ui.task.ChatMainWebViewSetupTask;
import elva.sdk.core.RomInfo;
import elva.sdk.core.event.request.BotMessageRequest;
import app.chat.message3.ChatMessageRequest;
import app.chat.message3.LogoutRequest;
import app.chat.message.model.ChatMenuItem;
import app.chat.model.DeviceInfo;
import app.daltelio.util.ChatMqttClient;
import elva.sdk.tasks.ConnectTask;
import elva.sdk.tasks.FileDeleteTask;
import elva.sdk.core.session.ElvaSessionState;
import elva.sdk.core.session.EventHub;
import elva.sdk.storage.ChatSessionHolder;
import elva.sdk.storage.ElvaPrefs;
import elva.sdk.storage.FaqLoader;
import app.chat.ui.KeyboardResizeWorkaround;
import app.chat.ui.MessageAdapter;
import app.chat.message.util.ChatDownloadListener;
import app.chat.message.util.CommonUtils;
import app.chat.message.util.Logger;
import app.chat.message.util.ResourceUtils;
import com.live.videochat.india.R;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.library.PhotoView;
import com.jauker.widget.BadgeView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.db.model.Faq;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChatMainActivity extends Activity {

    /**
     * Modes accepted by setShowMode. Any value other than 0, 1 or 3 falls into its
     * agent-conversation branch, so SHOWMODE_CONVERSATION works only because it matches none of
     * the others.
     */
    private static final int SHOWMODE_MSG = 1;
    private static final int SHOWMODE_WEBVIEW = 0;
    private static final int SHOWMODE_CONVERSATION = 2;
    private static final int SHOWMODE_FAQ = 3;

    /**
     * Launch mode read from the "showType" extra. loadPageForShowType connects for 0 and 3
     * (ConnectTask 0 or 1), loads a FAQ page for 1 and 2, and does nothing for any other value.
     */
    public int showType = 0;

    /**
     * Set by setShowMode for SHOWMODE_MSG and SHOWMODE_FAQ. While it is true, the UI runnable
     * shows conversationButton; otherwise that button is hidden.
     */
    public boolean msgMode = false;

    /**
     * True while webviewContainer is shown. setShowMode ignores SHOWMODE_FAQ while it is set, and
     * exitChat uses it to decide whether back closes the page or leaves the chat.
     */
    public boolean inWebPage = false;

    /**
     * Set for show types 1 and 2, where the WebView is the main content. While it is true,
     * exitChat does not blank and hide the page on back; it takes the logout path instead.
     */
    public boolean faqLoading = false;

    /**
     * Separate histories for the bot and the human agent. Each list is appended to on the UI
     * thread by the add methods, and the adapter is rebuilt from one list or the other depending
     * on conversationMode.
     */
    public ArrayList<ChatMenuItem> botMessages = new ArrayList<ChatMenuItem>();
    public ArrayList<ChatMenuItem> agentMessages = new ArrayList<ChatMenuItem>();

    public EditText inputEdit;

    /**
     * Quick action labels filled by setActionAndReply from a '|'-separated string. The list is
     * cleared whenever the user sends text.
     */
    public ArrayList<String> actionList = new ArrayList<String>();

    /**
     * Quick reply texts paired with actionList. They are split, cleared and replaced in the same
     * places as actionList.
     */
    public ArrayList<String> replyList = new ArrayList<String>();

    public TextView titleView;
    public ProgressBar mainProgress;

    /**
     * Set by SHOWMODE_FAQ and cleared when the agent conversation opens or ends. While it is set,
     * setShowMode attaches badgeView to conversationButton and shows the session's badgeCount.
     */
    public boolean badgeVisible = false;
    public BadgeView badgeView;

    public RelativeLayout bottomArea;

    public ImageButton sendButton;
    public ImageButton voiceButton;
    public ImageButton albumButton;

    public boolean speechAvailable;
    public LinearLayout actionBarTop;
    public LinearLayout replyLayout;

    public ListView msgList;

    public RelativeLayout webviewContainer;
    public WebView webView;
    public ImageButton backButton;
    public ImageButton msgButton;
    public ImageButton conversationButton;
    public ImageButton menuButton;

    /**
     * Argument to ChatMqttClient.buildFaqUrl for show type 1. It starts empty, and this class
     * never assigns it.
     */
    public String faqUrl = "";
    /**
     * Set by show type 1 and by the settings menu item. It changes exitChat to the FAQ branch and
     * lets onPrepareOptionsMenu show the menu.
     */
    public boolean faqMode = false;
    /**
     * Written into deviceInfo.playerId for show types 0 and 3, whatever the extras contain.
     */
    public String defaultPlayerId = "default_player_elva";
    /**
     * Copy of the launch extras, taken in onCreate only when extras exist.
     */
    public Bundle intentExtras;
    public ChatSessionHolder chatHelper;
    /**
     * True while the agent conversation is the active view. It selects sendMessage over sendToBot
     * and agentMessages over botMessages, and it gates which list the show methods render.
     */
    public boolean conversationMode = false;
    /**
     * True when the agent view was opened by onConversationShowClick. exitChat then returns to the
     * bot view instead of logging out.
     */
    public boolean conversationOpen = false;

    /**
     * Filesystem path resolved from a picked image's Uri. It is set in onActivityResult and kept
     * across a permission request, and processSelectedImage reads it and clears it on the paths
     * that reach its end.
     */
    public String imagePath;

    public ProgressBar webProgress;
    public RelativeLayout mainLayout;
    public RelativeLayout secondaryLayout;
    public PhotoView fullImageView;

    public FaqLoader faqStore;
    /**
     * Pending WebView file-chooser callback. Each one is answered by exactly one onReceiveValue
     * call, either with the chosen Uris or with null, and then cleared.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Chrome client for page loads. It shows webProgress below 80% progress and hides it from 80%,
     * and it routes file inputs in pages to a system chooser. With suppress true, progress events
     * are ignored and the bar stays as it is.
     */
    public class FileChooserChromeClient extends WebChromeClient {
        public boolean suppressProgress = false;

        public FileChooserChromeClient(boolean suppress) {
            suppressProgress = suppress;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (suppressProgress) {
                return;
            }
            // The visibility checks avoid redundant setVisibility calls. For example, progress 85
            // hides the bar and progress 30 shows it again.
            if (80 <= newProgress) {
                if (View.GONE != webProgress.getVisibility()) {
                    webProgress.setVisibility(View.GONE);
                }
            } else if (webProgress.getVisibility() != View.VISIBLE){
                webProgress.setVisibility(View.VISIBLE);
            }
        }

        @TargetApi(value = 21)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A new chooser request while one is still pending answers the old callback with null
            // first, so at most one callback is ever outstanding.
            if (ChatMainActivity.this.filePathCallback != null) {
                ChatMainActivity.this.filePathCallback.onReceiveValue(null);
                ChatMainActivity.this.filePathCallback = null;
            }
            ChatMainActivity.this.filePathCallback = filePathCallback;

            // The intent is built from the page's accept types. Its result comes back in
            // onActivityResult under REQUEST_CHOOSE_FILE, which passes the chosen Uris to
            // filePathCallback.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_CHOOSE_FILE);
                return true;
            } catch (ActivityNotFoundException e) {
                ChatMainActivity.this.filePathCallback = null;
                return false;
            }
        }
    }

    /**
     * Kept apart from the other request codes handled in onActivityResult: 1 for the album and
     * 2222 for speech.
     */
    final private static int REQUEST_CHOOSE_FILE = 1111;

    public boolean backPending = false;

    /**
     * Counts the client as connected only when its connected flag is set and its sessionKey is not
     * "disconnect" (case ignored). Otherwise it shows the "break_off_remind" toast, if that string
     * resource exists, and returns false. Both sendToBot and sendMessage call it first and drop
     * the message on false.
     */
    public final boolean isConnected() {
        ChatMqttClient client = ChatMqttClient.getInstance();
        String elvaConnStatus = "disconnect";
        if (client.connected) {
            elvaConnStatus = client.sessionKey;
        }
        if (elvaConnStatus.equalsIgnoreCase("disconnect")) {
            Context context = getApplicationContext();
            int breakoffRemindId = ResourceUtils.getResourceId(context, "string", "break_off_remind");
            if (breakoffRemindId != 0) {
                Toast.makeText(context, getString(breakoffRemindId),
                        Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    public void hideActionBarTop() {
        this.actionBarTop.setVisibility(View.GONE);
    }

    /**
     * Updates the mode flags on the calling thread, then posts the matching view changes to the UI
     * thread. Example: mode 1 with session.faqPending set and badgeCount 0 raises badgeCount to 1
     * and re-enters as mode 3, so the badge shows at least 1.
     */
    public void setShowMode(int mode) {
        if (mode == SHOWMODE_WEBVIEW) {
            conversationMode = false;
            msgMode = false;
        } else if (mode == SHOWMODE_MSG) {
            ElvaSessionState session = ElvaSessionState.ElvaSession.ChatState;
            if (session.faqPending) {
                if (session.badgeCount == 0) {
                    session.badgeCount = 1;
                }
                setShowMode(SHOWMODE_FAQ);
                return;
            }
            conversationMode = false;
            msgMode = true;
        } else if (mode == SHOWMODE_FAQ) {
            if (inWebPage) {
                return;
            }
            conversationMode = false;
            msgMode = true;
            badgeVisible = true;
        } else {
            // Any other mode, including 2, enters the agent conversation and resets the unread
            // badge count to 0.
            conversationMode = true;
            msgMode = false;
            ElvaSessionState.ElvaSession.ChatState.badgeCount = 0;
        }

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The badge view is visible only for SHOWMODE_FAQ; every other mode hides it.
                    if (mode == SHOWMODE_FAQ) {
                        if (ChatMainActivity.this.badgeView.getVisibility() == View.GONE) {
                            ChatMainActivity.this.badgeView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (ChatMainActivity.this.badgeView.getVisibility() == View.VISIBLE) {
                            ChatMainActivity.this.badgeView.setVisibility(View.GONE);
                        }
                    }
                    // Each call shows albumButton and hides msgButton, whatever the mode.
                    ChatMainActivity.this.albumButton.setVisibility(View.VISIBLE);
                    if(ChatMainActivity.this.msgButton.getVisibility() == View.VISIBLE){
                        ChatMainActivity.this.msgButton.setVisibility(View.GONE);
                    }
                    if(ChatMainActivity.this.msgMode){
                        if(ChatMainActivity.this.conversationButton.getVisibility() == View.GONE){
                            ChatMainActivity.this.conversationButton.setVisibility(View.VISIBLE);
                        }
                        // The badge is attached only when no animation is running on the button.
                        // Exceptions from this view work are swallowed, so a failure leaves the
                        // buttons partly updated.
                        if(ChatMainActivity.this.badgeVisible && ChatMainActivity.this.conversationButton.getAnimation() == null) {
                                ChatMainActivity.this.badgeView
                                        .setTargetView(ChatMainActivity.this.conversationButton);
                            ChatMainActivity.this.badgeView.setBadgeCount(ElvaSessionState.ElvaSession.ChatState.badgeCount);
                        }
                    }else {
                        if(ChatMainActivity.this.conversationButton.getVisibility() == View.VISIBLE){
                            ChatMainActivity.this.conversationButton.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Clears inputEdit's focus first. It then asks the input method to hide only when some view
     * still has focus, because that view supplies the window token.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            inputEdit.clearFocus();
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Builds a ChatMenuItem from a string map, appends it to botMessages and re-renders. Type 1
     * marks an incoming message, and only that type reads commentStatus, startFlag, the link
     * fields and the quick lists. Type 0 is used for the user's own text and image previews. The
     * map must contain "msg", and player must not be null.
     */
    public void addBotMessage(String dev, String player, Map<String, String> map, int type) {
        ChatMenuItem item = new ChatMenuItem();
        item.senderName = dev;
         // The timestamp serves both as the shown time and as the sort key.
         if (map.containsKey("timeStamp")) {
             item.timeStamp = map.get("timeStamp");
             item.sortTime = map.get("timeStamp");
         }


        // An empty player string leaves extra unset.
        if (player.equals("") == false) {
            item.extra = player;
        }

        if (1 == type) {
            if (map.containsKey("commentStatus")) {
                // commentStatus and startFlag must be numeric strings when present, because
                // Integer.parseInt throws otherwise. A missing key sets the field to 0.
                item.commentStatus = Integer.parseInt(map.get("commentStatus"));
            } else {
                item.commentStatus = 0;
            }
            if (map.containsKey("startFlag") && map.containsKey("startStr")) {
                item.startFlag = Integer.parseInt(map.get("startFlag"));
                item.startStr = map.get("startStr");
            } else {
                item.startFlag = 0;
            }
            String url1 = map.get("urlTitle");
            String furl1 = map.get("urlContent");
            // The first link is kept only when both its title and content are non-empty; urlFlag
            // becomes 1 only then.
            if (url1 != null && url1.equals("") == false && furl1 != null && furl1.equals("") == false) {
                item.urlFlag = 1;
                item.urlTitle = url1;
                item.urlContent = furl1;
            }
            String url2 = map.get("url2Title");
            String furl2 = map.get("url2Content");
            String url2Type = map.get("url2Type");
            String url2Id = map.get("url2Id");
            // The second link also needs a non-empty url2Type. url2Id is copied even when it is
            // null.
            if (url2 != null && url2.equals("") == false && furl2 != null && furl2.equals("") == false
                    && url2Type != null && url2Type.equals("") == false) {
                item.url2Flag = 1;
                item.url2Title = url2;
                item.url2Content = furl2;
                item.url2Id = url2Id;
                item.url2Type = url2Type;
            }

            // An incoming bot message replaces actionList and replyList with the parts of its
            // non-empty strings and hides the top action bar.
            String actionStr = map.get("actionStr");
            String replyStr = map.get("replyStr");
            setActionAndReply(actionStr, replyStr);
            hideActionBarTop();
        }
        // For any type, the item carries its own action and reply strings only when both keys are
        // present and both values are non-empty.
        if (map.containsKey("actionStr") && map.containsKey("replyStr")) {
            String actionStr = map.get("actionStr");
            String replyStr = map.get("replyStr");
            if (actionStr.equals("") == false && replyStr.equals("") == false) {
                item.actionFlag = 1;
                item.actionStr = actionStr;
                item.replyStr = replyStr;
            }
        }
        item.message = map.get("msg");
        if (map.containsKey("imgFlag")) {
            item.imageFlag = 1;
            if (item.message.startsWith("file://")) {
                item.progressing = true;
            }
        }
        item.messageType = type;
        // The list changes even when showBotMessages skips rendering in conversation mode. Such
        // items appear the next time the bot view is rendered.
        botMessages.add(item);

        showBotMessages();
    }

    /**
     * Same mapping as addBotMessage, but into agentMessages. A "GMName" entry overrides the sender
     * name, and the second link needs no url2Type and does not copy it.
     */
    public void addAgentMessage(String dev, String player, Map<String, String> map, int type) {
        ChatMenuItem item = new ChatMenuItem();
        item.senderName = dev;
        if(map.containsKey("GMName")){
            item.senderName = map.get("GMName");
        }
        if (map.containsKey("timeStamp")) {
            item.timeStamp = map.get("timeStamp");
            item.sortTime = map.get("timeStamp");
        }

        if (player.equals("") == false) {
            item.extra = player;
        }

        if (1 == type) {
            if (map.containsKey("commentStatus")) {
                item.commentStatus = Integer.parseInt(map.get("commentStatus"));
            } else {
                item.commentStatus = 0;
            }
            if (map.containsKey("startFlag") && map.containsKey("startStr")) {
                item.startFlag = Integer.parseInt(map.get("startFlag"));
                item.startStr = map.get("startStr");
            } else {
                item.startFlag = 0;
            }
            String url1 = map.get("urlTitle");
            String furl1 = map.get("urlContent");
            if (url1 != null && url1.equals("") == false && furl1 != null && furl1.equals("") == false) {
                item.urlFlag = 1;
                item.urlTitle = url1;
                item.urlContent = furl1;
            }
            String url2 = map.get("url2Title");
            String furl2 = map.get("url2Content");
            String url2Type = map.get("url2Type");
            String urlId = map.get("url2Id");
            if (url2 != null && url2.equals("") == false && furl2 != null && furl2.equals("") == false) {
                item.url2Flag = 1;
                item.url2Title = url2;
                item.url2Content = furl2;
                item.url2Id = urlId;
            }

            String actionStr = map.get("actionStr");
            String replyStr = map.get("replyStr");
            setActionAndReply(actionStr, replyStr);
            hideActionBarTop();
        }
        if (map.containsKey("actionStr") && map.containsKey("replyStr")) {
            String actionStr = map.get("actionStr");
            String replyStr = map.get("replyStr");
            if (actionStr.equals("") == false && replyStr.equals("") == false) {
                item.actionFlag = 1;
                item.actionStr = actionStr;
                item.replyStr = replyStr;
            }
        }
        item.message = map.get("msg");
        if (map.containsKey("imgFlag")) {
            item.imageFlag = 1;
            if (item.message.startsWith("file://")) {
                item.progressing = true;
            }
        }
        item.messageType = type;
        // showAgentMessages renders only while conversationMode is true; otherwise the item waits
        // in the list.
        agentMessages.add(item);

        showAgentMessages();
    }

    /**
     * Looks up every view by resource name through ResourceUtils, so each name used here must
     * exist in the layout set by onCreate; the views are used without null checks. It is called
     * from loadPageForShowType after setContentView, and a second call rebinds the views and
     * replaces their listeners.
     */
    public final void bindViews() {
        Logger.getInstance().info("showChatView");

        titleView = (TextView) findViewById(ResourceUtils.getResourceId(this, "id", "ab__main_title"));
        // The title comes from the session's appInfo, which must already be set.
        titleView.setText(ElvaSessionState.ElvaSession.ChatState.appInfo.title);

        mainProgress = (ProgressBar) findViewById(ResourceUtils.getResourceId(this, "id", "ab__progress_main"));
        mainProgress.setVisibility(View.GONE);
        replyLayout = (LinearLayout) findViewById(ResourceUtils.getResourceId(this, "id", "ab__reply_layout"));
        webviewContainer = (RelativeLayout) findViewById(ResourceUtils.getResourceId(this, "id", "ab__webview_container"));
        webView = (WebView) findViewById(ResourceUtils.getResourceId(this, "id", "ab__webview_main"));
        webProgress = (ProgressBar) findViewById(ResourceUtils.getResourceId(this, "id", "ab__msg_web_progress"));
        webProgress.setVisibility(View.GONE);
        // This progress-only client is replaced by a FileChooserChromeClient once loadWebPage
        // runs.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (80 <= newProgress) {
                    if (View.GONE != webProgress.getVisibility()) {
                        webProgress.setVisibility(View.GONE);
                    }
                } else if (webProgress.getVisibility() != View.VISIBLE) {
                    webProgress.setVisibility(View.VISIBLE);
                }
            }
        });

        actionBarTop = (LinearLayout) findViewById(ResourceUtils.getResourceId(this, "id", "ab__action_bar_top"));
        // Starts the top action bar with no children.
        actionBarTop.removeAllViewsInLayout();
        msgList = (ListView) findViewById(ResourceUtils.getResourceId(this, "id", "ab__msg_list"));

        backButton = (ImageButton) findViewById(ResourceUtils.getResourceId(this, "id", "ab__btn_back"));
        msgButton = (ImageButton) findViewById(ResourceUtils.getResourceId(this, "id","ab__btn_msg"));
        msgButton.setVisibility(View.GONE);
        conversationButton = (ImageButton) findViewById(ResourceUtils.getResourceId(this, "id", "ab__btn_conversation"));
        conversationButton.setVisibility(View.GONE);
        menuButton = (ImageButton) findViewById(ResourceUtils.getResourceId(this, "id", "ab__btn_manu"));
        menuButton.setVisibility(View.GONE);

        Logger.Console.instance.info("ChatBotActivity onCreate1.3");

        sendButton = (ImageButton) findViewById(ResourceUtils.getResourceId(this, "id", "ab__input_send_btn"));
        sendButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        albumButton = (ImageButton) findViewById(ResourceUtils.getResourceId(this, "id", "ab__open_album"));
        voiceButton = (ImageButton) findViewById(ResourceUtils.getResourceId(this, "id", "ab__chat_word_voice"));

        // Voice input is offered only when some installed activity answers
        // ACTION_RECOGNIZE_SPEECH. speechAvailable also gates the voice button in setInputVisible.
        PackageManager pm = getPackageManager();
        Intent it = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        List<ResolveInfo> activities = pm.queryIntentActivities(it, 0);
        speechAvailable = (activities != null && activities.size() > 0);
        if (speechAvailable) {
            voiceButton.setVisibility(View.VISIBLE);
        } else {
            voiceButton.setVisibility(View.GONE);
        }

        WindowManager wm = getWindowManager();
        int cWidth = wm.getDefaultDisplay().getWidth();
        int cHeight = wm.getDefaultDisplay().getHeight();

        bottomArea = (RelativeLayout) findViewById(ResourceUtils.getResourceId(this, "id", "ab__bottom_area"));

        inputEdit = (EditText) findViewById(ResourceUtils.getResourceId(this, "id", "ab__input_edit"));
        // The hint is resolved with the chat language instead of the device language
        String language = ElvaPrefs.getInstance().getLanguage();
        // Two configurations are built from the current one. updatedConfig switches the activity's
        // own resources to the chat language, and localizedConfig backs a separate Resources
        // object that reads the "question" string.
        int questionId = ResourceUtils.getResourceId(this, "string", "question");
        Resources resources = getResources();
        String hint;
        if (resources != null) {
            Configuration localizedConfig = new Configuration(resources.getConfiguration());
            // ResourceUtils.getLocale maps the stored language to a Locale, and both
            // configurations get the same Locale.
            Locale locale = localizedConfig.locale = ResourceUtils.getLocale(language);
            Configuration updatedConfig = new Configuration(resources.getConfiguration());
            updatedConfig.locale = locale;
            resources.updateConfiguration(updatedConfig, null);
            hint = new Resources(resources.getAssets(), resources.getDisplayMetrics(), localizedConfig).getString(questionId);
        } else {
            // Without Resources the hint falls back to a fixed English text.
            hint = "Can't get string!";
        }
        inputEdit.setHint(hint);

        Logger.Console.instance.info("ChatBotActivity onCreate4");
        // Every edit re-evaluates the send button. afterTextChanged flags text longer than
        // ElvaPrefs.maxChatLength with a centered toast and a red color.
        inputEdit.addTextChangedListener(new TextWatcher() {

            private boolean tooLongWarned = false;
            CharSequence previousText;

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                refreshSendButton(ChatMainActivity.this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                previousText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int st = inputEdit.getSelectionStart();
                    int ed = inputEdit.getSelectionEnd();
                    Context context = getApplicationContext();
                    // tooLongWarned lets the toast appear once per overflow. The flag resets and
                    // the text turns black again only when the length drops below 200. Failures
                    // here are printed and not rethrown.
                    if (previousText.length() > ElvaPrefs.maxChatLength && !tooLongWarned) {
                        int toastId = ResourceUtils.getResourceId(context, "string", "no_more_than_chars");
                        Toast toast = Toast.makeText(context,
                                String.format(getString(toastId), ElvaPrefs.maxChatLength),
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        inputEdit.setTextColor(Color.RED);
                        tooLongWarned = true;
                    }
                    if (previousText.length() < 200) {
                        tooLongWarned = false;
                        inputEdit.setTextColor(Color.BLACK);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        mainLayout = (RelativeLayout) findViewById(ResourceUtils.getResourceId(this, "id", "rl_id1"));
        secondaryLayout = (RelativeLayout) findViewById(ResourceUtils.getResourceId(this, "id", "rl_id2"));
        fullImageView = (PhotoView) findViewById(ResourceUtils.getResourceId(this, "id", "imageViewFull"));
        fullImageView.enable();
        // Tapping the full-screen image while it is visible hides it together with secondaryLayout
        // and shows mainLayout again.
        fullImageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullImageView.getVisibility() == View.VISIBLE) {
                    ChatMainActivity.this.mainLayout.setVisibility(View.VISIBLE);
                    ChatMainActivity.this.secondaryLayout.setVisibility(View.GONE);
                    ChatMainActivity.this.fullImageView.setVisibility(View.GONE);
                }
            }
        });

        // Sets the initial enabled state of the send button for the current, usually empty, text.
        updateSendButton();
    }

    /**
     * Returns at once in conversation mode. Otherwise it builds a new MessageAdapter over
     * botMessages on the UI thread and scrolls to the last item; the adapter is recreated on each
     * call rather than notified of changes.
     */
    public final void showBotMessages() {
        if (conversationMode) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    MessageAdapter adapter = new MessageAdapter(ChatMainActivity.this, botMessages);
                    ChatMainActivity.this.msgList.setAdapter(adapter);
                    ChatMainActivity.this.msgList.setSelection(botMessages.size() - 1);
                    Logger.log("elvaChat", "显示机器人聊天");
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Mirror of showBotMessages for agentMessages. It renders only while conversationMode is true,
     * and errors are swallowed.
     */
    public final void showAgentMessages() {
        if (!conversationMode) {
            return;
        }
        ChatMainActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    MessageAdapter adapter = new MessageAdapter(ChatMainActivity.this, agentMessages);
                    ChatMainActivity.this.msgList.setAdapter(adapter);
                    ChatMainActivity.this.msgList.setSelection(agentMessages.size() - 1);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Static entry used by the TextWatcher; it only forwards to updateSendButton.
     */
    public static void refreshSendButton(ChatMainActivity activity) {
        activity.updateSendButton();
    }

    /**
     * Length is measured after trim, so whitespace-only input counts as 0 and disables the button.
     * Example: "  hi " gives 2, which enables the button if maxChatLength is at least 2. The
     * disabled state dims the background to alpha 80 of 255, and the isEnabled checks keep the
     * alpha from being reapplied.
     */
    public final void updateSendButton() {
        int length = inputEdit.getText().toString().trim().length();
        if (length == 0 || length > ElvaPrefs.maxChatLength) {
            if (sendButton.isEnabled()) {
                sendButton.setEnabled(false);
                sendButton.getBackground().setAlpha(80);
            }
        } else {
            if (!sendButton.isEnabled()) {
                sendButton.setEnabled(true);
                sendButton.getBackground().setAlpha(255);
            }
        }
    }

    /**
     * Hides the main progress bar on the UI thread, so background callers can use it.
     */
    public void hideMainProgress() {
        ChatMainActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (View.GONE != mainProgress.getVisibility()) {
                    mainProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * For text, the message is read from inputEdit and replaces the argument; the field and the
     * quick lists are cleared, and the text is echoed as a type 0 bot item. For images, the
     * caller's string is sent unchanged and nothing is added here. A BotMessageRequest is posted
     * with type "0" for text or "1" for an image.
     */
    public void sendToBot(final boolean isImage, String originalMessage) {
        if (!isConnected()) {
            return;
        }

        // The session's deviceInfo must be non-null, because its userName and playerId are read
        // for the local echo.
        DeviceInfo chatInfo = ElvaSessionState.ElvaSession.ChatState.deviceInfo;
        HashMap<String, String> msg = new HashMap<String, String>();

        String atype = "1";
        if (isImage == false) {
            if (inputEdit == null) {
                return;
            }
            originalMessage = inputEdit.getText().toString();
            inputEdit.setText("");
            actionList.clear();
            replyList.clear();
            hideActionBarTop();
            atype = "0";
        } else {
            msg.put("imgFlag", "1");
        }
        msg.put("msg", originalMessage);

        if (!isImage) {
            addBotMessage(chatInfo.userName, chatInfo.playerId, msg, 0);
        }

        hideKeyboard();

        BotMessageRequest sendMsg = new BotMessageRequest(originalMessage, atype);
        EventHub.EventBus.instance.post(sendMsg);
    }

    /**
     * Ignores taps while the button is disabled, for empty or too-long text, and routes the text
     * to the agent or the bot by conversationMode.
     */
    public void onSendMsgClick(View view) {
        if (!sendButton.isEnabled()) {
            return;
        }
        if (conversationMode) {
            sendMessage(false, "");
        } else {
            sendToBot(false, "");
        }
    }

    /**
     * Request code 1 sends the picked image to the album branch of onActivityResult.
     */
    public void onOpenAlbum(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Opens the menu, which onPrepareOptionsMenu shows only in FAQ mode.
     */
    public void onManuClick(View view) {
        openOptionsMenu();
    }

    /**
     * Switches to the bot view; setShowMode may turn this into FAQ mode when session.faqPending is
     * set.
     */
    public void onMsgShowClick(View view) {
        setShowMode(SHOWMODE_MSG);
        this.showBotMessages();
    }

    /**
     * Starts speech recognition for a single free-form result under request code 2222, and
     * onActivityResult appends the result to the input. A failure to start is only printed.
     */
    public void onChangeWordVoice(View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please Speak");
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
            startActivityForResult(intent, 2222);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the agent view. When a real view triggered the call and messages exist, it stores the
     * newest agent message's timestamp through ElvaPrefs.updateChatTimeStamp.
     */
    public void onConversationShowClick(View view) {
        setShowMode(SHOWMODE_CONVERSATION);
        this.showAgentMessages();
        conversationOpen = true;
        badgeVisible = false;
        CommonUtils.handleViewClick(view);
        if (view != null && agentMessages.size() > 0) {
            ElvaPrefs.getInstance().updateChatTimeStamp(agentMessages.get((agentMessages.size() - 1)).timeStamp);
        }
    }

    /**
     * Records the newest agent timestamp and stays in agent mode, but clears conversationOpen. A
     * later exitChat in conversation mode therefore logs out with type 2 and finishes instead of
     * returning to the bot view.
     */
    public void endConversation() {
        if (agentMessages.size() > 0) {
            ElvaPrefs.getInstance().updateChatTimeStamp(
                    agentMessages.get(agentMessages.size() - 1).timeStamp);
        }
        setShowMode(SHOWMODE_CONVERSATION);
        showAgentMessages();
        conversationOpen = false;
        badgeVisible = false;

    }

    /**
     * Agent counterpart of sendToBot. Text is taken from inputEdit and echoed into agentMessages,
     * and a ChatMessageRequest with type "0" for text or "1" for an image is posted on the event
     * bus.
     */
    public void sendMessage(final boolean isImage, String originalMessage) {
        if (!isConnected()) {
            return;
        }

        DeviceInfo chatInfo = ElvaSessionState.ElvaSession.ChatState.deviceInfo;
        HashMap<String, String> msg = new HashMap<String, String>();

        String vType = "1";

        if (isImage == false) {
            if (inputEdit == null) {
                return;
            }
            originalMessage = inputEdit.getText().toString();
            inputEdit.setText("");
            actionList.clear();
            replyList.clear();
            this.hideActionBarTop();
            vType = "0";
        } else {
            msg.put("imgFlag", "1");
        }
        msg.put("msg", originalMessage);

        if (!isImage) {
            addAgentMessage(chatInfo.userName, chatInfo.playerId, msg, 0);
        }

        hideKeyboard();

        ChatMessageRequest selSendMessage = new ChatMessageRequest(originalMessage, vType);
        EventHub.EventBus.instance.post(selSendMessage);
    }

    public void onGoodClick(View view) {

    }

    public void onBadClick(View view) {

    }

    /**
     * Exposed to page scripts as "ElvaAppSDK" by loadWebPage. Its methods run on a WebView
     * background thread, so toEvaluation defers exitChat to the UI thread through webView.post. It
     * reaches the activity through ImageBindingAdapter's weak reference and does nothing once that
     * is cleared.
     */
    public class JsBridge {

        @JavascriptInterface
        public void toEvaluation(String id) {
            ChatMainActivity activity = ImageBindingAdapter.getChatMainActivity();
            if (activity != null) {
                activity.endConversation();
                ChatMainActivity.this.webView.post(new Runnable() {
                    @Override
                    public void run() {
                        ChatMainActivity activity = ImageBindingAdapter.getChatMainActivity();
                        if (activity != null) {
                            ChatMainActivity.exitChatForActivity(activity);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void toastMessage(String id) {
            // Shows text supplied by the page as a long toast.
            Toast.makeText(getApplicationContext(), id, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the web page on the UI thread and clears inWebPage, so exitChat treats the chat list
     * as current.
     */
    public void hideWebContainer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webviewContainer.setVisibility(View.GONE);
                inWebPage = false;
                menuButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static entry point used by JsBridge; it only calls exitChat.
     */
    public static void exitChatForActivity(ChatMainActivity activity) {
        activity.exitChat();
    }

    /**
     * Prefers FAQ content cached in faqStore. If the entry for faqId has non-empty content, it is
     * loaded as HTML with no base URL and with the progress bar suppressed. Otherwise url is
     * loaded, as a POST of postData's bytes in the platform charset when postData is non-empty.
     */
    public void showFaq(final String faqId, final String url, final String postData) {
        ChatMainActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Faq faq = faqStore.getFaq(faqId);
                if (faq != null && !TextUtils.isEmpty(faq.content)) {
                    loadWebPage(true, "");
                    webView.loadDataWithBaseURL(null, faq.content, "text/html", "utf-8", null);
                } else {
                    // Constructed only for network pages; the reference is not kept here.
                    new KeyboardResizeWorkaround(ChatMainActivity.this);

                    loadWebPage(false, "");
                    if (TextUtils.isEmpty(postData)) {
                        webView.loadUrl(url);
                    } else {
                        webView.postUrl(url, postData.getBytes());
                    }
                }
            }
        });
    }

    /**
     * Shows and configures the WebView but loads nothing itself unless url is non-empty; that URL
     * is then loaded once, after the first page finishes. Called with "" (as by showFaq), it turns
     * caching off and leaves loading to the caller; a non-empty url uses the default cache.
     */
    public final void loadWebPage(boolean faqFile, final String url) {
        hideKeyboard();

        if (View.GONE != webProgress.getVisibility()) {
            webProgress.setVisibility(View.GONE);
        }
        if (webviewContainer.getVisibility() != View.VISIBLE) {
            webviewContainer.setVisibility(View.VISIBLE);
        }
        inWebPage = true;
        webView.requestFocus();
        WebSettings settings = webView.getSettings();

        if(url == null || url == "") {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setAppCacheEnabled(false);
        }else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setAppCacheEnabled(true);
        }
        // Remote debugging of web contents is enabled only when the app is built debuggable.
        if ((getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.getSettings().setAllowFileAccess(true);

        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.WHITE);
        // Gives page scripts the toEvaluation and toastMessage callbacks under the name
        // "ElvaAppSDK".
        webView.addJavascriptInterface(new JsBridge(), "ElvaAppSDK");

        // Every navigation stays inside this WebView and reinstalls a FileChooserChromeClient with
        // progress enabled, so pages reached by links show the bar even when the first page
        // suppressed it.
        webView.setWebViewClient(new WebViewClient() {
            private boolean urlLoaded;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String requestedUrl) {
                view.loadUrl(requestedUrl);
                view.setWebChromeClient(new FileChooserChromeClient(false));
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String finishedUrl){
                // urlLoaded makes the deferred load happen once. Without it, every onPageFinished,
                // including the one for url itself, would load url again.
                if(!urlLoaded && url != null && url !="") {
                    urlLoaded = true;
                    view.loadUrl(url);

                }
            }
        });

        // Installed last, so it replaces the progress-only client set in bindViews. faqFile true
        // suppresses the bar for inline FAQ HTML.
        webView.setWebChromeClient(new FileChooserChromeClient(faqFile));
        webView.setDownloadListener(new ChatDownloadListener(this));
    }

    /**
     * Hands the load to ChatMainLoadUrlTask on the UI thread, together with the response code and
     * the post data.
     */
    public void postPageLoad(String url, String postData, int reponseData) {
        ChatMainActivity.this.runOnUiThread(new ChatMainLoadUrlTask(this, reponseData, url, postData));
    }

    /** A message the agent pushed: shown as the agent's. */
    public void addMessage(Map<String, String> msg) {
        sendAgentMessage(msg);
    }

    /**
     * Records the map on the UI thread as an incoming (type 1) agent message under a fixed sender
     * name, so callers on any thread can use it.
     */
    public void sendAgentMessage(final Map<String, String> msg) {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                addAgentMessage("Maggie", "", msg, 1);
            }
        });
    }

    /**
     * Records the map on the UI thread as an incoming (type 1) bot message under the fixed sender
     * "Bot".
     */
    public void sendBotMessage(final Map<String, String> msg) {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                addBotMessage("Bot", "", msg, 1);
            }

        });
    }

    /**
     * Splits on a literal '|', escaped because split takes a regular expression; "Yes|No|Later"
     * gives three entries. A null or empty string leaves its list unchanged rather than clearing
     * it. split drops trailing empty parts, so "Yes|" gives one entry.
     */
    public void setActionAndReply(String actionStr, String replyStr) {
        if (actionStr != null && actionStr.equals("") == false) {
            String[] actArray = actionStr.split("\\|");
            actionList.clear();
            for (int i = 0; i < actArray.length; i++) {
                actionList.add(actArray[i]);
            }
        }

        if (replyStr != null && replyStr.equals("") == false) {
            String[] repArray = replyStr.split("\\|");
            replyList.clear();
            for (int i = 0; i < repArray.length; i++) {
                replyList.add(repArray[i]);
            }
        }
    }

    /**
     * Showing the controls restores voiceButton only when speech recognition is available. Hiding
     * them also dismisses the keyboard and hides the input, album, send and voice controls.
     */
    public void setInputVisible(final boolean visible) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    if (inputEdit.getVisibility() != View.VISIBLE) {
                        inputEdit.setVisibility(View.VISIBLE);
                    }
                    if (albumButton.getVisibility() != View.VISIBLE) {
                        albumButton.setVisibility(View.VISIBLE);
                    }
                    if (sendButton.getVisibility() != View.VISIBLE) {
                        sendButton.setVisibility(View.VISIBLE);
                    }
                    if (speechAvailable && voiceButton.getVisibility() != View.VISIBLE) {
                        voiceButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    hideKeyboard();
                    if(inputEdit.getVisibility() != View.GONE){
                        inputEdit.setVisibility(View.GONE);
                    }
                    if(albumButton.getVisibility() != View.GONE){
                        albumButton.setVisibility(View.GONE);
                    }
                    if(sendButton.getVisibility() != View.GONE){
                        sendButton.setVisibility(View.GONE);
                    }
                        if(voiceButton.getVisibility() != View.GONE)
                    voiceButton.setVisibility(View.GONE);
                }
            }
        })
        ;
    }

    /**
     * Handles back for both onBackPressed and the back arrow. It checks FAQ mode first, then agent
     * conversation mode, then the bot or web state. Each branch either unwinds one level, by
     * closing the web page or returning to the bot view, or posts a LogoutRequest and finishes.
     */
    public final void exitChat() {
        if (faqMode) {
            Logger.getInstance().info("FAQ模式下退出");
                // In FAQ mode, a shown web page finishes the activity directly. From the chat
                // view, back logs out the bot session and returns to the web page instead of
                // finishing.
                if (inWebPage) {
                    Logger.Console.instance.info("网页模式下直接退出");
                    ChatMainActivity.this.finish();
                } else {
                    Logger.Console.instance.info("聊天模式下先发消息再回到网页");
                    String lastbotEval = "1";

                    // Keeps the rating of the last bot message whose commentStatus is 2 or 3: 2
                    // maps to "1", 3 maps to "2", and other values change nothing. Example:
                    // statuses [3, 0, 2] give "1", [2, 3] give "2", and no rated message keeps the
                    // default "1".
                    for (int i = 0; i < botMessages.size(); i++) {
                        int messageEval = botMessages.get(i).commentStatus;
                        if (2 == messageEval) {
                            lastbotEval = "1";
                        } else if (3 == messageEval) {
                            lastbotEval = "2";
                        }
                    }

                    // Type 1 logs out the bot session with the derived rating. The agent path
                    // below uses type 2 with an empty rating.
                    LogoutRequest logoutRequest = new LogoutRequest(1, lastbotEval);
                    EventHub.EventBus.instance.post(logoutRequest);
                    webviewContainer.setVisibility(View.VISIBLE);
                    menuButton.setVisibility(View.VISIBLE);
                    ChatMainActivity.this.inWebPage = true;
                }
            return;
        }

        if (conversationMode) {
            // In conversation mode, a shown web page is blanked with empty HTML and hidden first,
            // unless it is a FAQ page from show type 1 or 2.
            if (this.inWebPage && !this.faqLoading) {
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                this.webviewContainer.setVisibility(View.GONE);

                this.inWebPage = false;
            } else {
                backPending = false;

                // conversationOpen means the agent view was opened from the bot chat, so back
                // returns to the bot list with input shown. Otherwise the agent session is logged
                // out and the activity finishes.
                if (conversationOpen) {
                    setShowMode(SHOWMODE_MSG);
                    showBotMessages();
                    this.setInputVisible(true);
                } else {
                    LogoutRequest logoutRequest = new LogoutRequest(2, "");
                    EventHub.EventBus.instance.post(logoutRequest);
                    ChatMainActivity.this.finish();
                }
            }
            return;
        }
        backPending = false;

        // In bot mode, closing a web page picks the next mode from session state. A badge count
        // above 0 gives FAQ mode with the badge, a showConversationFlag of "1" gives message mode,
        // and anything else gives web mode.
        if (inWebPage && !faqLoading) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            this.webviewContainer.setVisibility(View.GONE);

            inWebPage = false;
            ElvaSessionState session = ElvaSessionState.ElvaSession.ChatState;
            if (session.badgeCount > 0) {
                setShowMode(SHOWMODE_FAQ);
            } else if (CommonUtils.equalsNonNull("1", session.deviceInfo.showConversationFlag)) {
                setShowMode(SHOWMODE_MSG);
            } else {
                setShowMode(SHOWMODE_WEBVIEW);
            }
        } else {

            // Same rating derivation as in the FAQ branch, used before logging out and finishing.
            String lastbotEval = "1";
            for (int i = 0; i < botMessages.size(); i++) {
                int messageEval = botMessages.get(i).commentStatus;
                if (2 == messageEval) {
                    lastbotEval = "1";
                } else if (3 == messageEval) {
                    lastbotEval = "2";
                }
            }

            LogoutRequest logoutRequest = new LogoutRequest(1, lastbotEval);
            EventHub.EventBus.instance.post(logoutRequest);
            ChatMainActivity.this.finish();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Logger.getInstance().info("ChatMainActivity onCreate()1");

        final Bundle extras = getIntent().getExtras();
        // All setup depends on the launch intent having extras. Without them, only super.onCreate
        // runs and no layout is set.
        if (extras != null) {
            intentExtras = new Bundle(extras);
            if (extras.containsKey("showType")) {
                showType = extras.getInt("showType");
            } else {
                showType = 0;
            }
            ElvaSessionState session = ElvaSessionState.ElvaSession.ChatState;
            DeviceInfo deviceInfo = session.deviceInfo;
            // Identity fallbacks come from the session: non-empty stored device info wins over
            // defaultInfo.userId, then the server "-1" and the name "anonymous". Example:
            // deviceInfo.userName "" gives name "anonymous".
            String uid = session.defaultInfo.userId;
            String oppoFace = "";
            String server = "-1";
            String name = "anonymous";

            if (deviceInfo != null && deviceInfo.userId != null && !deviceInfo.userId.equals("")) {
                uid = deviceInfo.userId;
            }

            if (deviceInfo != null && (deviceInfo.serverId != null && !deviceInfo.serverId.equals(""))) {
                server = deviceInfo.serverId;
            }

            if (deviceInfo != null && (deviceInfo.userName != null && !deviceInfo.userName.equals(""))) {
                name = deviceInfo.userName;
            }
            // For show types 0 and 3, each extra overrides the session's deviceInfo, falling back
            // to the values above, or to "" for customData and parseId. deviceInfo must be
            // non-null here.
            if (3 == showType || 0 == showType) {
                if (extras.containsKey("userName")) {
                    deviceInfo.userName = extras.getString("userName");
                } else {
                    deviceInfo.userName = name;
                }

                deviceInfo.playerId = defaultPlayerId;

                if (extras.containsKey("userId")) {
                    deviceInfo.userId = extras.getString("userId");
                } else {
                    deviceInfo.userId = uid;
                }

                if (extras.containsKey("serverId")) {
                    deviceInfo.serverId = extras.getString("serverId");
                } else {
                    deviceInfo.serverId = server;
                }

                if (extras.containsKey("customData")) {
                    deviceInfo.customData = extras.getString("customData");
                } else {
                    deviceInfo.customData = "";
                }

                if (extras.containsKey("parseId")) {
                    deviceInfo.parseId = extras.getString("parseId");
                } else {
                    deviceInfo.parseId = "";
                }

                // Only show type 0 takes showConversationFlag, defaulting to "0", which exitChat
                // reads when a web page closes.
                if (0 == showType) {
                    if (extras.containsKey("showConversationFlag")) {
                        deviceInfo.showConversationFlag = extras.getString("showConversationFlag");
                    } else {
                        deviceInfo.showConversationFlag = "0";
                    }
                }
            }

            Logger.Console.instance.info("ChatMainActivity onCreate() getParams ok");

            // requestWindowFeature has to precede setContentView, so the window is configured
            // before the layout is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setTheme(android.R.style.Theme_Holo_Light_DarkActionBar);
            setContentView(ResourceUtils.getResourceId(this, "layout", "ab__main_message"));
            // Created before bindViews and setShowMode, which use it.
            badgeView = new BadgeView(this);
            Logger.Console.instance.info("ChatBotActivity onCreate1.1");

            // On this path super.onCreate runs after the layout is set, and the return at the end
            // skips the second call below.
            super.onCreate(savedInstanceState);
            Logger.Console.instance.info("ChatBotActivity onCreate1.2");

            ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
            ImageLoader.getInstance().init(configuration);
            // ImageBindingAdapter keeps a weak reference to this activity, so JsBridge can reach
            // it without keeping it alive after it is destroyed.
            ImageBindingAdapter.chatMainActivityRef = new WeakReference<ChatMainActivity>(ChatMainActivity.this);
            ImageBindingAdapter.chatFragmentRef = null;
            ImageBindingAdapter.appContext = getApplicationContext();

            faqStore = new FaqLoader();
            chatHelper = new ChatSessionHolder();
            // Started before loadPageForShowType, whose connect tasks and later sends post on the
            // bus.
            EventHub.EventBus.instance.start();

            loadPageForShowType();

            Logger.Console.instance.info("hasWriteContactsPermission 6");
            // On API 28 and later, the title bar and the spacer above it grow by the top cutout
            // height, and the title gets that much top padding. Any failure leaves the layout
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    Space spaceView = (Space) findViewById(ResourceUtils.getResourceId(this, "id", "space"));
                    RelativeLayout.LayoutParams spaceViewParams = (RelativeLayout.LayoutParams) spaceView.getLayoutParams();
                    spaceViewParams.topMargin += getCutoutHeight();
                    spaceView.setLayoutParams(spaceViewParams);
                    RelativeLayout rl = (RelativeLayout) findViewById(ResourceUtils.getResourceId(this, "id", "ab__title"));
                    RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
                    rlParams.height += getCutoutHeight();
                    rl.setLayoutParams(rlParams);
                    rl.setPadding(0, getCutoutHeight(), 0, 0);
                } catch (Exception e) {

                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int co = 0;
                String manufacturer = "unknown";
                RomInfo.Info ri = RomInfo.current;
                if (ri == null) {
                    RomInfo.current = new RomInfo.Info();
                    String brand;
                    try {
                        String buildBrand = Build.BRAND;
                        if (!TextUtils.isEmpty(buildBrand)) {
                            brand = buildBrand.toLowerCase();
                        } else {
                            brand = "unknown";
                        }
                    } catch (Throwable ignore) {
                        brand = "unknown";
                    }
                    try {
                        String buildManufacturer = Build.MANUFACTURER;
                        if (!TextUtils.isEmpty(buildManufacturer)) {
                            manufacturer = buildManufacturer.toLowerCase();
                        }
                    } catch (Throwable ignore) {
                    }
                    // Vendor checks run in a fixed order and record a brand plus a ROM version
                    // read from a vendor property. For the first vendor, the version is the part
                    // after the first '_', so "A_9.1" gives "9.1". Unknown vendors keep the
                    // manufacturer as the brand.
                    if (RomInfo.matches(brand, manufacturer, "huawei")) {
                        RomInfo.current.brand = "huawei";
                        String emuiVersion = RomInfo.getSystemProperty("ro.build.version.emui");
                        String[] versionParts = emuiVersion.split("_");
                        if (versionParts.length > 1) {
                            RomInfo.current.version = versionParts[1];
                        } else {
                            RomInfo.current.version = emuiVersion;
                        }
                    } else if (RomInfo.matches(brand, manufacturer, "vivo")) {
                        RomInfo.current.brand = "vivo";
                        RomInfo.current.version = RomInfo.getSystemProperty("ro.vivo.os.build.display.id");
                    } else if (RomInfo.matches(brand, manufacturer, "xiaomi")) {
                        RomInfo.current.brand = "xiaomi";
                        RomInfo.current.version = RomInfo.getSystemProperty("ro.build.version.incremental");
                    } else if (RomInfo.matches(brand, manufacturer, "oppo")) {
                        RomInfo.current.brand = "oppo";
                        RomInfo.current.version = RomInfo.getSystemProperty("ro.build.version.opporom");
                    } else {
                        RomInfo.current.brand = manufacturer;
                        RomInfo.current.version = RomInfo.getSystemProperty("");
                    }
                    ri = RomInfo.current;
                }
                // OPPO devices before API 28 describe their notch in a system property
                if ("oppo".equals(ri.brand)) {
                    // The notch description is read only when the package manager reports the
                    // vendor's notch feature. SystemProperties is reached through reflection
                    // because it is not public API.
                    boolean hasHeteromorphism = false;
                    try {
                        hasHeteromorphism = getPackageManager().hasSystemFeature
                                ("com.oppo.feature.screen.heteromorphism");
                    } catch (Throwable ignore) {
                    }
                    if (hasHeteromorphism) {

                        try {
                            Class<?> libClass = Class.forName("android.os.SystemProperties");
                            oppoFace = (String) libClass.getMethod("get", String.class)
                                    .invoke(libClass.newInstance(), "ro.oppo.screen.heteromorphism");
                        } catch (Throwable ignore) {
                        }

                        try {
                            if (!TextUtils.isEmpty(oppoFace)) {
                                // The property is parsed as "x1,y1:x2,y2" into one rectangle, and
                                // it counts only if it touches the top edge. Example:
                                // "324,0:756,80" gives co 80, which is added to the spacer margin
                                // and the title height. Malformed values are swallowed by the
                                // catch.
                                String[] screenInfos = oppoFace.split(":");
                                String[] leftInfos = screenInfos[0].split(",");
                                String[] rightInfos = screenInfos[1].split(",");
                                int leftX = Integer.valueOf(leftInfos[0]);
                                int leftY = Integer.valueOf(leftInfos[1]);
                                int rightX = Integer.valueOf(rightInfos[0]);
                                int rightY = Integer.valueOf(rightInfos[1]);
                                Rect leftRect = new Rect(leftX, leftY, rightX, rightY);
                                ArrayList<Rect> notchRects = new ArrayList<Rect>();
                                notchRects.add(leftRect);
                                for (Rect rect : notchRects) {
                                    if (rect.top == 0) {
                                        int cutoutHeight = rect.bottom - rect.top;
                                        if (cutoutHeight > co) {
                                            co = cutoutHeight;
                                        }
                                    }
                                }
                                Space spaceView = (Space) findViewById(ResourceUtils.getResourceId(this, "id", "space"));
                                RelativeLayout.LayoutParams spaceViewParams = (RelativeLayout.LayoutParams) spaceView.getLayoutParams();
                                spaceViewParams.topMargin += co;
                                spaceView.setLayoutParams(spaceViewParams);
                                RelativeLayout rl = (RelativeLayout) findViewById(ResourceUtils.getResourceId(this, "id", "ab__title"));
                                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
                                rlParams.height += co;
                                rl.setLayoutParams(rlParams);
                            }
                        } catch (Throwable ignore) {
                        }
                    }
                }
            }
            return;
        }
        super.onCreate(savedInstanceState);
        Logger.Console.instance.info("ChatMainActivity onCreate() extras = null");
    }


    /**
     * Returns the height in pixels of the tallest cutout rectangle starting at the top edge. It
     * returns 0 below API 28, without a window or insets, or with no cutout. Example: top rects
     * with bottoms 90 and 60 give 90, and a side rect with top 200 is ignored.
     */
    public final int getCutoutHeight() {
        int height = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = ChatMainActivity.this.getWindow();
            if (window == null) return 0;
            WindowInsets insets = window.getDecorView().getRootWindowInsets();
            if (insets != null) {

                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout == null) return 0;
                List<Rect> rectList = cutout.getBoundingRects();
                if (rectList == null || rectList.isEmpty()) return 0;
                for (Rect rect : rectList) {
                    if (rect.top == 0) {
                        if (rect.bottom - rect.top > height) {
                            height = rect.bottom - rect.top;
                        }
                    }
                }
            }
        }
        return height;
    }

    /**
     * Opens this app's details settings page, falling back to the general application list when no
     * activity handles that action.
     */
    public static void openAppSettings(ChatMainActivity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After the phone-state request (code 1), the page loads whatever the answer is, and a
        // denial is recorded in the session's phoneStateAllowed.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(ChatMainActivity.this, "READ_PHONE_STATE ALLOWED",
                        Toast.LENGTH_SHORT).show();
            } else {
                ElvaSessionState.ElvaSession.ChatState.phoneStateAllowed = false;
                Toast.makeText(ChatMainActivity.this, "READ_PHONE_STATE Denied",
                        Toast.LENGTH_SHORT).show();
            }
            loadPageForShowType();
        } else if(requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                processSelectedImage(true);
            } else {
                String permissionDeniedMessage = getString(ResourceUtils.getResourceId(getApplicationContext(), "string", "permission_denied_message"));
                String confirmSettingMessage = getString(ResourceUtils.getResourceId(getApplicationContext(), "string", "setting"));
                final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                    openAppSettings(ChatMainActivity.this);
                    }
                };

                new AlertDialog.Builder(this)
                        .setMessage(permissionDeniedMessage)
                        .setPositiveButton(confirmSettingMessage, onClickListener).create().show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflates the chat menu; whether it shows is decided by onPrepareOptionsMenu.
        getMenuInflater().inflate(R.menu.menu_chat_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The settings item switches to FAQ mode and starts a type 0 connect on a new thread with
        // the progress bar shown, unless a login is already pending.
        if (item.getItemId() == ResourceUtils.getResourceId(this, "id", "action_settings")) {
            faqMode = true;
            if (!ChatMqttClient.getInstance().loginPending) {
                mainProgress.setVisibility(View.VISIBLE);
                ConnectTask connectTask = new ConnectTask(0);
                new Thread(connectTask, "窗口一").start();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each supported show type binds the views first. Types 0 and 3 connect on a new thread
     * (ConnectTask 0 for a fresh connect, 1 for type 3). Types 1 and 2 set faqLoading and load a
     * FAQ or default URL through ChatMainWebViewSetupTask on the UI thread.
     */
    public final void loadPageForShowType() {
        switch (showType) {
            case 0:
                bindViews();
                mainProgress.setVisibility(View.VISIBLE);
                ConnectTask connectTask = new ConnectTask(0);
                new Thread(connectTask, "窗口一").start();
                break;
            case 1: {
                faqMode = true;

                String faqUrl1 = faqUrl;

                bindViews();
                faqLoading = true;
                String url = ChatMqttClient.buildFaqUrl(faqUrl1);
                Logger.Console.instance.debug("Faqurl........................" + url);

                {
                    ChatMainActivity.this.runOnUiThread(new ChatMainWebViewSetupTask(this,
                            0,
                            url,
                            ""));
                }
                break;
            }
            case 2:
                bindViews();
                faqLoading = true;
                String url2 = ChatMqttClient.buildDefaultUrl();
                Logger.Console.instance.debug("FaqListUrl....................." + url2);

                {
                    ChatMainActivity.this.runOnUiThread(new ChatMainWebViewSetupTask(this,
                            0,
                            url2,
                            ""));
                }
                break;
            case 3:
                bindViews();
                mainProgress.setVisibility(View.VISIBLE);
                ConnectTask reconnectTask = new ConnectTask(1);
                new Thread(reconnectTask, "窗口一").start();
                break;
            default:
                break;
        }
    }

    /**
     * Back is handled entirely by exitChat; super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        exitChat();
    }

    public void onBackArrowClick(View view) {
        exitChat();

    }

    /**
     * On each touch-down with an EditText focused, a touch outside its rectangle hides the
     * keyboard before normal dispatch. The bounds are exclusive, so a touch exactly on the edge
     * also hides it. Window coordinates are compared with raw screen coordinates, which agree for
     * this full-screen window. Any exception returns false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                boolean shouldHideKeyboard = false;
                if (v != null && (v instanceof EditText)) {
                    int[] location = {0, 0};
                    v.getLocationInWindow(location);
                    int left = location[0],
                            top = location[1],
                            bottom = top + v.getHeight(),
                            right = left + v.getWidth();
                    shouldHideKeyboard = !(ev.getRawX() > left && ev.getRawX() < right
                            && ev.getRawY() > top && ev.getRawY() < bottom);
                }
                if (shouldHideKeyboard) {
                    hideKeyboard();
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.getInstance().info(
                "onActivityResult upload begin 1111," + "requestCode" + requestCode + "," + "resultCode"
                        + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        Logger.Console.instance.info("onActivityResult upload begin 222");
        // Non-OK results end here. A cancelled file chooser still answers its callback with null,
        // so the page is not left waiting.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_CANCELED && requestCode == REQUEST_CHOOSE_FILE) {
                if (filePathCallback == null) {
                    return;
                }
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            return;
        }
        Logger.Console.instance.info("onActivityResult upload begin 3333");
        switch (requestCode) {
            case 1:
                Logger.Console.instance.info("onActivityResult upload 1");
                // On API 23 and later without storage permission, the path is resolved now and
                // kept in imagePath. Permission is then requested with code 100, after a rationale
                // dialog when the system asks for one, and onRequestPermissionsResult resumes the
                // processing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (Logger.Console.instance.enabled) {
                            System.out.println("SDK 23  NO read or write External_storage permission！");
                        }
                        try {
                            imagePath = CommonUtils.getPathFromUri(this, data.getData());
                        } catch (Exception e) {
                            imagePath = null;
                        }
                        if (shouldShowRequestPermissionRationale(Manifest.permission
                                .WRITE_EXTERNAL_STORAGE)) {
                            String permissionDeniedMessage = getString(ResourceUtils.getResourceId(
                                    getApplicationContext(), "string", "permission_denied_message"));
                            final DialogInterface.OnClickListener onClickListener = new DialogInterface
                                    .OnClickListener() {


                                @Override
                                public void onClick(
                                        final DialogInterface dialog,
                                        final int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{Manifest.permission
                                                        .WRITE_EXTERNAL_STORAGE},
                                                100);
                                    }

                                }
                            };
                            AlertDialog.Builder messageBuilder = new AlertDialog.Builder(this);
                            messageBuilder.setMessage(permissionDeniedMessage).setPositiveButton("OK", onClickListener);
                            final AlertDialog alerter = messageBuilder.create();
                            alerter.show();
                            return;
                        } else {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    100);
                            return;
                        }

                    }
                }
                // A failed resolution or a null path shows the "no_png_upload" toast and stops.
                Uri originalUri = data.getData();
                try {
                    imagePath = CommonUtils.getPathFromUri(this, originalUri);
                } catch (Exception e) {
                    if (Logger.Console.instance.enabled) {
                        System.out.println("getImageAbsolutePath Failed! ！");
                    }
                    Context context = getApplicationContext();
                    String info1 = ChatMainActivity.this.getString(ResourceUtils.getResourceId
                            (context, "string",
                                    "no_png_upload"));
                    Toast toast = Toast.makeText(context, info1, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                if (imagePath == null) {
                    Context context = getApplicationContext();
                    String info1 = ChatMainActivity.this.getString(ResourceUtils.getResourceId
                            (context, "string",
                                    "no_png_upload"));
                    Toast toast = Toast.makeText(context, info1, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // On API 23 and later, storage must be mounted; otherwise the same toast stops the
                // upload.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    try {
                        Logger.Console.instance.debug("Owning the authority to read and write SD card！And the directory of External Storage is："
                                + Environment.getExternalStorageDirectory().getCanonicalPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    Context context = getApplicationContext();
                    String info1 = ChatMainActivity.this.getString(ResourceUtils.getResourceId
                            (context, "string",
                                    "no_png_upload"));
                    Toast toast = Toast.makeText(context, info1, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                File f = new File(imagePath);
                // The limit is 4000 units of 1000 bytes. Example: a 5,200,000-byte file gives 5200
                // and is rejected with "smaller_picture", while integer division lets 4,000,999
                // bytes give 4000 and pass.
                long fileMaxSize = 4 * 1000;
                if (f.length() / 1000 > fileMaxSize) {
                    Context context = getApplicationContext();
                    String info1 = ChatMainActivity.this.getString(ResourceUtils.getResourceId(context,
                            "string", "smaller_picture"));
                    Toast toast = Toast.makeText(context, info1, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Logger.Console.instance.debug("Origin absolutePath of image______>>>>>>>> " + imagePath + "image size: "
                            + (f.length() / 1000) + "KB");
                    processSelectedImage(true);
                }
                break;
            // parseResult turns the chooser result into the Uri array the page's file input
            // expects.
            case REQUEST_CHOOSE_FILE:
                if (filePathCallback == null) {
                    return;
                }
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                filePathCallback = null;
                break;
            case 2222:
                // Appends the first recognized phrase to the current text and moves the cursor to
                // the end.
                ArrayList<String> aList = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (aList != null && aList.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    sb.append(inputEdit.getText().toString());
                    sb.append(aList.get(0));
                    inputEdit.setText(sb.toString());
                    inputEdit.setSelection(sb.length());
                }
                break;
        }
    }

    public final void processSelectedImage(boolean scale) {
        File imageFile;
        if (scale) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass with inJustDecodeBounds only fills outWidth and outHeight and returns
            // no bitmap. calculateInSampleSize then picks the subsampling factor for the 2000x2000
            // target.
            options.inJustDecodeBounds = true;
            Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
            Logger.getInstance().debug(
                    " origin Bitmap  width==：" + options.outWidth + " height:::"
                            + options.outHeight);
            options.inSampleSize = CommonUtils.calculateInSampleSize(options, 2000, 2000);

            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            options.inJustDecodeBounds = false;
            try {
                bm = BitmapFactory.decodeFile(imagePath, options);
                // A file that cannot be decoded shows "no_png_upload" and returns with imagePath
                // still set.
                if (bm == null) {
                    Context context = getApplicationContext();
                    String info1 = ChatMainActivity.this.getString(ResourceUtils.getResourceId
                            (context, "string",
                                    "no_png_upload"));
                    Toast toast = Toast.makeText(context, info1, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }

                Logger.Console.instance.debug("compressed Bitmap ：width：："
                        + options.outWidth + "height:::" + options.outHeight
                        + "size:" + ((bm.getAllocationByteCount() / 1024))
                        + "KB");
            } catch (OutOfMemoryError e) {
                Logger.Console.instance.info("OutOfMemoryErrorOutOfMemoryErrorOutOfMemoryErrorOutOfMemoryError");
                Context context = getApplicationContext();
                Toast toast = Toast.makeText(context, getString(ResourceUtils.getResourceId(context, "string", "no_png_upload")), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            Logger.Console.instance.info("onActivityResult upload 2");
            String playerId = ElvaSessionState.ElvaSession.ChatState.deviceInfo.userId;
            String currentTime = Long.toString(System.currentTimeMillis());
            // The file name is the user id, '_' and the current milliseconds, which keeps names
            // distinct across uploads from one user.
            String file_name = playerId + "_" + currentTime;
            String path = Environment.getExternalStorageDirectory() + "/ElvaUploadImg/";

            Logger.Console.instance.info("onActivityResult upload 3");
            File dir = new File(path);
            // If the folder on external storage cannot be created, the app's private files
            // directory is used instead.
            if (!dir.exists()) {
                dir.mkdir();
                if (!dir.exists()) {
                    path = getApplicationContext().getFilesDir() + "/ElvaUploadImg/";
                    dir = new File(path);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                }
            }
            imageFile = new File(path, file_name + ".png");
            try {
                imageFile.createNewFile();
                FileOutputStream fileOutStream = new FileOutputStream(imageFile);
                // The stream is closed in finally even when compress fails, and the bitmap is
                // recycled only after the write completes without an exception.
                try {
                    if (bm.compress(Bitmap.CompressFormat.PNG, 10, fileOutStream)) {
                        fileOutStream.flush();
                    }
                } finally {
                    fileOutStream.close();
                }
                bm.recycle();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            imageFile = new File(imagePath);
        }
        Logger.getInstance().debug(
                "compressed imageFile ：length:" + (imageFile.length() / 1000) + "KB");

        // The re-encoded file must not exceed 2000 units of 1000 bytes. Example: 2,500,000 bytes
        // gives 2500 and shows "smaller_picture", with nothing added or sent.
        long fileMaxSize = 2 * 1000;
        if (imageFile.length() / 1000 > fileMaxSize) {
            Context context = getApplicationContext();
            String info1 = ChatMainActivity.this.getString(ResourceUtils.getResourceId(context,
                    "string", "smaller_picture"));
            Toast toast = Toast.makeText(context, info1, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            FileDeleteTask deleteTask = new FileDeleteTask(ChatMainActivity.this, imageFile);
            new Thread(deleteTask, "窗口一").start();

            DeviceInfo chatInfo = ElvaSessionState.ElvaSession.ChatState.deviceInfo;
                HashMap<String, String> msg = new HashMap<String, String>();
                msg.put("imgFlag", "1");
                msg.put("msg", "file://" + imageFile.getAbsolutePath());
                if (conversationMode) {
                    addAgentMessage(chatInfo.userName, chatInfo.playerId, msg, 0);
                } else {
                    addBotMessage(chatInfo.userName, chatInfo.playerId, msg, 0);
                }
                hideKeyboard();

        }
        // Cleared so a later permission result cannot reuse a path that has already been handled.
        imagePath = null;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the options menu hidden outside FAQ mode.
        if (!faqMode) {
            return false;
        } else {
            return true;
        }

    }

}
