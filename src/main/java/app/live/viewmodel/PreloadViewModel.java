/*
 * Holds a preload subscription and disposes it when the ViewModel is cleared.
 */
package app.live.viewmodel;

import androidx.lifecycle.ViewModel;

import disposal.DisposeHelper;
import io.reactivex.disposables.Disposable;
public final class PreloadViewModel extends ViewModel {
    public Disposable disposable;

    @Override
    public final void onCleared() {
        // Skips a null or already disposed subscription; the field is assigned by other code.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            DisposeHelper.dispose(this.disposable);
        }
    }
}
