/*
 * Lazily builds and caches a single Retrofit proxy for CCApi, using RxJava2 call adaptation, a
 * ProtoConverterFactory converter and an OkHttp client built on the CAKeyStoreSingleton socket
 * factory with 30/60/60 second limits. getCCApiCacheKey separately exposes the cache key held by
 * AvatarConfig.
 */
package com.live.videochat.module.api;

import app.core.net.api.config.AvatarConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.live.videochat.module.api.converter.ProtoConverterFactory;
import com.live.videochat.module.api.protocol.CAKeyStoreSingleton;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CCRepository {
    public static CCApi CCApi;

    /**
     * The method itself is synchronized on CCRepository.class, so each call holds the class lock
     * from the start, and the inner synchronized block re-enters that same monitor.
     */
    public static synchronized CCApi getCCApi() {
        if (CCApi == null) {
            synchronized (CCRepository.class) {
                if (CCApi == null) {
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.baseUrl("https://api.service.example/");
                    retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(RxJava2CallAdapterFactory.create(), "factory == null"));
                    retrofitBuilder.addConverterFactory(Objects.requireNonNull(
                            ProtoConverterFactory.create(5.6481325225E06, 5.6481325225E06), "factory == null"));
                    OkHttpClient client = buildControlCenterClient();
                    // A null from buildControlCenterClient becomes an IllegalStateException; CCApi
                    // stays null, so the next call tries the build again.
                    if (client == null) {
                        throw new IllegalStateException("API client could not be built; see the stack trace printed above");
                    }
                    retrofitBuilder.client(client);
                    Retrofit retrofit = retrofitBuilder.build();
                    CCApi = retrofit.create(CCApi.class);
                }
            }
        }
        return CCApi;
    }

    /**
     * Only the three checked security exceptions are caught and turned into a null return; any
     * other exception propagates to the caller.
     */
    public static OkHttpClient buildControlCenterClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.sslSocketFactory(CAKeyStoreSingleton.getInstance().getSSLSocketFactory());
            builder.retryOnConnectionFailure(true);
            // 时间配置
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            return builder.build();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the key from the AvatarConfig singleton on every call; this class stores no copy of
     * it.
     */
    public static String getCCApiCacheKey() {
        return AvatarConfig.getInstance().getCacheKey();
    }
}
