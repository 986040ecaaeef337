package app.upgrade.selfupgrade;

import core.livedata.BaseViewModel;

import core.livedata.ObservableData;

/**
 * Observable progress, status and message for the self-upgrade screen.
 */
public class SelfUpgradeViewModel extends BaseViewModel {

    public ObservableData<Float> progress = new ObservableData<>();

    public ObservableData<Integer> status = new ObservableData<>();

    public ObservableData<String> message = new ObservableData<>();
}
