/*
 * Shows a list of VCProto.UserVCard entries, each in a JalteViaUserItemView, with the card's
 * latelyRechargeTime shown as a relative date.
 */
package app.jaltevia.holder;

import com.live.videochat.module.api.protocol.nano.VCProto;

import app.ui.base.SimpleListAdapter;
import app.util.TimeFormatter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.jaltevia.adapter.JalteViaUserItemView;

public class JalteViaUserAdapter extends SimpleListAdapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever builds JalteViaUserHolder, and every
        // entry in items must be a UserVCard.
        JalteViaUserHolder holder = (JalteViaUserHolder) viewHolder;
        holder.view.bindData((VCProto.UserVCard) items.get(i));
        // The time uses the date-only formatter.
        String time = TimeFormatter.formatRelative(((VCProto.UserVCard) items.get(i)).latelyRechargeTime, TimeFormatter.dateOnlyFormatter);
        holder.view.setTimeString(time);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new JalteViaUserHolder(new JalteViaUserItemView(viewGroup.getContext(), "recent_pay"));
    }
}
