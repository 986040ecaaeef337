package config.provider;

import provider.ConfigProvider;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.TimeUnit;

import app.callbacks.DispatchCallback;
import app.callbacks.MultiTaskHandler;
import app.callbacks.RxActionDispatcher;
import app.callbacks.MultiCallback;

import fetch.FetchContinuation;

import config.callback.ResultCallback;

import remoteconfig.RemoteConfig;
import remoteconfig.SettingsCallable;
import remoteconfig.RemoteConfigSettings;
import remoteconfig.RemoteConfigComponent;

import api.config.ApiConfig;

/**
 * Fetches config through Firebase Remote Config. Completion and cancellation are both reported to
 * listeners wrapping the same callback.
 */
public final class FirebaseConfigProvider extends ConfigProvider {

  @Override
  public final void load(ResultCallback<ApiConfig> callback) {
    RemoteConfig remoteConfig2 = FirebaseApp.ʽ().ʼ(RemoteConfigComponent.class).getDefault();
    RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
    // The fetch gives up after 5 seconds.
    builder.fetchTimeoutInSeconds = 5L;
    // Two hours is 7200 seconds, the minimum gap between fetches.
    long seconds = TimeUnit.HOURS.toSeconds(2L);
    // The throw below runs only for a negative interval, which this constant never produces.
    if (seconds >= 0) {
      builder.minimumFetchIntervalInSeconds = seconds;
      RemoteConfigSettings settings = new RemoteConfigSettings(builder);
      // The settings are applied asynchronously on the config's executor.
      Tasks.call(remoteConfig2.executor, new SettingsCallable(remoteConfig2, settings, 0));
      com.google.firebase.remoteconfig.internal.OooO00o_2 fetchHandler = remoteConfig2.fetchHandler;
      // Uses the stored minimum interval, or the class default when none is stored.
      long minimumFetchInterval = fetchHandler.ˉ.ʻ.getLong("minimum_fetch_interval_in_seconds",
          com.google.firebase.remoteconfig.internal.OooO00o_2.ˋ);
      fetchHandler.ˆ.ʼ().continueWithTask(fetchHandler.ʽ, new FetchContinuation(fetchHandler, minimumFetchInterval))
          .onSuccessTask(MultiTaskHandler.INSTANCE)
          .onSuccessTask(remoteConfig2.executor, new MultiCallback(remoteConfig2, 4))
          .addOnCanceledListener(createCanceledListener(callback))
          .addOnCompleteListener(createCompletedListener(callback));
      return;
    }
    StringBuilder sb = new StringBuilder("Minimum interval between fetches has to be a non-negative number. ");
    sb.append(seconds);
    sb.append(" is an invalid argument");
    throw new IllegalArgumentException(sb.toString());
  }

  public FirebaseConfigProvider() {
    super(4);
  }

  @Override
  public final String sourceName() {
    return "firebase";
  }

  private RxActionDispatcher createCompletedListener(ResultCallback<ApiConfig> callback) {
    return new RxActionDispatcher(this, callback, 5);
  }

  private DispatchCallback createCanceledListener(ResultCallback<ApiConfig> callback) {
    return new DispatchCallback(callback, 9);
  }
}
