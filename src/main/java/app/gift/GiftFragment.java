/*
 * Shows one page of gift props in a grid pager. onCreateView reads its arguments (the prop list
 * under extra_data, the source flag and user_gift_Id) and builds a GiftGridPagerAdapter with the
 * hosting activity and propSource. It fills that adapter with the props and wires it to the pager
 * and its page indicator. propSource is not an argument, so it must be assigned before
 * onCreateView runs, as GiftPagerAdapter.getItem does; its value is captured when the adapter is
 * built.
 */
package app.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.ItemClickListener2;

import java.util.List;

import app.databinding.PagerBinding;

import gift.chat.adapter.GiftGridPagerAdapter;

public class GiftFragment extends Fragment {
    public GiftGridPagerAdapter adapter;
    public PagerBinding binding;
    public ItemClickListener2<VCProto.VPBProp> propSource;

    public GiftFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        this.binding = (PagerBinding) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_gift, null, false);
        String userGiftId = this.getArguments().getString("user_gift_Id");
        FragmentActivity context = this.getActivity();
        ItemClickListener2<VCProto.VPBProp> listener = this.propSource;
        boolean source = false;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // source stays false when there are no arguments or no source key.
            source = arguments.containsKey("source") ? arguments.getBoolean("source", false) : false;
        }
        this.adapter = new GiftGridPagerAdapter(context, listener, source, userGiftId);
        List extraData = (List) this.getArguments().getSerializable("extra_data");

        // Without extra_data the adapter's items are left as the constructor set them.
        if (extraData != null) {
            this.adapter.items.clear();
            this.adapter.items.addAll(extraData);
            this.adapter.notifyDataSetChanged();
        }

        this.binding.pager.setAdapter(this.adapter);
        // The indicator is attached only after the pager has its adapter, and its data set
        // observer is then notified so it reflects the current pages.
        this.binding.indicator.setViewPager(this.binding.pager);
        this.binding.pager.setCurrentItem(0);
        this.binding.indicator.getDataSetObserver().onChanged();
        return this.binding.getRoot();
    }
}
