/*
 * Builds one prop pager page. It inflates a binding, creates a PropPagerAdapter from the fragment
 * arguments and the propList click listener, seeds the adapter with the serialized page list, and
 * links the indicator to the pager. propList is passed to the adapter constructor, so it must be
 * assigned before the view is created.
 */
package app.call.connect;

import androidx.databinding.DataBindingUtil;

import app.databinding2.BannerPagerBinding;
import app.chat.gift.view.PropPagerAdapter;
import app.ui.dialog2.OnItemClickListener;
import app.util.DeviceUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public class VideoWidgetsFragment extends Fragment {

    public BannerPagerBinding binding;
    public PropPagerAdapter propAdapter;
    public OnItemClickListener<VCProto.VPBProp> propList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BannerPagerBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.video_widgets_fragment, null, false);

        // The arguments must be present; a fragment created without them throws
        // NullPointerException here.
        String giftId = getArguments().getString("user_gift_Id");

        propAdapter = new PropPagerAdapter(getActivity(), propList, getArguments().getBoolean("source", false), giftId);

        List pages = (List) getArguments().getSerializable("extra_data");
        // A missing list leaves the adapter's initial pages as they are; a present list replaces
        // them all.
        if (pages != null) {
            propAdapter.pages.clear();
            propAdapter.pages.addAll(pages);
            propAdapter.notifyDataSetChanged();
        }

        // The pager height is fixed at 212 dp on every screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtils.dpToPx(App.instance, 212));

        binding.pager.setLayoutParams(layoutParams);
        binding.pager.setAdapter(propAdapter);
        binding.indicator.setViewPager(binding.pager);
        binding.pager.setCurrentItem(0);
        // Refreshes the indicator after the adapter and current item are set.
        binding.indicator.getDataSetObserver().onChanged();

        return binding.getRoot();
    }
}
