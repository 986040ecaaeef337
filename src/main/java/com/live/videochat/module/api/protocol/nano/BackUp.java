package com.live.videochat.module.api.protocol.nano;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The app's own backup remote config (read from Firebase remote config or S3): endpoint urls and XMPP domain maps.
 * Written as protobuf-javanano messages (the runtime is served); every field the app reads or
 * sets has its own field number, so the messages really serialize. Generated from a table of
 * (message, field, type, number). Each message is Parcelable as its serialized bytes.
 */
public interface BackUp {


    public static final class RemoteConfig extends MessageNano implements Parcelable {
        private static volatile RemoteConfig[] _emptyArray;

        public static RemoteConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RemoteConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String ccUrl;
        public String biUrl;
        public XmppMap[] xmppDomain;

        public RemoteConfig() {
            clear();
        }

        public RemoteConfig clear() {
            ccUrl = "";
            biUrl = "";
            xmppDomain = XmppMap.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.ccUrl != null && !this.ccUrl.equals("")) {
                output.writeString(1, this.ccUrl);
            }
            if (this.biUrl != null && !this.biUrl.equals("")) {
                output.writeString(2, this.biUrl);
            }
            if (this.xmppDomain != null && this.xmppDomain.length > 0) {
                for (int i = 0; i < this.xmppDomain.length; i++) {
                    if (this.xmppDomain[i] != null) {
                        output.writeMessage(3, this.xmppDomain[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ccUrl != null && !this.ccUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.ccUrl);
            }
            if (this.biUrl != null && !this.biUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.biUrl);
            }
            if (this.xmppDomain != null && this.xmppDomain.length > 0) {
                for (int i = 0; i < this.xmppDomain.length; i++) {
                    if (this.xmppDomain[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, this.xmppDomain[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public RemoteConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.ccUrl = input.readString();
                        break;
                    }
                    case 18: {
                        this.biUrl = input.readString();
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.xmppDomain == null ? 0 : this.xmppDomain.length;
                        XmppMap[] newArray = new XmppMap[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.xmppDomain, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new XmppMap();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new XmppMap();
                        input.readMessage(newArray[i]);
                        this.xmppDomain = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RemoteConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoteConfig(), data);
        }

        public static RemoteConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RemoteConfig().mergeFrom(input);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(MessageNano.toByteArray(this));
        }

        public static final Parcelable.Creator<RemoteConfig> CREATOR = new Parcelable.Creator<RemoteConfig>() {
            @Override
            public RemoteConfig createFromParcel(Parcel in) {
                try {
                    return parseFrom(in.createByteArray());
                } catch (InvalidProtocolBufferNanoException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public RemoteConfig[] newArray(int size) {
                return new RemoteConfig[size];
            }
        };
    }

    public static final class XmppMap extends MessageNano implements Parcelable {
        private static volatile XmppMap[] _emptyArray;

        public static XmppMap[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmppMap[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String oldDomain;
        public String newDomain;
        public int port;

        public XmppMap() {
            clear();
        }

        public XmppMap clear() {
            oldDomain = "";
            newDomain = "";
            port = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.oldDomain != null && !this.oldDomain.equals("")) {
                output.writeString(1, this.oldDomain);
            }
            if (this.newDomain != null && !this.newDomain.equals("")) {
                output.writeString(2, this.newDomain);
            }
            if (this.port != 0) {
                output.writeInt32(3, this.port);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.oldDomain != null && !this.oldDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.oldDomain);
            }
            if (this.newDomain != null && !this.newDomain.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.newDomain);
            }
            if (this.port != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.port);
            }
            return size;
        }

        @Override
        public XmppMap mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.oldDomain = input.readString();
                        break;
                    }
                    case 18: {
                        this.newDomain = input.readString();
                        break;
                    }
                    case 24: {
                        this.port = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static XmppMap parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new XmppMap(), data);
        }

        public static XmppMap parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new XmppMap().mergeFrom(input);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(MessageNano.toByteArray(this));
        }

        public static final Parcelable.Creator<XmppMap> CREATOR = new Parcelable.Creator<XmppMap>() {
            @Override
            public XmppMap createFromParcel(Parcel in) {
                try {
                    return parseFrom(in.createByteArray());
                } catch (InvalidProtocolBufferNanoException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public XmppMap[] newArray(int size) {
                return new XmppMap[size];
            }
        };
    }

}
