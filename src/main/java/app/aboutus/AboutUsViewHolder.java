package app.aboutus;

import android.content.Intent;
import android.view.View;

import app.ui.base.ViewHolder;

import com.live.videochat.india.R;
import com.live.videochat.module.setting.about.AboutUsActivity;
import com.live.videochat.module.setting.about.adapter.AboutUsItemView;
import com.live.videochat.module.setting.contact.ContactUsActivity;
import com.live.videochat.module.setting.refund.RefundActivity;
import com.live.videochat.utility.UIHelper;

import java.util.Objects;

/**
 * Row 0 opens the policy URL, 1 the service URL, 2 contact, 3 refund. Other positions do nothing.
 */
public final class AboutUsViewHolder extends ViewHolder<AboutUsItemView> implements View.OnClickListener {
   public AboutUsViewHolder.AboutUsClickListener listener;

   public AboutUsViewHolder(AboutUsItemView view, AboutUsViewHolder.AboutUsClickListener listener) {
      super(view);
      this.listener = listener;
      view.setOnClickListener(this);
   }

   public void onClick(View view) {
      if (this.listener != null) {
         int position = this.getLayoutPosition();
         // The listener must be an AboutUsActivity; any other type throws ClassCastException.
         AboutUsActivity activity = (AboutUsActivity)this.listener;
         Objects.requireNonNull(activity);
         if (position != 0) {
            // The labelled block only exits early. A position above 3, or -1 during layout, falls
            // through with no action.
            label40: {
               if (position != 1) {
                  if (position == 2) {
                     activity.startActivity(new Intent(activity, ContactUsActivity.class));
                     break label40;
                  }

                  if (position != 3) {
                     break label40;
                  }

                  activity.startActivity(new Intent(activity, RefundActivity.class));
               } else {
                  String serviceUrl = activity.getResources().getString(R.string.service_url);
                  UIHelper.openUrl(activity, serviceUrl);
               }
            }
         } else {
            // This is the same policy URL resource that the settings screen opens.
            String policyUrl = activity.getResources().getString(R.string.policy_url);
            UIHelper.openUrl(activity, policyUrl);
         }

      }
   }

   public interface AboutUsClickListener {
   }
}
