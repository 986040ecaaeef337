package com.live.videochat.module.api.converter;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.module.api.protocol.ProtoUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Reads a response body written the way ProtoRequestBodyConverter writes requests: decrypts and
 * unzips it, then parses it into a new message of the declared type.
 */
final class ProtoResponseBodyConverter<T extends MessageNano> implements Converter<ResponseBody, T> {
    private final Class<T> clazz;
    private final double decryptKey;

    ProtoResponseBodyConverter(Class<T> clazz, double decryptKey) {
        this.clazz = clazz;
        this.decryptKey = decryptKey;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            T message;
            try {
                message = clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IOException("cannot create " + clazz.getName(), e);
            }
            return MessageNano.mergeFrom(message, ProtoUtils.decryptAndUnzip(value.bytes(), decryptKey));
        } finally {
            value.close();
        }
    }
}
