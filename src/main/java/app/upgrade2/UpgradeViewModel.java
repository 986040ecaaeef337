/*
 * Holds LiveData for the self-upgrade screens. UpgradeClickListener reads progress as a fraction
 * and shows it as a whole percent.
 */
package app.upgrade2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class UpgradeViewModel extends ViewModel {
    public MutableLiveData<Float> progress = new MutableLiveData<>();

    public MutableLiveData<Integer> status = new MutableLiveData<>();

    public MutableLiveData<String> title = new MutableLiveData<>();

}
