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
     * stored in each anchor's conversation, the reward request per greeting) and goes on to Home.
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
        for (ApiStore.Anchor a : StandIns.api().store().anchorsFor("hi")) {
            if (anchors.size() < 6) {
                anchors.add(a.jid);
            }
        }
        assertTrue(anchors.size() > 1);
        assertTrue("the anchors are listed",
                AppDriver.runUntil(() -> list.getAdapter().getItemCount() == anchors.size(), 10));

        int rewards = AppDriver.requests("POST /api/reward_sms_user ");
        AppDriver.find(greet, "start_greet_anchor").performClick();
        assertTrue("every anchor greeted", AppDriver.runUntil(() -> {
            for (String jid : anchors) {
                if (!HINDI_GREETING.equals(lastText(jid))) {
                    return false;
                }
            }
            return AppDriver.requests("POST /api/reward_sms_user ") == rewards + anchors.size();
        }, 20));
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
     * J16: from the FAQ screen (as the help SDK's launcher opens it) the contact button of the menu
     * opens the help chatbot (ChatMainActivity, the bot's chat: showType 0).
     */
    @Test
    public void j16_faqContactOpensChatbot() throws Exception {
        Activity splash = AppDriver.signIn();
        app.garrimex.GarriMexManager.initialize(splash); // as Home does on every start
        new app.chatbot.launch.FaqLauncher(splash, false, null, null).execute();
        Activity faq = AppDriver.launch(shadowOf(splash).getNextStartedActivity());
        AppDriver.runUntil(() -> false, 1);
        assertTrue(shadowOf(faq).clickMenuItem(id(faq, "action_settings")));
        Intent next = shadowOf(faq).getNextStartedActivity();
        assertNotNull("the chatbot was asked for", next);
        assertEquals(com.miraro.chatbot.ChatMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("showType", -1));
        Activity bot = AppDriver.launch(next);
        AppDriver.runUntil(() -> false, 2);
        assertTrue("the chatbot stays open", !bot.isFinishing());
    }

    /**
     * J15 quick replies: in the chat screen with an anchor the user opens the quick replies, adds
     * one (sent for review), and finds it listed as under review and kept for the next chats; a
     * reply under review does not go into the input.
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
    }

    static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", AppDriver.PKG);
    }
}
