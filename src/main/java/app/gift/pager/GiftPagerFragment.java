/*
 * Shows one gift category as a swipeable pager with an indicator, reading its pages, source flag
 * and user gift id from the arguments that GiftPagerAdapter puts there.
 */
package app.gift.pager;

import androidx.databinding.DataBindingUtil;

import app.databinding2.PagerIndicatorBinding;
import app.chat.gift.view.PropPagerAdapter;
import app.ui.dialog2.OnItemClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public class GiftPagerFragment extends Fragment {
    public PagerIndicatorBinding binding;
    public PropPagerAdapter adapter;

    public OnItemClickListener<VCProto.VPBProp> propList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PagerIndicatorBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_gift, null, false);
        String giftId = getArguments().getString("user_gift_Id");

        // The source flag is true only when the key exists and holds true. propList is read here,
        // so it must be assigned before the view is created, as GiftPagerAdapter does right after
        // constructing the fragment.
        adapter = new PropPagerAdapter(getActivity(), propList,getArguments()!=null&&getArguments().containsKey("source")&&getArguments().getBoolean("source",false),giftId);

        //noinspection unchecked
        List datas = (List) getArguments().getSerializable("extra_data");
        if (datas != null) {
            adapter.pages.clear();
            adapter.pages.addAll(datas);
            adapter.notifyDataSetChanged();
        }
        binding.viewPager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewPager);
        // Selecting the first page and then firing the indicator's observer makes the indicator
        // redraw for the pages just attached.
        binding.viewPager.setCurrentItem(0);
        binding.indicator.getDataSetObserver().onChanged();

        return binding.getRoot();
    }
}
