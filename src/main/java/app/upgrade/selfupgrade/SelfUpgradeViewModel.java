/*
 * View model holding three observable values for the self-upgrade screen: a Float progress, an
 * Integer status and a String message, each with no value until one is set.
 */
package app.upgrade.selfupgrade;

import common.live.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

public class SelfUpgradeViewModel extends BaseViewModel {

    public MutableLiveData<Float> progress = new MutableLiveData<>();

    public MutableLiveData<Integer> status = new MutableLiveData<>();

    public MutableLiveData<String> message = new MutableLiveData<>();
}
