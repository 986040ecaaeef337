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
 * The app's own control-center schema: the API endpoint lists of CCApi.getAPIs.
 * Written as protobuf-javanano messages (the runtime is served); every field the app reads or
 * sets has its own field number, so the messages really serialize. Generated from a table of
 * (message, field, type, number). Each message is Parcelable as its serialized bytes.
 */
public interface ControlCenter {


    public static final class Api extends MessageNano implements Parcelable {
        private static volatile Api[] _emptyArray;

        public static Api[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Api[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String name;
        public String url;

        public Api() {
            clear();
        }

        public Api clear() {
            name = "";
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.name != null && !this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (this.url != null && !this.url.equals("")) {
                output.writeString(2, this.url);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.name != null && !this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (this.url != null && !this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            return size;
        }

        @Override
        public Api mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.url = input.readString();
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

        public static Api parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Api(), data);
        }

        public static Api parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Api().mergeFrom(input);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(MessageNano.toByteArray(this));
        }

        public static final Parcelable.Creator<Api> CREATOR = new Parcelable.Creator<Api>() {
            @Override
            public Api createFromParcel(Parcel in) {
                try {
                    return parseFrom(in.createByteArray());
                } catch (InvalidProtocolBufferNanoException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public Api[] newArray(int size) {
                return new Api[size];
            }
        };
    }

    public static final class ApiGroup extends MessageNano implements Parcelable {
        private static volatile ApiGroup[] _emptyArray;

        public static ApiGroup[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ApiGroup[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Api[] apis;

        public ApiGroup() {
            clear();
        }

        public ApiGroup clear() {
            apis = Api.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.apis != null && this.apis.length > 0) {
                for (int i = 0; i < this.apis.length; i++) {
                    if (this.apis[i] != null) {
                        output.writeMessage(1, this.apis[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.apis != null && this.apis.length > 0) {
                for (int i = 0; i < this.apis.length; i++) {
                    if (this.apis[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, this.apis[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public ApiGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.apis == null ? 0 : this.apis.length;
                        Api[] newArray = new Api[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.apis, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Api();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Api();
                        input.readMessage(newArray[i]);
                        this.apis = newArray;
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

        public static ApiGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApiGroup(), data);
        }

        public static ApiGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ApiGroup().mergeFrom(input);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(MessageNano.toByteArray(this));
        }

        public static final Parcelable.Creator<ApiGroup> CREATOR = new Parcelable.Creator<ApiGroup>() {
            @Override
            public ApiGroup createFromParcel(Parcel in) {
                try {
                    return parseFrom(in.createByteArray());
                } catch (InvalidProtocolBufferNanoException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public ApiGroup[] newArray(int size) {
                return new ApiGroup[size];
            }
        };
    }

    public static final class ApiGroupList extends MessageNano implements Parcelable {
        private static volatile ApiGroupList[] _emptyArray;

        public static ApiGroupList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ApiGroupList[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ApiGroup[] groups;

        public ApiGroupList() {
            clear();
        }

        public ApiGroupList clear() {
            groups = ApiGroup.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.groups != null && this.groups.length > 0) {
                for (int i = 0; i < this.groups.length; i++) {
                    if (this.groups[i] != null) {
                        output.writeMessage(1, this.groups[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.groups != null && this.groups.length > 0) {
                for (int i = 0; i < this.groups.length; i++) {
                    if (this.groups[i] != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, this.groups[i]);
                    }
                }
            }
            return size;
        }

        @Override
        public ApiGroupList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.groups == null ? 0 : this.groups.length;
                        ApiGroup[] newArray = new ApiGroup[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.groups, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ApiGroup();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ApiGroup();
                        input.readMessage(newArray[i]);
                        this.groups = newArray;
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

        public static ApiGroupList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApiGroupList(), data);
        }

        public static ApiGroupList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ApiGroupList().mergeFrom(input);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(MessageNano.toByteArray(this));
        }

        public static final Parcelable.Creator<ApiGroupList> CREATOR = new Parcelable.Creator<ApiGroupList>() {
            @Override
            public ApiGroupList createFromParcel(Parcel in) {
                try {
                    return parseFrom(in.createByteArray());
                } catch (InvalidProtocolBufferNanoException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public ApiGroupList[] newArray(int size) {
                return new ApiGroupList[size];
            }
        };
    }

    public static final class ClientInfo extends MessageNano implements Parcelable {
        private static volatile ClientInfo[] _emptyArray;

        public static ClientInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String channel;
        public String fileMD5;
        public String pkgName;
        public String signatureMD5;
        public int versionCode;
        public String versionName;

        public ClientInfo() {
            clear();
        }

        public ClientInfo clear() {
            channel = "";
            fileMD5 = "";
            pkgName = "";
            signatureMD5 = "";
            versionCode = 0;
            versionName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.channel != null && !this.channel.equals("")) {
                output.writeString(1, this.channel);
            }
            if (this.fileMD5 != null && !this.fileMD5.equals("")) {
                output.writeString(2, this.fileMD5);
            }
            if (this.pkgName != null && !this.pkgName.equals("")) {
                output.writeString(3, this.pkgName);
            }
            if (this.signatureMD5 != null && !this.signatureMD5.equals("")) {
                output.writeString(4, this.signatureMD5);
            }
            if (this.versionCode != 0) {
                output.writeInt32(5, this.versionCode);
            }
            if (this.versionName != null && !this.versionName.equals("")) {
                output.writeString(6, this.versionName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.channel != null && !this.channel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.channel);
            }
            if (this.fileMD5 != null && !this.fileMD5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.fileMD5);
            }
            if (this.pkgName != null && !this.pkgName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.pkgName);
            }
            if (this.signatureMD5 != null && !this.signatureMD5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.signatureMD5);
            }
            if (this.versionCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.versionCode);
            }
            if (this.versionName != null && !this.versionName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.versionName);
            }
            return size;
        }

        @Override
        public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.channel = input.readString();
                        break;
                    }
                    case 18: {
                        this.fileMD5 = input.readString();
                        break;
                    }
                    case 26: {
                        this.pkgName = input.readString();
                        break;
                    }
                    case 34: {
                        this.signatureMD5 = input.readString();
                        break;
                    }
                    case 40: {
                        this.versionCode = input.readInt32();
                        break;
                    }
                    case 50: {
                        this.versionName = input.readString();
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

        public static ClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientInfo(), data);
        }

        public static ClientInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClientInfo().mergeFrom(input);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(MessageNano.toByteArray(this));
        }

        public static final Parcelable.Creator<ClientInfo> CREATOR = new Parcelable.Creator<ClientInfo>() {
            @Override
            public ClientInfo createFromParcel(Parcel in) {
                try {
                    return parseFrom(in.createByteArray());
                } catch (InvalidProtocolBufferNanoException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public ClientInfo[] newArray(int size) {
                return new ClientInfo[size];
            }
        };
    }

    public static final class DeviceInfo extends MessageNano implements Parcelable {
        private static volatile DeviceInfo[] _emptyArray;

        public static DeviceInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String androidId;
        public String configLanguage;
        public String deviceCountry;
        public String fingerprint;
        public String imei;
        public String localLanguage;
        public String mac;
        public String model;
        public String netCarrier;
        public String networkCountry;
        public int networkType;
        public String product;
        public int sdkInt;
        public String vendor;

        public DeviceInfo() {
            clear();
        }

        public DeviceInfo clear() {
            androidId = "";
            configLanguage = "";
            deviceCountry = "";
            fingerprint = "";
            imei = "";
            localLanguage = "";
            mac = "";
            model = "";
            netCarrier = "";
            networkCountry = "";
            networkType = 0;
            product = "";
            sdkInt = 0;
            vendor = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.androidId != null && !this.androidId.equals("")) {
                output.writeString(1, this.androidId);
            }
            if (this.configLanguage != null && !this.configLanguage.equals("")) {
                output.writeString(2, this.configLanguage);
            }
            if (this.deviceCountry != null && !this.deviceCountry.equals("")) {
                output.writeString(3, this.deviceCountry);
            }
            if (this.fingerprint != null && !this.fingerprint.equals("")) {
                output.writeString(4, this.fingerprint);
            }
            if (this.imei != null && !this.imei.equals("")) {
                output.writeString(5, this.imei);
            }
            if (this.localLanguage != null && !this.localLanguage.equals("")) {
                output.writeString(6, this.localLanguage);
            }
            if (this.mac != null && !this.mac.equals("")) {
                output.writeString(7, this.mac);
            }
            if (this.model != null && !this.model.equals("")) {
                output.writeString(8, this.model);
            }
            if (this.netCarrier != null && !this.netCarrier.equals("")) {
                output.writeString(9, this.netCarrier);
            }
            if (this.networkCountry != null && !this.networkCountry.equals("")) {
                output.writeString(10, this.networkCountry);
            }
            if (this.networkType != 0) {
                output.writeInt32(11, this.networkType);
            }
            if (this.product != null && !this.product.equals("")) {
                output.writeString(12, this.product);
            }
            if (this.sdkInt != 0) {
                output.writeInt32(13, this.sdkInt);
            }
            if (this.vendor != null && !this.vendor.equals("")) {
                output.writeString(14, this.vendor);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.androidId != null && !this.androidId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.androidId);
            }
            if (this.configLanguage != null && !this.configLanguage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.configLanguage);
            }
            if (this.deviceCountry != null && !this.deviceCountry.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceCountry);
            }
            if (this.fingerprint != null && !this.fingerprint.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.fingerprint);
            }
            if (this.imei != null && !this.imei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.imei);
            }
            if (this.localLanguage != null && !this.localLanguage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.localLanguage);
            }
            if (this.mac != null && !this.mac.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.mac);
            }
            if (this.model != null && !this.model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.model);
            }
            if (this.netCarrier != null && !this.netCarrier.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.netCarrier);
            }
            if (this.networkCountry != null && !this.networkCountry.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.networkCountry);
            }
            if (this.networkType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.networkType);
            }
            if (this.product != null && !this.product.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.product);
            }
            if (this.sdkInt != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.sdkInt);
            }
            if (this.vendor != null && !this.vendor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.vendor);
            }
            return size;
        }

        @Override
        public DeviceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.androidId = input.readString();
                        break;
                    }
                    case 18: {
                        this.configLanguage = input.readString();
                        break;
                    }
                    case 26: {
                        this.deviceCountry = input.readString();
                        break;
                    }
                    case 34: {
                        this.fingerprint = input.readString();
                        break;
                    }
                    case 42: {
                        this.imei = input.readString();
                        break;
                    }
                    case 50: {
                        this.localLanguage = input.readString();
                        break;
                    }
                    case 58: {
                        this.mac = input.readString();
                        break;
                    }
                    case 66: {
                        this.model = input.readString();
                        break;
                    }
                    case 74: {
                        this.netCarrier = input.readString();
                        break;
                    }
                    case 82: {
                        this.networkCountry = input.readString();
                        break;
                    }
                    case 88: {
                        this.networkType = input.readInt32();
                        break;
                    }
                    case 98: {
                        this.product = input.readString();
                        break;
                    }
                    case 104: {
                        this.sdkInt = input.readInt32();
                        break;
                    }
                    case 114: {
                        this.vendor = input.readString();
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

        public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceInfo(), data);
        }

        public static DeviceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeviceInfo().mergeFrom(input);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(MessageNano.toByteArray(this));
        }

        public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
            @Override
            public DeviceInfo createFromParcel(Parcel in) {
                try {
                    return parseFrom(in.createByteArray());
                } catch (InvalidProtocolBufferNanoException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public DeviceInfo[] newArray(int size) {
                return new DeviceInfo[size];
            }
        };
    }

    public static final class GetApisRequest extends MessageNano implements Parcelable {
        private static volatile GetApisRequest[] _emptyArray;

        public static GetApisRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetApisRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientInfo clientInfo;
        public DeviceInfo deviceInfo;

        public GetApisRequest() {
            clear();
        }

        public GetApisRequest clear() {
            clientInfo = null;
            deviceInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clientInfo != null) {
                output.writeMessage(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                output.writeMessage(2, this.deviceInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.clientInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
            }
            if (this.deviceInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
            }
            return size;
        }

        @Override
        public GetApisRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (this.clientInfo == null) {
                            this.clientInfo = new ClientInfo();
                        }
                        input.readMessage(this.clientInfo);
                        break;
                    }
                    case 18: {
                        if (this.deviceInfo == null) {
                            this.deviceInfo = new DeviceInfo();
                        }
                        input.readMessage(this.deviceInfo);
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

        public static GetApisRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetApisRequest(), data);
        }

        public static GetApisRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetApisRequest().mergeFrom(input);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(MessageNano.toByteArray(this));
        }

        public static final Parcelable.Creator<GetApisRequest> CREATOR = new Parcelable.Creator<GetApisRequest>() {
            @Override
            public GetApisRequest createFromParcel(Parcel in) {
                try {
                    return parseFrom(in.createByteArray());
                } catch (InvalidProtocolBufferNanoException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public GetApisRequest[] newArray(int size) {
                return new GetApisRequest[size];
            }
        };
    }

    public static final class GetApisResponse extends MessageNano implements Parcelable {
        private static volatile GetApisResponse[] _emptyArray;

        public static GetApisResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetApisResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;
        public byte[] apiGroupListBytes;
        public byte[] sign;

        public GetApisResponse() {
            clear();
        }

        public GetApisResponse clear() {
            status = 0;
            apiGroupListBytes = WireFormatNano.EMPTY_BYTES;
            sign = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            if (!java.util.Arrays.equals(this.apiGroupListBytes, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.apiGroupListBytes);
            }
            if (!java.util.Arrays.equals(this.sign, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.sign);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            if (!java.util.Arrays.equals(this.apiGroupListBytes, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.apiGroupListBytes);
            }
            if (!java.util.Arrays.equals(this.sign, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.sign);
            }
            return size;
        }

        @Override
        public GetApisResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.apiGroupListBytes = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.sign = input.readBytes();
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

        public static GetApisResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetApisResponse(), data);
        }

        public static GetApisResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetApisResponse().mergeFrom(input);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeByteArray(MessageNano.toByteArray(this));
        }

        public static final Parcelable.Creator<GetApisResponse> CREATOR = new Parcelable.Creator<GetApisResponse>() {
            @Override
            public GetApisResponse createFromParcel(Parcel in) {
                try {
                    return parseFrom(in.createByteArray());
                } catch (InvalidProtocolBufferNanoException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public GetApisResponse[] newArray(int size) {
                return new GetApisResponse[size];
            }
        };
    }

}
