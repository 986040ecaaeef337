/*
 * Shows a list of strings, one AboutUsItemView per row. Each new row gets an AboutUsHolder that is
 * given the adapter's current click listener.
 */
package app.setting.about;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.SimpleListAdapter;
import com.live.videochat.module.setting.about.adapter.AboutUsItemView;

public class AboutUsAdapter extends SimpleListAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Read only when a holder is created, so set it before rows are first built; rows created
     * earlier keep the listener they were given.
     */
    public AboutUsHolder.OnAboutUsClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder returns only AboutUsHolder instances.
        AboutUsHolder aboutUsHolder = (AboutUsHolder) holder;
        AboutUsItemView itemView = (AboutUsItemView) aboutUsHolder.itemView;
        itemView.bindData(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AboutUsHolder(new AboutUsItemView(parent.getContext()), clickListener);
    }
}
