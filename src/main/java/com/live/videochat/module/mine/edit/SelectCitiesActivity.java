/*
 * Lets the user build a list of cities for one country passed as "code_name", starting from cities
 * passed in as JSON. Region codes are scanned for that country's entries, which are sorted and
 * shown in a filterable list. Rows whose text contains "_" show an arrow and hand their parts to
 * CityListClickListener. A city returned from another activity with RESULT_OK is added to
 * cityGroupView, and confirm returns the group's cities as JSON under "cities" with RESULT_OK,
 * then finishes.
 */
package com.live.videochat.module.mine.edit;

import app.databinding2.CountryBaseBinding;
import app.live.chat.module.region.RegionData;
import country.CountryCodes;
import app.profile.edit.CityListClickListener;
import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.ViewTypeFactory;
import json.JsonUtil;
import app.common.text.StringHelper;
import com.live.videochat.utility.DimenUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCitiesActivity extends VideoChatActivity<CountryBaseBinding> {

    /**
     * Sorted display entries for the country; filterCities reads it, and it stays null if
     * initViews2 returns early.
     */
    public List<String> cities;

    /**
     * country is expected as "code_name". selectedCities is sent as JSON and restored as the preselected
     * cities.
     */
    public static void start(Activity activity, int requestCode, String country, List<String> selectedCities) {
        Intent intent = new Intent(activity, SelectCitiesActivity.class);
        intent.putExtra("country", country);
        intent.putExtra("cities", JsonUtil.toJson(selectedCities));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Static form of addCity, so code holding only a reference to the activity can reach the same
     * city group.
     */
    public static void addCityTo(SelectCitiesActivity activity, String city) {
        activity.binding.cityGroupView.addCity(city);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any RESULT_OK result is read for a "city" extra.
        if (resultCode == Activity.RESULT_OK) {
            addCity(data.getStringExtra("city"));
        }
    }

    public final void addCity(String city) {
        binding.cityGroupView.addCity(city);
    }

    /**
     * Null or empty text shows every entry; otherwise entries are kept by a case-insensitive
     * prefix match.
     */
    public final void filterCities(String text) {
        if (TextUtils.isEmpty(text)) {
            binding.countryList.setData((List) cities);
        } else {
            List<Object> filterList = new ArrayList<>();
            for (String s : cities) {
                // Entries with "_" are compared from index 3 on, so their first three characters
                // don't count; e.g. "ab_Pune" becomes "pune" and matches "pu".
                if (s.contains("_")) {
                    if (s.toLowerCase()
                            .substring(3)
                            .startsWith(
                                    text.toLowerCase())) {
                        filterList.add(s);
                    }
                } else {
                    // Entries without "_" match on their full text, e.g. "Delhi" matches "de".
                    if (s.toLowerCase()
                            .startsWith(
                                    text.toLowerCase())) {
                        filterList.add(s);
                    }
                }
            }
            binding.countryList.setData(filterList);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_cities;
    }

    @Override
    public void initViews2() {
        String country = getIntent().getStringExtra("country");
        // Splits "code_name" into code and display name; a value without "_" gives one part.
        String[] sp = country.split("_");
        String citiesStr = getIntent().getStringExtra("cities");
        // Returning here leaves the toolbar, search field and list unset, and cities stays null.
        if (sp.length < 2) {
            return;
        }
        // Preselected cities go into the group before the list is built, so the user starts from
        // the earlier choice.
        List<String> preselected = JsonUtil.parseCities(citiesStr);
        if (preselected != null) {
            for (String city : preselected) {
                addCity(city);
            }
        }
        String code = sp[0];
        String name = sp[1];
        // Confirm is enabled from the start, so the unchanged preselection can be returned.
        binding.toolbar.setConfirmEnabled(true);
        binding.toolbar.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns whatever the group holds at tap time, including cities added through
                // onActivityResult.
                String citiesJson = JsonUtil.toJson(binding.cityGroupView.getCities());
                Intent intent = new Intent();
                intent.putExtra("cities", citiesJson);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        binding.countryText.setText(name + ":");

        binding.countryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start,
                                          final int count,
                                          final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before,
                                      final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // The clear icon shows only while the field has focus and holds text.
                binding.countryEdit.setClearIconVisible(binding.countryEdit.hasFocus() && editable.length() > 0);
                // Trimmed so leading or trailing spaces don't spoil the prefix match.
                String text = editable.toString().trim();
                filterCities(text);
            }
        });
        binding.countryList.init(new ViewTypeFactory() {
            @Override
            public BaseViewHolder createHolder(final ViewGroup parent) {
                return new CityEntryHolder(parent);
            }

            @Override
            public boolean matches(final int type, final Object item) {
                // Every item uses the one CityEntryHolder type.
                return true;
            }
        });

        List<String> regionCities = new ArrayList<>();
        for (String s : CountryCodes.regionCodes) {
            // A previous entry that has sub-entries gets a trailing separator
            if (regionCities.size() > 0) {
                String preCode = StringHelper.mergeSegment(
                        StringHelper.appendSeparator(code, "_"),
                        regionCities.get(regionCities.size() - 1), "_");
                if (s.startsWith(preCode)) {
                    regionCities.set(regionCities.size() - 1, preCode);
                }
            }
            // Only entries that start with the country code plus "_" and have exactly two
            // "_"-separated parts are added, and only the text after the first "|" is stored.
            if (s.startsWith(code + "_") && s.split("_").length == 2) {
                regionCities.add(s.split("\\|")[1]);
            }
        }
        // Sorted alphabetically once the loop has finished adjusting entries, so the displayed
        // order is independent of regionCodes order.
        Collections.sort(regionCities);
        cities = regionCities;
        // A null filter shows the full list.
        filterCities(null);

    }

    /**
     * Row for one list item. Items containing "_" show their second segment with a forward arrow.
     * CityListClickListener receives the split parts.
     */
    public class CityEntryHolder extends BaseViewHolder {

        public final SelectCitiesActivity activity = SelectCitiesActivity.this;

        public CityEntryHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_country);
        }

        @Override
        public void bind(final int position, final Object item) {
            String entry = (String) item;
            String[] split = entry.split("_");
            // The listener receives both the split parts and the whole entry.
            itemView.setOnClickListener(new CityListClickListener(this, split, entry));

            TextView textView = itemView.findViewById(R.id.tv_country);
            // A single part is shown whole with no drawable, which also clears an arrow left on a
            // recycled row.
            if (split.length == 1) {
                textView.setText(split[0]);
                textView.setCompoundDrawables(null, null,
                        null, null);
            } else {
                textView.setText(split[1]);

                Drawable nextArrow = SelectCitiesActivity.this.getResources().getDrawable(R.drawable.arrow_right);
                // The arrow is 20dp square; the bounds must be set because setCompoundDrawables
                // draws using the drawable's own bounds.
                final int size = DimenUtils.dpToPx(20.0F);
                nextArrow.setBounds(0, 0, size, size);
                textView.setCompoundDrawables(null, null,
                        nextArrow, null);
            }
        }
    }
}
