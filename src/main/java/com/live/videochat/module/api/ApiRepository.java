package com.live.videochat.module.api;


import OooOOo0.OooOo;
import OooOOo0.OooOoOO;
import OooOOo0.OooOooO;
import OooOOo0.Oooo00O;
import OooOOo0.Oooo0oo.OooO00o;

import OooOo0.Oooo000;
import OooOo0.Oooo0OO.OooO00o.OooO0oo_2;

import com.live.videochat.module.api.converter.ProtoConverterFactory;
import com.live.videochat.module.api.protocol.CAKeyStoreSingleton;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Holds process-wide API proxies, each built on first use; later calls return the same instance.
 */
public class ApiRepository {
    public static final String CONTENT_TYPE = "application/octet-stream";
    public static volatile VSApi VSApi = null;
    public static volatile ExtraApi extraApi;

    /**
     * Double-checked locking: the field is volatile, so a thread that sees it non-null outside the
     * lock also sees the fully built proxy.
     */
    public static VSApi getApi() {
        if (VSApi == null) {
            synchronized (ApiRepository.class) {
                if (VSApi == null) {
                    Oooo000.OooO0O0 retrofitBuilder = new Oooo000.OooO0O0();
                    retrofitBuilder.ʻ("https://api.service.example/");
                    retrofitBuilder.ʿ.add(Objects.requireNonNull(OooO0oo_2.ʻ(), "factory == null"));
                    retrofitBuilder.ʾ.add(Objects.requireNonNull(
                            ProtoConverterFactory.create(8.976251685E06, 8.976251685E06), "factory == null"));
                    retrofitBuilder.ʻ(buildApiClient(CONTENT_TYPE));
                    Oooo000 retrofit = retrofitBuilder.ʻ();
                    VSApi = retrofit.ʻ(VSApi.class);
                }
            }
        }
        return VSApi;
    }

    /**
     * Every request gets the headers set by HttpHeaderInterceptor, and the socket factory comes
     * from CAKeyStoreSingleton. Any exception is printed and null is returned instead.
     */
    public static OooOoOO buildApiClient(String acceptHeader) {
        try {
            OooOoOO.OooO00o builder = new OooOoOO.OooO00o();
            builder.ʻ(new HttpHeaderInterceptor(acceptHeader));
            builder.ʻ(CAKeyStoreSingleton.getInstance().getSSLSocketFactory());
            builder.ˆ = true;
            // 时间配置
            builder.ʻ(30, TimeUnit.SECONDS);
            builder.ʼ(60, TimeUnit.SECONDS);
            builder.ʽ(60, TimeUnit.SECONDS);
            return new OooOoOO(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same locking as getApi, but only the first factory is added; no ProtoConverterFactory is
     * registered for this proxy.
     */
    public static ExtraApi getExtraApi() {
        if (extraApi == null) {
            synchronized (ApiRepository.class) {
                if (extraApi == null) {
                    Oooo000.OooO0O0 retrofitBuilder = new Oooo000.OooO0O0();
                    retrofitBuilder.ʻ("https://api.service.example/");
                    retrofitBuilder.ʿ.add(Objects.requireNonNull(OooO0oo_2.ʻ(), "factory == null"));
                    retrofitBuilder.ʻ(buildExtraApiClient(CONTENT_TYPE));
                    Oooo000 retrofit = retrofitBuilder.ʻ();
                    extraApi = retrofit.ʻ(ExtraApi.class);
                }
            }
        }
        return extraApi;
    }

    /**
     * Differs from buildApiClient: a logging interceptor at BODY level is added, no
     * CAKeyStoreSingleton socket factory is set, and the limits are 5/15/15 seconds rather than
     * 30/60/60.
     */
    public static OooOoOO buildExtraApiClient(String acceptHeader) {
        try {
            OooOoOO.OooO00o builder = new OooOoOO.OooO00o();
            builder.ʻ(new HttpHeaderInterceptor(acceptHeader));
            OooO00o logging = new OooO00o();
            logging.ʼ = OooO00o.OooO00o_2.BODY;
            builder.ʻ(logging);
            builder.ˆ = true;
            // 时间配置
            builder.ʻ(5, TimeUnit.SECONDS);
            builder.ʼ(15, TimeUnit.SECONDS);
            builder.ʽ(15, TimeUnit.SECONDS);
            return new OooOoOO(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class HttpHeaderInterceptor implements OooOo {
        public String acceptHeader;

        public HttpHeaderInterceptor(String acceptHeader) {
            this.acceptHeader = null;
            this.acceptHeader = acceptHeader;
        }

        @Override
        public Oooo00O intercept(OooOo.OooO00o chain) throws IOException {
            OooOooO request = chain.ʼ();
            OooOooO.OooO00o builder = new OooOooO.OooO00o(request);
            builder.ʼ("Accept", acceptHeader);
            // Content-Type is always CONTENT_TYPE, whatever Accept value the instance was created
            // with.
            builder.ʼ("Content-Type", CONTENT_TYPE);
            builder.ʼ("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_0) " +
                    "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/55.0.2883.95 Safari/537.36");
            return chain.ʻ(builder.ʻ());
        }
    }

}
