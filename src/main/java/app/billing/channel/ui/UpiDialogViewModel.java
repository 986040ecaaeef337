/*
 * Holds one observable loading flag for the UPI dialog, starting as false.
 */
package app.billing.channel.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UpiDialogViewModel extends ViewModel {

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    
}
