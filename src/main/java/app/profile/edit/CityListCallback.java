/*
 * Receives a city list from an API call and sets the profile edit screen's city view from it. It
 * picks one of three check states from the shape of the list, and when the first entry has a value
 * it hands every entry's value to the view. A failed call is ignored and leaves the view as it
 * was.
 */
package app.profile.edit;

import app.chat.model.KeyValue;
import app.databinding2.ProfileEditBinding;

import android.text.TextUtils;

import com.live.videochat.module.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class CityListCallback implements ApiCallback {
    public final ChatMessage chatMessage;

    public CityListCallback(ChatMessage profileEditFragment) {
        this.chatMessage = profileEditFragment;
    }

    @Override
    public void onSuccess(Object response) {
        List<KeyValue> data = (List<KeyValue>) response;
        ProfileEditBinding binding = (ProfileEditBinding) this.chatMessage.binding;
        if (data.isEmpty()) {
            binding.cityView.check(0);
        } else if (TextUtils.isEmpty(data.get(0).value)) {
            binding.cityView.check(2);
        } else {
            binding.cityView.check(1);
            ArrayList<String> cities = new ArrayList<>();
            for (KeyValue item : data) {
                cities.add(item.value);
            }
            binding.cityView.setCities(cities);
        }
    }

    @Override
    public void onFail(String err) {
    }
}
