/*
 * Drives a chat screen with two lists: a bot list fed by addBotMessage and a conversation list fed
 * by addUserMessage, with isShowConversation choosing which is drawn and which send path the input
 * uses. onCreate copies launch arguments into the shared ElvaSession device info, then
 * onViewCreated binds views and showMainScreen picks a mode by showType: chat, FAQ page, FAQ list
 * or VIP web page. Sent text is echoed locally and posted on the EventBus, and replies come back
 * through showBotReply on the UI thread. A WebView panel, image upload, speech input and the
 * exitChat back logic share the flag fields.
 */
package app.chatbot.ui.task;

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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.jauker.widget.BadgeView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.OPActivity;
import com.miraro.chatbot.db.model.Faq;

import app.chat.message3.AliceChatMessage;
import app.chat.message3.ChatMessageRequest;
import app.chat.message3.LogoutRequest;
import app.chat.message.model.ChatMenuItem;
import app.chat.model.DeviceInfo;
import app.daltelio.util.ChatMqttClient;
import elva.sdk.tasks.ConnectTask;
import elva.sdk.tasks.FileDeleteTask;
import app.daltelio.session.ElvaSession;
import app.chatbot.sdk.session.EventBus;
import elva.sdk.storage.ChatSessionHolder;
import elva.sdk.storage.ElvaPrefs;
import elva.sdk.storage.FaqLoader;

import app.chat.ui.KeyboardResizeWorkaround;
import app.chat.ui.MessageAdapter;
import app.chat.message.util.ChatDownloadListener;
import app.chat.message.util.CommonUtils;
import app.chat.message.util.Logger;
import app.chat.message.util.ResourceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps screen state in public fields shared with inner classes and helper tasks; most view fields
 * stay null until showChatView binds them.
 */
public class ChatMainFragment extends app.chat.ui.ChatMainFragment {

    public View rootView;

    public Bundle arguments;

    /**
     * Launch mode read from the showType argument; showMainScreen acts on 0 to 3 and onViewCreated
     * handles 4 separately.
     */
    public int showType = 0;

    /**
     * Items of the bot list, appended by addBotMessage and drawn by showMessageList; exitChat
     * scans their commentStatus values.
     */
    public ArrayList<ChatMenuItem> messages = new ArrayList<>();
    /**
     * Items of the conversation list, appended by addUserMessage; the newest item's timeStamp is
     * saved as the last message time.
     */
    public ArrayList<ChatMenuItem> conversationMessages = new ArrayList<>();

    /**
     * Filled by parseQuickReplies from bot replies and emptied when the user sends text.
     */
    public ArrayList<String> quickReplies = new ArrayList<>();
    public ArrayList<String> quickActions = new ArrayList<>();

    /**
     * True while the conversation list is on screen; set only by refreshConversationFlag and used
     * to pick the drawn list, the send path and the back behaviour.
     */
    public boolean isShowConversation = false;
    /**
     * Set when the user opens the conversation and cleared by resetConversation; exitChat uses it
     * to choose between going back and logging out.
     */
    public boolean conversationOpened = false;
    public boolean showConversationBtn = false;
    /**
     * Requests the unread badge; refreshConversationFlag mode 3 sets it, and opening or resetting
     * the conversation clears it.
     */
    public boolean badgeFlag = false;
    /**
     * True while the web panel is visible; it blocks mode 3 badge updates and changes what back
     * does.
     */
    public boolean isWebViewOpen = false;
    /**
     * Set for showTypes 1 and 2, where a web page is the first screen.
     */
    public boolean isDirectShowFaq = false;

    public String faqUrl = "";

    /**
     * Set for showType 1 and by the settings menu item; makes exitChat take its FAQ branch.
     */
    public boolean isFaqMode = false;
    public String playerId = "default_player_elva";
    /**
     * Taken from the arguments for VIP chat and loaded straight into the web panel when showType
     * is 4.
     */
    public String vipChatUrl = "";


    public FaqLoader faqRepository;

    public ChatSessionHolder chatDataSource;

    public LinearLayout replyLayout;
    public ListView messageList;
    public EditText inputEdit;

    public RelativeLayout webContainer;
    public ProgressBar mainProgress, webProgress;
    public TextView titleText;

    public ImageButton albumButton, voiceButton, sendButton, backButton, msgButton, conversationButton, menuButton, faqListButton;
    public BadgeView conversationBadge;
    public RelativeLayout layoutRl1, layoutRl2;
    public ImageView fullImageView;

    public RelativeLayout sendParent;
    public Button goodButton, badButton;

    public RelativeLayout titleArea, bottomArea;
    public LinearLayout actionBarTop;

    public WebView webView;
    /**
     * Pending web file-input callback; it must be answered once, with a result or null, and is
     * cleared after.
     */
    public ValueCallback<Uri[]> uploadCallback;

    /**
     * Set in showChatView when a speech activity exists, so setChatViewVisible does not show a
     * voice button that cannot work.
     */
    public boolean hasSpeechRecognizer;

    /**
     * Cleared by exitChat when back is pressed in the chat modes.
     */
    public boolean sendPending;

    private OPActivity.TouchListener registeredTouchListener;

    /**
     * The picked image comes back in onActivityResult with request code 1.
     */
    public void onOpenAlbum(View view) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Asks the system speech recognizer for one free-form result, delivered with request code
     * 2222; failures such as no recognizer are only printed.
     */
    public void onChangeWordVoice(View view) {

        Intent intent;
        try {
            intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            intent.putExtra("android.speech.extra.PROMPT", "Please Speak");
            intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
            startActivityForResult(intent, 2222);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onGoodClick(View view) {

    }

    public void onBadClick(View view) {

    }

    /**
     * Ignored while send is disabled, that is while the trimmed text is empty or too long;
     * otherwise sends to whichever chat is on screen.
     */
    public void onSendMsgClick(View view) {
        if (!sendButton.isEnabled()) {
            return;
        }

        if (isShowConversation) {
            sendMessageAlt(false, "");
        } else {
            sendMessage(false, "");
        }

    }

    /**
     *
     * 会话按钮显示点击事件
     */
    public void onConversationShowClick(View v) {

        // Mode 2 turns isShowConversation on, hides the conversation button and zeroes the unread
        // count, so showConversationList on the next line redraws instead of returning early.
        refreshConversationFlag(2);
        showConversationList();

        conversationOpened = true; //是否已经点击过会话按钮，开放权限
        badgeFlag = false;

        // Stops any running animation on the tapped button; with a real view and a non-empty
        // conversation, the newest item's timeStamp is saved as the last seen message time.
        CommonUtils.cancelViewAnimation(v);
        if (v != null && conversationMessages.size() > 0) {
            ElvaPrefs.getInstance().setLastMessageTime(conversationMessages.get(conversationMessages.size() - 1).timeStamp);
        }
    }

    /**
     * 消息按钮显示点击事件
     */
    public void onMsgShowClick(View v) {

        // Mode 1 normally returns to the bot list with the conversation button shown, but a
        // pending reply escalates it to mode 3 with the badge; showMessageList then redraws
        // because isShowConversation is now false.
        refreshConversationFlag(1);
        showMessageList();
    }

    public void onManuClick(View v) {

        // Opens the host's options menu; picking action_settings there lands in
        // onOptionsItemSelected.
        getActivity().openOptionsMenu();
    }

    /**
     * Enables send only when the trimmed text has between 1 and ElvaPrefs.maxInputLength
     * characters, fading the button to alpha 80 of 255 when disabled. The state checks skip
     * redundant changes; for example three spaces trim to length 0 and disable the button.
     */
    public final void updateSendButtonState() {

        int txtLength = inputEdit.getText().toString().trim().length();
        if(txtLength == 0 || txtLength > ElvaPrefs.maxInputLength) {
            if(sendButton.isEnabled()) {
                sendButton.setEnabled(false);
                sendButton.getBackground().setAlpha(80);
            }
        } else {
            if(!sendButton.isEnabled()) {
                sendButton.setEnabled(true);
                sendButton.getBackground().setAlpha(255);
            }
        }
    }

    /**
     * Static hook the input box TextWatcher calls so each edit re-evaluates the send button.
     */
    public static void refreshSendButton(ChatMainFragment chatMainFragment){chatMainFragment.updateSendButtonState();}

    /**
     * Handles three request codes started here: 1 from onOpenAlbum, 2222 from onChangeWordVoice
     * and 1111 from WebChromeHandler.onShowFileChooser. Each case runs only on RESULT_OK, except
     * that a cancelled 1111 still answers the pending web callback with null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.getInstance().debug("ChatMainFragment onActivityResult()1");
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Uri bquri;

            switch (requestCode) {
                case 1:
                    Logger.Holder.INSTANCE.debug("onActivityResult upload 1");
                    // Without write permission on API 23 and above, the path is resolved and
                    // stored in imagePath first, so onRequestPermissionsResult code 100 can call
                    // uploadImage(true) once access is granted; a failed lookup stores null
                    // instead.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                        if (Logger.Holder.INSTANCE.debugEnabled) {
                            System.out.println("SDK 23  NO read or write External_storage permission！");
                        }

                        try {
                            imagePath = CommonUtils.getPathFromUri(getActivity(), data.getData());
                        } catch (Exception e) {
                            imagePath = null;
                        }

                        // If the user denied before, a dialog explains why and its OK button asks
                        // again; otherwise the request goes out directly. Both use request code
                        // 100.
                        if(shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                            showAlertDialog(
                                    getString(ResourceUtils.getResourceId(getActivity().getApplicationContext(), "string", "permission_denied_message")),
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(
                                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                        100);
                                            }
                                        }
                                    });

                        } else {
                            requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                        // Stops here; the upload can only resume from the permission callback.
                        return;
                    }

                    bquri = data.getData();

                    try {

                        // Resolving the content URI to a file path can throw; a failure shows the
                        // no_png_upload toast and abandons the pick.
                        imagePath = CommonUtils.getPathFromUri(getActivity(), bquri);
                    } catch (Exception e) {
                        if (Logger.Holder.INSTANCE.debugEnabled) {
                            System.out.println("getImageAbsolutePath Failed! ！");
                        }

                        Context applicationContext = getActivity().getApplicationContext();
                        Toast toast = Toast.makeText(applicationContext, getString(
                                ResourceUtils.getResourceId(applicationContext, "string", "no_png_upload")), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);

                        toast.show();
                        return;
                    }

                    // A null path from the lookup also ends in the no_png_upload toast.
                    if (imagePath != null) {
                        // Continues unless the device is API 23 or above and external storage is
                        // not mounted; below API 23 the mount state is not checked here.
                        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
                            try {
                                Logger.Holder.INSTANCE.info("Owning the authority to read and write SD card！And the directory of External Storage is：" + Environment.getExternalStorageDirectory().getCanonicalPath());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            File file = new File(imagePath);

                            long fileSize = file.length();
                            // Integer division gives thousands of bytes: 4,100,000 bytes gives
                            // 4100 and is refused, while 4,000,999 bytes gives 4000 and passes.
                            // uploadImage later applies its own 2000 limit to the file it sends.
                            if(fileSize/1000>4000){//<4M
                                // toast 提示
                                Context applicationContext = getActivity().getApplicationContext();
                                Toast toast = Toast.makeText(applicationContext, getString(ResourceUtils.getResourceId(applicationContext, "string", "smaller_picture")), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                return;
                            }

                            // uploadImage gets isMsg true, so imagePath is re-encoded into a
                            // smaller PNG before it is shown.
                            Logger.Holder.INSTANCE.info("Origin absolutePath of image______>>>>>>>> "+imagePath+"image size: "+fileSize/1000+"KB");
                            // 上传图片处理
                            uploadImage(true);

                        } else {
                            Context applicationContext = getActivity().getApplicationContext();
                            Toast toast = Toast.makeText(applicationContext, getString(ResourceUtils.getResourceId(applicationContext, "string", "no_png_upload")), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);

                            toast.show();
                        }
                    } else {
                        // toast 提示
                        Context applicationContext = getActivity().getApplicationContext();
                        Toast toast = Toast.makeText(applicationContext, getString(ResourceUtils.getResourceId(applicationContext, "string", "no_png_upload")), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);

                        toast.show();
                    }
                    break;
                // Appends the top speech result to whatever is already typed and moves the cursor
                // to the end; setText also fires the TextWatcher, which refreshes the send button.
                case 2222:
                    // 语音识别结果追加到输入框
                    ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    if (results != null && results.size() > 0) {
                        StringBuffer buffer = new StringBuffer(inputEdit.getText().toString());
                        buffer.append(results.get(0));
                        inputEdit.setText(buffer.toString());
                        inputEdit.setSelection(buffer.length());
                    }
                    break;
                // parseResult turns the chooser's result intent into the Uri array the page
                // receives; clearing uploadCallback lets the next file input open a new chooser.
                case 1111:
                    if(uploadCallback!=null){
                        uploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                        uploadCallback=null;
                    }

                    break;
                default:
                    break;
            }


        }else{

            // A cancelled web chooser must still answer the callback, here with null, or the page
            // keeps waiting on it.
            if (resultCode == Activity.RESULT_CANCELED && requestCode == 1111) {
                if(uploadCallback!=null){
                    uploadCallback.onReceiveValue(null);
                    uploadCallback=null;
                }
            }
        }
    }

    /**
     * Tells whether a touch falls outside the given view when that view is an EditText; null or
     * any other view yields false, so the keyboard stays. The comparison is strict, so edges count
     * as outside: with left 10 and width 100, x of 10 or 110 is outside. The raw touch point is
     * compared with the view's window location.
     */
    public static boolean isOutsideEditText(ChatMainFragment chatMainFragment, View mEditText, MotionEvent event) {
        if (mEditText != null   && mEditText instanceof  EditText)  {
            int[]  l = {0,0};
            mEditText.getLocationInWindow(l);
            int left = l[0],          top = l[1],          bottom= top +
                    mEditText.getHeight(),  right= left + mEditText.getWidth();
            float x = event.getRawX();
            float y = event.getRawY();
            return !(x > left && x < right && y > top && y < bottom);
        }
        return false;
    }

    //发送文字或图片消息
    public void sendMessage(boolean isImage, String msg) {

        // 检测网络连接
        if (!checkConnected())
            return;

        // Bot-channel send: for text, msg is ignored and the input box is read and cleared; for
        // images, msg is the payload. Nothing happens when checkConnected fails, so typed text
        // stays in the box.
        DeviceInfo deviceInfo = ElvaSession.Holder.INSTANCE.deviceInfo;

        String msgType = "0"; //文本或图片
        String txt = msg;
        Map<String, String> extMap = new HashMap<String, String>();
        // Images get imgFlag and type "1" and are not echoed here; uploadImage has already added
        // the local preview.
        if (isImage) {
            msgType = "1";
            extMap.put("imgFlag", "1");
        } else {
            if (inputEdit == null)
                return;

            // Text
            txt = inputEdit.getText().toString();
            // Clearing the box fires the TextWatcher, which disables the send button again.
            inputEdit.setText("");// 清空输入框

            // Quick replies and actions from the last bot message are dropped once the user sends
            // text.
            quickReplies.clear();
            quickActions.clear();
            hideActionBarTop();
        }
        extMap.put("msg", txt);// 消息正文

        if (!isImage) {
            // Text is echoed into the bot list as a type 0 item under the user's name with
            // playerId as avatar, so it shows before any reply arrives.
            addBotMessage(deviceInfo.userName, deviceInfo.playerId, extMap, 0);
        }

        hideKeyboard();// 隐藏键盘

        // bot聊天
        AliceChatMessage message = new AliceChatMessage(txt, msgType);
        // Posts the AliceChatMessage on the shared EventBus; this method neither waits for nor
        // shows a reply.
        EventBus.Holder.INSTANCE.post(message);
    }

    //发送文字或图片消息
    public void sendMessageAlt(boolean isImage, String msg) {

        // 检测网络连接
        if (!checkConnected())
            return;

        // Mirrors sendMessage for the conversation list: the echo goes through addUserMessage into
        // conversationMessages, and the payload is posted as a ChatMessageRequest instead of an
        // AliceChatMessage.
        DeviceInfo deviceInfo = ElvaSession.Holder.INSTANCE.deviceInfo;

        String msgType = "0"; //文本或图片
        String txt = msg;
        Map<String, String> extMap = new HashMap<String, String>();
        if (isImage) {
            msgType = "1";
            extMap.put("imgFlag", "1");
        } else {        // Text
            if (inputEdit == null)
                return;

            // Text
            txt = inputEdit.getText().toString();
            inputEdit.setText("");// 清空输入框

            quickReplies.clear();
            quickActions.clear();
            hideActionBarTop();
        }

        extMap.put("msg", txt);// 消息正文

        if (!isImage) {
            addUserMessage(deviceInfo.userName, deviceInfo.playerId, extMap, 0);
        }

        hideKeyboard();// 隐藏键盘

        ChatMessageRequest req = new ChatMessageRequest(txt, msgType);
        EventBus.Holder.INSTANCE.post(req);

    }

    /**
     * Builds a ChatMenuItem from the string map, appends it to messages and redraws the bot list.
     * Type 1 items also read comment, menu, FAQ link, URL button and quick-reply keys and call
     * hideActionBarTop, which touches a view directly, so type 1 calls belong on the UI thread, as
     * showBotReply arranges. avatar must be non-null; an empty one keeps the item's default.
     */
    public void addBotMessage(String from, String avatar, Map<String, String> map, int type) {
        ChatMenuItem menuItem = new ChatMenuItem();
        menuItem.senderName = from;
        // The timeStamp value doubles as the message id; without the key both keep their defaults.
        if (map.containsKey("timeStamp")) {
            menuItem.timeStamp = map.get("timeStamp");
            menuItem.messageId = map.get("timeStamp");
        }
        if (!avatar.equals("")) {
            menuItem.avatar = avatar;
        }

        // 链接数据中带默认问题数据（普通消息）
        if (1 == type) {
            // 点赞 点踩按钮设置
            if (map.containsKey("commentStatus")) {
                // commentStatus must parse as an int when present, or parseInt throws
                // NumberFormatException; a missing key means 0. exitChat scans these values to
                // choose its logout flag.
                menuItem.commentStatus = Integer.parseInt(map.get("commentStatus"));
            } else {
                menuItem.commentStatus = 0;
            }

            // 菜单栏设置
            if (map.containsKey("startFlag") && map.containsKey("startStr")) {
                // startFlag is read only when startStr is also present; otherwise the flag is
                // forced to 0 and startStr is left untouched.
                menuItem.startFlag = Integer.parseInt(map.get("startFlag"));
                menuItem.startStr = map.get("startStr");
            } else {
                menuItem.startFlag = 0;
            }

            // FAQ设置
            String urlTitle = map.get("urlTitle");
            String urlContent = map.get("urlContent");
            // The FAQ link is set only when title and content are both non-null and non-empty;
            // half a pair is ignored.
            if (urlTitle != null && !urlTitle.equals("") && urlContent != null && !urlContent.equals("")) {
                menuItem.urlFlag = 1;
                menuItem.urlTitle = urlTitle;
                menuItem.urlContent = urlContent;
            }

            // 网址按钮设置
            String url2Title = map.get("url2Title");
            String url2Content = map.get("url2Content");
            String url2Type = map.get("url2Type");String url2Id = map.get("url2Id");
            // The URL button needs title, content and type to be non-empty; url2Id is copied as is
            // and may be null.
            if (url2Title != null && !url2Title.equals("") && url2Content != null && !url2Content.equals("") &&
                    url2Type != null && !url2Type.equals("")) {
                menuItem.url2Flag = 1;
                menuItem.url2Title = url2Title;
                menuItem.url2Content = url2Content;
                menuItem.url2Id = url2Id;
                menuItem.url2Type = url2Type;
            }

            // 解析快捷回复快捷操作串
            String actionStr = map.get("actionStr");String replyStr = map.get("replyStr");
            // Null or empty strings leave the earlier quick lists in place, as parseQuickReplies
            // shows.
            parseQuickReplies(actionStr, replyStr);

            // The top action bar is hidden for each new type 1 message.
            hideActionBarTop();
        }

        // 解析快捷按钮
        if (map.containsKey("actionStr") && map.containsKey("replyStr")) {
            // Unlike the block above, this runs for every type. A present key must have a non-null
            // value, since equals is called on it, and the flag is set only when both strings are
            // non-empty.
            String actionStr = map.get("actionStr");String replyStr = map.get("replyStr");
            if (!actionStr.equals("") && !replyStr.equals("")) {
                menuItem.actionFlag = 1;
                menuItem.actionStr = actionStr;
                menuItem.replyStr = replyStr;
            }
        }
        // 正文消息设置
        menuItem.message = map.get("msg");
        if (map.containsKey("imgFlag")) {
            menuItem.imageFlag = 1;
            if(menuItem.message.startsWith("file://")){
                menuItem.progressing = true;
            }
        }

        // Callers here pass 0 for local echoes from sendMessage and uploadImage, and 1 from
        // BotReplyTask.
        menuItem.messageType = type;

        // The item is stored even while the conversation list shows; showMessageList then returns
        // early, and the item appears on the next redraw of the bot list.
        messages.add(menuItem);
        showMessageList();
    }

    /**
     * Same map parsing as addBotMessage, with three differences: a GMName key overrides the sender
     * name, the URL button neither requires nor copies url2Type, and the item goes into
     * conversationMessages and redraws that list.
     */
    public void addUserMessage(String from, String avatar, Map<String, String> map, int type) {
        ChatMenuItem menuItem = new ChatMenuItem();
        menuItem.senderName = from;
        // When present, GMName replaces the passed sender name, even if its value is null.
        if (map.containsKey("GMName")) {
            menuItem.senderName = map.get("GMName");
        }
        if (map.containsKey("timeStamp")) {
            menuItem.timeStamp = map.get("timeStamp");
            menuItem.messageId = map.get("timeStamp");
        }
        if (!avatar.equals("")) {
            menuItem.avatar = avatar;
        }

        // 链接数据中带默认问题数据（普通消息）
        if (1 == type) {
            // 点赞 点踩按钮设置
            if (map.containsKey("commentStatus")) {
                menuItem.commentStatus = Integer.parseInt(map.get("commentStatus"));
            } else {
                menuItem.commentStatus = 0;
            }

            // 菜单栏设置
            if (map.containsKey("startFlag") && map.containsKey("startStr")) {
                menuItem.startFlag = Integer.parseInt(map.get("startFlag"));
                menuItem.startStr = map.get("startStr");
            } else {
                menuItem.startFlag = 0;
            }

            // FAQ设置
            String urlTitle = map.get("urlTitle");
            String urlContent = map.get("urlContent");
            if (urlTitle != null && !urlTitle.equals("") && urlContent != null && !urlContent.equals("")) {
                menuItem.urlFlag = 1;
                menuItem.urlTitle = urlTitle;
                menuItem.urlContent = urlContent;
            }

            // 网址按钮设置
            String url2Title = map.get("url2Title");
            String url2Content = map.get("url2Content");
            String url2Type = map.get("url2Type");
            String url2Id = map.get("url2Id");
            // url2Type is neither checked nor copied here, so a button can be set without a type.
            if (url2Title != null && !url2Title.equals("") && url2Content != null && !url2Content.equals("")) {
                menuItem.url2Flag = 1;
                menuItem.url2Title = url2Title;
                menuItem.url2Content = url2Content;
                menuItem.url2Id = url2Id;
            }

            // 解析快捷回复快捷操作串
            String actionStr = map.get("actionStr");String replyStr = map.get("replyStr");
            parseQuickReplies(actionStr, replyStr);

            hideActionBarTop();
        }

        // 解析快捷按钮
        if (map.containsKey("actionStr") && map.containsKey("replyStr")) {
            String actionStr = map.get("actionStr");String replyStr = map.get("replyStr");
            if (!actionStr.equals("") && !replyStr.equals("")) {
                menuItem.actionFlag = 1;
                menuItem.actionStr = actionStr;
                menuItem.replyStr = replyStr;
            }
        }
        // 正文消息设置
        menuItem.message = map.get("msg");
        if (map.containsKey("imgFlag")) {
            menuItem.imageFlag = 1;
            if(menuItem.message.startsWith("file://")){
                menuItem.progressing = true;
            }
        }

        menuItem.messageType = type;

        // Stored in every mode; showConversationList redraws only while isShowConversation is
        // true.
        conversationMessages.add(menuItem);
        showConversationList();
    }

    /**
     * Rebuilds the adapter over the whole messages list and scrolls to its last item on the UI
     * thread. Does nothing while the conversation list is shown. Exceptions inside the posted
     * block are swallowed, and an empty list selects position -1.
     */
    public final void showMessageList() {

        if (isShowConversation){  //显示会话页面时
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    messageList.setAdapter(new MessageAdapter(getActivity(), messages));
                    messageList.setSelection(messages.size() - 1);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Counterpart of showMessageList for conversationMessages, active only while
     * isShowConversation is true.
     */
    public final void showConversationList() {

        if (!isShowConversation){  //隐藏会话页面时
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    messageList.setAdapter(new MessageAdapter(getActivity(), conversationMessages));
                    messageList.setSelection(conversationMessages.size() - 1);

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Entry point for replies arriving off the UI thread: BotReplyTask runs addBotMessage with
     * sender "Bot", an empty avatar and type 1 on the UI thread.
     */
    public void showBotReply(Map<String, String> map) {
        getActivity().runOnUiThread(new BotReplyTask(this, map));
    }

    /**
     * Opens the web panel and reconfigures the WebView on each call, replacing the bridge, both
     * clients and the download listener. A non-empty url is loaded once, after the first page in
     * this client finishes. suppressProgress hides the loading bar for the first load, while later
     * http or https navigations get a client that shows it.
     */
    public final void showWebPage(boolean suppressProgress, final String url) {
        hideKeyboard();
        // hide the web page loading indicator until later
        if (webProgress.getVisibility() != View.GONE) {
            webProgress.setVisibility(View.GONE);
        }

        if (webContainer.getVisibility() != View.VISIBLE) {
            webContainer.setVisibility(View.VISIBLE);
        }

        // refreshConversationFlag mode 3 and exitChat both branch on this flag.
        isWebViewOpen = true;
        webView.requestFocus();

        WebSettings webSettings = webView.getSettings();

        // showFaq passes the literal "", which takes the no-cache branch so FAQ pages are fetched
        // fresh; other urls use default caching.
        if( "" == url || null == url){
            //常規faq清除緩存
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setAppCacheEnabled(false);
        }else{
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setAppCacheEnabled(true);
        }

        // Remote WebView debugging is switched on only for debuggable app builds.
        if ((webView.getContext().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView.getSettings().setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(0xffffffff);

        // Page scripts reach toEvaluation and toastMessage through a global object named
        // ElvaAppSDK.
        webView.addJavascriptInterface(new JsBridge(), "ElvaAppSDK");

        // A new client per call gives a fresh urlLoaded flag, so each showWebPage call loads its
        // url at most once.
        webView.setWebViewClient(new WebViewClient() {
            private boolean urlLoaded;

            @Override
            public void onPageFinished(WebView view, String urlStr) {
                // 加载指定链接
                if(!urlLoaded && url!=null && url!=""){
                    // Setting the flag first keeps the url's own onPageFinished from loading it
                    // again.
                    urlLoaded = true;
                    view.loadUrl(url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
                // Non-web schemes, and links with no scheme, return false so the WebView handles
                // them itself; http and https are loaded explicitly and switch to a chrome client
                // that shows progress.
                String scheme = Uri.parse(urlStr).getScheme();
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    return false;
                }
                view.loadUrl(urlStr);
                view.setWebChromeClient(new WebChromeHandler(false));
                return true;
            }
        });
        //show custom chrome progress bar
        webView.setWebChromeClient(new WebChromeHandler(suppressProgress));
        // Downloads started by the page go to ChatDownloadListener.
        webView.setDownloadListener(new ChatDownloadListener(getActivity()));

        // CookieManager is process-wide, so cookies are accepted for every WebView in the app.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
    }

    /**
     * Code 1 records a denied phone-state permission in the session. Code 100 comes from the image
     * pick in onActivityResult: a grant resumes the upload, a denial offers a dialog that leads to
     * the app settings. Other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "READ_PHONE_STATE ALLOWED", Toast.LENGTH_SHORT).show();
                } else {
                    ElvaSession.Holder.INSTANCE.phoneStateAllowed = false;
                    Toast.makeText(getActivity(), "READ_PHONE_STATE Denied", Toast.LENGTH_SHORT).show();
                }
                // showMainScreen runs after the answer whether or not the permission was granted.
                showMainScreen();
                break;

            case 100://照片
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Relies on imagePath saved by onActivityResult before the permission request;
                    // uploadImage clears it afterwards.
                    uploadImage(true);
                }else{

                    showAlertDialog(
                            getString(ResourceUtils.getResourceId(getActivity().getApplicationContext(), "string", "permission_denied_message")),
                            getString(ResourceUtils.getResourceId(getActivity().getApplicationContext(), "string", "setting")),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    openAppSettings(ChatMainFragment.this);

                                }
                            });

                }

                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
    /**
     * Opens this app's details page in system settings; if no activity handles that intent, falls
     * back to the general applications settings list.
     */
    public static void openAppSettings(final ChatMainFragment chatMainFragment) {
        try {
            Intent intent;
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse("package:" + chatMainFragment.getActivity().getPackageName());
            intent.setData(uri);
            chatMainFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent;
            intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            chatMainFragment.startActivity(intent);
        }
    }
    /**
     * Shows a one-button dialog whose listener runs when the positive button is pressed.
     */
    public final void showAlertDialog(String msg, String positiveButtonTitle, DialogInterface.OnClickListener onClickListener){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(msg).setPositiveButton(positiveButtonTitle,onClickListener).create().show();
    }

    /**
     * Sets which list and toolbar buttons show. Mode 0 hides the conversation and its button, mode
     * 1 shows the bot list with that button, mode 3 adds the unread badge, and any other value,
     * including 2, shows the conversation and clears the unread count. Flags change on the calling
     * thread; view updates run later on the UI thread.
     */
    public void refreshConversationFlag(int isShowType) {

        int isShowType1;

        // Negative input is treated as 0, so -1 behaves like 0, while 5 falls through to the
        // conversation branch like 2.
        if( isShowType < 0 ){
            isShowType1 = 0;
        }else{
            isShowType1 = isShowType;
        }

        Logger.getInstance().debug(" ChatMainFragment refreshConversationFlag isShowType1：" + isShowType + " isShowType：" + isShowType1);

        if (0 == isShowType1) {
            isShowConversation = false;
            showConversationBtn = false;
        } else if (1 == isShowType1) {

            ElvaSession session = ElvaSession.Holder.INSTANCE;
            // A pending reply turns mode 1 into mode 3 with at least one unread, for example
            // unreadCount 0 becomes 1, so the badge has a number to show.
            if(session.pendingReply){
                if(session.unreadCount == 0){
                    session.unreadCount = 1;
                }
                refreshConversationFlag(3);
                return;
            }
            isShowConversation = false;
            showConversationBtn = true;

        } else if (3 == isShowType1) {

            // While the web panel is open, mode 3 changes nothing, neither flags nor views.
            if(isWebViewOpen) {
                return;
            }
            isShowConversation = false;
            showConversationBtn = true;
            badgeFlag = true;
        } else {
            // Opening the conversation counts as reading it, so the unread count resets to 0.
            isShowConversation = true;
            showConversationBtn = false;
            ElvaSession.Holder.INSTANCE.unreadCount = 0;
        }
        // Copy of the normalized mode for the Runnable below.
        final int iShowType = isShowType1;

        Logger.Holder.INSTANCE.debug(" ChatMainFragment refreshConversationFlag isShowConversation：" + isShowConversation + " isShowConversationBtn：" + showConversationBtn  + ",getActivity() is null:" + (getActivity() == null));
        // With no attached activity the flags are still updated but the views stay as they were.
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    try {
                        // The badge view is visible only in mode 3; every other mode hides it.
                        if (iShowType == 3){
                            if(conversationBadge.getVisibility() == View.GONE) {
                                conversationBadge.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if(conversationBadge.getVisibility() == View.VISIBLE) {
                                conversationBadge.setVisibility(View.GONE);
                            }
                        }
                        // These two lines run in every mode: the album button is forced visible
                        // and the message button hidden.
                        albumButton.setVisibility(View.VISIBLE);
                        if (msgButton.getVisibility() == View.VISIBLE) {
                            msgButton.setVisibility(View.GONE);
                        }

                        if (showConversationBtn) {
                            Logger.getInstance().debug(" 111  ChatMainFragment refreshConversationFlag conversationShowButton.getVisibility()：" + conversationButton.getVisibility());
                            if (conversationButton.getVisibility() == View.GONE) {
                                conversationButton.setVisibility(View.VISIBLE);
                            }
                            if(badgeFlag == true){
                                // The badge is attached and its count set only while the button
                                // has no animation; otherwise the count stays as it was.
                                if(conversationButton.getAnimation() == null){
                                    conversationBadge.setTargetView(conversationButton);
                                    conversationBadge.setBadgeCount(ElvaSession.Holder.INSTANCE.unreadCount);
                                }
                            }
                        } else {
                            Logger.getInstance().debug(" 3333 ChatMainFragment refreshConversationFlag conversationShowButton.getVisibility()：" + conversationButton.getVisibility());
                            if (conversationButton.getVisibility() == View.VISIBLE) {
                                conversationButton.setVisibility(View.GONE);
                            }
                        }

                    } catch (Exception e) {
                    }
                }});
        }
    }

    /**
     * 解析以|分隔的快捷操作串与快捷回复串
     */
    public void parseQuickReplies(String actionStr, String replyStr) {

        // Each list is replaced only when its string is non-null and non-empty; otherwise the old
        // entries stay. String.split keeps inner empty parts but drops trailing ones, so "a||b"
        // gives three entries with an empty middle and "a|b|" gives two.
        if (actionStr != null && !actionStr.equals("")) {
            String[] actionArray = actionStr.split("\\|");

            quickActions.clear();

            for (int idx = 0; idx < actionArray.length; idx++) {
                quickActions.add(actionArray[idx]);
            }
        }

        if (replyStr != null && !replyStr.equals("")) {
            String[] replyArray = replyStr.split("\\|");

            quickReplies.clear();

            for (int idx = 0; idx < replyArray.length; idx++) {
                quickReplies.add(replyArray[idx]);
            }
        }
    }

    /**
     * Finds the title bar controls in the host activity and the chat controls in rootView, wires
     * their click and text listeners, and sets starting visibility. Needs rootView set and must
     * run on the UI thread; showMainScreen and the showType 4 branch of onViewCreated call it.
     */
    public final void showChatView() {

        Logger.getInstance().debug("showChatView");

        // Title, back, message, conversation, FAQ list and menu buttons live in the activity
        // layout, not in this fragment's view.
        titleText = getActivity().findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__main_title_op"));
        titleText.setText(ElvaSession.Holder.INSTANCE.appConfig.title);

        mainProgress = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__progress_main"));
        mainProgress.setVisibility(View.GONE);

        titleArea = getActivity().findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__title_op"));

        replyLayout = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__reply_layout"));
        webContainer = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__webview_container"));

        webView = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__webview_main"));
        webProgress = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__msg_web_progress"));
        webProgress.setVisibility(View.GONE);
        // Interim progress handler: below 80 percent the web bar shows, at 80 or more it hides.
        // showWebPage later swaps in WebChromeHandler with the same rule.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if(80<=newProgress){
                    if(View.GONE != webProgress.getVisibility()){
                        webProgress.setVisibility(View.GONE);
                    }
                }else{
                    if(View.VISIBLE != webProgress.getVisibility()){
                        webProgress.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        actionBarTop = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__action_bar_top"));
        // Clears any quick-action views left in the top bar.
        actionBarTop.removeAllViewsInLayout();

        messageList = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__msg_list"));

        backButton = getActivity().findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__btn_back_op"));
        msgButton = getActivity().findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__btn_msg_op"));
        msgButton.setVisibility(View.GONE);
        conversationButton = getActivity().findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__btn_conversation_op"));
        // Goes through setConversationButtonVisible, which disables the button and makes it
        // transparent rather than removing it from the layout.
        setConversationButtonVisible(false);

        faqListButton = getActivity().findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__btn_faqlist"));
        Logger.Holder.INSTANCE.debug(" ChatMainFragment conversationShowButton.setVisibility(View.GONE)：" + conversationButton.getVisibility());

        menuButton = getActivity().findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__btn_manu_op"));
        menuButton.setVisibility(View.GONE);

        Logger.Holder.INSTANCE.debug("ChatBotActivity onCreate1.3" );

        sendButton = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__input_send_btn"));
        sendButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE) ;

        // Taps on the send button's parent go to onSendMsgClick, which ignores them while
        // sendButton is disabled.
        sendParent = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__input_send_btnParent"));
        sendParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendMsgClick(v);
            }
        });


        albumButton = (ImageButton) rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__open_album"));
        albumButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onOpenAlbum(v);
            }
        });

        voiceButton = (ImageButton) rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__chat_word_voice"));
        voiceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChangeWordVoice(v);
            }
        });

        // 点赞按钮
        goodButton = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__reply_good"));
        goodButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onGoodClick(v);
            }
        });

        // 点踩按钮
        badButton = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__reply_bad"));
        badButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBadClick(v);
            }
        });

        // 判断有系统语音识别功能
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        // The voice button is shown only if some installed activity handles the speech intent;
        // hasSpeechRecognizer keeps the result for setChatViewVisible.
        List<ResolveInfo> activities = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        boolean isSpeechRecognizerSupported = (activities != null && activities.size() > 0);
        if(isSpeechRecognizerSupported){
            hasSpeechRecognizer = true;
            voiceButton.setVisibility(View.VISIBLE);
        } else {
            voiceButton.setVisibility(View.GONE);
        }

        WindowManager wm = getActivity().getWindowManager();
        wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();

        bottomArea = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__bottom_area"));
        //  文本输入框
        inputEdit = rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "ab__input_edit"));

        Logger.Holder.INSTANCE.debug("ChatBotActivity onCreate4" );

        // onTextChanged refreshes the send button on every edit. afterTextChanged turns the text
        // red and shows one toast when previousText is longer than ElvaPrefs.maxInputLength;
        // limitWarned blocks repeat toasts until the length drops below 200.
        inputEdit.addTextChangedListener(new TextWatcher() {
            public CharSequence previousText;
            public boolean limitWarned;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSendButton(ChatMainFragment.this);
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int selectionStart = inputEdit.getSelectionStart();
                    int selectionEnd = inputEdit.getSelectionEnd();
                    Context applicationContext = getActivity().getApplicationContext();

                    // The toast formats the limit into the no_more_than_chars string.
                    if (previousText.length() > ElvaPrefs.maxInputLength && limitWarned == false) {
                        //toast 提示
                        Toast toast = Toast.makeText(applicationContext, String.format(getString(ResourceUtils.getResourceId(applicationContext, "string", "no_more_than_chars")), ElvaPrefs.maxInputLength), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        inputEdit.setTextColor(Color.RED);
                        limitWarned = true;
                    }
                    // Dropping below 200 characters re-arms the warning and restores black text,
                    // so crossing the limit again shows a new toast.
                    if (previousText.length() < 200) {
                        limitWarned = false;
                        inputEdit.setTextColor(Color.BLACK);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        layoutRl1=rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "rl_id1"));
        layoutRl2=rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "rl_id2"));

        fullImageView = (ImageView)rootView.findViewById(ResourceUtils.getResourceId(getActivity(), "id", "imageViewFull"));
        // Tapping the full-screen image closes it, showing rl_id1 again and hiding rl_id2.
        fullImageView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if(fullImageView.getVisibility()== View.VISIBLE) {
                    layoutRl1.setVisibility(View.VISIBLE);
                    layoutRl2.setVisibility(View.GONE);
                    fullImageView.setVisibility(View.GONE);
                }
            }
        });

        // Runs once after binding so the empty box starts with a disabled send button.
        updateSendButtonState();

    }

    /* 上传图片处理 */
    public String imagePath;

    /**
     * Shows the image at imagePath as a local preview in the current list. With isMsg it decodes
     * the file scaled toward 2000 by 2000, saves it as a PNG named after userId and the time, and
     * uses that copy; otherwise the original file is used. Files over 2000 thousand bytes get the
     * smaller_picture toast instead. imagePath is cleared at the end, but the decode-failure
     * returns leave it set.
     */
    public final void uploadImage(boolean isMsg) {
        File tmp_img_file;
        if(isMsg){
            BitmapFactory.Options option = new BitmapFactory.Options();
            // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
            // loaded, so this bitmap is null.
            option.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath,option);
            Logger.getInstance().info(" origin Bitmap  width==："+option.outWidth +" height:::"+option.outHeight);

            int maxWidth = 2000;
            int maxHeight = 2000;

            // The sample size comes from the measured bounds against the 2000 limits; the real
            // decode below uses it to load a reduced image.
            option.inSampleSize = CommonUtils.calculateInSampleSize(option,maxWidth,maxHeight);

            // ARGB_4444 takes 2 bytes per pixel instead of ARGB_8888's 4, halving the decoded
            // bitmap's memory.
            option.inPreferredConfig = Bitmap.Config.ARGB_4444;
            option.inJustDecodeBounds = false;

            try {

                bitmap = BitmapFactory.decodeFile(imagePath,option);

                // decodeFile returns null when the file cannot be decoded as an image.
                if(bitmap==null){
                    Context applicationContext = getActivity().getApplicationContext();
                    Toast toast = Toast.makeText(applicationContext, getString(ResourceUtils.getResourceId(applicationContext, "string", "no_png_upload")), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }

                Logger.Holder.INSTANCE.info("compressed Bitmap ：width：："+option.outWidth +"height:::"+option.outHeight +"size:"+bitmap.getAllocationByteCount()/ 1024 +"KB");

            } catch (OutOfMemoryError e) {
                // Running out of memory while decoding shows the same toast instead of crashing.
                Logger.Holder.INSTANCE.debug("OutOfMemoryErrorOutOfMemoryErrorOutOfMemoryErrorOutOfMemoryError");
                Context applicationContext = getActivity().getApplicationContext();
                Toast toast = Toast.makeText(applicationContext, getString(ResourceUtils.getResourceId(applicationContext, "string", "no_png_upload")), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            Logger.Holder.INSTANCE.debug("onActivityResult upload 2");
            // The millisecond time keeps one user's successive uploads from overwriting each
            // other.
            String filename = ElvaSession.Holder.INSTANCE.deviceInfo.userId + "_" + Long.toString(System.currentTimeMillis());

            String uploadFilePath = Environment.getExternalStorageDirectory() + "/ElvaUploadImg/";
            Logger.Holder.INSTANCE.debug("onActivityResult upload 3");
            File file = new File(uploadFilePath);
            //判断是否存在，否则创建
            if(!file.exists()){
                // mkdir creates only the last directory; if the external folder still does not
                // exist, the app's internal files directory is used instead.
                file.mkdir();
                if(!file.exists()){
                    uploadFilePath = getActivity().getApplicationContext().getFilesDir() + "/ElvaUploadImg/";
                    file = new File(uploadFilePath);
                    if(!file.exists()){
                        file.mkdir();
                    }
                }
            }

            tmp_img_file = new File(uploadFilePath, filename + ".png");

            try {
                tmp_img_file.createNewFile();
                FileOutputStream out = new FileOutputStream(tmp_img_file);
                try {
                    // PNG is lossless, so the quality value 10 does not change the output. The
                    // stream is flushed only when compress reports success and is closed in either
                    // case.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 10, out)) {
                        out.flush();
                    }
                } finally {
                    out.close();
                }
                // Frees the bitmap's pixel memory once the file is written; it is not used
                // afterwards.
                bitmap.recycle();
            } catch (FileNotFoundException e) {
                // Write errors are only printed; execution goes on to the size check with whatever
                // file exists.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }else{
            // Without isMsg, imagePath is sent as is, without re-encoding.
            tmp_img_file = new File(imagePath);
        }

        // Same integer rule as onActivityResult but with 2000: 2,000,999 bytes gives 2000 and
        // passes, while 2,001,000 gives 2001 and is refused.
        if(tmp_img_file.length()/1000>2000){
            Context applicationContext = getActivity().getApplicationContext();
            Toast toast = Toast.makeText(applicationContext, getString(ResourceUtils.getResourceId(applicationContext, "string", "smaller_picture")), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // Hands the file to FileDeleteTask on a new thread; the preview below is added without
            // waiting for it.
            FileDeleteTask t = new FileDeleteTask(getActivity(), tmp_img_file);
            new Thread(t, "窗口一").start();

            DeviceInfo deviceInfo = ElvaSession.Holder.INSTANCE.deviceInfo;

            Map<String, String> extMap = new HashMap<String, String>();
            extMap.put("imgFlag", "1");
            extMap.put("msg", "file://" + tmp_img_file.getAbsolutePath());
            // The preview goes as type 0 into whichever list is on screen.
            if (isShowConversation) {
                addUserMessage(deviceInfo.userName, deviceInfo.playerId, extMap, 0);
            } else {
                addBotMessage(deviceInfo.userName, deviceInfo.playerId, extMap, 0);
            }

            hideKeyboard();// 隐藏键盘
        }
        // Reset so a later permission grant cannot resend the same file.
        imagePath = null;
    }

    /**
     * Reads ChatMqttClient's connected flag; when it is false, the break_off_remind toast shows
     * and callers drop their send.
     */
    public final boolean checkConnected() {
        ChatMqttClient client = ChatMqttClient.getInstance();
        String appLevelConnect = !client.connected ? "disconnect" : "connect";
        if(appLevelConnect.equalsIgnoreCase("disconnect")){
            Context applicationContext = getActivity().getApplicationContext();
            Toast.makeText(applicationContext, getString(ResourceUtils.getResourceId(applicationContext, "string", "break_off_remind")), Toast.LENGTH_SHORT).show();
            return  false;
        }
        return true;

    }

    /**
     * Shows or hides the conversation button and its badge by alpha and enabled state on the UI
     * thread, so the button keeps its place in the layout. Skipped when no activity is attached.
     */
    public void setConversationButtonVisible(final boolean show) {
        Logger.getInstance().debug("ChatMainFragment hideConversationShowButton show:" + show);

        if(getActivity() != null) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //隐藏会话按钮
                        conversationButton.setEnabled(show);
                        if (show) {
                            conversationButton.setAlpha(1f);
                            conversationBadge.setAlpha(1f);
                        } else {
                            conversationButton.setAlpha(0f);
                            conversationBadge.setAlpha(0f);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Clears focus from the input box, then hides the soft keyboard for whatever view still has
     * focus; if nothing is focused the hide call is skipped.
     */
    public void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            inputEdit.clearFocus();
            if (getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Reads launch arguments into showType and, for showTypes 0, 3 and 4, writes user identity
     * fields into the shared session device info for later sends. Without arguments showType stays
     * 0 and nothing is copied.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        arguments = getArguments();
        Logger.getInstance().debug("ChatMainFragment onCreate(),bundle is null:" + (arguments == null));

        if(arguments != null) {
            if(arguments.containsKey("showType")) {
                showType = arguments.getInt("showType");
            } else {
                showType = 0;
            }
            // Fallbacks prefer values already in deviceInfo, then "anonymous", the device uniqueId
            // and "-1"; an argument key, when present, wins over all of them.
            ElvaSession session = ElvaSession.Holder.INSTANCE;
            String tmpUserName = "anonymous";
            String tmpUserId = session.device.uniqueId;
            String tmpParseId = "-1";
            DeviceInfo deviceInfo = session.deviceInfo;
            if( null != deviceInfo && null != deviceInfo.userId && !"".equals(deviceInfo.userId)){
                tmpUserId = deviceInfo.userId;
            }
            if( null != deviceInfo && null != deviceInfo.serverId && !"".equals(deviceInfo.serverId)){
                tmpParseId = deviceInfo.serverId;
            }
            if( null != deviceInfo && null != deviceInfo.userName && !"".equals(deviceInfo.userName)){
                tmpUserName = deviceInfo.userName;
            }

            // These branches write into deviceInfo, so session.deviceInfo must be non-null for
            // showTypes 0, 3 and 4.
            if(3 == showType || 0 == showType || 4 == showType){ //这里做种初始化，设置默认的值
                if(arguments.containsKey("userName")) {
                    deviceInfo.userName = arguments.getString("userName");
                } else {
                    deviceInfo.userName =  tmpUserName;
                }
                // In these modes playerId comes from this fragment's field, not from the
                // arguments.
                deviceInfo.playerId = playerId;
                if(arguments.containsKey("userId")) {
                    deviceInfo.userId = arguments.getString("userId");
                } else {
                    deviceInfo.userId = tmpUserId;
                }
                if(arguments.containsKey("serverId")) {
                    deviceInfo.serverId = arguments.getString("serverId");
                } else {
                    deviceInfo.serverId = tmpParseId;
                }
                if(arguments.containsKey("customData")) {
                    deviceInfo.customData = arguments.getString("customData");
                } else {
                    deviceInfo.customData = "";
                }
                if(arguments.containsKey("parseId")) {
                    deviceInfo.parseId = arguments.getString("parseId");
                } else {
                    deviceInfo.parseId = "";
                }
                // Only showType 0 sets showConversationFlag; exitChat later reads a value of "1"
                // as asking for the conversation button.
                if (showType == 0) {
                    if(arguments.containsKey("showConversationFlag")) {
                        deviceInfo.showConversationFlag = arguments.getString("showConversationFlag");
                    } else {
                        deviceInfo.showConversationFlag = "0";
                    }
                }

                // The VIP url is taken only when both isVIPChat and vipChatUrl are present; the
                // isVIPChat value itself is not read.
                if(arguments.containsKey("isVIPChat") && arguments.containsKey("vipChatUrl")){
                    vipChatUrl = arguments.getString("vipChatUrl");
                }
            }
            Logger.Holder.INSTANCE.debug("ChatMainActivity onCreate() getParams ok");
        } else {
            Logger.Holder.INSTANCE.debug("ChatMainActivity onCreate() bundle = null");
        }
    }

    /**
     * Registers a touch listener with the host, which must be an OPActivity or the cast throws;
     * onDestroyView removes it. A view kept from an earlier pass is returned instead of a new
     * inflation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.getInstance().debug("ChatMainFragment visible onCreateView()1");

        OPActivity.TouchListener touchListener = new OPActivity.TouchListener() {

            @Override
            public void handleTouch(MotionEvent ev) {
                // On each finger-down outside the focused EditText the keyboard is hidden; touches
                // inside it, or with another view focused, are ignored.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    View v = getActivity().getCurrentFocus();
                    if (isOutsideEditText(ChatMainFragment.this, v, ev)) {
                        hideKeyboard();
                    }
                }
            }
        };

        ((OPActivity)getActivity()).touchListeners.add(touchListener);
        // Kept so onDestroyView removes exactly this instance.
        registeredTouchListener = touchListener;

        if(rootView == null){
            return inflater.inflate(ResourceUtils.getResourceId(getActivity(), "layout", "ab__main_message_fragment"), container, false);
        }else{
            return rootView;
        }
    }

    /**
     * Sets up once per fragment instance. showType 4 loads vipChatUrl into the web panel; every
     * other type registers this fragment with ImageBindingAdapter, creates the FAQ and session
     * holders, initialises the EventBus and calls showMainScreen.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.getInstance().debug("ChatMainFragment visible onViewCreated()1");
        super.onViewCreated(view, savedInstanceState);
        // Later calls, with the view kept from onCreateView, skip all setup.
        if(rootView!=null){
            return;
        }
        rootView = view;

        getActivity().setTheme(android.R.style.Theme_Holo_Light_DarkActionBar);

        conversationBadge = new BadgeView(getActivity());

        Logger.Holder.INSTANCE.debug("ChatBotActivity onCreate1.1");
        super.onCreate(savedInstanceState);
        Logger.Holder.INSTANCE.debug("ChatBotActivity onCreate1.2");

        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(getActivity());
        ImageLoader.getInstance().init(config);

        if(4 == showType){
            showChatView();
            Logger.Holder.INSTANCE.info("vipchatUrl........................" + vipChatUrl);
            loadWebUrl(vipChatUrl,"",0);
        } else {

            // binding Main fragment
            ImageBindingAdapter.setChatFragment(this);
            // faqRepository is created only on this branch and showFaq reads it, so showFaq needs
            // a showType other than 4; JsBridge.toEvaluation finds this fragment through the
            // ImageBindingAdapter registration just above.
            faqRepository = new FaqLoader();
            chatDataSource = new ChatSessionHolder();

            // The EventBus is initialised before showMainScreen starts a ConnectTask thread.
            EventBus.Holder.INSTANCE.init();

            showMainScreen();

            Logger.Holder.INSTANCE.debug("hasWriteContactsPermission 6");

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.getInstance().debug("ChatMainFragment Elva onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.getInstance().debug("ChatMainFragment  Elva onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.getInstance().debug("ChatMainFragment  Elva onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.getInstance().debug("ChatMainFragment  Elva onStop()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.getInstance().debug("ChatMainFragment  Elva onDetach()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.getInstance().debug("ChatMainFragment  Elva onDestroyView()");
        // Removing the stored listener stops the activity from calling into a fragment whose view
        // is gone; the null check prevents a second removal.
        if (registeredTouchListener != null) {
            ((OPActivity)getActivity()).touchListeners.remove(registeredTouchListener);
            registeredTouchListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.getInstance().debug("ChatMainFragment  Elva onDestroy()");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            Logger.getInstance().debug("fragment is visible, showtype is: " + showType);
        } else {
            Logger.getInstance().debug("fragment is not visible");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Logger.getInstance().debug("ChatMainFragment onOptionsItemSelected()1");

        // The settings item switches to FAQ mode; if ChatMqttClient has not received login,
        // progress shows and ConnectTask(0) starts on a new thread. The item is consumed either
        // way.
        if (item.getItemId() == ResourceUtils.getResourceId(getActivity(), "id", "action_settings")) {
            isFaqMode = true;
            if(!ChatMqttClient.getInstance().loginReceived){
                mainProgress.setVisibility(View.VISIBLE);
                ConnectTask connectTask = new ConnectTask(0);
                new Thread(connectTask, "窗口一").start();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is always consumed and routed through exitChat without confirmation.
     */
    @Override
    public boolean handleBackPressed() {
        Logger.getInstance().debug(" ChatMainFragment Elva onBackPressed ");
        exitChat(false);
        return true;
    }

    /**
     * Page script calls these methods through the ElvaAppSDK object, on a WebView background
     * thread rather than the UI thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void toEvaluation(String msg) {
            // Uses the fragment registered with ImageBindingAdapter rather than the enclosing one,
            // so nothing happens after exitChat has cleared it. The exit itself is posted to the
            // WebView's UI thread.
            ChatMainFragment cbFragment = ImageBindingAdapter.getChatFragment();
            if( cbFragment != null ) {
                cbFragment.resetConversation();
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        ChatMainFragment cbFragment = ImageBindingAdapter.getChatFragment();
                        if( cbFragment != null ) {
                            Logger.getInstance().debug(" ChatMainFragment Elva onBackPressed ");
                            cbFragment.exitChat(false);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void toastMessage(String resultTxt) {
            // Shows page-supplied text as a long toast.
            Toast.makeText(getActivity().getApplicationContext(), resultTxt, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Back logic, checked in order. needConfirm logs out and finishes. FAQ mode finishes if the
     * page is open, else logs out and reopens the page. With the conversation shown it closes a
     * page opened from chat, else returns to the bot list if the user opened the conversation,
     * else logs out with type 2 and finishes. Otherwise it closes a page opened from chat and
     * recomputes the badge, or logs out and finishes.
     */
    public void exitChat(boolean needConfirm) {

        if(needConfirm) {

            // The logout flag follows the last item whose commentStatus is 2 or 3: 2 gives "1", 3
            // gives "2", other values leave it alone. For statuses 2, 3, 1 the flag is "2"; for 3,
            // 2 it is "1"; with neither it stays "1".
            String splitFlag = "1";
            for (int i = 0; i < messages.size(); i++) {
                ChatMenuItem chatMenuItem = messages.get(i);
                int itemType = chatMenuItem.commentStatus;
                if(1 == itemType) {
                    continue;
                } else if(2 == itemType){
                    splitFlag = "1";
                    continue;
                } else if(3 == itemType) {
                    splitFlag = "2";
                    continue;
                } else if(4 == itemType) {
                    continue;
                }
            }

            LogoutRequest req = new LogoutRequest(1,splitFlag);
            EventBus.Holder.INSTANCE.post(req);

            // Clearing the registration stops JsBridge callbacks from reaching this fragment after
            // it finishes.
            ImageBindingAdapter.setChatFragment((ChatMainFragment) null);
            getActivity().finish();
            return;
        }

        if (isFaqMode) {
            Logger.getInstance().debug(" ChatMainFragment FAQ模式下退出");
            // In FAQ mode with the page open, back closes the activity without posting a logout
            // request.
            if (isWebViewOpen) {
                // 当前处于网页转FAQ的浏览网页状态，再点击back_op会直接关闭窗口，退出FAQ
                Logger.Holder.INSTANCE.debug(" ChatMainFragment 网页模式下直接退出");
                getActivity().finish();
            } else {
                // 当前处于聊天模式，在聊天模式下back键发送消息，但不关闭窗口，回转FAQ网页
                Logger.Holder.INSTANCE.debug("ChatMainFragment 聊天模式下先发消息再回到网页");

                String splitFlag = "1";
                for (int i = 0; i < messages.size(); i++) {
                    ChatMenuItem chatMenuItem = messages.get(i);
                    int itemType = chatMenuItem.commentStatus;
                    if(1 == itemType) {
                        continue;
                    } else if(2 == itemType){
                        splitFlag = "1";
                        continue;
                    } else if(3 == itemType) {
                        splitFlag = "2";
                        continue;
                    } else if(4 == itemType) {
                        continue;
                    }
                }

                LogoutRequest req = new LogoutRequest(1,splitFlag);
                EventBus.Holder.INSTANCE.post(req);

                // After the chat logout the FAQ page shows again with the menu button, and the
                // activity stays open.
                webContainer.setVisibility(View.VISIBLE);
                menuButton.setVisibility(View.VISIBLE);
                isWebViewOpen=true;
            }
            return;
        }


        if (isShowConversation) {
            // isDirectShowFaq marks a page that was the entry screen, so back skips the close-page
            // branch for it. Closing loads an empty page first so the old content does not
            // reappear next time.
            if (isWebViewOpen && !isDirectShowFaq) {//当前点击faq窗进来的时候，点击backButton按钮直接退出即可。
                // 当前处于网页转FAQ的浏览网页状态，再点击back_op会直接关闭webview，并切换到消息界面
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webContainer.setVisibility(View.GONE);
                isWebViewOpen = false;
            } else {

                // 当前处于聊天模式，在聊天模式下back键发送消息，但不关闭窗口。
                sendPending = false;
                // conversationOpened decides between returning to the bot list with the input
                // controls and a full logout.
                if (conversationOpened) {
                    refreshConversationFlag(1); // 聊天窗口返回按钮点击动作
                    showMessageList();
                    setChatViewVisible(true);
                } else {

                    // This type 2 logout carries an empty flag string, unlike the type 1 logouts
                    // elsewhere in this method.
                    LogoutRequest req = new LogoutRequest(2, "");

                    EventBus.Holder.INSTANCE.post(req);

                    ImageBindingAdapter.setChatFragment((ChatMainFragment) null);
                    getActivity().finish();
                }
            }
            return;
        }

        //结束输入
        sendPending = false;

        // Reached outside FAQ mode with the bot list on screen.
        Logger.getInstance().debug(" ChatMainFragment 普通退出 isWebViewOpen："+isWebViewOpen+", isDirectShowFAQ:"+isDirectShowFaq);
        if (isWebViewOpen && !isDirectShowFaq) {//当前点击faq窗进来的时候，点击backButton按钮直接退出即可。
            // 当前处于网页转FAQ的浏览网页状态，再点击back_op会直接关闭webview，并切换到消息界面
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webContainer.setVisibility(View.GONE);
            isWebViewOpen = false;
            // Badge mode after closing the page: any unread gives mode 3, otherwise a
            // showConversationFlag of "1" gives mode 1 and anything else mode 0. For example
            // unreadCount 2 shows the badge even when the flag is "0".
            ElvaSession session = ElvaSession.Holder.INSTANCE;
            if(session.unreadCount > 0) {
                refreshConversationFlag(3);
            } else if(CommonUtils.equalsNonNull("1", session.deviceInfo.showConversationFlag)) {
                refreshConversationFlag(1);
            } else {
                refreshConversationFlag(0);
            }

        } else {

            // Same flag scan as the needConfirm branch, before logging out of the bot chat.
            String splitFlag = "1";
            for (int i = 0; i < messages.size(); i++) {
                ChatMenuItem chatMenuItem = messages.get(i);
                int itemType = chatMenuItem.commentStatus;
                if(1 == itemType) {
                    continue;
                } else if(2 == itemType){
                    splitFlag = "1";
                    continue;
                } else if(3 == itemType) {
                    splitFlag = "2";
                    continue;
                } else if(4 == itemType) {
                    continue;
                }
            }

            LogoutRequest req = new LogoutRequest(1,splitFlag);
            EventBus.Holder.INSTANCE.post(req);

            ImageBindingAdapter.setChatFragment((ChatMainFragment) null);
            getActivity().finish();
        }
    }

    /**
     * Shows or hides the FAQ list button on the UI thread, skipping work when no activity is
     * attached or the state already matches.
     */
    public void setFaqListButtonVisible(final boolean show) {
        Logger.getInstance().debug("ChatMainFragment hideFaqlistButton show:" + show);
        if(getActivity() != null){

            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (show) {
                            if (faqListButton.getVisibility() != View.VISIBLE) {
                                faqListButton.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (faqListButton.getVisibility() != View.GONE) {
                                faqListButton.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Shows or hides the bottom input controls on the UI thread. Showing restores the voice button
     * only when a speech recognizer exists; hiding also hides the keyboard and the voice button.
     */
    public void setChatViewVisible(final boolean show) {

        // 底部布局的显示与隐藏
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (show) {
                    if (inputEdit.getVisibility() != View.VISIBLE) {
                        inputEdit.setVisibility(View.VISIBLE);
                    }

                    if (albumButton.getVisibility() != View.VISIBLE) {
                        albumButton.setVisibility(View.VISIBLE);
                    }

                    if (sendButton.getVisibility() != View.VISIBLE) {
                        sendButton.setVisibility(View.VISIBLE);
                    }

                    if (hasSpeechRecognizer && voiceButton.getVisibility() != View.VISIBLE) {
                        voiceButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    hideKeyboard();

                    if (inputEdit.getVisibility() != View.GONE) {
                        inputEdit.setVisibility(View.GONE);
                    }


                    if (albumButton.getVisibility() != View.GONE) {
                        albumButton.setVisibility(View.GONE);
                    }

                    if (sendButton.getVisibility() != View.GONE) {
                        sendButton.setVisibility(View.GONE);
                    }

                    if (voiceButton.getVisibility() != View.GONE) {
                        voiceButton.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Touches the view directly, so callers must already be on the UI thread.
     */
    public void hideActionBarTop() {
        actionBarTop.setVisibility(View.GONE);
    }

    /**
     * The null check covers calls that arrive before showChatView has bound mainProgress.
     */
    public void hideProgress() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ((mainProgress != null) && (View.GONE != mainProgress.getVisibility())) {
                    mainProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Hides the web panel and menu button on the UI thread and marks the panel closed; unlike
     * exitChat it does not blank the page.
     */
    public void closeWebView() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webContainer.setVisibility(View.GONE);
                isWebViewOpen = false;
                menuButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Chooses the first screen by showType: 1 opens the FAQ page in FAQ mode, 2 the FAQ list, 3
     * and 0 show chat with a spinner and start ConnectTask with 1 or 0 on a new thread, and 4 or
     * unknown values do nothing here. Types 1 and 2 set isDirectShowFaq, so back does not just
     * close the page.
     */
    public final void showMainScreen() {

        Logger.getInstance().debug("ChatMainFragment visible showMainScreen.this.showType="+showType);

        switch (showType) {

            // FAQ mode is set before the view is built, and the page url comes from
            // ChatMqttClient.getFaqUrl applied to the faqUrl field.
            case 1: {
                isFaqMode = true;
                String tmpFaqUrl = faqUrl;
                showChatView();
                isDirectShowFaq = true;
                String realFaqUrl = ChatMqttClient.getFaqUrl(tmpFaqUrl);
                Logger.Holder.INSTANCE.info("Faqurl........................" + realFaqUrl);
                loadWebUrl(realFaqUrl,"",0);
                break;
            }

            // Unlike type 1, the FAQ list does not enter FAQ mode, so back takes exitChat's
            // regular logout path.
            case 2: {
                showChatView();
                isDirectShowFaq = true;
                String faqListUrl = ChatMqttClient.getFaqListUrl();
                Logger.Holder.INSTANCE.info("FaqListUrl....................." + faqListUrl);
                loadWebUrl(faqListUrl,"",0);
                break;
            }

            // ConnectTask gets 1 here and 0 for type 0; hideProgress can later hide the spinner
            // shown here.
            case 3: {
                showChatView();
                mainProgress.setVisibility(View.VISIBLE);
                ConnectTask connectTask = new ConnectTask(1);
                new Thread(connectTask, "窗口一").start();
                break;
            }
            case 0: {
                showChatView();
                mainProgress.setVisibility(View.VISIBLE);

                ConnectTask connectTask = new ConnectTask(0);
                new Thread(connectTask, "窗口一").start();
            }

            default: {
                break;
            }
        }

    }

    /**
     * Same as loadWebUrl: both post a ChatFragmentLoadUrlTask to the UI thread, and the task takes
     * iParam before the url and data.
     */
    public void loadUrlDelayed(final String urlStr, final String data, int iParam) {

        getActivity().runOnUiThread(new ChatFragmentLoadUrlTask(this, iParam, urlStr, data));
    }

    public void loadWebUrl(final String urlStr, final String data, int iParam) {
        this.getActivity().runOnUiThread(new ChatFragmentLoadUrlTask(this, iParam, urlStr, data));
    }

    /**
     * On the UI thread, shows a stored FAQ inline with the progress bar suppressed when
     * faqRepository has non-empty content for faqId; otherwise opens the panel and loads url, as a
     * POST with param's bytes as the body when param is non-empty. Needs faqRepository, which
     * exists only when showType was not 4.
     */
    public void showFaq(final String faqId, final String url, final String param) {

        getActivity().runOnUiThread(new Runnable(){

            @Override
            public void run() {

                Faq faq = faqRepository.getFaq(faqId);
                if (faq == null || TextUtils.isEmpty(faq.content)) {
                    FragmentActivity activity = getActivity();
                    new KeyboardResizeWorkaround(activity);

                    ChatMainFragment.this.showWebPage(false, "");
                    if (TextUtils.isEmpty(param)) {
                        webView.loadUrl(url);
                    } else {
                        webView.postUrl(url, param.getBytes());
                    }
                } else {
                    ChatMainFragment.this.showWebPage(true, "");
                    webView.loadDataWithBaseURL(null, faq.content, "text/html", "utf-8", null);
                }
            }});
    }

    /**
     * Saves the newest conversation timestamp, switches to the conversation list and clears
     * conversationOpened, so a later back press from the conversation logs out with type 2 instead
     * of returning to the bot list.
     */
    public void resetConversation() {
        if(conversationMessages.size() > 0){
            ElvaPrefs.getInstance().setLastMessageTime(conversationMessages.get(conversationMessages.size() - 1).timeStamp);
        }
        refreshConversationFlag(2);
        showConversationList();
        conversationOpened = false; //是否已经点击过会话按钮，开放权限
        badgeFlag = false;
    }

    /**
     * Progress handler installed by showWebPage: hides the web bar at 80 percent or more and shows
     * it below, so 45 shows it and 80 hides it. With suppressProgress this instance never touches
     * the bar.
     */
    public class WebChromeHandler extends WebChromeClient {
        public boolean suppressProgress;
        public WebChromeHandler(boolean suppressProgress) {
            super();
            this.suppressProgress = suppressProgress;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if(suppressProgress){
                return;
            }

            if(80<=newProgress){
                if(View.GONE != webProgress.getVisibility()){
                    webProgress.setVisibility(View.GONE);
                }
            }else{
                if(View.VISIBLE != webProgress.getVisibility()){
                    webProgress.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Answers any earlier pending callback with null before keeping the new one, then starts
         * the chooser with request code 1111, whose result onActivityResult delivers. If no
         * activity can handle the intent, the callback is dropped and false tells the WebView no
         * chooser opened.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }

            uploadCallback = filePathCallback;

            Intent intent = fileChooserParams.createIntent();

            try {
                startActivityForResult(intent, 1111);
            } catch (ActivityNotFoundException e) {
                uploadCallback = null;
                return false;
            }

            return true;
        }
    }
}
