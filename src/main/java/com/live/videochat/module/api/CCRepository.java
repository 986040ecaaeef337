package com.live.videochat.module.api;

import app.core.net.api.config.AvatarConfig;

import OooOOo0.OooOoOO;
import OooOOo0.Oooo0oo.OooO00o;

import OooOo0.Oooo000;
import OooOo0.Oooo0OO.OooO00o.OooO0oo_2;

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
     * The method is already synchronized on CCRepository.class, so the inner block re-enters the
     * same monitor and every check here runs under that lock. The field itself is not volatile.
     */
    public static synchronized CCApi getCCApi() {
        if (CCApi == null) {
            synchronized (CCRepository.class) {
                if (CCApi == null) {
                    Oooo000.OooO0O0 retrofitBuilder = new Oooo000.OooO0O0();
                    retrofitBuilder.ʻ("https://api.service.example/");
                    retrofitBuilder.ʿ.add(Objects.requireNonNull(OooO0oo_2.ʻ(), "factory == null"));
                    retrofitBuilder.ʾ.add(Objects.requireNonNull(
                            ProtoConverterFactory.create(5.6481325225E06, 5.6481325225E06), "factory == null"));
                    retrofitBuilder.ʻ(buildControlCenterClient());
                    Oooo000 retrofit = retrofitBuilder.ʻ();
                    CCApi = retrofit.ʻ(CCApi.class);
                }
            }
        }
        return CCApi;
    }

    /**
     * No header interceptor is added, so these requests do not get the headers
     * HttpHeaderInterceptor sets. Only the three listed checked exceptions become a null return;
     * other exceptions propagate to the caller.
     */
    public static OooOoOO buildControlCenterClient() {
        try {
            OooOoOO.OooO00o builder = new OooOoOO.OooO00o();
            OooO00o httpLoggingInterceptor = new OooO00o();
            httpLoggingInterceptor.ʼ = OooO00o.OooO00o_2.BODY;
            builder.ʻ(CAKeyStoreSingleton.getInstance().getSSLSocketFactory());
            builder.ˆ = true;
            // 时间配置
            builder.ʻ(30, TimeUnit.SECONDS);
            builder.ʼ(60, TimeUnit.SECONDS);
            builder.ʽ(60, TimeUnit.SECONDS);
            return new OooOoOO(builder);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCCApiCacheKey() {
        return AvatarConfig.getInstance().getCacheKey();
    }
}
