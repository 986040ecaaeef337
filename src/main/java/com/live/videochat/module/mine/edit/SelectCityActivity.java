/*
 * Lists the cities of one province passed in the "province" extra. Each region code that starts
 * with that string contributes the text after its first "|". Row clicks go to CityClickListener
 * with the city text. The list is built once in initViews2 and is not filtered.
 */
package com.live.videochat.module.mine.edit;

import app.databinding2.RecyclerToolbarBaseBinding;
import app.live.chat.module.region.RegionData;
import country.CountryCodes;
import app.live.chat.module.mine.edit.CityClickListener;
import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.ViewTypeFactory;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends VideoChatActivity<RecyclerToolbarBaseBinding> {

    public List<String> cities;

    public static void start(Activity activity, int requestCode, String province) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        intent.putExtra("province", province);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews2() {
        String province = getIntent().getStringExtra("province");
        binding.recyclerView.init(new ViewTypeFactory() {
            @Override
            public BaseViewHolder createHolder(final ViewGroup parent) {
                return new CityViewHolder(parent);
            }

            @Override
            public boolean matches(final int type, final Object item) {
                return true;
            }
        });

        List<String> list = new ArrayList<>();
        for (String s : CountryCodes.regionCodes) {
            // A plain prefix test on the raw code, so the province string alone decides which
            // entries match; an empty province would match every entry.
            if (s.startsWith(province)) {
                // The pipe is escaped because split takes a regex; index 1 is the text after the
                // first "|".
                list.add(
                        s.split("\\|")[1]);
            }
        }
        cities = list;
        // The raw cast lets the string list be passed to setData.
        binding.recyclerView.setData((List) cities);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    public class CityViewHolder extends BaseViewHolder {

        public final SelectCityActivity activity = SelectCityActivity.this;

        public CityViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_country);
        }

        @Override
        public void bind(final int position, final Object item) {
            String s = (String) item;
            // A new listener is set on each bind, so a recycled row clicks through to the city it
            // currently shows.
            itemView.setOnClickListener(new CityClickListener(this, s));

            TextView textView = itemView.findViewById(R.id.tv_country);
            textView.setText(s);
        }
    }
}
