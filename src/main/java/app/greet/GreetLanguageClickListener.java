package app.greet;

import app.dialog.feedback.LanguageDialog;

import android.os.Bundle;
import android.view.View;

import com.live.videochat.module.greet.GreetActivity;

public class GreetLanguageClickListener implements View.OnClickListener {
    public final GreetActivity activity;

    public GreetLanguageClickListener(GreetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog opens on each click. The activity gets the result as callback and passes in
        // its current selectedLanguage.
        LanguageDialog dialog = new LanguageDialog();
        dialog.setArguments(new Bundle());
        dialog.callback = activity;
        dialog.selectedLanguage = activity.selectedLanguage;
        dialog.show(activity.getSupportFragmentManager(), "GreetLanguageChoseDialog");
    }
}
