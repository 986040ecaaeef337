/*
 * Turns a list of prop categories into pager pages. Each position in categoryItem becomes a
 * GiftFragment holding that category's props sorted by ascending priority, and the page title is
 * the category name. The caller fills categoryItem and sets source and propSource before pages are
 * created. getItem copies source and userGiftId into each fragment's arguments and hands
 * propSource to the fragment object directly.
 */
package app.gift;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.ItemClickListener2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import request.RequestHelper;
public final class GiftPagerAdapter extends FragmentPagerAdapter {
    public ItemClickListener2<VCProto.VPBProp> propSource;
    public boolean source;
    public String userGiftId;
    /**
     * Holds VCProto.PropCategory elements; its size is the page count, and an index outside it
     * yields a null fragment and an empty title.
     */
    public ArrayList categoryItem;

    public GiftPagerAdapter(FragmentManager manager, String userGiftId) {
        super(manager);
        this.source = false;
        this.categoryItem = new ArrayList();
        this.userGiftId = userGiftId;
    }

    @Override
    public final int getCount() {
        return this.categoryItem.size();
    }

    // POSITION_NONE: pages are rebuilt whenever the data set changes
    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public final Fragment getItem(int position) {
        GiftFragment fragment;
        if (position >= 0 && position < this.categoryItem.size()) {
            VCProto.PropCategory category = (VCProto.PropCategory) this.categoryItem.get(position);
            ArrayList tempList = new ArrayList();
            // A null category still produces a page, with an empty prop list.
            if (category != null) {
                List<VCProto.VPBProp> items = Arrays.asList(category.vpbProps);
                tempList.addAll(items);
            }
            // Sorting tempList rather than the Arrays.asList view leaves category.vpbProps in its
            // original order, since that view writes through to the array.
            Collections.sort(tempList, new PropComparator());
            ArrayList sharedList = RequestHelper.toArrayList(tempList);
            boolean isSource = this.source;
            String giftId = this.userGiftId;
            fragment = new GiftFragment();
            Bundle bundle = new Bundle();
            // The sorted list goes in as extra_data, which GiftFragment loads into its grid
            // adapter.
            bundle.putSerializable("extra_data", sharedList);
            bundle.putBoolean("source", isSource);
            bundle.putString("user_gift_Id", giftId);
            fragment.setArguments(bundle);
        } else {
            fragment = null;
        }

        if (fragment != null) {
            // propSource is set on the fragment object, not in the Bundle, so a fragment the
            // system recreates from saved state gets its arguments back but not this field.
            fragment.propSource = this.propSource;
        }

        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        CharSequence title;
        if (position >= 0 && position < this.categoryItem.size()) {
            VCProto.PropCategory category = (VCProto.PropCategory) this.categoryItem.get(position);
            if (category != null) {
                title = category.categoryName;
                return title;
            }
        }
        title = "";
        return title;
    }

    public final class PropComparator implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            VCProto.VPBProp prop1 = (VCProto.VPBProp) first;
            VCProto.VPBProp prop2 = (VCProto.VPBProp) second;
            // Ascending priority: with priorities 3 and 1 the result is 2, so the priority-1 prop
            // comes first.
            return prop1.priority - prop2.priority;
        }
    }
}
