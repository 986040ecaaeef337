/*
 * Lays out a charm ranking list of AnchorRankItem entries. Row 0 shows a CharmRankTopView and
 * every other row a CharmRankItemView, both built with the adapter's mode. Each bind pushes the
 * item and the click listener into the view again. Item ids are positions, so an id stays with a
 * row slot rather than with an item.
 */
package app.rank.charm;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.rank.fragment.AnchorRankItem;
import com.live.videochat.module.rank.charming.CharmRankItemView;
import com.live.videochat.module.rank.charming.CharmRankTopView;

import app.ui.base.SimpleListAdapter;

import app.view.holder.ItemClickListener;
import app.view.holder.ItemViewHolder;

public final class CharmRankAdapter extends SimpleListAdapter {
	public ItemClickListener listener;
	public int mode;

	public CharmRankAdapter(ItemClickListener listener, int mode) {
		this.listener = listener;
		this.mode = mode;
		setHasStableIds(true);
	}

	@Override
	public long getItemId(int position) {
		return (long) position;
	}

	@Override
	public int getItemViewType(int position) {
		// The first row uses the top-rank view, all others the item view.
		byte viewType;
		if (position == 0) {
			viewType = 0;
		} else {
			viewType = 1;
		}
		return viewType;
	}

	/**
	 * getItemViewType only produces types 0 and 1, so the null branch is not reached here.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 0:
				return new ItemViewHolder(new CharmRankTopView(parent.getContext(), mode));
			case 1:
				return new ItemViewHolder(new CharmRankItemView(parent.getContext(), mode));
			default:
                return null;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The type is recomputed from the position by the same rule as getItemViewType, so each
		// cast matches the view created for that row.
		int viewType;
		if (position == 0) {
			viewType = 0;
		} else {
			viewType = 1;
		}

		switch (viewType) {
			case 0:
				CharmRankTopView top = (CharmRankTopView) ((ItemViewHolder) holder).itemView;
				top.bindData((AnchorRankItem) this.items.get(position));
				top.registerClickListener(this.listener);
				break;
			case 1:
				CharmRankItemView item = (CharmRankItemView) ((ItemViewHolder) holder).itemView;
				item.bindData((AnchorRankItem) this.items.get(position));
				item.registerClickListener(this.listener);
				break;
		}
	}
}
