package app.gift;

import androidx.lifecycle.MutableLiveData;

/**
 * Gift panel state: the gift list is loaded for the user's device country, or the default list
 * when the country is unknown. Observers of viewModel.requestedCountry load the list; null means
 * the default list.
 */
public class GiftPanel {
    public final GiftPanelModel viewModel = new GiftPanelModel();

    public void loadGiftData() {
        viewModel.requestedCountry.postValue(viewModel.countryCode);
    }

    public void loadDefaultGiftData() {
        viewModel.countryCode = null;
        viewModel.requestedCountry.postValue(null);
    }

    public static class GiftPanelModel {
        public String countryCode;
        public final MutableLiveData<String> requestedCountry = new MutableLiveData<>();
    }
}
