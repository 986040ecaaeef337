package common.live;

import androidx.lifecycle.ViewModel;

/** Base of the app's view models (created through ViewModelProvider). */
public abstract class BaseViewModel extends ViewModel {
}
