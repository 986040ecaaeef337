/*
 * Shows help content in one screen that switches between a list pane (sections or FAQs in a
 * ListView) and a web pane (a WebView with a footer asking whether an FAQ helped). onCreate copies
 * the launch extras, inflates the layout by resource-name lookups and hands the URL to a show task
 * on the UI thread. The public static helpers take the activity as a parameter, so those tasks can
 * call back to configure the WebView, switch panes or load details. Back navigation first unwinds
 * the WebView history kept in urlHistory, then steps navLevel down from FAQ detail (3) to FAQ list
 * (2) to section list (1). Helpful and unhelpful votes update the footer at once and are sent on a
 * background thread, and several routes open ChatMainActivity with user details read from the
 * shared ChatState.
 */
package com.miraro.chatbot;

import app.chatbot.ui.task.WebViewActivitySectionListTask;
import app.chatbot.ui.task.WebViewActivityFaqDetailTask;
import app.chatbot.ui.task.WebViewActivityWebViewClient;
import app.chatbot.ui.task.WebViewActivityLoadDetailTask;
import app.chatbot.ui.task.WebViewActivityShowTask;
import app.chat.bot.state.ChatState;
import elva.sdk.storage.FaqLoader;
import app.chat.ui.FaqAdapter;
import app.chat.message.util.ChatDownloadListener;
import app.chat.message.util.CommonUtils;
import app.chat.message.util.Logger;
import app.chat.message.util.ResourceUtils;
import app.chat.message.util.StatsReporter;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.db.model.Faq;
import com.miraro.chatbot.db.model.Section;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * All state is held in public fields, which the static helpers below read and write through the
 * activity instance passed to them.
 */
public class WebViewActivity extends Activity {

    /**
     * Copy of the launch extras; stays null when the activity starts without extras.
     */
    public Bundle params;

    /**
     * Defaults to 1 and is replaced by the "showType" extra; values 1 and 2 make onCreate read
     * "url", and handleBack also branches on this value.
     */
    public int showType = 1;
    public String keyword = "";
    /**
     * Forwarded unchanged as the "customData" extra whenever startChatMain opens the chat screen.
     */
    public String customData = "";
    /**
     * The FAQ whose detail is shown; its mark drives the footer text, and updateQuestionFooter
     * dereferences it, so it must be set before that call.
     */
    public Faq currentFaq;
    /**
     * Stays empty unless showType is 1 or 2 and the extras carry "url"; onCreate passes it to the
     * show task.
     */
    public String url = "";

    public WebView webView;
    public RelativeLayout webContainer;

    public FaqLoader faqRepository;

    /**
     * In handleBack, while it holds more than one entry the last one is popped alongside
     * webView.goBack(); with exactly one entry and an FAQ open it is cleared and the FAQ detail is
     * reloaded.
     */
    public List<String> urlHistory = new ArrayList<String>();
    /**
     * Reset to false in onCreate; handleBack only tries its section-list fallbacks when this is
     * true.
     */
    public boolean allowBack;

    public List<Faq> faqs = new ArrayList<Faq>();
    public ListView faqList;
    public RelativeLayout listContainer;
    public List<Section> sections = new ArrayList<Section>();
    /**
     * Depth of the help navigation as handleBack steps it down: 3 FAQ detail, 2 FAQ list, 1
     * section list.
     */
    public int navLevel;
    /**
     * Callback of the one file chooser request that is waiting for an answer; it is cleared after
     * every answer so it is never answered twice.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Read once, when configureWebView builds the chrome client; true keeps the progress bar
     * hidden for the whole load.
     */
    public boolean progressHidden;

    public ProgressBar progressBar;
    public String pendingText;

    public LinearLayout questionFooter;
    public TextView footerMessage;
    public TextView contactUsButton, helpfulButton, unhelpfulButton;

    /**
     * FAQDETAIL selects the web pane and both other values select the list pane; setAdapterFor
     * tells SECTIONLIST apart from the rest.
     */
    public enum PageType {
        SECTIONLIST, FAQLIST, FAQDETAIL,
        ;
    }

    /**
     * When false, updateQuestionFooter leaves the footer untouched.
     */
    public boolean enabled = true;

    /**
     * Static bridge so code that only holds the activity can open the chat screen with a chosen
     * showType.
     */
    public static void openChatMain(WebViewActivity activity, int showType) {
        activity.startChatMain(showType);
    }

    /**
     * Static bridge to applyPaneVisibility for code that only holds the activity.
     */
    public static void showPane(WebViewActivity activity, PageType pageType) {
        activity.applyPaneVisibility(pageType);
    }

    // 通过反射关闭永久菜单键标记，使溢出菜单显示在ActionBar中
    public static void disablePermanentMenuKey(WebViewActivity activity) {
        // Any failure, such as the field being absent on the running platform, is caught and
        // printed, and the menu key setting stays as it was.
        try {
            ViewConfiguration configuration = ViewConfiguration.get(activity);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(configuration, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request code 1111, the one onShowFileChooser starts, is handled; OK delivers the chosen
     * URIs and CANCELED delivers null, so the WebView gets an answer to its chooser request either
     * way.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.getInstance().info("ChatMainFragment onActivityResult()1");
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1111:
                        // Nothing to answer if no chooser request is pending.
                        if (filePathCallback == null) {
                            return;
                        }
                        // parseResult turns the returned intent into the URI array the WebView
                        // expects, or null if there is none; the callback is then cleared so
                        // onShowFileChooser does not see a stale one.
                        Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                        filePathCallback.onReceiveValue(results);
                        filePathCallback = null;
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                switch (requestCode) {
                    case 1111:
                        if (filePathCallback == null) {
                            return;
                        }
                        // Null tells the WebView the pick was cancelled, which ends its pending
                        // chooser request.
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                        break;
                }
                break;
        }
    }


    /**
     * The screen is built only when the extras contain "showType"; otherwise onCreate logs and
     * returns without setting a content view.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.getInstance().info("WebViewActivity onCreate()1");
        //获取intent对象
        Intent localIntent = getIntent();
        //获得action
        localIntent.getAction();
        //获取Uri 资源
        localIntent.getDataString();

        allowBack = false;

        //得到传过来的bundle对象
        Bundle localBundle = getIntent().getExtras();
        if (localBundle != null) {
            // Works on a copy of the extras, so later reads and changes do not touch the intent's
            // own Bundle.
            this.params = new Bundle(localBundle);
            if (this.params != null) {
                if (this.params.containsKey("showType")) {

                    this.showType = this.params.getInt("showType");
                    ResourceUtils.resources = null;

                    // Only types 1 and 2 read the "url" extra, so any other type leaves url empty.
                    if((this.showType == 1) || (this.showType == 2)) {
                        // 通过key值找到相应的value  当通过key值无法匹配value时，会返回null值
                        if (this.params.containsKey("url")) {
                            this.url = this.params.getString("url");
                            Logger.Shared.INSTANCE.debug("进入到WebViewActivity,url:----" + url);
                        }
                        if (this.params.containsKey("hideContactCustomer")) {
                            this.params.getBoolean("hideContactCustomer");
                        }
                    }

                    Logger.Shared.INSTANCE.info("WebViewActivity onCreate() getParams ok");

                    // Publishes the activity through static fields; the weak reference lets the
                    // activity be garbage-collected even though a static field points to it.
                    ImageBindingAdapter.webViewActivityRef = new WeakReference<WebViewActivity>(this);
                    ImageBindingAdapter.appContext = this.getApplicationContext();

                    // requestWindowFeature must run before setContentView, or the platform throws.
                    requestWindowFeature(Window.FEATURE_ACTION_BAR);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // Layout and view IDs are looked up by name at runtime through ResourceUtils
                    // rather than through generated R constants.
                    setContentView(ResourceUtils.getResourceId(this, "layout", "ab__faq"));
                    ActionBar localActionBar = getActionBar();
                    if (localActionBar != null) {
                        localActionBar.setDisplayHomeAsUpEnabled(true);
                    }

                    this.listContainer = ((RelativeLayout) findViewById(ResourceUtils.getResourceId(this, "id", "ab__faq_list_container")));
                    this.faqList = ((ListView) findViewById(ResourceUtils.getResourceId(this, "id", "ab__faq_list")));
                    this.webContainer = ((RelativeLayout) findViewById(ResourceUtils.getResourceId(this, "id", "ab__faq_web_container")));
                    this.webView = ((WebView) findViewById(ResourceUtils.getResourceId(this, "id", "ab__faq_web_main")));
                    this.questionFooter = ((LinearLayout) findViewById(ResourceUtils.getResourceId(this, "id", "ab__faq_question_footer")));
                    this.footerMessage = ((TextView) findViewById(ResourceUtils.getResourceId(this, "id", "ab__faq_question_footer_message")));
                    this.unhelpfulButton = ((TextView) findViewById(ResourceUtils.getResourceId(this, "id", "ab__faq_unhelpful_button")));
                    this.helpfulButton = ((TextView) findViewById(ResourceUtils.getResourceId(this, "id", "ab__faq_helpful_button")));
                    this.contactUsButton = ((TextView) findViewById(ResourceUtils.getResourceId(this, "id", "ab__faq_contact_us_button")));

                    // One listener serves all three footer buttons and tells them apart by view
                    // ID.
                    ButtonClickListener localButtonClickListener = new ButtonClickListener();
                    this.helpfulButton.setOnClickListener(localButtonClickListener);
                    this.unhelpfulButton.setOnClickListener(localButtonClickListener);
                    this.contactUsButton.setOnClickListener(localButtonClickListener);
                    // The footer stays hidden until an FAQ detail calls updateQuestionFooter.
                    this.questionFooter.setVisibility(View.GONE);

                    this.progressBar = ((ProgressBar) findViewById(ResourceUtils.getResourceId(this, "id", "ab__faq_progressbar")));
                    this.progressBar.setVisibility(View.GONE);

                    // onCreate runs on the UI thread, so runOnUiThread runs the show task at once,
                    // before onCreate returns.
                    runOnUiThread(new WebViewActivityShowTask(this, this.url));
                    return;
                } else {
                    Logger.Shared.INSTANCE.info("WebViewActivity onCreate() showType = null");
                    return;
                }
            } else {
                Logger.Shared.INSTANCE.info("WebViewActivity onCreate() bundle = null");
                return;
            }
        } else {
            Logger.Shared.INSTANCE.info("WebViewActivity onCreate() extras = null");
        }
    }

    /**
     * The back key is consumed only when handleBack moved somewhere; otherwise the default
     * behaviour runs.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (handleBack()))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The settings item opens the chat screen with showType 0.
        if (itemId == ResourceUtils.getResourceId(this, "id", "action_settings")) {
            startChatMain(0);
            return true;
        }
        // 999 is the item onPrepareOptionsMenu adds while self service is offered.
        if (itemId == 999) {

            if (questionFooter.getVisibility() != View.GONE) {
                questionFooter.setVisibility(View.GONE);
            }
            // 加载 客户自助界面
            String uid = ChatState.Holder.INSTANCE.userInfo.userId;
            String serverId = ChatState.Holder.INSTANCE.userInfo.serverId;
            String appId = ChatState.Holder.INSTANCE.appConfig.getAppId();
            Long tsLong = System.currentTimeMillis();
            // sig is the MD5 of the decimal timestamp followed by uid, a fixed string, serverId
            // and appId; for example timestamp 12345 with uid "u1", serverId "s1" and appId "a1"
            // hashes "12345u1" + fixed string + "s1a1".
            String signSource = uid + "YOUR_SIGN_SECRET" + serverId + appId;
            String sig = CommonUtils.md5(Long.toString(tsLong) + signSource);

            // Builds the POST body as key=value pairs joined by &, in the order uid, serverId,
            // sig, appId, timestamp, faqId; the same tsLong feeds both sig and timestamp, so they
            // always match.
            StringBuffer askAQuestionParams = new StringBuffer();
            askAQuestionParams.append("uid=").append(uid);
            askAQuestionParams.append("&").append("serverId=").append(serverId);
            askAQuestionParams.append("&").append("sig=").append(sig);
            askAQuestionParams.append("&").append("appId=").append(appId);
            askAQuestionParams.append("&").append("timestamp=").append(Long.toString(tsLong));
            askAQuestionParams.append("&").append("faqId=").append((String) null);

            // After posting, both self service fields are cleared, so the next
            // onPrepareOptionsMenu no longer adds item 999.
            webView.postUrl(ChatState.Holder.INSTANCE.selfServiceUrl, askAQuestionParams.toString().getBytes());
            ChatState.Holder.INSTANCE.showSelfService = false;
            ChatState.Holder.INSTANCE.selfServiceUrl = "";
            return true;
        } else if (itemId == android.R.id.home) {
            // The home arrow steps back inside the help screens when it can and only closes the
            // activity when handleBack has nothing left.
            if (handleBack())
                return true;
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // Group 1 is removed before it may be added again, so repeated prepare calls never show
        // the self service item twice.
        menu.removeGroup(1);

        if (ChatState.Holder.INSTANCE.showSelfService) {
            menu.add(1, 999, 1, getString(ResourceUtils.getResourceId(this, "string", "self_service_interface")));
        }

        return true;
    }

    public static void notifyUiThread(WebViewActivity activity, int uid, int server, int receiver, int type, String fileType, String fileUrl, int startIndex) {
        // Only startIndex, fileType and fileUrl reach the detail-load task, which runs on the UI
        // thread.
        activity.runOnUiThread(new WebViewActivityLoadDetailTask(activity, startIndex, fileType, fileUrl));
    }

    public static void configureWebView(WebViewActivity activity) {
        // In debuggable builds, remote inspection is switched on; the setting is static and
        // applies to every WebView in the process.
        if ((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // webView and progressBar must already be set by onCreate before this runs, since both are
        // dereferenced.
        android.webkit.WebSettings webSettings = activity.webView.getSettings();

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(activity.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettings.setAllowFileAccess(true);

        activity.webView.requestFocus();
        activity.webView.setBackgroundColor(Color.WHITE);

        // The bar starts hidden; ProgressChromeClient shows it again while progress is below 80.
        if (activity.progressBar.getVisibility() != ProgressBar.GONE)
            activity.progressBar.setVisibility(ProgressBar.GONE);

        activity.webView.setWebViewClient(new WebViewActivityWebViewClient(activity));
        // The chrome client copies progressHidden now, so changing the field later does not affect
        // this client.
        activity.webView.setWebChromeClient(activity.new ProgressChromeClient(activity.progressHidden));
        activity.webView.setDownloadListener(new ChatDownloadListener(activity));

        //启用了DomStorage 即本地存储是可用的
        activity.webView.getSettings().setDomStorageEnabled(true);
        //WebView中的缓存机制
        activity.webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        //缓存路径,数据库路径等
        String cacheDirPath = activity.getApplicationContext().getCacheDir().getAbsolutePath();
        //app缓存有效
        activity.webView.getSettings().setAppCachePath(cacheDirPath);
        activity.webView.getSettings().setAllowFileAccess(true);

        activity.webView.getSettings().setAppCacheEnabled(true);
        activity.webView.getSettings().setDatabaseEnabled(true);
    }

    /**
     * FAQDETAIL shows the web pane and hides the list, leaving the footer to updateQuestionFooter;
     * the list types do the opposite and also hide the footer. Visibility is compared first so
     * unchanged views are not set again.
     */
    public final void applyPaneVisibility(PageType pageType) {
        if (pageType == PageType.FAQDETAIL) {
            if (this.listContainer.getVisibility() != View.GONE)
                this.listContainer.setVisibility(View.GONE);
            if (this.webContainer.getVisibility() != View.VISIBLE)
                this.webContainer.setVisibility(View.VISIBLE);
        } else {
            if (this.listContainer.getVisibility() != View.VISIBLE)
                this.listContainer.setVisibility(View.VISIBLE);
            if (this.webContainer.getVisibility() != View.GONE)
                this.webContainer.setVisibility(View.GONE);
            if (this.questionFooter.getVisibility() != View.GONE)
                this.questionFooter.setVisibility(View.GONE);
        }
    }

    /**
     * pageType is final because the Runnable captures it. Each call builds a new FaqAdapter over
     * sections or faqs and scrolls to the top; any exception is swallowed, so a failure leaves the
     * previous adapter in place.
     */
    public final void setAdapterFor(final PageType pageType) {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (pageType == PageType.SECTIONLIST) {
                        WebViewActivity.this.faqList.setAdapter(new FaqAdapter(WebViewActivity.this, sections));
                    } else {
                        WebViewActivity.this.faqList.setAdapter(new FaqAdapter(WebViewActivity.this, faqs));
                    }
                    WebViewActivity.this.faqList.setSelection(0);
                } catch (Exception localException) {
                }
            }
        });
    }

    /**
     * Unhelpful sets shouldMark, helpful sets both flags, and contact us only opens the chat
     * screen, so only the two vote buttons record a mark.
     */
    public class ButtonClickListener implements View.OnClickListener {
        public ButtonClickListener() {
        }

        public void onClick(View view) {
            int viewId = view.getId();
            boolean helpful = false;
            boolean shouldMark = false;
            if (viewId == ResourceUtils.getResourceId(WebViewActivity.this, "id", "ab__faq_unhelpful_button")) {
                shouldMark = true;
            } else if (viewId == ResourceUtils.getResourceId(WebViewActivity.this, "id", "ab__faq_helpful_button")) {
                helpful = true;
                shouldMark = true;
            } else if (viewId == ResourceUtils.getResourceId(WebViewActivity.this, "id", "ab__faq_contact_us_button")) {
                startChatMain(0);
                helpful = false;
            }
            if (!shouldMark)
                return;
            // A vote without an open FAQ is dropped.
            if (currentFaq == null)
                return;
            // Final copies for the background Runnable; capturing faq now means a later change to
            // currentFaq cannot redirect the vote.
            final boolean helpfulFlag = helpful;
            // mark becomes 1 or -1, so updateQuestionFooter shows the thank-you text and hides
            // both vote buttons, which keeps the same FAQ from being voted on twice from the
            // footer.
            WebViewActivity.this.currentFaq.mark = (helpfulFlag ? 1 : -1);
            WebViewActivity.updateQuestionFooter(WebViewActivity.this);
            final Faq faq = currentFaq;
            // The network call runs off the UI thread; if it fails the error is printed and the
            // local mark stays set. A helpful vote reports "5", otherwise "6".
            new Thread(new Runnable() {
                public void run() {
                    try {
                        faqRepository.api.markHelpful(helpfulFlag, faq.faqId);

                        StatsReporter.report(faq.faqId, helpfulFlag ? "5" : "6");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        public boolean hideProgress;

        public ProgressChromeClient(boolean hide) {
            this.hideProgress = hide;
        }

        /**
         * With hideProgress set, progress is ignored. Otherwise the bar shows below 80 and hides
         * at 80 or above: progress 45 shows it and 80 hides it.
         */
        public void onProgressChanged(WebView view, int newProgress) {
            if (this.hideProgress)
                return;
            if (80 <= newProgress) {
                if (View.GONE != WebViewActivity.this.progressBar.getVisibility())
                    WebViewActivity.this.progressBar.setVisibility(View.GONE);
                return;
            }
            if (WebViewActivity.this.progressBar.getVisibility() != ProgressBar.VISIBLE)
                WebViewActivity.this.progressBar.setVisibility(ProgressBar.VISIBLE);
        }

        /**
         * Any earlier pending request is answered with null first, so it ends as cancelled before
         * the new callback is stored.
         */
        @TargetApi(21)
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams chooserParams) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }

            filePathCallback = callback;
            Intent intent = chooserParams.createIntent();
            try {
                // Returning true promises the WebView that onActivityResult will answer the
                // callback; if no app can pick files, the callback is dropped and false tells the
                // WebView the chooser was not shown.
                startActivityForResult(intent, 1111);
                return true;
            } catch (ActivityNotFoundException ex) {
                filePathCallback = null;
                return false;
            }
        }

    }

    /**
     * Requires currentFaq to be non-null. A mark of -1 or 1 shows a thank-you message with every
     * button hidden; any other value, such as 0, asks the yes/no question with the two vote
     * buttons shown. Contact us stays hidden in every case.
     */
    public static void updateQuestionFooter(WebViewActivity activity) {

        if (activity.enabled) {
            if (activity.questionFooter.getVisibility() != View.VISIBLE) {
                activity.questionFooter.setVisibility(View.VISIBLE);
            }
            switch (activity.currentFaq.mark) {
                case -1:
                    activity.footerMessage.setText(ResourceUtils.getResourceId(activity, "string", "mark_unhelpful_toast"));
                    activity.contactUsButton.setVisibility(View.GONE);
                    activity.helpfulButton.setVisibility(View.GONE);
                    activity.unhelpfulButton.setVisibility(View.GONE);
                    break;
                case 1:
                    activity.footerMessage.setText(ResourceUtils.getResourceId(activity, "string", "mark_helpful_toast"));
                    activity.contactUsButton.setVisibility(View.GONE);
                    activity.helpfulButton.setVisibility(View.GONE);
                    activity.unhelpfulButton.setVisibility(View.GONE);
                    break;
                default:
                    activity.footerMessage.setText(ResourceUtils.getResourceId(activity, "string", "mark_yes_no_question"));
                    activity.contactUsButton.setVisibility(View.GONE);
                    activity.unhelpfulButton.setVisibility(View.VISIBLE);
                    activity.helpfulButton.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    /**
     * Tries each step in order and returns true at the first that applies. For example, with
     * urlHistory [a, b] the page goes back to a; with only [a] and an FAQ open, the FAQ detail is
     * reloaded; otherwise navLevel drops from 3 to 2 or from 2 to 1.
     */
    public boolean handleBack() {
        if (webView != null && webView.canGoBack()) {
            if (urlHistory.size() > 0) {
                if (urlHistory.size() > 1) {
                    urlHistory.remove(urlHistory.size() - 1);
                    webView.goBack();
                    Logger.log("elva", "1");
                    return true;
                } else if (this.currentFaq != null) {
                    urlHistory.clear();
                    runOnUiThread(new WebViewActivityFaqDetailTask(this, this.currentFaq));
                    Logger.log("elva", "2");
                    return true;
                }
            }
        }
        // True only at navLevel 3; with no FAQs loaded, the level 2 branch is skipped and the
        // allowBack fallbacks are tried.
        if ((navLevel > 1) && (navLevel == 3)) {
            if (faqs.size() > 0) {
                // Loads an empty HTML page so the hidden WebView no longer holds the old FAQ page.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                applyPaneVisibility(PageType.FAQLIST);
                setAdapterFor(PageType.FAQLIST);
                navLevel = 2;
                Logger.log("elva", "3");
                return true;
            }
        } else if (navLevel == 2 && sections.size() > 0) {
            applyPaneVisibility(PageType.SECTIONLIST);
            setAdapterFor(PageType.SECTIONLIST);
            navLevel = 1;
            Logger.log("elva", "4");
            return true;
        }

        // The fallbacks below are only tried when allowBack is set; otherwise the method returns
        // false.
        if (allowBack) {
            if (showType == 1
                    && (!TextUtils.isEmpty(null))) {
                if (currentFaq != null) {
                    if (navLevel != 1 && navLevel != 2) {
                        throw new NullPointerException();
                    }
                }

                if (navLevel == 2) {
                    runOnUiThread(new WebViewActivitySectionListTask(this));
                    Logger.log("elva", "6");
                    return true;
                }
            } else if (showType == 2
                    && (!TextUtils.isEmpty(keyword))
                    && (navLevel == 2)) {
                // With showType 2, a non-empty keyword and the FAQ list open, back reloads the
                // section list through a task on the UI thread.
                runOnUiThread(new WebViewActivitySectionListTask(this));
                Logger.log("elva", "7");
                return true;
            }
        }

        // false lets onKeyDown fall through to the default back handling and lets the home item
        // finish the activity.
        return false;
    }

    /**
     * Blank user fields fall back to defaults: the device ID for the user ID, "anonymous" for the
     * name and "1" for the server, so a user with an empty userId is sent as their deviceId.
     */
    public final void startChatMain(int showType) {
        Intent intent = new Intent(this, ChatMainActivity.class);

        String uid = CommonUtils.isBlank(ChatState.Holder.INSTANCE.userInfo.userId) ? ChatState.Holder.INSTANCE.device.deviceId : ChatState.Holder.INSTANCE.userInfo.userId;
        String userName = CommonUtils.isBlank(ChatState.Holder.INSTANCE.userInfo.userName) ? "anonymous" : ChatState.Holder.INSTANCE.userInfo.userName;
        String serverId = CommonUtils.isBlank(ChatState.Holder.INSTANCE.userInfo.serverId) ? Integer.toString(1) : ChatState.Holder.INSTANCE.userInfo.serverId;

        intent.putExtra("userName", userName);
        intent.putExtra("userPic", "default_player_elva");
        intent.putExtra("userId", uid);
        intent.putExtra("serverId", serverId);
        intent.putExtra("parseId", "YOUR_PARSE_ID");
        String customDataNow = this.customData;
        Logger.getInstance().debug("FAQActivity 到 ChatMainActivity传的是----" + customDataNow);
        intent.putExtra("customData", customDataNow);
        intent.putExtra("showType", showType);
        startActivity(intent);
    }

}
