/*
 * Shows help content for a support chat: either a list of sections and FAQs in a ListView or one
 * FAQ's HTML in a WebView. When the local store has no data, it hands a remote page URL to a
 * detail task instead. onCreate takes its parameters from a VIEW deep link or from intent extras,
 * fills in default session identity, and then opens a FAQ, a section or the top section list based
 * on showType. The fields navLevel, history and the two lists record where the user is, and
 * handleBackPress uses them to step back. The footer buttons record feedback on currentFaq, and
 * the menu either opens ChatMainActivity or posts a signed self-service request into the WebView.
 */
package com.miraro.chatbot;

import app.chatbot.ui.task.FaqActivityLoadDetailTask;
import app.chatbot.ui.task.FaqActivityLoadSectionTask;
import app.chatbot.ui.task.FaqChromeClient;
import app.chatbot.ui.task.FaqWebViewClient;
import app.daltelio.util.ChatMqttClient;
import app.daltelio.session.ElvaSession;
import elva.sdk.storage.FaqLoader;
import app.chat.ui.FaqAdapter;
import app.chat.message.util.ChatDownloadListener;
import app.chat.message.util.CommonUtils;
import app.chat.message.util.Logger;
import app.chat.message.util.ResourceUtils;
import app.chat.message.util.StatsReporter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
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

public class FAQActivity extends Activity {
    public WebView webView;

    public ProgressBar progressBar;
    public RelativeLayout webContainer;
    public RelativeLayout listContainer;
    public ListView faqList;
    public LinearLayout questionFooter;
    public TextView footerMessage;
    public TextView unhelpfulButton;
    public TextView helpfulButton;
    public TextView contactUsButton;

    /**
     * The FAQ whose stored content is rendered in the WebView. It is set only when showFaqDetail
     * has non-empty content, and the footer, the feedback clicks and the back handling all read
     * it.
     */
    public Faq currentFaq;

    /**
     * Selects the start screen: 1 opens the FAQ named by faqId, 2 opens the section named by
     * sectionId, and any other value loads the top section list.
     */
    public int showType = 0;
    public String faqId;
    /**
     * Starts empty so that showType 2 without a section id falls through to the section list in
     * onCreate.
     */
    public String sectionId = "";
    public boolean hideContactCustomer;
    public boolean hideSelfService;

    public Bundle params;

    public FaqLoader faqManager;

    /**
     * Backing lists for the ListView adapter; loadSectionList replaces sections, and sets it to
     * null when the loader is not ready.
     */
    public List<Section> sections = new ArrayList<Section>();
    public List<Faq> faqs = new ArrayList<Faq>();
    /**
     * How deep the list navigation is: PRIMARY is the top sections, SECONDARY a subsection list,
     * FAQMENU a FAQ list and FAQDETAIL a FAQ opened from that list. handleBackPress steps it back
     * one level at a time.
     */
    public NavLevel navLevel = NavLevel.PRIMARY;

    /**
     * True only when the activity was opened by an ACTION_VIEW intent with data; it enables the
     * extra back-navigation cases at the end of handleBackPress.
     */
    public boolean fromViewIntent;
    /**
     * updateFooter does nothing while this is false.
     */
    public boolean footerEnabled = true;

    public boolean showConversationFlag;
    public boolean directConversation;

    /**
     * Page trail for back navigation inside the WebView; handleBackPress uses the WebView path
     * only while this list is non-empty.
     */
    public List<String> history = new ArrayList<String>();
    public String customData = "";

    public boolean logLifecycle = true;

    /**
     * Set once local FAQ content has been rendered.
     */
    public boolean detailShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.getInstance().info("FAQActivity onCreate()1");
        Intent intent = getIntent();

        boolean isViewIntent = Intent.ACTION_VIEW.equals(intent.getAction());
        String viewData = intent.getDataString();
        if (isViewIntent && viewData != null) {
            fromViewIntent = true;
            Logger.Holder.INSTANCE.info("action view:" + viewData);
            String[] key = viewData.split("/");
            Bundle bundle = new Bundle();
            int keyLength = key.length;
            // Defaults to 2. A "sectionInfo/45" tail keeps 2 and supplies sectionPublishId "45",
            // while a link with unknown or too few parts keeps 2 with no id, which later loads the
            // plain section list.
            int type = 2;
            if (keyLength > 2) {
                String itemType = key[keyLength - 2];
                String itemValue = key[keyLength - 1];
                if (CommonUtils.equalsNonNull(itemType, "faqInfo")) {
                    bundle.putString("faqId", itemValue);
                    type = 1;
                } else if (CommonUtils.equalsNonNull(itemType, "sectionInfo")) {
                    bundle.putString("sectionPublishId", itemValue);
                }
            }
            bundle.putInt("showType", type);
            // Deep-linked screens always hide both the self-service menu item and the
            // contact-customer menu.
            bundle.putBoolean("hideSelferviceInterface", true);
            bundle.putBoolean("hideContactCustomer", true);
            params = new Bundle(bundle);
        } else {
            fromViewIntent = false;
            // Without extras the method returns before setContentView, so the activity stays
            // without a layout.
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                Logger.Holder.INSTANCE.info("FAQActivity onCreate() extras = null");
                return;
            }
            params = new Bundle(bundle);
        }
        if (params == null) {
            Logger.Holder.INSTANCE.info("FAQActivity onCreate() bundle = null");
            return;
        }
        // showType is required; without it no views are set up.
        if (!params.containsKey("showType")) {
            Logger.Holder.INSTANCE.info("FAQActivity onCreate() showType = null");
            return;
        }
        showType = params.getInt("showType");
        ResourceUtils.resources = null;
        ElvaSession elvaSession = ElvaSession.Holder.INSTANCE;

        // Identity falls back step by step: uid comes from chatUser unless loginInfo has a
        // non-empty userId, serverId defaults to "-1", and the name defaults to "anonymous".
        String uid = elvaSession.chatUser.userId;
        if (elvaSession.loginInfo != null && elvaSession.loginInfo.userId != null && !elvaSession.loginInfo.userId.equals("")) {
            uid = elvaSession.loginInfo.userId;
        }
        String serverId = "-1";
        if (elvaSession.loginInfo != null && elvaSession.loginInfo.serverId != null && !elvaSession.loginInfo.serverId.equals("")) {
            serverId = elvaSession.loginInfo.serverId;
        }
        String name = "anonymous";
        if (elvaSession.loginInfo != null && elvaSession.loginInfo.userName != null && !elvaSession.loginInfo.userName.equals("")) {
            name = elvaSession.loginInfo.userName;
        }

        // Only showType 1 or 2 writes the resolved identity back into the shared loginInfo with
        // status "0" and reads the optional flags. Any other type leaves all the hide and
        // conversation flags false.
        if (1 == this.showType || 2 == this.showType) {
            elvaSession.loginInfo.userName = name;
            elvaSession.loginInfo.userId = uid;
            elvaSession.loginInfo.serverId = serverId;
            elvaSession.loginInfo.status = "0";
            if (1 == this.showType) {
                if (params.containsKey("faqId")) {
                    faqId = params.getString("faqId");
                }
            } else {
                if (params.containsKey("sectionPublishId")) {
                    sectionId = params.getString("sectionPublishId");
                }
            }
            if (params.containsKey("customData")) {
                customData = params.getString("customData");
                Logger.Holder.INSTANCE.debug("进入到faq~,从得到的customData:----" + customData);
            }
            if (params.containsKey("hideSelferviceInterface")) {
                hideSelfService = params.getBoolean("hideSelferviceInterface");
            }

            if (params.containsKey("hideContactCustomer")) {
                hideContactCustomer = params.getBoolean("hideContactCustomer");
            }
            if (params.containsKey("showConversationFlag")) {
                showConversationFlag = params.getBoolean("showConversationFlag");
            }

            if (params.containsKey("directConversation")) {
                directConversation = params.getBoolean("directConversation");
            }
        }

        Logger.Holder.INSTANCE.info("FAQActivity onCreate() getParams ok");
        // Window features must be requested before setContentView, so this has to stay ahead of
        // the layout call below.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // hide the hardware menu key so the overflow menu is shown in the action bar
        try {
            // The reflective write is wrapped so that a missing field or a refused access is
            // silently ignored.
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
        }

        // The layout and every view below are looked up by resource name through ResourceUtils, so
        // the names must match the packaged resources exactly.
        setContentView(ResourceUtils.getResourceId(FAQActivity.this, "layout", "ab__faq"));
        // Held weakly, so ImageBindingAdapter can reach this activity without keeping it alive
        // after it is destroyed.
        ImageBindingAdapter.faqActivityRef = new WeakReference<>(this);
        ImageBindingAdapter.appContext = getApplicationContext();

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        listContainer = findViewById(ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_list_container"));
        faqList = findViewById(ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_list"));
        webContainer = findViewById(ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_web_container"));
        webView = findViewById(ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_web_main"));
        questionFooter = findViewById(ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_question_footer"));
        footerMessage = findViewById(ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_question_footer_message"));
        unhelpfulButton = findViewById(ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_unhelpful_button"));
        helpfulButton = findViewById(ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_helpful_button"));
        contactUsButton = findViewById(ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_contact_us_button"));

        // One listener serves all three footer buttons and tells them apart by view id.
        View.OnClickListener buttonListener = new FeedbackClickListener();
        helpfulButton.setOnClickListener(buttonListener);
        unhelpfulButton.setOnClickListener(buttonListener);
        contactUsButton.setOnClickListener(buttonListener);

        progressBar = findViewById(ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_progressbar"));
        progressBar.setVisibility(View.GONE);

        faqManager = new FaqLoader();

        // The local FAQ is read only when the loader is ready; otherwise null is passed, and
        // showFaqDetail then loads the remote page for faqId.
        if (showType == 1) { //show faq detail
            Faq faq = null;
            if (faqManager.isReady()) {
                faq = faqManager.faqDao.getFaq(faqId);
            }
            showFaqDetail(faq);
        } else if (showType == 2 && !TextUtils.isEmpty(sectionId)) { //show faq section
            openSection(sectionId);
        } else { //default
            loadSectionList();
        }
    }

    /**
     * Runs on the UI thread: it shows the list pane, then reads the sections. When there are none,
     * the remote FAQ list URL goes to showPopup; otherwise an adapter is bound. Exceptions are
     * printed and the screen is left as it is.
     */
    public void loadSectionList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    switchToPane(ViewState.SECTIONLIST);
                    sections = !faqManager.isReady() ? null : faqManager.sectionDao.getSections();
                    if (sections == null || sections.size() == 0) {
                        String url = ChatMqttClient.getFaqListUrl();

                        showPopup(FAQActivity.this, 0, 90, 620, 853, url, "", 0);
                        disablePermanentMenuKey(FAQActivity.this);
                    } else {
                        setAdapterFor(ViewState.SECTIONLIST);
                        // navLevel is reset to PRIMARY only when local sections exist.
                        navLevel = NavLevel.PRIMARY;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * The section lookup runs on the calling thread and only the view work is posted. The section
     * is null when the loader is not ready.
     */
    public void openSection(final String publishId) {
        Section parent = null;
        parent = !faqManager.isReady() ? null : faqManager.sectionDao.getSection(publishId);
        runOnUiThread(new FaqActivityLoadSectionTask(FAQActivity.this, parent));
    }

    /**
     * Renders a FAQ on the UI thread. Stored content goes straight into the WebView; a missing FAQ
     * or empty content switches to the remote page.
     */
    public final void showFaqDetail(final Faq faq) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    switchToPane(ViewState.FAQDETAIL);
                    // The remote fallback uses the faqId field, not the passed FAQ. The footer is
                    // hidden because there is no currentFaq feedback to show for that page.
                    if (faq == null || TextUtils.isEmpty(faq.content)) {
                        if (questionFooter.getVisibility() != View.GONE) {
                            questionFooter.setVisibility(View.GONE);
                        }
                        String url = ChatMqttClient.getFaqUrl(faqId);
                        showPopup(FAQActivity.this, 0, 90, 620, 853, url, "", 0);
                        disablePermanentMenuKey(FAQActivity.this);
                    } else {
                        currentFaq = faq;
                        detailShown = true;
                        configureWebView(FAQActivity.this);
                        // Passing a null base URL means relative links in the content resolve
                        // against about:blank.
                        webView.loadDataWithBaseURL(null, faq.content, "text/html", "utf-8", null);
                        updateFooter(FAQActivity.this);
                        disablePermanentMenuKey(FAQActivity.this);
                        // Only a FAQ opened from a FAQ list moves to FAQDETAIL, so back returns to
                        // that list. A FAQ opened directly keeps its current level.
                        if (navLevel == NavLevel.FAQMENU) {
                            navLevel = NavLevel.FAQDETAIL;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Precondition: currentFaq is non-null. A feedbackState of 1 shows the helpful message, -1
     * shows the unhelpful message, and any other value shows the yes/no question with both
     * buttons. The contact button is hidden in all three cases.
     */
    public static void updateFooter(FAQActivity activity) {
        if (activity.footerEnabled) {
            if (activity.questionFooter.getVisibility() != View.VISIBLE) {
                activity.questionFooter.setVisibility(View.VISIBLE);
            }
            if (activity.currentFaq.feedbackState == 1) {
                activity.footerMessage.setText(ResourceUtils.getResourceId(activity, "string", "mark_helpful_toast"));
                activity.contactUsButton.setVisibility(View.GONE);
                activity.helpfulButton.setVisibility(View.GONE);
                activity.unhelpfulButton.setVisibility(View.GONE);
            }else if(activity.currentFaq.feedbackState == -1){
                activity.footerMessage.setText(ResourceUtils.getResourceId(activity, "string", "mark_unhelpful_toast"));
                activity.contactUsButton.setVisibility(View.GONE);
                activity.helpfulButton.setVisibility(View.GONE);
                activity.unhelpfulButton.setVisibility(View.GONE);
            }
            else {
                activity.footerMessage.setText(ResourceUtils.getResourceId(activity, "string", "mark_yes_no_question"));
                activity.contactUsButton.setVisibility(View.GONE);
                activity.unhelpfulButton.setVisibility(View.VISIBLE);
                activity.helpfulButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        int itemId = item.getItemId();

        // The settings item starts the chat with showType 3 when directConversation is set, and
        // with 0 otherwise.
        if (itemId == ResourceUtils.getResourceId(FAQActivity.this, "id", "action_settings")) {
            if (directConversation) {
                startChatMain(3);
            } else {
                startChatMain(0);
            }
            return true;
        } else if (itemId == 999) {
            if (questionFooter.getVisibility() != View.GONE) {
                questionFooter.setVisibility(View.GONE);
            }
            // 自助服务
            String uid = ElvaSession.Holder.INSTANCE.loginInfo.userId;
            String serverId = ElvaSession.Holder.INSTANCE.loginInfo.serverId;
            String appId = ElvaSession.Holder.INSTANCE.chatServer.getAppId();

            // The signature is the MD5 of timestamp, uid, a fixed string, serverId and appId
            // joined in that order. For example, timestamp 1000, uid "u1", serverId "7" and appId
            // "a" hash "1000u1", then the fixed string, then "7a".
            final Long timestamp = System.currentTimeMillis();
            String sigOrgStr = Long.toString(timestamp) + uid + "YOUR_APP_SECRET" + serverId + appId;
            // 只要上面几个参数不一样都将导致签名不一样
            String sigStr = CommonUtils.md5(sigOrgStr);
            // 生成http请求参数
            String params = "uid=" + uid + "&serverId=" + serverId + "&sig=" + sigStr + "&appId=" + appId + "&timestamp=" + Long.toString(timestamp) + "&faqId=" + faqId;
            // Posts the form-style body to the self-service URL. The local params string shadows
            // the Bundle field of the same name.
            webView.postUrl(ElvaSession.Holder.INSTANCE.selfServiceUrl, params.getBytes());
            // Clearing these makes the next onPrepareOptionsMenu leave the self-service item out.
            ElvaSession.Holder.INSTANCE.hasRelatedFaqs = false;
            ElvaSession.Holder.INSTANCE.selfServiceUrl = "";
            return true;
        } else if (itemId == android.R.id.home) {
            if (handleBackPress()) {
                return true;
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When contact is hidden the whole menu is skipped, so the settings item never appears.
        if (!hideContactCustomer) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(ResourceUtils.getResourceId(FAQActivity.this, "menu", "menu_chat_main"), menu);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when handleBackPress steps back; otherwise the default
        // back behaviour runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBackPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Called before each menu display, so group 1 is removed first to keep item 999 from being
        // added twice.
        menu.removeGroup(1);
        ElvaSession elvaSession = ElvaSession.Holder.INSTANCE;
        boolean existRelatedFaqList = elvaSession.hasRelatedFaqs;
        if (existRelatedFaqList && !hideSelfService) {
            // 添加“自助服务”菜单
            menu.add(1, 999, 1, getString(ResourceUtils.getResourceId(FAQActivity.this, "string", "self_service_interface")));
        }

        return true;
    }

    /**
     * Sets up the WebView for FAQ pages: JavaScript on, the app cache in the private "cache"
     * directory, and file access allowed. It then attaches the FAQ web, chrome and download
     * handlers, each given this activity.
     */
    public static void configureWebView(FAQActivity activity) {
        activity.webView.requestFocus();
        WebSettings webSettings = activity.webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(activity.getApplicationContext().getDir("cache", Activity.MODE_PRIVATE).getPath());
        webSettings.setAllowFileAccess(true);

        activity.webView.setBackgroundColor(Color.WHITE);

        if (activity.progressBar.getVisibility() != View.GONE) {
            activity.progressBar.setVisibility(View.GONE);
        }

        activity.webView.setWebViewClient(new FaqWebViewClient(activity));

        activity.webView.setWebChromeClient(new FaqChromeClient(activity));

        activity.webView.setDownloadListener(new ChatDownloadListener(activity));
    }

    /**
     * Only FAQDETAIL shows the web container. Every other state shows the list and hides both the
     * web container and the feedback footer. The visibility checks skip redundant setVisibility
     * calls.
     */
    public final void switchToPane(ViewState pane) {
        if (pane == ViewState.FAQDETAIL) {
            if (listContainer.getVisibility() != View.GONE) {
                listContainer.setVisibility(View.GONE);
            }
            if (webContainer.getVisibility() != View.VISIBLE) {
                webContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (listContainer.getVisibility() != View.VISIBLE) {
                listContainer.setVisibility(View.VISIBLE);
            }
            if (webContainer.getVisibility() != View.GONE) {
                webContainer.setVisibility(View.GONE);
            }
            if (questionFooter.getVisibility() != View.GONE) {
                questionFooter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only url, params and gravity reach the detail task; the position and size values l, t, w and
     * h are ignored. For example, the 0, 90, 620, 853 passed by callers have no effect.
     */
    public static void showPopup(final FAQActivity hostActivity, int l, int t, int w, int h, String url, String params, int gravity) {
        hostActivity.runOnUiThread(new FaqActivityLoadDetailTask(hostActivity, gravity, url, params));
    }

    /**
     * Same reflective write as in onCreate, but failures are printed. It runs after each detail or
     * list load.
     */
    public static void disablePermanentMenuKey(FAQActivity hostActivity) {
        try {
            ViewConfiguration config = ViewConfiguration.get(hostActivity);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts to the UI thread and binds a new FaqAdapter over the current sections or faqs list,
     * then scrolls to the top. SECTIONLIST picks sections and every other state picks faqs. Any
     * exception is swallowed.
     */
    public final void setAdapterFor(final ViewState viewState) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (viewState == ViewState.SECTIONLIST) {
                        faqList.setAdapter(new FaqAdapter(FAQActivity.this, sections));
                    } else {
                        faqList.setAdapter(new FaqAdapter(FAQActivity.this, faqs));
                    }
                    faqList.setSelection(0);
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Returns true when it consumed the back step. WebView history is checked first, then navLevel
     * from deepest to shallowest, then the deep-link cases.
     */
    public boolean handleBackPress() {
        if (webView != null && webView.canGoBack() && history.size() > 0) {
            if (history.size() > 1) {
                // With three entries [A, B, C], this removes B and goes back one page, leaving [A,
                // C].
                history.remove(history.size() - 2);
                webView.goBack();
                return true;
            } else if (currentFaq != null) {
                // With a single entry left, the trail is cleared and the stored FAQ is rendered
                // again instead of going back inside the WebView.
                history.clear();
                showFaqDetail(currentFaq);
                return true;
            }
        }
        if (navLevel == NavLevel.FAQDETAIL && faqs.size() > 0) {
            // Blanks the WebView first so the previous FAQ does not flash the next time the detail
            // pane opens.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            switchToPane(ViewState.FAQLIST);
            setAdapterFor(ViewState.FAQLIST);
            navLevel = NavLevel.FAQMENU;
            return true;
        } else if (navLevel == NavLevel.FAQMENU && sections.size() > 0) {
            Section section = sections.get(0);
            switchToPane(ViewState.SECTIONLIST);
            setAdapterFor(ViewState.SECTIONLIST);
            // The first section's topLevel decides whether the list just restored counts as the
            // top level or as a subsection.
            if (section.topLevel) {
                navLevel = NavLevel.PRIMARY;
            } else {
                navLevel = NavLevel.SECONDARY;
            }
            return true;
        } else if (navLevel == NavLevel.SECONDARY && sections.size() > 0) {
            Section section = sections.get(0);
            loadSectionList();
            // Reloads the top list, but returns false when the first section was not top level, so
            // the caller still applies its default back action.
            if (!section.topLevel) {
                navLevel = NavLevel.PRIMARY;
                return false;
            } else {
                navLevel = NavLevel.PRIMARY;
                return true;
            }
        } else if (fromViewIntent) {
            // Deep-linked FAQ: while a FAQ is showing at a level other than PRIMARY or SECONDARY,
            // back opens that FAQ's parent section; from SECONDARY it opens the top list.
            if (showType == 1 && !TextUtils.isEmpty(faqId)) {
                if (currentFaq != null && navLevel != NavLevel.PRIMARY && navLevel != NavLevel.SECONDARY) {
                    openSection(currentFaq.sectionPublishId);
                    return true;
                }
                if (navLevel == NavLevel.SECONDARY) {
                    loadSectionList();
                    return true;
                }
            } else if (showType == 2 && !TextUtils.isEmpty(sectionId) && navLevel == NavLevel.SECONDARY) {
                loadSectionList();
                return true;
            }
        }
        return false;
    }


    /**
     * Resolves the three button ids by name on each click. The contact button opens the chat; the
     * other two record feedback.
     */
    public class FeedbackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            boolean helpful = false;
            boolean processClick = false;

            int helpfulButtonId = ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_helpful_button");
            int unhelpfulButtonId = ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_unhelpful_button");
            int contactUsButtonId = ResourceUtils.getResourceId(FAQActivity.this, "id", "ab__faq_contact_us_button");
            if (view.getId() == unhelpfulButtonId) { //unhelpful
                processClick = true;
                helpful = false;
            } else if (view.getId() == helpfulButtonId) { //helpful
                helpful = true;
                processClick = true;
            } else if (view.getId() == contactUsButtonId) { //start chatting
                launchChatMain(FAQActivity.this, 0);
            }
            if (processClick) {
                if (currentFaq == null) {
                    return;
                }
                // The state is updated and the footer redrawn before the background work, so the
                // buttons disappear at once.
                currentFaq.feedbackState = helpful ? 1 : -1;
                updateFooter(FAQActivity.this);

                // The values are copied to finals, so the thread records the FAQ that was clicked
                // even if currentFaq changes meanwhile.
                final boolean wasHelpful = helpful;
                final Faq faq = currentFaq;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            faqManager.faqDao.markHelpful(wasHelpful, faq.publishId);
                            // Reported event code "5" means helpful and "6" means unhelpful.
                            String reportString = wasHelpful ? "5" : "6";
                            StatsReporter.reportEvent(faq.publishId, reportString);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Opens ChatMainActivity with identity extras. A blank uid falls back to chatUser, a blank
     * name to "anonymous", and a blank serverId to "1". The argument is sent as the showType
     * extra.
     */
    public final void startChatMain(int customMessageType) {
        Intent intent = new Intent(FAQActivity.this, ChatMainActivity.class);

        String uid = ElvaSession.Holder.INSTANCE.loginInfo.userId;
        if (CommonUtils.isBlank(uid)) {
            uid = ElvaSession.Holder.INSTANCE.chatUser.userId;
        }
        String name = ElvaSession.Holder.INSTANCE.loginInfo.userName;
        if (CommonUtils.isBlank(name)) {
            name = "anonymous";
        }

        String serverId = ElvaSession.Holder.INSTANCE.loginInfo.serverId;
        if (CommonUtils.isBlank(serverId)) {
            serverId = Integer.toString(1);
        }

        String parseId = "YOUR_PARSE_APP_ID";
        if (showConversationFlag) {
            // The conversation flag is sent as the string "1" and only when it is set.
            intent.putExtra("showConversationFlag", "1");
        }
        // 自定义数据
        Logger.getInstance().debug("FAQActivity 到 ChatMainActivity传的是----" + customData);
        intent.putExtra("customData", customData);
        //User info
        intent.putExtra("userName", name);
        intent.putExtra("userPic", "default_player_elva");
        intent.putExtra("userId", uid);
        intent.putExtra("serverId", serverId);
        intent.putExtra("parseId", parseId);

        intent.putExtra("showType", customMessageType);
        startActivity(intent);
    }

    /**
     * Levels that navLevel moves through as the user goes deeper and handleBackPress steps back.
     */
    public enum NavLevel {
        NONE,
        PRIMARY,
        SECONDARY,
        FAQMENU,
        FAQDETAIL,
    }

    /**
     * Panes for switchToPane and setAdapterFor; only FAQDETAIL uses the web container.
     */
    public enum ViewState {
        SECTIONLIST,
        FAQLIST,
        FAQDETAIL,
        PARENTSECTIONLIST
    }


    /**
     * Static entry that the feedback listener uses to start the chat.
     */
    public static void launchChatMain(FAQActivity hostActivity, int type) {
        hostActivity.startChatMain(type);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (logLifecycle) {
            boolean d1 = fromViewIntent;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (logLifecycle) {
            boolean d1 = fromViewIntent;
        }
    }


}
