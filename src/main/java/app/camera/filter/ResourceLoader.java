package app.camera.filter;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

/**
 * Hands out the load results of resources by index: each index has a LiveData the screen
 * observes; deliverResult posts a result to it from any thread.
 */
public class ResourceLoader<T> {

    public final SparseArray<MutableLiveData<LoadResult<T>>> results = new SparseArray<>();

    public synchronized MutableLiveData<LoadResult<T>> getResult(int index) {
        MutableLiveData<LoadResult<T>> data = results.get(index);
        if (data == null) {
            data = new MutableLiveData<>();
            results.put(index, data);
        }
        return data;
    }

    public void deliverResult(LoadResult<T> result, int index) {
        getResult(index).postValue(result);
    }
}
