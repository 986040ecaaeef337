package com.live.videochat.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.greet.GreetActivity;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.start.AppDriver;
import com.live.videochat.start.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import co.weldania.core.dao.DatabaseQueries;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import standin.StandIns;
import standin.api.ApiStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat part's greeting jobs (J15) and the help chat (J16 remainder). */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetJobsTest {

    static final String HINDI_GREETING = "Namaste! Aap kaise ho?";

    /** Text of the last stored message with this peer, or null. */
    static String lastText(String jid) {
        Thread thread = DatabaseQueries.instance.fetchThread(jid);
        Message last = thread == null ? null : thread.lastMessage();
        return last == null ? null : last.getTextString();
    }

    /**
     * J15: on the greet screen the user picks Hindi in the language dialog, the list is filled with
     * the anchors the server proposes for it, and "say hi" greets every one of them (the greeting
     * stored in each anchor's conversation, the reward request per greeting, on which the server
     * delivers the greeting: an anchor signed in receives it) and goes on to Home.
     */
    @Test
    public void j15_greetSeveralAnchors() throws Exception {
        Activity splash = AppDriver.signIn();
        GreetActivity greet = (GreetActivity) AppDriver.launch(new Intent(splash, GreetActivity.class));
        RecyclerView list = (RecyclerView) AppDriver.find(greet, "greet_anchor_list");
        assertEquals("no list before a language is picked", 0, list.getAdapter().getItemCount());

        AppDriver.find(greet, "select_language").performClick();
        AppDriver.runUntil(() -> false, 0.5);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) greet).getSupportFragmentManager()
                .findFragmentByTag("GreetLanguageChoseDialog");
        assertNotNull("the language dialog shows", dialog);
        Dialog d = dialog.getDialog();
        ListView languages = d.findViewById(greet.getResources().getIdentifier("ll_language_list", "id", AppDriver.PKG));
        int before = AppDriver.requests("POST /api/user_auto_greet ");
        languages.performItemClick(null, 2, 2); // 0 system language, 1 English, 2 Hindi
        assertTrue("greet list asked for",
                AppDriver.runUntil(() -> AppDriver.requests("POST /api/user_auto_greet ") > before, 10));
        assertEquals("the button shows the picked language", "\u0939\u093f\u0928\u094d\u0926\u0940",
                ((android.widget.TextView) AppDriver.find(greet, "select_language")).getText().toString());

        List<String> anchors = new ArrayList<>();
        long firstCharms = StandIns.api().store().anchorsFor("hi").get(0).charms;
        for (ApiStore.Anchor a : StandIns.api().store().anchorsFor("hi")) {
            if (anchors.size() < 6) {
                anchors.add(a.jid);
            }
        }
        assertTrue(anchors.size() > 1);
        assertTrue("the anchors are listed",
                AppDriver.runUntil(() -> list.getAdapter().getItemCount() == anchors.size(), 10));
        RecyclerView.ViewHolder card = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(card, 0);
        android.widget.TextView charms = (android.widget.TextView) ((android.view.ViewGroup) card.itemView).getChildAt(0);
        assertTrue("the first card shows its anchor's charms",
                AppDriver.runUntil(() -> String.valueOf(firstCharms).equals(charms.getText().toString()), 2));

        int rewards = AppDriver.requests("POST /api/reward_sms_user ");
        standin.xmpp.PeerClient first = standin.xmpp.PeerClient.signIn(StandIns.xmpp(), anchors.get(0), ApiStore.anchorPassword(anchors.get(0)));
        AppDriver.find(greet, "start_greet_anchor").performClick();
        assertTrue("every anchor greeted", AppDriver.runUntil(() -> {
            for (String jid : anchors) {
                if (!HINDI_GREETING.equals(lastText(jid))) {
                    return false;
                }
            }
            return AppDriver.requests("POST /api/reward_sms_user ") == rewards + anchors.size();
        }, 20));
        String from = first.awaitChatFrom(HINDI_GREETING, 5000);
        first.close();
        assertNotNull("the signed-in anchor got no greeting", from);
        assertTrue("not from the user: " + from, from.startsWith(app.account.SessionManager.getUserJid()));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(greet).getNextStartedActivity();
        }
        assertNotNull("Home asked for", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("greet screen closed", greet.isFinishing());
    }

    /**
     * J16: a help entry of the app (the pay dialog's help, GarriMexManager.reportHelpClickWithSuffix)
     * opens the help chat in the conversation with support, for the user's "jid_recharge" id and with
     * the recharge welcome text in the custom data the help desk gets.
     */
    @Test
    public void j16_helpEntryOpensHelpChat() throws Exception {
        Activity splash = AppDriver.signIn();
        String jid = app.account.SessionManager.getUserJid();
        app.garrimex.GarriMexManager.initialize(splash); // as Home does on every start
        app.garrimex.GarriMexManager.reportHelpClickWithSuffix(jid, "pay_dialog", "recharge");
        AppDriver.runUntil(() -> false, 0.5);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the help chat was asked for", next);
        assertEquals(com.miraro.chatbot.ChatMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(jid + "_recharge", next.getStringExtra("userId"));
        String welcome = splash.getString(com.live.videochat.india.R.string.recharge_auto_recevie_message);
        org.json.JSONObject data = new org.json.JSONObject(next.getStringExtra("customData"));
        assertEquals(welcome, data.getJSONObject("elva-custom-metadata").getString("private_welcome_str"));
        Activity chat = AppDriver.launch(next);
        AppDriver.runUntil(() -> false, 3);
        AppDriver.write(chat);
        assertTrue("the help chat stays open", !chat.isFinishing());
    }

    /**
     * J16: a help desk push (FCM data with elva=yes) posts a help notification; its tap opens the
     * help chat in the conversation with support for the push's uid.
     */
    @Test
    public void j16_helpPushTapOpensHelpChat() throws Exception {
        Activity splash = AppDriver.signIn();
        app.garrimex.GarriMexManager.initialize(splash); // as Home does on every start
        android.app.Application application = RuntimeEnvironment.getApplication();
        String uid = app.account.SessionManager.getUserJid();
        Intent push = new Intent(application, com.live.videochat.module.fcm.MessagingService.class);
        push.putExtra("from", "standin-fcm");
        push.putExtra("elva", "yes");
        push.putExtra("uid", uid);
        push.putExtra("title", "Support");
        push.putExtra("body", "We answered your question");
        org.robolectric.Robolectric.buildService(com.live.videochat.module.fcm.MessagingService.class, push)
                .create().startCommand(0, 1);
        android.app.NotificationManager nm = (android.app.NotificationManager) application.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertTrue("a help notification", AppDriver.runUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 5));
        android.app.Notification n = shadowOf(nm).getAllNotifications().get(0);
        shadowOf(splash).getNextStartedActivity(); // drop what sign-in asked for
        shadowOf(application).getNextStartedActivity();
        application.sendBroadcast(shadowOf(n.contentIntent).getSavedIntent()); // the tap
        assertTrue("the tap asked for a screen", AppDriver.runUntil(() ->
                shadowOf(application).peekNextStartedActivity() != null || shadowOf(splash).peekNextStartedActivity() != null, 5));
        Intent next = shadowOf(application).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(com.miraro.chatbot.ChatMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid, next.getStringExtra("userId"));
        assertTrue("the notification is gone", shadowOf(nm).getAllNotifications().isEmpty());
    }

    /**
     * J16: from the FAQ screen (as the help SDK's launcher opens it) the contact button of the menu
     * opens the help chatbot (ChatMainActivity, the bot's chat: showType 0), which greets with the
     * help desk's welcome; a question of the FAQ typed and sent is answered with that FAQ's answer.
     */
    @Test
    public void j16_faqContactOpensChatbot() throws Exception {
        Activity splash = AppDriver.signIn();
        app.garrimex.GarriMexManager.initialize(splash); // as Home does on every start (syncs the help desk's FAQ)
        assertTrue("FAQ synced", AppDriver.runUntil(() -> app.daltelio.session.ElvaSession.instance.faqDone, 10));
        leaveHelpChat();
        new app.chatbot.launch.FaqLauncher(splash, false, null, null).execute();
        Activity faq = AppDriver.launch(shadowOf(splash).getNextStartedActivity());
        AppDriver.runUntil(() -> false, 1);
        assertTrue(shadowOf(faq).clickMenuItem(id(faq, "action_settings")));
        Intent next = shadowOf(faq).getNextStartedActivity();
        assertNotNull("the chatbot was asked for", next);
        assertEquals(com.miraro.chatbot.ChatMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("showType", -1));
        Activity bot = AppDriver.launch(next);
        assertTrue("the bot's welcome (help desk data) shows on the bot's side",
                AppDriver.runUntil(() -> BOT_WELCOME.equals(botRowText(bot)), 5));
        assertTrue("the chatbot stays open", !bot.isFinishing());

        // A question of the FAQ, typed and sent: the help desk's chat server (MQTT stand-in) answers
        // with that FAQ's answer, as a support message (the conversation button appears), shown on tap.
        assertTrue("the help chat is connected", AppDriver.runUntil(() -> app.daltelio.util.ChatMqttClient.getInstance().connected, 10));
        ((android.widget.EditText) AppDriver.find(bot, "ab__input_edit")).setText(FAQ_QUESTION);
        AppDriver.find(bot, "ab__input_send_btn").performClick();
        assertTrue("the question shows on the user's side, under the one welcome (one connection's login)",
                AppDriver.runUntil(() -> FAQ_QUESTION.equals(rowText(bot, 1, "ab__msg_right_content")), 2));
        android.view.View conversation = AppDriver.find(bot, "ab__btn_conversation");
        assertTrue("the answer arrives", AppDriver.runUntil(() -> conversation.getVisibility() == android.view.View.VISIBLE, 10));
        conversation.performClick();
        assertTrue("the FAQ's answer shows on the support side",
                AppDriver.runUntil(() -> FAQ_ANSWER.equals(rowText(bot, -1, "ab__msg_left_content")), 5));
    }

    /**
     * J16: a picture the user picks with the help chat's album button shows on the user's side as a
     * picture (loaded from the picked file), not as its file path in text.
     */
    @Test
    public void j16_helpChatPictureRow() throws Exception {
        // The chat scales the picked file with BitmapFactory.decodeFile, whose stream close Robolectric
        // intercepts by reflection on java.io.FileDescriptor (surefire's argLine opens java.io).
        Activity bot = openHelpChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // a device with storage
        AppDriver.find(bot, "ab__open_album").performClick();
        Intent pick = shadowOf(bot).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        pickPicture(bot, pick);
        assertTrue("the picked picture adds a row on the user's side",
                AppDriver.runUntil(() -> rowText(bot, -1, "ab__msg_right_content") != null, 5));
        assertEquals("not shown as its file path in text", "", rowText(bot, -1, "ab__msg_right_content"));
        ListView list = bot.findViewById(id(bot, "ab__msg_list"));
        android.view.View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals("shown as a picture", android.view.View.VISIBLE, row.findViewById(id(bot, "ab__upload_img")).getVisibility());
    }

    /**
     * J16: a picture picked in the help chat before the storage permission is held: the chat asks
     * for it, and once the user grants it the picked picture is sent.
     */
    @Test
    public void j16_helpChatPictureAfterPermission() throws Exception {
        Activity bot = openHelpChat();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        AppDriver.find(bot, "ab__open_album").performClick();
        Intent pick = shadowOf(bot).getNextStartedActivityForResult().intent;
        pickPicture(bot, pick);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(bot).getLastRequestedPermission();
        assertNotNull("the chat asks for the storage permission", asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bot.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertTrue("the picked picture is sent once the permission is granted", AppDriver.runUntil(() -> {
            ListView list = bot.findViewById(id(bot, "ab__msg_list"));
            android.view.View row = list.getChildCount() == 0 ? null : list.getChildAt(list.getChildCount() - 1);
            android.view.View img = row == null ? null : row.findViewById(id(bot, "ab__upload_img"));
            return img != null && img.getVisibility() == android.view.View.VISIBLE;
        }, 5));
    }

    /** Opens the help chat from the FAQ screen's contact button, as the help SDK's launcher shows it. */
    static Activity openHelpChat() throws Exception {
        Activity splash = AppDriver.signIn();
        app.garrimex.GarriMexManager.initialize(splash); // as Home does on every start
        leaveHelpChat();
        new app.chatbot.launch.FaqLauncher(splash, false, null, null).execute();
        Activity faq = AppDriver.launch(shadowOf(splash).getNextStartedActivity());
        AppDriver.runUntil(() -> false, 1);
        assertTrue(shadowOf(faq).clickMenuItem(id(faq, "action_settings")));
        Activity bot = AppDriver.launch(shadowOf(faq).getNextStartedActivity());
        AppDriver.runUntil(() -> false, 1);
        return bot;
    }

    /** The album the chat's album button opened answers with a small picture file. */
    static void pickPicture(Activity bot, Intent pick) throws Exception {
        java.io.File png = new java.io.File(bot.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(bot).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
    }

    /**
     * The test methods share the app's statics: a help chat connection an earlier test left open is
     * closed, as leaving the chat does (a new chat connects and greets again).
     */
    static void leaveHelpChat() {
        app.daltelio.util.ChatMqttClient.getInstance().disconnect();
    }

    /** A question of the help desk's FAQ data (stubs/servers/www/helpdesk/faq.json) and its answer as text. */
    static final String FAQ_QUESTION = "Why did my coins not arrive?";
    static final String FAQ_ANSWER = "Coins are added once the store confirms the payment. A payment that was not completed adds no coins.";

    /** The text of a view of the help chat list's row (index; -1 the last), or null. */
    static String rowText(Activity a, int index, String viewId) {
        android.widget.ListView list = a.findViewById(id(a, "ab__msg_list"));
        int n = list == null ? 0 : list.getChildCount();
        android.view.View row = n == 0 ? null : list.getChildAt(index < 0 ? n + index : index);
        android.widget.TextView text = row == null ? null : row.findViewById(id(a, viewId));
        return text == null ? null : String.valueOf(text.getText());
    }

    /**
     * J16: the help center (OPActivity, started with the extras its onCreate reads: nothing in the
     * app starts it) shows the help desk's FAQ sections (its second FAQ API, which the help SDK's
     * init syncs) as tabs before its Help tab, the sections' pages list their questions, and the
     * Help tab's chat (ChatMainFragment) greets from the bot's side.
     */
    @Test
    public void j16_helpCenterHelpTab() throws Exception {
        Activity splash = AppDriver.signIn();
        int asked = AppDriver.requests("POST /helpdesk/faq-op -> 200");
        app.garrimex.GarriMexManager.initialize(splash); // as Home does on every start (syncs the help desk's FAQs)
        assertTrue("FAQ synced", AppDriver.runUntil(() -> app.daltelio.session.ElvaSession.instance.faqDone, 10));
        assertTrue("the help desk was not asked for the sections' FAQ", AppDriver.runUntil(() -> AppDriver.requests("POST /helpdesk/faq-op -> 200") > asked
                && java.lang.Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "faq-op-sync".equals(t.getName())), 10));
        leaveHelpChat();
        Activity op = AppDriver.launch(new Intent(splash, com.miraro.chatbot.OPActivity.class)
                .putExtra("showType", 0).putExtra("userId", app.account.SessionManager.getUserJid()));
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) AppDriver.find(op, "elva_tabs");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals("the help desk's FAQ sections, then Help", "[Account and sign-in, Coins and payments, Help]", titles.toString());
        List<String> questions = new ArrayList<>();
        assertTrue("the sections' pages list their questions", AppDriver.runUntil(() -> {
            questions.clear();
            texts(op.getWindow().getDecorView(), id(op, "elva_card_title"), questions);
            return questions.contains("How do I sign in?") && questions.contains(FAQ_QUESTION);
        }, 5));
        tabs.getTabAt(2).select();
        assertTrue("the help tab's chat greets from the bot's side",
                AppDriver.runUntil(() -> BOT_WELCOME.equals(botRowText(op)), 5));
    }

    /** Adds the texts of the TextViews with this id under v. */
    static void texts(android.view.View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof android.widget.TextView) {
            out.add(String.valueOf(((android.widget.TextView) v).getText()));
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            texts(((android.view.ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The bot's welcome in the help desk stand-in's data (stubs/servers/www/helpdesk/faq.json). */
    static final String BOT_WELCOME = "Hi, I am the help bot. Ask me about your account, coins or calls.";

    /** The text of the first row of the help chat's list when it is a bot row (left side), else null. */
    static String botRowText(Activity a) {
        android.widget.ListView list = a.findViewById(id(a, "ab__msg_list"));
        android.view.View row = list == null || list.getChildCount() == 0 ? null : list.getChildAt(0);
        android.widget.TextView name = row == null ? null : row.findViewById(id(a, "ab__msg_left_name"));
        android.widget.TextView text = row == null ? null : row.findViewById(id(a, "ab__msg_left_content"));
        return name == null || text == null || !"Bot".equals(String.valueOf(name.getText())) ? null : String.valueOf(text.getText());
    }

    /**
     * J15 quick replies: in the chat screen with an anchor the user opens the quick replies, adds
     * one (sent for review), and finds it listed as under review and kept for the next chats; a
     * reply under review does not go into the input. The server reviews by the next fetch (the main
     * info refresh fetches the replies): the approved reply goes into the input and is sent to the
     * anchor; one with a link is rejected and stays unusable.
     */
    @Test
    public void j15_quickReply() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the chat screen's endless float animation
        Activity splash = AppDriver.signIn();
        String anchor = "anchor1@" + standin.api.ApiServer.XMPP_DOMAIN;
        com.live.videochat.module.chat.MessageChatActivity.startChatWithRoot(splash, anchor, "message_list", "message_list");
        FragmentActivity chat = (FragmentActivity) AppDriver.launch(shadowOf(splash).getNextStartedActivity());
        assertTrue("the chat footer is set up", AppDriver.runUntil(() -> {
            android.view.View v = chat.findViewById(id(chat, "reply_recycleview"));
            return v != null && ((RecyclerView) v).getAdapter() != null;
        }, 10));
        RecyclerView replies = (RecyclerView) AppDriver.find(chat, "reply_recycleview");
        assertEquals("no quick reply yet", 0, replies.getAdapter().getItemCount());

        AppDriver.find(chat, "btn_reply_list").performClick();
        AppDriver.find(chat, "btn_add_reply").performClick();
        AppDriver.runUntil(() -> false, 0.5);
        androidx.fragment.app.Fragment add = chat.getSupportFragmentManager()
                .findFragmentByTag("app.peldario.AddReplyDialog");
        assertNotNull("the add dialog shows", add);
        String text = "Hello, nice to meet you";
        ((android.widget.EditText) add.getView().findViewById(id(chat, "et"))).setText(text);
        android.view.View confirm = add.getView().findViewById(id(chat, "btn_confirm"));
        assertTrue("the dialog is ready", AppDriver.runUntil(confirm::hasOnClickListeners, 5));
        int before = AppDriver.requests("POST /api/copywriting_review ");
        confirm.performClick();
        assertTrue("sent for review and listed", AppDriver.runUntil(() ->
                AppDriver.requests("POST /api/copywriting_review ") == before + 1
                        && replies.getAdapter().getItemCount() == 1, 10));
        assertTrue("kept for later chats", app.peldario.ReplyRepository.loadQuickReplies().replyList.size() == 1
                && text.equals(app.peldario.ReplyRepository.loadQuickReplies().replyList.get(0).text));

        // The frame timer is paused, so the list's row is made and bound as the RecyclerView would.
        RecyclerView.Adapter rows = replies.getAdapter();
        RecyclerView.ViewHolder row = rows.createViewHolder(replies, rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        assertTrue("the reply row is tappable", AppDriver.runUntil(row.itemView::hasOnClickListeners, 5));
        row.itemView.performClick();
        AppDriver.runUntil(() -> false, 0.3);
        assertEquals("a reply under review is not usable yet",
                chat.getString(com.live.videochat.india.R.string.can_not_use_reply),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("and is not put in the input", "",
                ((android.widget.EditText) AppDriver.find(chat, "edit_text")).getText().toString());

        String link = "Find me on www.example.com";
        AppDriver.find(chat, "btn_add_reply").performClick();
        AppDriver.runUntil(() -> false, 0.5);
        androidx.fragment.app.Fragment second = chat.getSupportFragmentManager().findFragmentByTag("app.peldario.AddReplyDialog");
        ((android.widget.EditText) second.getView().findViewById(id(chat, "et"))).setText(link);
        android.view.View confirm2 = second.getView().findViewById(id(chat, "btn_confirm"));
        assertTrue("the dialog is ready", AppDriver.runUntil(confirm2::hasOnClickListeners, 5));
        confirm2.performClick();
        assertTrue("second reply listed", AppDriver.runUntil(() -> replies.getAdapter().getItemCount() == 2, 10));

        // the main info refresh (due after its ttl, run now) fetches the replies as reviewed
        app.account.SessionManager.getInstance().refreshTask.run();
        assertTrue("the review's outcome is not fetched", AppDriver.runUntil(() -> {
            List<String> seen = new ArrayList<>();
            for (app.peldario.QuickReply r : app.peldario.ReplyRepository.loadQuickReplies().replyList) {
                seen.add(r.status + " " + r.text);
            }
            return seen.contains("2 " + text) && seen.contains("-1 " + link);
        }, 10));
        android.widget.EditText input = (android.widget.EditText) AppDriver.find(chat, "edit_text");
        replyRow(replies, link).performClick();
        AppDriver.runUntil(() -> false, 0.3);
        assertEquals("a rejected reply is refused", chat.getString(com.live.videochat.india.R.string.reply_review_rejected),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        try (standin.xmpp.PeerClient peer = ChatJobsTest.anchor()) {
            replyRow(replies, text).performClick();
            assertEquals("the approved reply goes into the input", text, input.getText().toString());
            ChatJobsTest.tapSend(chat);
            assertTrue("the anchor did not get the reply", AppDriver.runUntil(() -> ChatJobsTest.received(peer, text), 10));
        }
    }

    /** The quick reply list's row showing this text, made and bound as the RecyclerView would. */
    static android.view.View replyRow(RecyclerView replies, String text) throws InterruptedException {
        RecyclerView.Adapter rows = replies.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.createViewHolder(replies, rows.getItemViewType(i));
            rows.bindViewHolder(row, i);
            if (ChatJobsTest.texts(row.itemView).contains(text)) {
                assertTrue("the reply row is tappable", AppDriver.runUntil(row.itemView::hasOnClickListeners, 5));
                return row.itemView;
            }
        }
        throw new AssertionError("no reply row " + text);
    }

    static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", AppDriver.PKG);
    }

    /**
     * J16: a help center question whose answer the help desk keeps only as its web page (no stored
     * content) opens that page, as the FAQ screen does.
     */
    @Test
    public void j16_helpCenterQuestionWithoutContent() throws Exception {
        Activity splash = AppDriver.signIn();
        int asked = AppDriver.requests("POST /helpdesk/faq-op -> 200");
        app.garrimex.GarriMexManager.initialize(splash);
        assertTrue("the sections' FAQ synced", AppDriver.runUntil(() -> AppDriver.requests("POST /helpdesk/faq-op -> 200") > asked
                && java.lang.Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "faq-op-sync".equals(t.getName())), 10));
        leaveHelpChat();
        new elva.sdk.storage.PushServiceGuard().dao.helper().getWritableDatabase()
                .execSQL("UPDATE faqs SET body = '' WHERE publishId = 'p-101'");
        Activity op = AppDriver.launch(new Intent(splash, com.miraro.chatbot.OPActivity.class)
                .putExtra("showType", 0).putExtra("userId", app.account.SessionManager.getUserJid()));
        ArrayList<android.view.View> cards = new ArrayList<>();
        assertTrue("the question is listed", AppDriver.runUntil(() -> {
            cards.clear();
            op.getWindow().getDecorView().findViewsWithText(cards, "How do I sign in?", android.view.View.FIND_VIEWS_WITH_TEXT);
            return !cards.isEmpty();
        }, 5));
        ((android.view.View) cards.get(0).getParent()).performClick();
        android.view.View page = cards.get(0); // the section page that lists the question holds its web view
        while (page.findViewById(id(op, "ab__webview_main")) == null) {
            page = (android.view.View) page.getParent();
        }
        String url = shadowOf((android.webkit.WebView) page.findViewById(id(op, "ab__webview_main"))).getLastLoadedUrl();
        assertTrue("the question's page did not open: " + url, url != null && url.contains("faqid=p-101"));
    }
}
