package com.live.videochat.module.api;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.module.api.protocol.nano.VCProto;

/**
 * Builds the protobuf body of one server call from its cgi name and parameters, with the client,
 * device and user parts most bodies carry.
 */
public interface IRequestBuilder<P> {
    VCProto.ClientInfo buildClientInfo();

    VCProto.DeviceInfo buildDeviceInfo();

    VCProto.UserInfo buildUserInfo();

    MessageNano buildRequest(String cgi, P params);
}
