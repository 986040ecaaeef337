/*
 * Builds one gift page per entry in categories for a fragment pager. Each page's gifts are copied
 * from its category, sorted by ascending priority, split by AppContext.splitIntoPages with a page
 * size of 8, and given to a new GiftPagerFragment as arguments along with fromSource and the user
 * gift id. The click listener is set on each fragment directly. Callers fill categories and then
 * notify the adapter, and every page is rebuilt because each position reports as changed.
 */
package app.gift.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.common.chat.util.AppContext;
import app.ui.dialog2.OnItemClickListener;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GiftPagerAdapter extends FragmentStatePagerAdapter {
    public OnItemClickListener<VCProto.VPBProp> propList;
    public boolean fromSource = false;
    /**
     * There is one tab per element. A null element still gets a page, with no gifts and an empty
     * title.
     */
    public List<VCProto.PropCategory> categories = new ArrayList<>();
    public String userGiftId;

    public GiftPagerAdapter(Context context,FragmentManager fm,String id) {
        super(fm);
        userGiftId= id;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions outside categories return null instead of throwing.
        if (position >= 0 && position < categories.size()) {
            VCProto.PropCategory category = categories.get(position);
            ArrayList<VCProto.VPBProp> gifts = new ArrayList<>();
            if (category != null) {
                gifts.addAll(Arrays.asList(category.vpbProps));
            }
            //给礼物分页排序
            Collections.sort(gifts, new PriorityComparator());
            //给分页数格式化
            ArrayList formatted = AppContext.splitIntoPages(gifts, 8);
            fragment = new GiftPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_data", formatted);
            bundle.putBoolean("source", fromSource);
            bundle.putString("user_gift_Id", userGiftId);
            fragment.setArguments(bundle);
        }
        // The listener is set on the instance rather than in the bundle, so it is not part of the
        // saved arguments.
        if (fragment != null) ((GiftPagerFragment) fragment).propList = propList;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position >= 0 && position < categories.size()) {
            VCProto.PropCategory category = categories.get(position);
            if (category != null) {
                return category.categoryName;
            }
        }
        return "";
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged drop and recreate all
     * fragments, so changes to categories show up.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE
        return -2;
    }

    public class PriorityComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            VCProto.VPBProp prop1 = (VCProto.VPBProp) o1;
            VCProto.VPBProp prop2 = (VCProto.VPBProp) o2;
            // Sorts in ascending order: priorities 3, 1, 2 become 1, 2, 3.
            return prop1.priority - prop2.priority;
        }
    }
}
