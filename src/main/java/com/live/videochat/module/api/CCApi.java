package com.live.videochat.module.api;

import com.live.videochat.module.api.protocol.nano.ControlCenter;

import call.ApiCall;
import http.EndpointUrl;
import http.HttpPost;
import http.RequestPayload;

public interface CCApi {
    /**
     * Posts to the URL passed as key on each call, not to a fixed path.
     */
    @HttpPost
    ApiCall<ControlCenter.GetApisResponse> getAPIs(@EndpointUrl String key, @RequestPayload ControlCenter.GetApisRequest request);
}
