/*
 * Declares a Retrofit endpoint that streams a file from an absolute URL, delivered as an RxJava
 * Observable of the raw response body.
 */
package com.live.videochat.module.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface ExtraApi {
    /**
     * 文件下载
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url, @Tag String fileName);
}
