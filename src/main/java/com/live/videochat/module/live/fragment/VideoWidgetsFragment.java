/*
 * Shows a paged gift grid built from the fragment's arguments. itemClickListener2 must be assigned
 * before onCreateView, because it is passed to the adapter when the adapter is built. Items come
 * from "extra_data", the source tag from "user_gift_Id", and the gem flag from the boolean stored
 * under "source".
 */
package com.live.videochat.module.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.ItemClickListener2;
import com.live.videochat.utility.DeviceUtils;

import java.util.List;

import app.databinding.IndicatorPagerBinding;
import gift.chat.adapter.GiftGridPagerAdapter;

/**
 * gift choose fragment
 */
public class VideoWidgetsFragment extends Fragment {
    public IndicatorPagerBinding binding;
    public GiftGridPagerAdapter adapter;
    public ItemClickListener2<VCProto.VPBProp> itemClickListener2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.video_widgets_fragment, null, false);
        // Arguments are required here because they are read without a null check.
        String source = getArguments().getString("user_gift_Id");
        adapter = new GiftGridPagerAdapter(getActivity(), itemClickListener2, isSendGem(), source);
        List items = (List) getArguments().getSerializable("extra_data");
        // Without "extra_data" the adapter keeps whatever items it starts with.
        if (items != null) {
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }

        // The pager has a fixed height of 212 dp and fills the width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtils.dpToPx(App.instance, 212));
        binding.pager.setLayoutParams(layoutParams);
        binding.pager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.pager);
        binding.pager.setCurrentItem(0);
        // Tells the indicator to redraw for the adapter's current page count.
        binding.indicator.getDataSetObserver().onChanged();
        return binding.getRoot();
    }

    private boolean isSendGem() {
        Bundle args = getArguments();
        // When there are no arguments or no "source" key, gems are not sent.
        if (args != null && args.containsKey("source")) {
            return args.getBoolean("source", false);
        }
        return false;
    }
}
