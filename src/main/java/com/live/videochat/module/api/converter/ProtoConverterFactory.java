/*
 * Plugs nano protobuf bodies into Retrofit. For a request or response type that is a class
 * assignable to MessageNano, it hands out a converter carrying the matching key. For every other
 * type it returns null, which tells Retrofit to try the next registered factory. The two keys stay
 * separate: one is used for sending and the other for reading replies.
 */
package com.live.videochat.module.api.converter;

import com.google.protobuf.nano.MessageNano;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ProtoConverterFactory extends Converter.Factory {
    private final double decryptKey;
    private final double encryptKey;

    public ProtoConverterFactory(double encryptKey, double decryptKey) {
        this.encryptKey = encryptKey;
        this.decryptKey = decryptKey;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Parameterized types such as List<Foo> are not Class instances, so they are declined
        // here.
        if (!(type instanceof Class) || !MessageNano.class.isAssignableFrom((Class) type)) {
            return null;
        }
        return new ProtoRequestBodyConverter(this.encryptKey);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if ((type instanceof Class) && MessageNano.class.isAssignableFrom((Class) type)) {
            return new ProtoResponseBodyConverter((Class) type, this.decryptKey);
        }
        return null;
    }

    public static ProtoConverterFactory create(double encryptKey, double decryptKey) {
        return new ProtoConverterFactory(encryptKey, decryptKey);
    }
}
