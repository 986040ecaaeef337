/*
 * Lets nano protobuf messages travel through Android Parcels by writing them as a length-prefixed
 * byte array and rebuilding them on read. writeToParcel writes the length and then the bytes.
 * createFromParcel reads the length, sizes a buffer to it, and merges the bytes into a new
 * instance made by reflection. The message class therefore needs an accessible no-argument
 * constructor.
 */
package com.live.videochat.module.api.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;

public class ParcelableMessageCreator<T extends MessageNano> implements Parcelable.Creator<T> {
    private static final String TAG = "PMCreator";
    private final Class<T> mClazz;

    public ParcelableMessageCreator(Class<T> clazz) {
        this.mClazz = clazz;
    }

    private T getNanoProtoInstance() {
        try {
            return this.mClazz.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Nanoproto instantiation failed", e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends MessageNano> void writeToParcel(Class<T> clazz, MessageNano proto, Parcel out) {
        byte[] bytes = MessageNano.toByteArray(proto);
        out.writeInt(bytes.length);
        out.writeByteArray(bytes);
    }

    @Override
    public T createFromParcel(Parcel source) {
        if (!MessageNano.class.isAssignableFrom(this.mClazz)) {
            return null;
        }
        try {
            // The read order must mirror writeToParcel: the int length first, then the array. A
            // parse failure is printed and yields null rather than throwing.
            byte[] bytes = new byte[source.readInt()];
            source.readByteArray(bytes);
            return MessageNano.mergeFrom(getNanoProtoInstance(), bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(this.mClazz, size);
    }
}
