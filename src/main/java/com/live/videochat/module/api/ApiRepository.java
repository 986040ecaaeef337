/*
 * Lazily builds and caches two Retrofit service proxies that share one base URL, each with its own
 * OkHttp client. getApi adds RxJava2 call adaptation, a ProtoConverterFactory converter and a
 * client that uses the CAKeyStoreSingleton socket factory. getExtraApi adds only the call adapter
 * and uses a client with shorter timeouts and optional body logging. Both clients send every
 * request through HttpHeaderInterceptor. Both getters use double-checked locking on the
 * ApiRepository class monitor, so they share one lock.
 */
package com.live.videochat.module.api;


import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.live.videochat.module.api.converter.ProtoConverterFactory;
import com.live.videochat.module.api.protocol.CAKeyStoreSingleton;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ApiRepository {
    /**
     * The getters pass this as the Accept value, and the interceptor also forces it as the
     * Content-Type of every request, so both headers carry the same value.
     */
    public static final String CONTENT_TYPE = "application/octet-stream";
    /**
     * Marked volatile so that a thread which sees a non-null value outside the lock also sees the
     * fully created proxy.
     */
    public static volatile VSApi VSApi = null;
    public static volatile ExtraApi extraApi;

    public static VSApi getApi() {
        // The first null check skips the lock once the proxy exists. The second check, inside the
        // lock, stops two threads that both saw null from each building a proxy.
        if (VSApi == null) {
            synchronized (ApiRepository.class) {
                if (VSApi == null) {
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.baseUrl("https://api.service.example/");
                    retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(RxJava2CallAdapterFactory.create(), "factory == null"));
                    // requireNonNull makes a null factory fail at this point with the message
                    // "factory == null", rather than later inside Retrofit.
                    retrofitBuilder.addConverterFactory(Objects.requireNonNull(
                            ProtoConverterFactory.create(8.976251685E06, 8.976251685E06), "factory == null"));
                    OkHttpClient client = buildApiClient(CONTENT_TYPE);
                    // buildApiClient returns null instead of throwing, so that null becomes an
                    // IllegalStateException here; because VSApi is still null, a later call
                    // repeats the whole build.
                    if (client == null) {
                        throw new IllegalStateException("API client could not be built; see the stack trace printed above");
                    }
                    retrofitBuilder.client(client);
                    Retrofit retrofit = retrofitBuilder.build();
                    VSApi = retrofit.create(VSApi.class);
                }
            }
        }
        return VSApi;
    }

    /**
     * Sets Accept to acceptHeader, takes its TLS socket factory from CAKeyStoreSingleton, retries
     * on connection failure, and allows 30 seconds to connect and 60 to read or write. Any
     * exception during setup is printed and null is returned.
     */
    public static OkHttpClient buildApiClient(String acceptHeader) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new HttpHeaderInterceptor(acceptHeader));
            builder.sslSocketFactory(CAKeyStoreSingleton.getInstance().getSSLSocketFactory());
            builder.retryOnConnectionFailure(true);
            // 时间配置
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same double-checked build as getApi under the same class lock, but adds no
     * converter factory, so the service methods can only return body types Retrofit supports by
     * default, such as ResponseBody.
     */
    public static ExtraApi getExtraApi() {
        if (extraApi == null) {
            synchronized (ApiRepository.class) {
                if (extraApi == null) {
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.baseUrl("https://api.service.example/");
                    retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(RxJava2CallAdapterFactory.create(), "factory == null"));
                    retrofitBuilder.client(buildExtraApiClient(CONTENT_TYPE));
                    Retrofit retrofit = retrofitBuilder.build();
                    extraApi = retrofit.create(ExtraApi.class);
                }
            }
        }
        return extraApi;
    }

    /**
     * Differs from buildApiClient: a logging interceptor is added (BODY level only when the
     * "ApiRepository" log tag is enabled for DEBUG, otherwise NONE), no
     * CAKeyStoreSingleton socket factory is set, and the limits are 5/15/15 seconds rather than
     * 30/60/60.
     */
    public static OkHttpClient buildExtraApiClient(String acceptHeader) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new HttpHeaderInterceptor(acceptHeader));
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(Log.isLoggable("ApiRepository", Log.DEBUG)
                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(logging);
            builder.retryOnConnectionFailure(true);
            // 时间配置
            builder.connectTimeout(5, TimeUnit.SECONDS);
            builder.readTimeout(15, TimeUnit.SECONDS);
            builder.writeTimeout(15, TimeUnit.SECONDS);
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Request.Builder.header replaces any existing value, so the three headers set here override
     * whatever the service method or earlier interceptors put on the request.
     */
    public static class HttpHeaderInterceptor implements Interceptor {
        public String acceptHeader;

        public HttpHeaderInterceptor(String acceptHeader) {
            this.acceptHeader = null;
            this.acceptHeader = acceptHeader;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            builder.header("Accept", acceptHeader);
            builder.header("Content-Type", CONTENT_TYPE);
            // Every request gets this fixed desktop-browser User-Agent string, whatever device it
            // comes from.
            builder.header("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_0) " +
                    "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/55.0.2883.95 Safari/537.36");
            // proceed passes the rebuilt request to the next interceptor or to the network, and
            // its response is returned unchanged.
            return chain.proceed(builder.build());
        }
    }

}
