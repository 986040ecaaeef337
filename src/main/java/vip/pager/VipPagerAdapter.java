/*
 * Shows three fixed VIP benefit pages, each an icon, a title and a description, in a ViewPager
 * that appears to scroll endlessly. getCount reports Integer.MAX_VALUE, and instantiateItem folds
 * each virtual position back onto the real list with a modulo over pageCount. The companion page
 * listener uses the same pageCount to turn the selected position into a real index. Pages are
 * plain inflated views, and the view itself is the key object that isViewFromObject compares.
 */
package vip.pager;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding2.ViewVipIconBinding;
import vip.pager.sku.VipPageItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class VipPagerAdapter extends PagerAdapter {

    public Context context;
    public List<VipPageItem> items = new ArrayList<>();

    public VipPagerAdapter(Context context) {
        this.context = context;
        // The list is filled in the constructor, so pageCount is 3 before the pager first asks for
        // a page and the modulo never divides by zero.
        List<VipPageItem> pageItems = new ArrayList<>();
        pageItems.add(new VipPageItem(R.drawable.vip_pager_01, R.string.unique_logo, R.string.vip_has_logo));
        pageItems.add(new VipPageItem(R.drawable.vip_pager_02, R.string.private_video, R.string.private_video_desc));
        pageItems.add(new VipPageItem(R.drawable.vip_pager_03, R.string.free_message, R.string.free_message_desc));
        items.addAll(pageItems);
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions wrap around the real items so the pager can scroll endlessly.
        int i = position % pageCount();
        // Inflating with a null parent and attachToRoot false leaves the view detached, so addView
        // below is the only place it joins the container.
        ViewVipIconBinding binding = (ViewVipIconBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.vip_view_pager_item, null, false);
        VipPageItem pageItem = items.get(i);
        binding.iconView.setImageResource(pageItem.iconRes);
        binding.titleText.setText(pageItem.titleRes);
        binding.subtitleText.setText(pageItem.descRes);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    public int pageCount() {
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        // The huge count lets the user keep swiping in either direction; pageCount, not this
        // value, gives the real number of pages.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after a data change the pager treats every page as
        // gone and instantiates it again.
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
