/*
 * Supplies one fragment page per prop category for a tabbed gift picker. Each page gets its
 * category's prop groups, the source flag and the user gift id as arguments, and the click
 * listener is set directly on the fragment. Callers fill categories, source and listener before
 * the pager asks for pages, and each category's name is its tab title.
 */
package app.chat.gift.view;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.call.connect.VideoWidgetsFragment;
import app.material.model.PropBundle;
import app.ui.dialog2.OnItemClickListener;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

public class GiftCategoryPagerAdapter extends FragmentStatePagerAdapter {

  public String userGiftId;
  public boolean source = false;
  public List<PropBundle> categories = new ArrayList<>();
  public OnItemClickListener<VCProto.VPBProp> listener;

  public GiftCategoryPagerAdapter(FragmentManager fm, String userGiftId) {
    super(fm);
    this.userGiftId = userGiftId;
  }

  @Override public int getCount() {
    return categories.size();
  }

  @Override public Fragment getItem(int position) {
    VideoWidgetsFragment fragment = null;
    // An out-of-range position yields a null fragment, and the listener assignment below is
    // skipped.
    if (position >= 0 && position < categories.size()) {
      // Copied into an ArrayList, which is Serializable, as putSerializable requires.
      // The bundle's pages of props (twin: gift.chat.adapter passes section.groups); each page is one grid.
      ArrayList<List<VCProto.VPBProp>> props = new ArrayList<>(categories.get(position).groups);
      fragment = new VideoWidgetsFragment();
      Bundle args = new Bundle();
      args.putSerializable("extra_data", props);
      args.putBoolean("source", source);
      args.putString("user_gift_Id", userGiftId);
      fragment.setArguments(args);
    }
    // The listener is assigned on the instance rather than through the arguments bundle, since it
    // is set after the bundle is built.
    if (fragment != null) fragment.propList = listener;
    return fragment;
  }

  @Override public CharSequence getPageTitle(int position) {
    if (position >= 0 && position < categories.size()) {
      PropBundle bundle = categories.get(position);
      if (bundle != null) return bundle.category.categoryName;
    }
    // Out-of-range positions and null bundles both get an empty title.
    return "";
  }

  @Override public int getItemPosition(Object object) {
    // Reporting every page as gone makes the pager rebuild all pages after notifyDataSetChanged,
    // so changes to categories show up.
    return POSITION_NONE;
  }
}
