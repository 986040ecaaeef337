/*
 * Lets the user pick the app language from radio rows. The first row is a system option with an
 * empty code, then there is one row per "code|name" entry of the setting_languages array. Tapping
 * a row only changes selectedLanguage and the check marks. Confirm persists the choice under
 * "user_locale", and the config callback that follows applies the locale, syncs it to the user
 * profile and device cache, and relaunches home. The listener is registered at the end of
 * initViews2 and removed in onDestroy.
 */
package com.live.videochat.module.mine.edit;

import support.binding.BindingInflater;
import app.session.UserSession;

import app.config.AppConfig;
import app.databinding2.ToolbarBaseBinding;
import app.databinding2.RadioOptionBinding;
import app.analytics3.EventTracker;
import app.live.chat.module.mine.edit.UpdateUserErrorHandler;
import app.live.chat.module.mine.edit.UpdateUserSuccessHandler;
import app.account.SessionManager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import co.weldania.core.dao.User;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.model.DeviceInfoCache;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.LocaleSetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lists a system option plus the configured languages. Confirm only writes "user_locale" to
 * AppConfig, and the change is applied in onConfigurationChange, which this activity receives as
 * a listener.
 */
public class LanguageEditActivity extends VideoChatActivity<ToolbarBaseBinding>
        implements AppConfig.ConfigChangeCallback {

    /**
     * One binding per row, in display order; updateRadioStates walks it to set the check marks.
     */
    public List<RadioOptionBinding> languageItems;
    /**
     * The value of "user_locale" when the screen opened; the confirm button is enabled only while
     * selectedLanguage differs from it.
     */
    public String originalLanguage;
    public String selectedLanguage;

    public static void start(Activity context) {
        Intent intent = new Intent(context, LanguageEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChange(AppConfig.ConfigKey<?> configChange) {
        // Other config keys are ignored, so only a saved language triggers the profile update and
        // relaunch.
        if (TextUtils.equals(configChange.key, "user_locale")) {
            LocaleSetter.getInstance().applyLocale();
            // Read after applyLocale so the string is the locale actually in effect, which for the
            // system row (empty code) is the resolved locale rather than "".
            String localeStr = LocaleSetter.getInstance().getLocale().toString();
            User user = UserSession.getCurrentUser();
            // Without a current user only the local locale changes and the profile update is
            // skipped; home is relaunched either way.
            if (user != null) {
                user.setLang(localeStr);
                ImageBindingAdapter.subscribeCompletable(ApiHelper.updateUser(), new UpdateUserSuccessHandler(),
                        new UpdateUserErrorHandler());
            }
            // Home is relaunched so screens pick up resources in the new language.
            HomeActivity.launchHomeWithUser(this, null, null, null);
            // The device cache write and main-info request run on a separate thread, off the UI
            // thread, and home is launched without waiting for them.
            new Thread(() -> {
                DeviceInfoCache.get().setConfigLanguage(LocaleSetter.getInstance().getLocale().toString());
                SessionManager.getInstance().requestMainInfo(null);
            }).start();
            Locale.getDefault().getLanguage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addConfigListener in initViews2 so the destroyed activity stops receiving
        // locale changes.
        AppConfig.getInstance().removeConfigListener(this);
    }

    public final void updateRadioStates() {
        for (RadioOptionBinding item : languageItems) {
            // Row tags hold language codes, and the row whose tag equals selectedLanguage is
            // checked, so "" checks the system row.
            boolean checked = selectedLanguage.equals(
                    item.getRoot().getTag());

            item.radioButton.setChecked(checked);
        }
    }

    @Override
    public void initViews2() {
        // Must exist before addLanguageOption runs below, since each call appends to it.
        languageItems = new ArrayList<>();
        binding.toolbar.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving here is what fires onConfigurationChange for "user_locale"; this handler
                // applies nothing itself.
                AppConfig.getInstance().saveString("user_locale", selectedLanguage);

                // log
                String language = selectedLanguage;
                Map<String, String> map = EventTracker.newParams();
                // An empty selection is the system row, logged as "system".
                map.put("language", TextUtils.isEmpty(language) ? "system" : language);
                EventTracker.logEvent("event_set_language_save", map);
            }
        });
        binding.toolbar.setTbTitle(R.string.language);
        addLanguageOption("", getString(R.string.system_language));
        for (String s :
                getResources().getStringArray(R.array.setting_languages)) {
            // Each entry is "code|name", e.g. "xx|Name" gives code "xx" and label "Name"; the pipe
            // is escaped because split takes a regex.
            String code = s.split("\\|")[0];
            String name = s.split("\\|")[1];
            addLanguageOption(code, name);
        }
        // Read after all rows exist so updateRadioStates can mark the stored choice.
        originalLanguage = AppConfig.getInstance().getStringOrDefault("user_locale");
        selectedLanguage = originalLanguage;
        updateRadioStates();
        AppConfig.getInstance().addConfigListener(this);
    }

    public final void addLanguageOption(String code, String name) {
        RadioOptionBinding languageitemBinding = (RadioOptionBinding) BindingInflater.inflate(
                getLayoutInflater(), R.layout.item_radio, binding.rootLayout, false);
        languageItems.add(languageitemBinding);
        languageitemBinding.tvName.setText(name);
        // The tag carries the code to the click handler below and to updateRadioStates.
        languageitemBinding.getRoot().setTag(code);
        languageitemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguage = (String) view.getTag();
                // Picking the original language again disables confirm, so saving is only offered
                // for a real change.
                binding.toolbar.setConfirmEnabled(
                        !selectedLanguage.equals(originalLanguage));
                updateRadioStates();
            }
        });
        binding.rootLayout.addView(languageitemBinding.getRoot());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language_edit;
    }
}
