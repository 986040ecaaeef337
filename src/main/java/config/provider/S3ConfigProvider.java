/*
 * Loads config by downloading a file from a fixed CDN address, mapping the response through a
 * MultiCallback that holds this provider, and passing emitted values and errors to two wrappers
 * around the caller's callback.
 */
package config.provider;

import provider.ConfigProvider;

import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.api.ApiProvider;

import java.util.Objects;
import java.util.UUID;

import app.callbacks.MultiCallback;
import app.callbacks.CallbackDispatcher;

import config.callback.ResultCallback;

import io.reactivex.Observable;

import app.callback2.EmptyAction;
import schedulers.SchedulerHolder;

import mainthread.SchedulerProvider;
import api.config.ApiConfig;

public final class S3ConfigProvider extends ConfigProvider {

  @Override
  public final void load(ResultCallback<ApiConfig> callback) {
    Observable call = ApiProvider.downloadFile
      (
        "https://cdn.service.example/static/945f17c595cb8d3eca1dcfdd263185dc.info",
        UUID.randomUUID().toString()
      );
    MultiCallback mapper = new MultiCallback(this, 1);
    // Throws NullPointerException before subscribing if downloadFile returned null.
    Objects.requireNonNull(call);
    // subscribeOn puts the download and the mapping on the background scheduler; observeOn moves
    // the onNext and onError handlers to the main thread.
    call.map(mapper)
      .subscribeOn(SchedulerHolder.BACKGROUND)
      .observeOn(SchedulerProvider.mainThread())
      .subscribe(
        new MultiActionCallback(callback, 10), // onNext
        new CallbackDispatcher(callback, 10), // onError
        EmptyAction.EMPTY // onComplete
      );
  }

  public S3ConfigProvider() {
    super(4);
  }

  @Override
  public final String sourceName() {
    return "S3";
  }
}
