/*
 * Serializes an outgoing nano protobuf message to bytes and runs them through
 * ProtoUtils.zipAndEncrypt with the key given at construction. The result is sent as an
 * application/x-protobuf request body.
 */
package com.live.videochat.module.api.converter;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.module.api.protocol.ProtoUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class ProtoRequestBodyConverter<T extends MessageNano> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-protobuf");
    private final double encryptKey;

    public ProtoRequestBodyConverter(double encryptKey) {
        this.encryptKey = encryptKey;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, ProtoUtils.zipAndEncrypt(MessageNano.toByteArray(value), this.encryptKey));
    }
}
