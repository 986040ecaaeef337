package app.setting;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseListAdapter;

import com.live.videochat.module.setting.adapter.SettingItemView;

/**
 * Each row is one string. Holders keep the listener present at creation, so set it before rows are
 * built.
 */
public final class SettingAdapter extends BaseListAdapter {
   public SettingViewHolder.SettingClickListener listener;

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((SettingItemView)((SettingViewHolder)holder).itemView).bindData((String)this.items.get(position));
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new SettingViewHolder(new SettingItemView(parent.getContext()), this.listener);
   }
}
