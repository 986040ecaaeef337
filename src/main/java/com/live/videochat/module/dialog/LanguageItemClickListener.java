/*
 * Handles a tap on a language row. It moves the check mark and stores the index on the dialog.
 * When a selection listener is set, it also tells the greet screen the new language and starts
 * greeting. Depending on login state and a remote config flag, greeting starts at once or after an
 * auto-greet list is requested for the chosen language code. The dialog closes only in the
 * listener branch.
 */
package com.live.videochat.module.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.config.AppConfig;
import greeting.AutoGreetCallback;
import greeting.GreetTimeout;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.greet.GreetActivity;

import com.trello.rxlifecycle2.LifecycleTransformer;
import java.util.List;
import java.util.Map;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final LanguageDialog.LanguageAdapter adapter;
    public final LanguageDialog dialog;
    public final List languages;

    public LanguageItemClickListener(LanguageDialog languageDialog, LanguageDialog.LanguageAdapter languageAdapter, List list) {
        this.dialog = languageDialog;
        this.adapter = languageAdapter;
        this.languages = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Setting the position before notifyDataSetChanged makes the redraw check the tapped row.
        this.adapter.selectedPosition = i;
        this.adapter.notifyDataSetChanged();
        LanguageDialog.LanguageAdapter languageAdapter = this.adapter;
        LanguageDialog languageDialog = this.dialog;
        // Save the new selection on the dialog
        languageDialog.selectedIndex = i;
        LanguageDialog.OnLanguageSelectedListener onLanguageSelectedListener = languageDialog.listener;
        if (onLanguageSelectedListener != null) {
            String languageCode = ((String[]) this.languages.get(i))[0];
            String languageName = ((String[]) this.languages.get(i))[1];
            // The listener must be a GreetActivity; any other type makes this cast throw
            // ClassCastException.
            GreetActivity greetActivity = (GreetActivity) onLanguageSelectedListener;
            greetActivity.selectedIndex = i;
            EventTracker.reportEventWithPairs("event_choose_language_page", new String[][]{new String[]{"language", languageCode}});
            greetActivity.onLanguageChanged();
            // The click time goes into GreetTimeout, which is passed on only in the auto-greet
            // request branch.
            long currentTimeMillis = System.currentTimeMillis();
            LifecycleTransformer lifecycleTransformer = greetActivity.bindUntilDestroy();
            GreetTimeout greetTimeout = new GreetTimeout(greetActivity, currentTimeMillis);
            // Anchors skip the request and greet directly. So does every user when
            // need_show_greet_anchor_function is off.
            if (SessionManager.isAnchorLoggedIn()) {
                greetActivity.startGreeting();
            } else if (!AppConfig.getInstance().getBooleanOrDefault("need_show_greet_anchor_function")) {
                greetActivity.startGreeting();
            } else {
                Map newEventParams = EventTracker.newEventParams();
                newEventParams.put("source", "greet");
                EventTracker.sendEvent("event_splash_request_auto_greet", newEventParams);
                // The list request is bound through bindUntilDestroy, so it is dropped when the
                // greet activity is destroyed.
                ApiHelper.requestAutoGreetList(lifecycleTransformer, languageCode, new AutoGreetCallback(greetTimeout));
            }
            this.dialog.dismiss();
        }
    }
}
