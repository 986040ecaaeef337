/*
 * Holds the dialog's row list; it starts as an empty list rather than null, so early reads see an
 * empty list.
 */
package app.ui.permission;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class PermissionViewModel extends ViewModel {

    public MutableLiveData<List<Object>> permissions;

    public PermissionViewModel() {
        permissions = new MutableLiveData<>();
        permissions.setValue(new ArrayList<>());
    }
}
