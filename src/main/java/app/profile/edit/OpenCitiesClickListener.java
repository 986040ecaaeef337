/*
 * Opens the multi-city selector from the profile editor, passing the country-and-city key and the
 * cities already shown in the radio group.
 */
package app.profile.edit;

import android.view.View;

import com.live.videochat.module.mine.edit.SelectCitiesActivity;

import app.databinding.ProfileEditBinding;

import java.util.List;

public class OpenCitiesClickListener implements View.OnClickListener {
    public final ProfileEditFragment holder;

    public OpenCitiesClickListener(ProfileEditFragment profileEditFragment) {
        this.holder = profileEditFragment;
    }

    @Override
    public void onClick(View view) {
        List cities = ((ProfileEditBinding) ProfileEditFragment.getBinding(holder)).radioGroup.getCities();
        // The key joins country code and city name with an underscore, for example "IN" and "Pune"
        // give "IN_Pune"; 6 is the request code the fragment's result handling has to match.
        SelectCitiesActivity.start(holder.getActivity(), 6, holder.countryEntry.getCountryCode() + "_" + holder.cityName, cities);
    }
}
