/*
 * Shows a list of strings, one SettingItemView per row. Each new row gets a SettingHolder that is
 * given the adapter's current click listener.
 */
package app.setting.item;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.SimpleListAdapter;
import com.live.videochat.module.setting.adapter.SettingItemView;

public class SettingAdapter extends SimpleListAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Read only in onCreateViewHolder, so assign it before rows are first created; existing
     * holders keep whatever listener they were built with.
     */
    public SettingHolder.OnSettingClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder creates only SettingHolder instances.
        SettingHolder settingHolder = (SettingHolder) holder;
        SettingItemView itemView = (SettingItemView) settingHolder.itemView;
        itemView.bindData(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingHolder(new SettingItemView(parent.getContext()), clickListener);
    }

}
