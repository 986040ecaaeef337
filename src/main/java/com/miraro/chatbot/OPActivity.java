/*
 * Hosts a tabbed help screen. onCreate reads launch options from either a VIEW intent's data URI
 * or the intent extras, merges the user's identity into the shared session's device info, builds
 * the layout and wires the title-bar buttons, then posts OpActivityLoadTask to the UI thread. The
 * static initViewPager builds one tab per Section, then a "Help" chat tab and an optional "VIP
 * Chat" tab, and pairs each tab with a fragment through a FragmentTabAdapter. Touch events go to
 * registered TouchListeners before normal dispatch, and back presses go first to the fragment
 * registered through setCurrentFragment.
 */
package com.miraro.chatbot;

import app.chat.message.util.ResourceUtils;
import app.chatbot.ui.task.ChatMainFragment;
import app.chatbot.ui.task.OpActivityLoadTask;
import app.chatbot.launch.FaqLauncher;
import sdk.chat.core.launch.SupportSdk;
import app.chat.model.DeviceInfo;
import app.daltelio.session.ElvaSession;
import elva.sdk.storage.ElvaPrefs;
import elva.sdk.storage.PushServiceGuard;
import app.chat.ui.BackHandledInterface;
import app.chat.ui.ChatListFragment;
import app.chat.ui.FragmentTabAdapter;
import app.chat.message.util.Logger;
import app.common.text.StringHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.db.model.Section;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OPActivity extends AppCompatActivity implements BackHandledInterface {
    /**
     * Launch mode taken from the "showType" entry. Values 0, 1 and 2 trigger the identity merge in
     * onCreate, deep links always use 1, the value is passed on to the Help tab, and the VIP tab
     * uses 4.
     */
    public int showType = 0;
    /**
     * Sections read by initViewPager, where each entry yields one leading tab and one
     * ChatListFragment in the same order.
     */
    public List<Section> sectionList = new ArrayList<>();
    public TabLayout tabLayout;
    public TextView titleView;
    public ImageButton msgButton;
    public ImageButton conversationButton;
    public ImageButton manuButton;
    public ImageButton faqListButton;
    public RelativeLayout backContainer;

    public Bundle launchParams;
    /**
     * Passed unchanged to the Help tab's arguments, so it stays empty unless the extras carry
     * "customData".
     */
    public String customData = "";
    /**
     * Zero-based index of the tab to open on; initViewPager clamps it to the last tab when it is
     * too large.
     */
    public int defaultTabIndex = 0;

    /**
     * Set to true only when the "showConversationFlag" entry is "1" or "true", in any letter case;
     * otherwise it keeps its default of false.
     */
    public boolean showConversationFlag;
    public boolean showVipChat;
    public String webAppId;
    public String vipTags;
    public ViewPager viewPager;

    /**
     * Gets the first chance to handle a back press; while it is null, back presses go straight to
     * the fragment back stack or the activity.
     */
    public app.chat.ui.ChatMainFragment backHandledFragment;
    public PushServiceGuard chatSession;
    /**
     * Each listener sees every touch event before the view hierarchy does; this class adds and
     * removes none of them.
     */
    public ArrayList<TouchListener> touchListeners = new ArrayList<>();

    public interface TouchListener {
        void handleTouch(MotionEvent paramMotionEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent evt) {
        // Listeners run in insertion order and return nothing, so they can only observe events,
        // never consume them; super always dispatches afterwards.
        for (TouchListener listener : touchListeners) {
            listener.handleTouch(evt);
        }

        return super.dispatchTouchEvent(evt);
    }

    // 回调函数
    @Override
    public void setCurrentFragment(app.chat.ui.ChatMainFragment fragment) {
        // The fragment that calls this last replaces any earlier one as the back-press handler.
        this.backHandledFragment = fragment;
    }

    /**
     * Sends the custom back arrow through the same path as the system back key.
     */
    public void onBackArrowClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Logger.getInstance().info(" ChatMainFragment\'s Activity onBackPressed mBackHandedFragment is null:" + (null == this.backHandledFragment));
        // The fall-through runs when no fragment is registered or the fragment returns false: one
        // back-stack entry is popped if any exist, and otherwise the default back behaviour
        // applies.
        if (null == this.backHandledFragment || !this.backHandledFragment.handleBackPressed()) {
            Logger.Output.instance.info(" ChatMainFragment\'s Activity onBackPressed mBackHandedFragment returns false");
            int backStackEntryCount = this.getSupportFragmentManager().getBackStackEntryCount();
            if (0 == backStackEntryCount) {
                super.onBackPressed();
            } else {
                this.getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.getInstance().info("OPActivity onCreate()1");
        Intent intent = getIntent();
        String action = intent.getAction();
        String dataUri = intent.getDataString();

        Bundle bundle = null;

        if ("android.intent.action.VIEW".equals(action) && dataUri != null) {
            Logger.Output.instance.info("action view:" + dataUri);
            String[] paramStrings = dataUri.split("/");
            bundle = new Bundle();
            int length = paramStrings.length;
            // At least three segments are needed to read a key/value pair; shorter URIs only get
            // the fixed flags set below.
            if (length > 2) {
                String keyStr = paramStrings[length - 2];
                String valueStr = paramStrings[length - 1];
                if (StringHelper.isEqual(keyStr, "faqInfo")) {
                    bundle.putString("faqId", valueStr);
                } else if (StringHelper.isEqual(keyStr, "sectionInfo")) {
                    bundle.putString("sectionPublishId", valueStr);
                }
            }
            // Deep links always open in mode 1, with both the self-service and contact options
            // marked hidden.
            bundle.putInt("showType", 1);
            bundle.putBoolean("hideSelferviceInterface", true);
            bundle.putBoolean("hideContactCustomer", true);
            // Later reads and writes use this copy, not the intent's own bundle.
            launchParams = new Bundle(bundle);
        } else {
            bundle = getIntent().getExtras();
            // With no extras the activity calls super and returns without setting any content
            // view.
            if (bundle == null) {
                Logger.Output.instance.info("OPActivity onCreate() extras = null");
                super.onCreate(savedInstanceState);
                return;
            }
            launchParams = new Bundle(bundle);
        }

        if (launchParams == null) {
            Logger.Output.instance.info("OPActivity onCreate() bundle = null");
            super.onCreate(savedInstanceState);
            return;
        }

        // Without a "showType" entry the screen is likewise left with no layout.
        if (!launchParams.containsKey("showType")) {
            Logger.Output.instance.info("OPActivity onCreate() showType = null");
            super.onCreate(savedInstanceState);
            return;
        }

        showType = launchParams.getInt("showType");
        ResourceUtils.resources = null;
        ElvaSession session = ElvaSession.Holder.instance;
        DeviceInfo deviceInfo = session.deviceInfo;
        // Fallback identity values are used only when the extras lack the matching key:
        // defaultUserId, server "-1" and "anonymous". Each is replaced by the device info's value
        // when that value is non-empty.
        String userId = session.defaultConfig.defaultUserId;
        if (deviceInfo != null && deviceInfo.userId != null && !deviceInfo.userId.equals("")) {
            userId = deviceInfo.userId;
        }
        String serverId = "-1";
        if (deviceInfo != null && deviceInfo.serverId != null && !deviceInfo.serverId.equals("")) {
            serverId = deviceInfo.serverId;
        }
        String userName = "anonymous";//匿名
        if (deviceInfo != null && deviceInfo.userName != null && !deviceInfo.userName.equals("")) {
            userName = deviceInfo.userName;
        }

        //如果不是特定类型，赋值deviceInfo
        if (showType == 0 || 1 == showType || 2 == showType) {
            if (launchParams.containsKey("userName")) {
                deviceInfo.userName = launchParams.getString("userName");
            } else {
                deviceInfo.userName = userName;
            }
            if (launchParams.containsKey("userId")) {
                deviceInfo.userId = launchParams.getString("userId");
            } else {
                deviceInfo.userId = userId;
            }
            if (launchParams.containsKey("serverId")) {
                deviceInfo.serverId = launchParams.getString("serverId");
            } else {
                deviceInfo.serverId = serverId;
            }
            // Every mode from 0 to 2 marks the source type as "0".
            deviceInfo.sourceType = "0";

            if (launchParams.containsKey("customData")) {
                customData = launchParams.getString("customData");
                Logger.Output.instance.debug("进入到faq~,从得到的customData:----" + customData);
            }
            if (launchParams.containsKey("defaultTabIndex")) {
                defaultTabIndex = launchParams.getInt("defaultTabIndex");
            }
            if (launchParams.containsKey("hideSelferviceInterface")) {
                launchParams.getBoolean("hideSelferviceInterface");
            }
            if (launchParams.containsKey("hideContactCustomer")) {
                launchParams.getBoolean("hideContactCustomer");
            }
            // Only "1" or "true", in any letter case, enables the flag; any other value leaves it
            // false.
            if (launchParams.containsKey("showConversationFlag")) {
                String showConversationFlagTemp = launchParams.getString("showConversationFlag");
                if (showConversationFlagTemp.equalsIgnoreCase("1") || showConversationFlagTemp.equalsIgnoreCase("true")) {
                    showConversationFlag = true;
                }
                Logger.Output.instance.debug("ChatMainFragment 进入到OPActivity,得到的showConversationFlag:----" + showConversationFlagTemp + ",showConversationFlag:" + showConversationFlag);
            } else {
                Logger.Output.instance.debug("ChatMainFragment 进入到OPActivity,没有得到的showConversationFlag:----,showConversationFlag:" + showConversationFlag);
            }
            // The VIP tab flag follows the same rule, and a null value counts as off.
            if (launchParams.containsKey("showVIPChatFlag")) {
                String showVipChatTemp = launchParams.getString("showVIPChatFlag");
                if (showVipChatTemp != null && (showVipChatTemp.equalsIgnoreCase("1") || showVipChatTemp.equalsIgnoreCase("true"))) {
                    showVipChat = true;
                }
            }
            if (launchParams.containsKey("webAppId")) {
                webAppId = launchParams.getString("webAppId");
            }
            if (launchParams.containsKey("vipTags")) {
                vipTags = launchParams.getString("vipTags");
            }
            // conversationFlag is written only in mode 0, as "1" or "0"; in modes 1 and 2 it keeps
            // whatever value it had.
            if (showType == 0) {
                if (showConversationFlag) {
                    deviceInfo.conversationFlag = "1";
                } else {
                    deviceInfo.conversationFlag = "0";
                }
            }

            if (launchParams.containsKey("directConversation")) {
                launchParams.getBoolean("directConversation");
            }
        }

        Logger.Output.instance.info("OPActivity onCreate() getParams ok");

        // Android requires requestWindowFeature before content is set, so these window calls must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout and every view id below are looked up by resource name through ResourceUtils
        // at runtime.
        setContentView(ResourceUtils.getResourceId(this, "layout", "ab__op_activity_tab_layout"));

        super.onCreate(savedInstanceState);
        // The global image loader is initialised with a default configuration on every creation
        // that reaches this point.
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);
        Toolbar toolbar = (Toolbar) findViewById(ResourceUtils.getResourceId(this, "id", "elva_toolbar"));
        setSupportActionBar(toolbar);
        // The toolbar is installed as the action bar but hidden; the layout's own title view and
        // buttons serve as the visible header.
        toolbar.setVisibility(View.GONE);

        viewPager = (ViewPager) findViewById(ResourceUtils.getResourceId(this, "id", "elva_viewpager"));
        tabLayout = (TabLayout) findViewById(ResourceUtils.getResourceId(this, "id", "elva_tabs"));
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setTabTextColors(Color.GRAY, Color.DKGRAY);
        titleView = (TextView) findViewById(ResourceUtils.getResourceId(this, "id", "ab__main_title_op"));
        titleView.setText(ElvaSession.Holder.instance.appConfig.appName);

        backContainer = (RelativeLayout) findViewById(ResourceUtils.getResourceId(this, "id", "ab__btn_back_container"));
        backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                onBackArrowClick(paramView);
            }
        });

        msgButton = (ImageButton) findViewById(ResourceUtils.getResourceId(this, "id", "ab__btn_msg_op"));
        msgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                onMsgShowClick(paramView);
            }
        });
        // The message, conversation and menu buttons start hidden, while the FAQ list button keeps
        // its layout visibility.
        msgButton.setVisibility(View.GONE);

        conversationButton = (ImageButton) findViewById(ResourceUtils.getResourceId(this, "id", "ab__btn_conversation_op"));
        conversationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                onConversationShowClick(paramView);
            }
        });
        conversationButton.setVisibility(View.GONE);

        manuButton = (ImageButton) findViewById(ResourceUtils.getResourceId(this, "id", "ab__btn_manu_op"));
        manuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                onManuClick(paramView);
            }
        });
        manuButton.setVisibility(View.GONE);

        faqListButton = (ImageButton) findViewById(ResourceUtils.getResourceId(this, "id", "ab__btn_faqlist"));
        faqListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                onFAQListBtnClick(paramView);
            }
        });

        if (tabLayout == null) {
            Logger.Output.instance.info("111 mTabLayout is null.");
        } else {
            Logger.Output.instance.info("111 mTabLayout is not null.");
        }
        chatSession = new PushServiceGuard();
        // onCreate runs on the UI thread, so runOnUiThread runs the load task right away, before
        // onCreate returns.
        runOnUiThread(new OpActivityLoadTask(this));
    }

    public void onConversationShowClick(View paramView) {
        // A click is forwarded only while ImageBindingAdapter reports a chat fragment; with none,
        // it is ignored.
        if (ImageBindingAdapter.getChatFragment() != null) {
            ImageBindingAdapter.getChatFragment().onConversationShowClick(paramView);
        }
    }

    public void onFAQListBtnClick(View paramView) {
        Logger.getInstance().info(" ChatMainFragment onFAQListBtnClick  faqlistShowButton.isEnabled()：" + faqListButton.isEnabled());
        // A click on a disabled FAQ button does nothing.
        if (!faqListButton.isEnabled()) {
            return;
        }
        // The map always holds one entry, hideContactCustomer = true, so shouldShowFaqs below is
        // always true and extraObj is the JSON of that single entry.
        HashMap extra = new HashMap();
        extra.put("hideContactCustomer", true);
        // The FAQ screen launches when the SDK is not yet initialised, or when it is initialised
        // and the session is enabled.
        if (!SupportSdk.isInitialized() || ElvaSession.Holder.instance.enabled) {
            Map booleanMap = SupportSdk.toBooleanMap(extra);
            String extraObj = "";
            boolean shouldShowFaqs = extra.size() > 0;
            if (shouldShowFaqs) {
                extraObj = new JSONObject(SupportSdk.toStringMap(extra)).toString();
            }
            ElvaSession session = ElvaSession.Holder.instance;
            // Clears direct-entry state so the launched FAQ screen does not reuse a previous entry
            // tag.
            session.directEntry = false;
            session.entryTag = "";
            // The launch runs from the activity held in SupportSdk.activityRef, which need not be
            // this one; if the reference or its target is null, nothing happens.
            WeakReference<Activity> weakReference = SupportSdk.activityRef;
            if (weakReference != null) {
                final Activity reference = weakReference.get();
                if (reference != null) {
                    SupportSdk.launch(reference, new FaqLauncher(reference, shouldShowFaqs, extraObj, booleanMap));
                }
            }
        }
    }

    public void onManuClick(View paramView) {
        if (ImageBindingAdapter.getChatFragment() != null) {
            // The menu button forwards to the same conversation handler as the conversation
            // button.
            ImageBindingAdapter.getChatFragment().onConversationShowClick(paramView);
        }
    }

    public void onMsgShowClick(View paramView) {
        if (ImageBindingAdapter.getChatFragment() != null) {
            ImageBindingAdapter.getChatFragment().onMsgShowClick(paramView);
        }
    }

    /**
     * Builds the tabs in this order: sections, then Help, then VIP Chat when enabled. fragmentList
     * and titleList must follow the same order so the adapter pairs each title with its page.
     * tabLayout and viewPager must be non-null.
     */
    public static void initViewPager(OPActivity activity) {
        if (activity.sectionList == null || activity.sectionList.size() == 0) {
            Logger.getInstance().info("111 initViewPager sectionList is null.");
        }
        ArrayList<String> titleList = new ArrayList<>();

        Logger.getInstance().info("ChatMainFragment sectionList is null :" + (activity.sectionList == null) + ".defaultTabIndex:" + activity.defaultTabIndex);

        if (activity.sectionList != null) {
            Logger.Output.instance.info("ChatMainFragment sectionList.size():" + String.valueOf(activity.sectionList.size()));
        }
        int sectionListCount = 0;
        if (activity.sectionList != null && activity.sectionList.size() != 0) {
            Logger.Output.instance.info("ChatMainFragment sectionList size:" + String.valueOf(activity.sectionList.size()));
            for (Section section : activity.sectionList) {
                titleList.add(section.title);
                //第一个tab默认的index是0
                TabLayout.Tab tab;
                // Only the section tab whose position equals defaultTabIndex is added as selected.
                if (activity.defaultTabIndex == sectionListCount) {
                    tab = activity.tabLayout.newTab();
                    tab.setText(section.title);
                    activity.tabLayout.addTab(tab, true);
                } else {
                    tab = activity.tabLayout.newTab();
                    tab.setText(section.title);
                    activity.tabLayout.addTab(tab);
                }
                sectionListCount++;
            }
        }

        titleList.add("Help");
        //如果defaultTabIndex大于section数量,选中Help
        TabLayout.Tab tabHelp = null;
        // Help sits at index sectionListCount but is added as selected only for larger indexes.
        // For example, with 3 sections and index 3, Help is not selected here; the
        // getTabAt(3).select() at the end selects it.
        if (activity.defaultTabIndex > sectionListCount) {
            tabHelp = activity.tabLayout.newTab();
            tabHelp.setText("Help");
            activity.tabLayout.addTab(tabHelp, true);
        } else {
            tabHelp = activity.tabLayout.newTab();
            tabHelp.setText("Help");
            activity.tabLayout.addTab(tabHelp);
        }

        if (activity.showVipChat) {
            titleList.add("VIP Chat");
            TabLayout.Tab tabVipChat = null;
            // The VIP tab uses the same test as Help. With 3 sections and index 5, both are added
            // as selected, and the final clamp settles on the last tab.
            if (activity.defaultTabIndex > sectionListCount) {
                tabVipChat = activity.tabLayout.newTab();
                tabVipChat.setText("VIP Chat");
                activity.tabLayout.addTab(tabVipChat, true);
            } else {
                tabVipChat = activity.tabLayout.newTab();
                tabVipChat.setText("VIP Chat");
                activity.tabLayout.addTab(tabVipChat);
            }
        }

        // Five or more tabs switch the strip to scrolling so titles are not squeezed.
        if (activity.tabLayout.getTabCount() >= 5) {
            //tab较多时可滑动
            activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // One ChatListFragment per section, carrying that section's id and title plus an
        // index-based title such as "第0条".
        for (int i = 0; i < sectionListCount; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "第" + i + "条");
            bundle.putString("sectionID", activity.sectionList.get(i).sectionId);
            bundle.putString("sectionTitle", activity.sectionList.get(i).title);
            bundle.putBoolean("elva", false);
            ChatListFragment fragment = new ChatListFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        //默认userID 和 ServerID
        String parseIdn = "YOUR_PARSE_ID";

        // These fallbacks differ from onCreate's: an empty server id becomes "1" here instead of
        // "-1".
        String userId = ElvaSession.Holder.instance.deviceInfo.userId;
        if (StringHelper.isEmpty(userId)) {
            userId = ElvaSession.Holder.instance.defaultConfig.defaultUserId;
        }

        //默认userName
        String userName = ElvaSession.Holder.instance.deviceInfo.userName;
        if (StringHelper.isEmpty(userName)) {
            userName = "anonymous";
        }

        String serverId = ElvaSession.Holder.instance.deviceInfo.serverId;
        if (StringHelper.isEmpty(serverId)) {
            serverId = Integer.toString(1);
        }
        String showCustomData = activity.customData;
        Bundle bundle = new Bundle();
        bundle.putInt("showType", activity.showType);
        bundle.putString("npcName", "");
        bundle.putString("userName", userName);
        bundle.putString("userPic", "default_player_elva");
        bundle.putString("userId", userId);
        bundle.putString("serverId", serverId);
        // The key is present only when the flag is on; otherwise the fragment gets no
        // "showConversationFlag" entry at all.
        if (activity.showConversationFlag) {
            bundle.putString("showConversationFlag", "1");
        }
        bundle.putString("parseId", parseIdn);
        bundle.putString("customData", showCustomData);

        Logger.Output.instance.info("ChatMainFragment Add Elva Tab. showConversationFlag=" + activity.showConversationFlag);

        ChatMainFragment fragment = new ChatMainFragment();
        fragment.setArguments(bundle);
        fragmentList.add(fragment);

        // The VIP page URL carries webAppId, the device user id and name, the stored language, the
        // FCM token, the app version and vipTags, each passed through encodeQueryValue.
        if (activity.showVipChat) {
            DeviceInfo deviceInfo = ElvaSession.Holder.instance.deviceInfo;
            String ssIds = deviceInfo.userId;
            String username = deviceInfo.userName;
            String lang = ElvaPrefs.getInstance().getLanguage();
            ElvaSession session = ElvaSession.Holder.instance;
            String fcmToken = session.deviceInfo.fcmToken;
            String appVersion = session.appConfig.appVersion;
            // A missing token becomes an empty query value, not the text "null" that
            // encodeQueryValue would produce.
            if (fcmToken == null) {
                fcmToken = "";
            }
            String formatString = "https://im.support.example/elva/IM/elvaM.aspx?k=" + encodeQueryValue(activity.webAppId) + "&ssid=" + encodeQueryValue(ssIds) + "&t=&r=1498544823796" +
                    "&robot=0&username=" + encodeQueryValue(username) + "&domain=https://support.example/elva&isboard=0&boardid=YOUR_BOARD_ID" +
                    "&language=" + encodeQueryValue(lang) + "&fcmToken=" + encodeQueryValue(fcmToken) + "&appVersion=" + encodeQueryValue(appVersion)
                    + "&tags=" + encodeQueryValue(activity.vipTags);
            Bundle VIPchatbundle = new Bundle();
            // Mode 4 together with isVIPChat marks this fragment as the web-based VIP chat.
            VIPchatbundle.putInt("showType", 4);
            VIPchatbundle.putString("vipChatUrl", formatString);
            VIPchatbundle.putBoolean("isVIPChat", true);
            Logger.Output.instance.info("ChatMainFragment Add VIPChat Tab. url=" + formatString);
            ChatMainFragment VIPchatfragment = new ChatMainFragment();
            VIPchatfragment.setArguments(VIPchatbundle);
            fragmentList.add(VIPchatfragment);
        }
        // The adapter pairs pages and titles by index; both lists hold the sections, then Help,
        // then VIP when enabled.
        FragmentTabAdapter adapter = new FragmentTabAdapter(activity.getSupportFragmentManager(), fragmentList, titleList);

        if (activity.viewPager == null) {
            Logger.Output.instance.info("111 222 mViewPager is null.");

        } else {
            Logger.Output.instance.info("111 222 mViewPager is not null.");
        }
        // setupWithViewPager repopulates the TabLayout from the adapter, which is why the
        // selection is applied again below.
        activity.viewPager.setAdapter(adapter);
        activity.tabLayout.setupWithViewPager(activity.viewPager);
        int position = activity.defaultTabIndex;
        // Example: 2 sections and no VIP give 3 tabs, so a defaultTabIndex of 7 becomes position
        // 2, the Help tab.
        if (position >= activity.tabLayout.getTabCount()) {
            position = activity.tabLayout.getTabCount() - 1;
        }
        //viewpage 可以设置缓存
        activity.viewPager.setOffscreenPageLimit(0);
        // The pager page and the tab selection are both set, so the strip and the content show the
        // same position.
        activity.viewPager.setCurrentItem(position);
        activity.tabLayout.getTabAt(position).select();
    }

    /**
     * String.valueOf turns a null argument into the text "null" before encoding. Form encoding
     * also changes spaces to "+", so "a b&c" becomes "a+b%26c".
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The Java platform always supports UTF-8, so this branch is not expected to run; the
            // checked exception is wrapped so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

}
