/*
 * Builds one prop-grid fragment per gift category for a FragmentStatePagerAdapter. Callers fill
 * categories, source and listener. getItem copies the chosen section's groups into the fragment's
 * argument Bundle along with source and the user gift id, and sets the click listener on the
 * fragment itself. Page titles come from each section's category name.
 */
package gift.chat.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.fragment.VideoWidgetsFragment;
import com.live.videochat.ui.widgets.ItemClickListener2;

import java.util.ArrayList;

import app.gift.model.PropSection;

public final class GiftCategoryPagerAdapter extends FragmentStatePagerAdapter {
    public boolean source = false;
    public ArrayList<PropSection> categories = new ArrayList<>();
    public ItemClickListener2<VCProto.VPBProp> listener;
    public String userGiftId;

    public GiftCategoryPagerAdapter(FragmentManager fm,String id) {
        super(fm);
        userGiftId = id;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // An out-of-range position, such as 3 when there are three categories, gives an empty
        // title instead of throwing.
        if (position >= 0 && position < categories.size()) {
            PropSection section = categories.get(position);
            if (section != null) {
                return section.category.categoryName;
            }
        }
        return "";
    }

    @Override
    public final Fragment getItem(int position) {
        VideoWidgetsFragment fragment = null;
        if (position >= 0 && position < categories.size()) {
            PropSection section = categories.get(position);
            // Copied into a new ArrayList so the Bundle receives a Serializable list object of its
            // own.
            ArrayList list = new ArrayList<>(section.groups);
            fragment = new VideoWidgetsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_data", list);
            bundle.putBoolean("source", source);
            bundle.putString("user_gift_Id", userGiftId);
            fragment.setArguments(bundle);
        }
        if (fragment != null) {
            fragment.itemClickListener2 = listener;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        return categories.size();
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged rebuilds all pages from
        // the current categories.
        return -2;
    }
}
