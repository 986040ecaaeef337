/*
 * Handles a tap on a city entry in the cities list.
 */
package app.profile.edit;

import android.view.View;

import com.live.videochat.module.mine.edit.SelectCitiesActivity;
import com.live.videochat.module.mine.edit.SelectCityActivity;

public class CityListClickListener implements View.OnClickListener {
    public final SelectCitiesActivity.CityEntryHolder holder;
    public final String[] cities;
    public final String country;

    public CityListClickListener(SelectCitiesActivity.CityEntryHolder cityEntryHolder, String[] cities, String country) {
        this.holder = cityEntryHolder;
        this.cities = cities;
        this.country = country;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String[] cityNames = this.cities;
        // A single city is added straight to the list, while an empty or multi-city array opens
        // the city picker for this country with request code 0.
        if (cityNames.length == 1) {
            SelectCitiesActivity.addCityTo(this.holder.activity, cityNames[0]);
        } else {
            SelectCityActivity.start(this.holder.activity, 0, this.country);
        }
    }
}
