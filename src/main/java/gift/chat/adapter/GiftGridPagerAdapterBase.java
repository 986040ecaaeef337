/*
 * Pages a list of prop lists, one page per entry in items. Each page inflates a RecyclerView in a
 * four-column grid, backed by a new MediaDownloadAdapter whose VideoPropBinder gets the listener
 * and the user gift id. The page's root view is both added to the container and returned as the
 * page key.
 */
package gift.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RecyclerBinding7;

import app.chat.item2.VideoPropBinder;

import androidx.viewpager.widget.PagerAdapter;

public abstract class GiftGridPagerAdapterBase<D> extends PagerAdapter {
    public ArrayList<List<D>> items = new ArrayList<>();
    public Context context;

    public GiftGridPagerAdapterBase(Context context){
        this.context = context;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        if (object instanceof View) {
            // Only Views are removed, which matches instantiateItem returning the root view.
            container.removeView((View) object);
        }
    }

    @NonNull
    @Override
    final public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        RecyclerBinding7 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_recycler, null, false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Because of this cast, instantiateItem works only when the instance is a
        // GiftGridPagerAdapter; any other subclass throws ClassCastException here.
        GiftGridPagerAdapter pagerAdapter = (GiftGridPagerAdapter) this;
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(pagerAdapter.context,
                pagerAdapter.source ? R.drawable.bg_video_gift_divider : R.drawable.bg_message_gift_divider));
        MediaDownloadAdapter adapter = new MediaDownloadAdapter();
        adapter.register(VCProto.VPBProp.class, new VideoPropBinder(pagerAdapter.listener, adapter, pagerAdapter.userGiftId));
        // For example, with three lists in items, page 1 shows a copy of items.get(1).
        adapter.setItems(new ArrayList<>(items.get(position)));
        binding.recyclerView.setAdapter(adapter);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    final public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // Identity works because the page key returned by instantiateItem is the view itself.
        return view == object;
    }

    @Override
    final public int getCount() {
        return items.size();
    }


    @Override
    final public int getItemPosition(@NonNull Object object) {
        // -2 is POSITION_NONE, so a data-set change rebuilds every page.
        return -2;
    }

}
