/*
 * Builds an about screen: a RecyclerView of link titles, a version label, and a long press on the
 * app icon that shows environment info. initViews2 fills items in a fixed order. The refund entry
 * is added only when the remote flag is on. onPositionClick maps a clicked position back to that
 * same order, so the two must change together.
 */
package com.live.videochat.module.setting.about;

import app.config.AppConfig;
import app.databinding2.AboutUsBinding;
import app.databinding2.AboutUsBindingImpl;
import app.analytics3.EventTracker;
import app.setting.about.AboutUsAdapter;
import app.setting.about.AboutUsHolder;
import app.core.common.util.Dimens;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.setting.contact.ContactUsActivity;
import com.live.videochat.module.setting.refund.RefundActivity;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends VideoChatActivity<AboutUsBinding>
    implements AboutUsHolder.OnAboutUsClickListener, View.OnLongClickListener {

  /**
   * Titles in display order. Index 0 to 3 must match the cases in onPositionClick. Entries are
   * appended each time initViews2 runs and are never cleared here.
   */
  public List<String> items = new ArrayList<>();

  @Override public int getLayoutId() {
    return R.layout.activity_about_us;
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, AboutUsActivity.class);
    context.startActivity(intent);
  }

  public void back(View view) {
    finish();
  }

  /**
   * Returns true only for the app icon, which consumes the long press. Any other view returns
   * false and falls through to default handling.
   */
  @Override public boolean onLongClick(View view) {
    if (view.getId() == R.id.app_icon) {
      Dimens.showEnvironmentInfo();
      return true;
    }
    return false;
  }

  @Override public void initViews2() {
    EventTracker.logSingleEvent("event_setting_about_us_show");
    items.add(getResources().getString(R.string.privacy_policy));
    items.add(getResources().getString(R.string.terms_of_service));
    items.add(getResources().getString(R.string.contact_us));
    // With the flag off the list has three rows, so position 3 never occurs and this screen cannot
    // open RefundActivity.
    if (AppConfig.getInstance().getBooleanOrDefault("enable_about_refund_page")) {
      items.add(getResources().getString(R.string.refund_and_cancellation));
    }
    binding.aboutUsCv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    AboutUsAdapter adapter = new AboutUsAdapter();
    binding.aboutUsCv.setAdapter(adapter);
    // The adapter's own list is cleared and refilled from items, and notifyDataSetChanged then
    // redraws every row.
    adapter.clickListener = AboutUsActivity.this;
    adapter.items.clear();
    adapter.items.addAll(items);
    adapter.notifyDataSetChanged();
    binding.appIcon.setOnLongClickListener(this);
    binding.appVersionView.setText("1.0.6582");
    ((AboutUsBindingImpl) binding).mActivity = this;
  }

  /**
   * Positions follow the order in items: 0 opens the privacy policy URL, 1 the terms URL, 2 the
   * contact screen and 3 the refund screen. Any other value is ignored.
   */
  @Override public void onPositionClick(int position) {
    switch (position) {
      case 0:
        UIHelper.openUrl(this, getResources().getString(R.string.policy_url));
        break;
      case 1:
        UIHelper.openUrl(this, getResources().getString(R.string.service_url));
        break;
      case 2:
        ContactUsActivity.start(this);
        break;
      case 3:
        RefundActivity.start(this);
        break;
      default:
        break;
    }
  }
}
