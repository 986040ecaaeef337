/*
 * Shows a paged, pull-to-refresh list of top fans. Refresh and load-more both call
 * ApiProvider.requestTopFans with a new TopFansCallback scoped until destroy, and refresh first
 * resets the page to PAGE_START. The list has a single view type, so every row is a
 * TopFanViewHolder that shows a UserVCard's rank, name with an optional VIP icon, weekly tycoon
 * count and avatar, and opens that user's detail page on click.
 */
package com.live.videochat.module.mine;

import android.content.Intent;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.onerecycler.OneLoadingLayout;
import com.live.videochat.utility.ImageLoader;

import app.databinding2.RecyclerToolbarBaseBinding;

import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.ViewTypeFactory;

import app.analytics3.EventTracker;

import common.util.DensityUtil;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class TopFansActivity extends VideoChatActivity<RecyclerToolbarBaseBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, TopFansActivity.class));
    }

    /**
     * Page index sent with every top-fans request; within this class only a refresh writes it,
     * resetting it to PAGE_START.
     */
    public int currentPage;
    private static final int PAGE_START = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final void init() {
        EventTracker.trackEvent("event_me_top_fans_page_show");

        binding.toolbar.setTbTitle(R.string.mine_top_fans);

        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page so the list reloads from the top.
                currentPage = PAGE_START;
                // Each request gets a fresh callback and a lifecycle transformer from
                // bindUntilDestroy, which ties the request to this activity's lifetime.
                LifecycleTransformer scope = bindUntilDestroy();
                TopFansCallback callback = new TopFansCallback(TopFansActivity.this);
                trackCallback(callback);
                ApiProvider.requestTopFans(scope, currentPage, callback);
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more sends whatever page currentPage holds at that moment and does not
                // change it here.
                LifecycleTransformer scope = bindUntilDestroy();
                TopFansCallback callback = new TopFansCallback(TopFansActivity.this);
                trackCallback(callback);
                ApiProvider.requestTopFans(scope, currentPage, callback);
            }
        }, null, new ViewTypeFactory() {

            // Every position matches, so all rows use TopFanViewHolder.
            @Override
            public boolean matches(int position, Object data) {
                return true;
            }

            @Override
            public BaseViewHolder createHolder(ViewGroup viewGroup) {
                return new TopFanViewHolder(viewGroup);
            }
        });
        // 没数据的时候显示
        binding.recyclerView.setEmptyText(R.string.top_fans_empty_tips);
    }

    /**
     * This is an inner class so that rows can reach the activity's resources and, through
     * getHostActivity, the root name passed on to the detail screen.
     */
    public final class TopFanViewHolder extends BaseViewHolder {

        public TopFanViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_top_fans);
        }

        public TopFansActivity getHostActivity() {
            return TopFansActivity.this;
        }

        @Override
        public final void bind(int position, Object data) {
            // Rows must hold VCProto.UserVCard data; the click listener captures this card, so a
            // tap opens its jid.
            final VCProto.UserVCard userVCard = (VCProto.UserVCard) data;
            itemView.setOnClickListener(new TopFanClickListener(this, userVCard));
            TextView tvRank = itemView.findViewById(R.id.tv_rank);
            ImageView imageView = itemView.findViewById(net.garrimex.R.id.icon);
            TextView tvName = itemView.findViewById(R.id.tv_name);
            TextView tvHot = itemView.findViewById(R.id.tv_charm);
            // Rank is one-based: the item at adapter position 0 shows "1".
            tvRank.setText(String.valueOf(position + 1));
            tvName.setText(userVCard.nickName);
            Drawable drawable;
            // VIP users get a 14 dp icon to the left of the name. setCompoundDrawables needs
            // explicit bounds, hence setBounds, and passing null clears an icon left over from a
            // recycled row.
            if (userVCard.isVip) {
                drawable = TopFansActivity.this.getResources().getDrawable(R.drawable.mine_vip);
                int size = DensityUtil.dp2px(14.0F);
                drawable.setBounds(0, 0, size, size);
            } else {
                drawable = null;
            }
            tvName.setCompoundDrawables(drawable, null, null, null);
            tvHot.setText(String.valueOf(userVCard.weeklyTycoons));
            ImageLoader.loadAvatarImage(imageView, userVCard.avatarUrl);
        }
    }
}
