package app.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics3.EventTracker;
import app.ui.base.ViewHolder;

import com.live.videochat.india.R;
import com.live.videochat.module.mine.edit.LanguageEditActivity;
import com.live.videochat.module.setting.BlackListActivity;
import com.live.videochat.module.setting.SettingActivity;
import com.live.videochat.module.setting.about.AboutUsActivity;
import com.live.videochat.module.setting.adapter.SettingItemView;
import com.live.videochat.module.setting.contact.ContactUsActivity;
import com.live.videochat.utility.UIHelper;

import java.util.Objects;

/**
 * The row index alone picks the action, so the adapter's item order must match these cases.
 */
public final class SettingViewHolder extends ViewHolder<SettingItemView> implements View.OnClickListener {
   public SettingViewHolder.SettingClickListener listener;

   public SettingViewHolder(SettingItemView view, SettingViewHolder.SettingClickListener listener) {
      super(view);
      view.setOnClickListener(this);
      this.listener = listener;
   }

   public void onClick(View view) {
      if (this.listener != null) {
         // During pending layout this can be -1, which matches no case, so the click does nothing.
         int position = this.getLayoutPosition();
         // The listener must be a SettingActivity; any other implementation throws
         // ClassCastException.
         SettingActivity activity = (SettingActivity)this.listener;
         Objects.requireNonNull(activity);
         switch (position) {
            case 0:
               EventTracker.trackEvent("event_set_language_page_show");
               activity.startActivity(new Intent(activity, LanguageEditActivity.class));
               break;
            case 1:
               EventTracker.trackEvent("event_setting_privacy_policy_show");
               UIHelper.openUrl(activity, activity.getString(R.string.policy_url));
               break;
            case 2:
               EventTracker.trackEvent("event_setting_click_feedback");
               activity.startActivity(new Intent(activity, ContactUsActivity.class));
               break;
            case 3:
               EventTracker.trackEvent("event_setting_click_rate");
               // The market URI opens the store listing for this package.
               UIHelper.goToGpPlayStore(activity, Uri.parse("market://details?id=com.live.videochat.india"));
               break;
            case 4:
               // The about and block list rows send no analytics event.
               activity.startActivity(new Intent(activity, AboutUsActivity.class));
               break;
            case 5:
               activity.startActivity(new Intent(activity, BlackListActivity.class));
         }

      }
   }

   /**
    * Has no methods; only the cast to SettingActivity is used.
    */
   public interface SettingClickListener {
   }
}
