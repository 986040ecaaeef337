package request;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs requests: a source (an Observable or anything that becomes one) is subscribed on the io
 * thread and observed on the main thread. The handlers after it are read by type: a transformer
 * (e.g. a lifecycle binding) is composed in, the first Consumer takes the results, the second the
 * error, an Action the completion; other values (kinds, nulls) are skipped. Subclasses are
 * mapping steps (a Function).
 */
public abstract class RequestHelper implements Function<Object, Object> {

    private static final String TAG = "RequestHelper";

    /** The package whose Custom Tabs open payment pages, once chosen. */
    public static String cachedPackage;

    @Override
    public Object apply(Object input) throws Exception {
        return input;
    }

    @SuppressWarnings("unchecked")
    public static Observable<Object> toObservable(Object source) {
        if (source instanceof Observable) {
            return (Observable<Object>) source;
        }
        if (source instanceof ObservableSource) {
            return Observable.wrap((ObservableSource<Object>) source);
        }
        if (source instanceof Single) {
            return ((Single<Object>) source).toObservable();
        }
        if (source instanceof Maybe) {
            return ((Maybe<Object>) source).toObservable();
        }
        if (source instanceof Completable) {
            return ((Completable) source).toObservable();
        }
        if (source instanceof Callable) {
            return Observable.fromCallable((Callable<Object>) source);
        }
        if (source == null) {
            return Observable.empty();
        }
        return Observable.just(source);
    }

    @SuppressWarnings("unchecked")
    private static Disposable run(Object source, Object... handlers) {
        Observable<Object> observable = toObservable(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Consumer<Object> onNext = null;
        Consumer<Throwable> onError = null;
        Action onComplete = Functions.EMPTY_ACTION;
        if (handlers != null) {
            for (Object handler : handlers) {
                if (handler instanceof ObservableTransformer) {
                    observable = observable.compose((ObservableTransformer<Object, Object>) handler);
                } else if (handler instanceof Consumer) {
                    if (onNext == null) {
                        onNext = (Consumer<Object>) handler;
                    } else if (onError == null) {
                        onError = (Consumer<Throwable>) handler;
                    }
                } else if (handler instanceof Action) {
                    onComplete = (Action) handler;
                }
            }
        }
        if (onNext == null) {
            onNext = Functions.emptyConsumer();
        }
        if (onError == null) {
            onError = e -> Log.w(TAG, "request failed", e);
        }
        return observable.subscribe(onNext, onError, onComplete);
    }

    public static <T> Disposable subscribe(Observable<T> source, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError) {
        return run(source, onNext, onError);
    }

    public static Disposable subscribe(Object source, Object... handlers) {
        return run(source, handlers);
    }

    public static <T> Disposable execute(Observable<T> source, Consumer<? super T> onNext,
                                         Consumer<? super Throwable> onError) {
        return run(source, onNext, onError);
    }

    public static Disposable execute(Object source, Object... handlers) {
        return run(source, handlers);
    }

    public static <T> Disposable request(Observable<T> source, Consumer<? super T> onNext,
                                         Consumer<? super Throwable> onError) {
        return run(source, onNext, onError);
    }

    public static Disposable request(Object source, Object... handlers) {
        return run(source, handlers);
    }

    public static Disposable observe(Object source, Object... handlers) {
        return run(source, handlers);
    }

    public static Disposable send(Object source, Object... handlers) {
        return run(source, handlers);
    }

    public static Disposable sendRequest(Object source, Object... handlers) {
        return run(source, handlers);
    }

    public static Disposable enqueue(Object source, Object... handlers) {
        return run(source, handlers);
    }

    public static Disposable subscribeWith(Object source, Object... handlers) {
        return run(source, handlers);
    }

    public static Disposable subscribeWithError(Object source, Object... handlers) {
        return run(source, handlers);
    }

    public static Disposable updateFollowState(Object source, Object... handlers) {
        return run(source, handlers);
    }

    /** Subscribes the url source; the handler gets the url when it is known. */
    public static Disposable registerUrlHandler(Object urlSource, Object handler) {
        return run(urlSource, handler);
    }

    public static void logError(Throwable e) {
        Log.e(TAG, "error", e);
    }

    /** The cache key of a file: its path and its last change. */
    public static String cacheKey(File file) {
        return file == null ? "" : file.getAbsolutePath() + "@" + file.lastModified();
    }

    public static <T> ArrayList<T> toArrayList(Collection<T> items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /** True when the intent's default handler is the system's default browser. */
    public static boolean isDefaultBrowser(Activity activity, Intent browserIntent) {
        PackageManager pm = activity.getPackageManager();
        ResolveInfo resolved = pm.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolved == null || resolved.activityInfo == null) {
            return false;
        }
        List<ResolveInfo> all = pm.queryIntentActivities(browserIntent, 0);
        String pkg = resolved.activityInfo.packageName;
        return "android".equals(pkg) || all.size() == 1;
    }

    /** Items per gift-panel page: the pages are 4-column grids of two rows. */
    public static final int GROUP_SIZE = 8;

    /** Splits the items into consecutive pages of GROUP_SIZE (the last may be shorter); empty in, empty out. */
    public static <T> List<List<T>> toGroups(List<T> items) {
        List<List<T>> groups = new ArrayList<>();
        if (items == null) {
            return groups;
        }
        for (int start = 0; start < items.size(); start += GROUP_SIZE) {
            groups.add(new ArrayList<>(items.subList(start, Math.min(items.size(), start + GROUP_SIZE))));
        }
        return groups;
    }
}
