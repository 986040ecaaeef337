/*
 * Opens the city picker, passing the cities now shown as JSON and a country key, and starts it
 * with request code 6 so the hosting activity's result handler receives the selection.
 */
package app.profile.edit;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.live.videochat.module.mine.edit.SelectCitiesActivity;

import java.util.List;

import app.databinding.ProfileEditBinding;

import json.JsonUtil;
public final class CitySelectClickListener implements View.OnClickListener {
    public final ProfileEditFragment owner;

    public CitySelectClickListener(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        List<String> cities = owner.binding.genderGroup.getCities();
        ComponentActivity activity = owner.getActivity();
        // Joins code and name with an underscore, e.g. code "XX" and name "Name" give "XX_Name".
        String country = owner.profile.getCountryCode() + "_" + owner.countryName;
        Intent intent = new Intent(activity, SelectCitiesActivity.class);
        intent.putExtra("country", country);
        intent.putExtra("cities", JsonUtil.toJson(cities));
        activity.startActivityForResult(intent, 6);
    }
}
