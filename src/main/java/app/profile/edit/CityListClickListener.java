package app.profile.edit;

import android.view.View;

import com.live.videochat.module.mine.edit.SelectCitiesActivity;
import com.live.videochat.module.mine.edit.SelectCityActivity;

/**
 * One city is added at once; any other count opens the city picker for the country.
 */
public class CityListClickListener implements View.OnClickListener {
    public final SelectCitiesActivity.CityEntryHolder holder;
    public final String[] cities;
    public final String country;

    public CityListClickListener(SelectCitiesActivity.CityEntryHolder cityEntryHolder, String[] strArr, String str) {
        this.holder = cityEntryHolder;
        this.cities = strArr;
        this.country = str;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String[] strArr = this.cities;
        // An empty array also takes the else branch and opens the picker.
        if (strArr.length == 1) {
            SelectCitiesActivity.addCityTo(this.holder.activity, strArr[0]);
        } else {
            // Request code 0 identifies this picker's result.
            SelectCityActivity.start(this.holder.activity, 0, this.country);
        }
    }
}
