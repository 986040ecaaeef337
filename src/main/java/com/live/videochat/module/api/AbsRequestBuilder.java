/*
 * Builds the client, device and user sections that protobuf requests carry, as shared defaults for
 * concrete request builders of any payload type P. Client and device values are copied field by
 * field from the process-wide ClientInfoCache and DeviceInfoCache. Advertising attribution and
 * advertising id come from AppConfig, and user identity comes from the current SessionManager
 * session. Each call creates a new message object.
 */
package com.live.videochat.module.api;

import com.live.videochat.model.ClientInfoCache;
import com.live.videochat.model.DeviceInfoCache;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.config.AppConfig;

import app.account.SessionManager;

public abstract class AbsRequestBuilder<P> implements IRequestBuilder<P> {

    @Override
    public VCProto.ClientInfo buildClientInfo(){
        ClientInfoCache clientCache = ClientInfoCache.get();
        VCProto.ClientInfo clientInfo = new VCProto.ClientInfo();
        clientInfo.channel = clientCache.getChannel();
        clientInfo.pkgName = clientCache.getPkgName();
        clientInfo.signatureMD5 = clientCache.getSignatureMD5(true);
        clientInfo.versionName = clientCache.getVersionName();
        clientInfo.versionCode = clientCache.getVersionCode();
        clientInfo.installerPackageName = clientCache.getInstallerPackageName();
        clientInfo.userGroupId = clientCache.getUserGroupId();
        // The three ad attribution fields fall back to an empty string when AppConfig holds no
        // value for their keys.
        clientInfo.channelNetwork = AppConfig.getInstance().getString("ad_channel_net_work", "");
        clientInfo.channelCampaign = AppConfig.getInstance().getString("ad_channel_campaign", "");
        clientInfo.channelAdGroup = AppConfig.getInstance().getString("ad_channel_ad_group", "");
        // Set to the constant 1 on every request, not taken from either cache.
        clientInfo.rechargePrizeAble = 1;
        return clientInfo;
    }

    @Override
    public VCProto.DeviceInfo buildDeviceInfo() {
        DeviceInfoCache deviceCache = DeviceInfoCache.get();
        VCProto.DeviceInfo deviceInfo = new VCProto.DeviceInfo();
        // The operating system name is a fixed literal, unlike every other field here, which comes
        // from DeviceInfoCache or AppConfig.
        deviceInfo.osName = "android";
        deviceInfo.androidId = deviceCache.getAndroidId(true);
        deviceInfo.deviceCountry = deviceCache.getDeviceCountry();
        deviceInfo.networkCountry = deviceCache.getNetworkCountry();
        deviceInfo.configLanguage = deviceCache.getConfigLanguage();
        deviceInfo.deviceModel = deviceCache.getModel();
        deviceInfo.deviceVendor = deviceCache.getVendor();
        deviceInfo.fingerprint = deviceCache.getFingerprint();
        deviceInfo.localLanguage = deviceCache.getLocalLanguage();
        deviceInfo.sdkInt = deviceCache.getSdkInt();
        deviceInfo.imei = deviceCache.getImei();
        deviceInfo.timezoneId = deviceCache.getTimezoneId();
        deviceInfo.timezoneOffset = deviceCache.getTimezoneOffset();
        deviceInfo.latitude = deviceCache.getLatitude();
        deviceInfo.longitude = deviceCache.getLongitude();
        deviceInfo.gpCurrency = deviceCache.getGpCurrency();
        deviceInfo.density = deviceCache.getDensity();
        deviceInfo.screenHeight = deviceCache.getScreenHeight();
        deviceInfo.screenWidth = deviceCache.getScreenWidth();
        deviceInfo.gaid = AppConfig.getInstance().getString("adid", "");
        return deviceInfo;
    }

    @Override
    public VCProto.UserInfo buildUserInfo() {
        VCProto.UserInfo userInfo = new VCProto.UserInfo();
        // Only jid, vcToken and role are copied from the session into a new message. With no
        // session, jid and token become empty strings and role becomes 0, so a request can still
        // be built before login.
        VCProto.UserInfo sessionUserInfo = SessionManager.getInstance().getUserInfo();
        userInfo.jid = sessionUserInfo == null ? "" : sessionUserInfo.jid;
        userInfo.vcToken = sessionUserInfo == null ? "" :  sessionUserInfo.vcToken;
        userInfo.role = sessionUserInfo == null ? 0 :  sessionUserInfo.role;
        return userInfo;
    }

}
