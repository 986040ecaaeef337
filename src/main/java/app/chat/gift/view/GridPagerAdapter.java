/*
 * Base for view pagers whose pages are grids. Each entry in pages becomes a four-column
 * RecyclerView, inflated when the pager asks for that position and removed when it is destroyed.
 * The grid uses a ResourceDownloadPresenter with a prop item binder, so download progress
 * refreshes single cells. The page's root view is returned as its key, which isViewFromObject and
 * destroyItem rely on.
 */
package app.chat.gift.view;

import app.ui.binder.PropItemAdapter;
import app.databinding2.ViewRecyclerBinding;
import app.ui.dialog2.GridDividerDecoration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

public abstract class GridPagerAdapter<D> extends PagerAdapter {
  public Context context;
  public List<List<D>> pages = new ArrayList<>();

  public GridPagerAdapter(Context context) {
    this.context = context;
  }

  @Override public int getCount() {
    return pages.size();
  }

  @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
    ViewRecyclerBinding binding = (ViewRecyclerBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.view_recycler, null, false);
    binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
    // 列表的配置取自 PropPagerAdapter 子类
    PropPagerAdapter propAdapter = (PropPagerAdapter) this;
    binding.recyclerView.addItemDecoration(new GridDividerDecoration(propAdapter.context,
        propAdapter.isVideoGift ? R.drawable.bg_video_gift_divider : R.drawable.bg_message_gift_divider));
    List page = pages.get(position);
    ResourceDownloadPresenter adapter = new ResourceDownloadPresenter();
    adapter.register(VCProto.VPBProp.class,
        new PropItemAdapter(propAdapter.callback, adapter, propAdapter.userGiftId));
    // The page is copied into a new list before being handed to the grid adapter.
    adapter.setItems(new ArrayList(page));
    binding.recyclerView.setAdapter(adapter);
    container.addView(binding.getRoot());
    return binding.getRoot();
  }

  @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    if (object instanceof View) {
      container.removeView((View) object);
    }
  }

  @Override public int getItemPosition(@NonNull Object object) {
    // Every page is treated as changed, so notifyDataSetChanged rebuilds all grids from the
    // current pages.
    return POSITION_NONE;
  }

  @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
    return view == o;
  }
}
