/*
 * Shows a searchable list of countries and hands a tapped entry to CountryClickListener. Countries
 * are the region codes whose third character is "|". They are collected once into the shared
 * RegionData.countries and reused on later opens. The optional "country" extra is shown in a
 * header, which is hidden when the extra is empty, and every edit of the search field refilters
 * the list.
 */
package com.live.videochat.module.mine.edit;

import app.databinding2.CountryListBindingBase;
import app.live.chat.module.region.RegionData;
import country.CountryCodes;
import app.profile.edit.CountryClickListener;
import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.ViewTypeFactory;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryActivity extends VideoChatActivity<CountryListBindingBase> {

    /**
     * The same list object as RegionData.countries, so anything that changes one is seen through
     * the other.
     */
    public List<String> countries;
    /**
     * Header text from the intent; a missing or empty value hides the header layout.
     */
    public String country;

    public static void start(Activity activity, int requestCode, String country) {
        Intent intent = new Intent(activity, SelectCountryActivity.class);
        intent.putExtra("country", country);
        activity.startActivityForResult(intent, requestCode);
    }

    public void filterCountries(String query) {
        if (TextUtils.isEmpty(query)) {
            binding.countryList.setData((List) countries);
        } else {
            List<Object> filterList = new ArrayList<>();
            for (String countryCn : countries) {
                // Index 3 skips a two-character code and its "|", so "ab|Name" is matched on
                // "name" with a case-insensitive prefix test.
                if (countryCn.toLowerCase().substring(3).startsWith(query.toLowerCase())) {
                    filterList.add(countryCn);
                }
            }
            binding.countryList.setData(filterList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    public void initViews2() {
        country = getIntent().getStringExtra("country");
        if (TextUtils.isEmpty(country)) {
            binding.countryLayout.setVisibility(View.GONE);
        } else {
            binding.countryText.setText(country);
        }
        binding.countryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // The clear icon shows only while the field has focus and holds text.
                binding.countryEdit.setClearIconVisible(binding.countryEdit.hasFocus() && editable.length() > 0);
                String text = editable.toString().trim();
                filterCountries(text);
            }
        });
        binding.countryList.init(new ViewTypeFactory() {
            @Override
            public BaseViewHolder createHolder(final ViewGroup parent) {
                return new CountryViewHolder(parent);
            }

            @Override
            public boolean matches(final int type, final Object item) {
                return true;
            }
        });
        // Built only while the shared list is null, so later openings of the screen reuse it
        // without rescanning regionCodes.
        if (RegionData.countries == null) {
            RegionData.countries = new ArrayList<>();
            for (String s :
                    CountryCodes.regionCodes) {
                // Entries whose index 2 is "|" are taken as countries, e.g. "ab|Name"; entries
                // with a longer prefix before the pipe are skipped.
                if (s.charAt(2) == '|') {
                    RegionData.countries.add(s);
                }
            }
        }

        countries = RegionData.countries;

        // 默认列表
        filterCountries(null);
    }

    public class CountryViewHolder extends BaseViewHolder {

        public final SelectCountryActivity activity = SelectCountryActivity.this;

        public CountryViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_country);
        }

        @Override
        public void bind(final int position, final Object item) {
            String entry = (String) item;
            // The whole entry, code included, goes to the listener, while only the name is
            // displayed.
            itemView.setOnClickListener(new CountryClickListener(this, entry));
            TextView textView = itemView.findViewById(R.id.tv_country);
            // Shows the text after the first "|".
            textView.setText(entry.split("\\|")[1]);
        }
    }
}
