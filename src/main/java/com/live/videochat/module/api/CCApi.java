/*
 * Retrofit POST endpoint: the @Url argument key supplies the whole address, and the response is
 * emitted through an RxJava Observable.
 */
package com.live.videochat.module.api;

import com.live.videochat.module.api.protocol.nano.ControlCenter;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CCApi {
    @POST
    Observable<ControlCenter.GetApisResponse> getAPIs(@Url String key, @Body ControlCenter.GetApisRequest request);
}
