package app.aboutus;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseListAdapter;

import com.live.videochat.module.setting.about.adapter.AboutUsItemView;

/**
 * Each row is one string. Holders keep the listener present at creation, so set it before rows are
 * built.
 */
public final class AboutUsAdapter extends BaseListAdapter {
   public AboutUsViewHolder.AboutUsClickListener listener;

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((AboutUsItemView)((AboutUsViewHolder)holder).itemView).bindData((String)this.items.get(position));
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new AboutUsViewHolder(new AboutUsItemView(parent.getContext()), this.listener);
   }
}
