/*
 * Holds a public Disposable reference and declares an empty Callback interface.
 */
package app.dialog3;

import io.reactivex.disposables.Disposable;
public final class DialogModel {

    public static interface Callback {
    }

    public Disposable listener;

    public DialogModel(String defaultPrice) {
    }
}
