/*
 * Shows a list of VCProto.UserVCard entries, each in a JalteViaUserItemView built with the fixed
 * "recent_pay" string. Each view also gets a time string formatted from the card's
 * latelyRechargeTime.
 */
package app.jaltevia;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.jaltevia.adapter.JalteViaUserItemView;
import com.live.videochat.utility.TimeUtils;

import app.ui.base.BaseListAdapter;

public final class JalteViaAdapter extends BaseListAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same kind of holder.
        return new JalteViaViewHolder(new JalteViaUserItemView(parent.getContext(), "recent_pay"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JalteViaViewHolder vh = (JalteViaViewHolder) holder;
        // Each item must be a UserVCard, or the cast throws.
        vh.view.bindData((VCProto.UserVCard) items.get(position));
        String timeStr = TimeUtils.formatRelativeDate(((VCProto.UserVCard) items.get(position)).latelyRechargeTime, TimeUtils.dateFormatter);
        vh.view.setTimeString(timeStr);
    }
}
