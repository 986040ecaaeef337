/*
 * Keeps the dialog's rows in LiveData and starts with an empty list, so getValue is non-null
 * before the first build.
 */
package app.permission;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PermissionViewModel extends ViewModel {
    public MutableLiveData<List<Object>> items = new MutableLiveData();

    public PermissionViewModel() {
        items.setValue(new ArrayList<>());
    }
}
