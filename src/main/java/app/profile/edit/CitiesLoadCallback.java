/*
 * Applies a loaded city list to the editor's gender group control: an empty list checks option 0,
 * a list whose first entry has an empty value checks option 2, and otherwise option 1 is checked
 * and every entry's value is handed over as the city list. Failures are ignored.
 */
package app.profile.edit;

import android.text.TextUtils;

import com.live.videochat.module.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import chat.model.KeyValue;


public final class CitiesLoadCallback implements ApiCallback {
    public final ProfileEditFragment owner;

    public CitiesLoadCallback(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object arg) {
        List<KeyValue> list = (List<KeyValue>) arg;
        if (list.isEmpty()) {
            owner.binding.genderGroup.check(0);
        } else {
            String value = list.get(0).value;
            if (TextUtils.isEmpty(value)) {
                owner.binding.genderGroup.check(2);
            } else {
                owner.binding.genderGroup.check(1);
                List<String> cities = new ArrayList<>();
                for (KeyValue keyValue : list) {
                    cities.add(keyValue.value);
                }
                owner.binding.genderGroup.setCities(cities);
            }
        }
    }

    @Override
    public void onFail(String error) {
    }
}
