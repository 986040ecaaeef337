package app.greet;

import com.live.videochat.module.dialog.LanguageDialog;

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
        // its current selectedIndex.
        LanguageDialog dialog = new LanguageDialog();
        dialog.setArguments(new Bundle());
        dialog.listener = activity;
        dialog.selectedIndex = activity.selectedIndex;
        dialog.show(activity.getSupportFragmentManager(), "GreetLanguageChoseDialog");
    }
}
