/*
 * Resolves logical API names to server URLs through a control-center lookup, and runs caller
 * requests once the URL is known. getApiUrlByName and apisForceUpdate build the same RxJava chain:
 * obtain a GetApisResponse, check its status, verify its RSA signature with the certificate
 * bundled in the app assets, parse the first ApiGroup, and search it for the requested name. The
 * response comes either from a disk cache younger than twelve hours or from the navigation URL
 * given by RemoteConfigManager. A response fetched from the network is written back to the disk
 * cache; one read from the cache is not. Failures at each stage surface as GetApiException with a
 * negative or zero code.
 */
package com.live.videochat.module.api;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.App;
import com.live.videochat.model.ClientInfoCache;
import com.live.videochat.model.DeviceInfoCache;
import com.live.videochat.module.api.protocol.GetApiException;
import com.live.videochat.module.api.protocol.nano.ControlCenter;
import com.live.videochat.utility.DiskCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import schedulers.SchedulerHolder;

import app.config3.RemoteConfigManager;

/**
 * Holds only static members; the state shared across calls is the disk cache file and the
 * single-thread scheduler below.
 */
public class ApiClient {

    /**
     * 缓存时长12小时
     */
    public static final long CACHE_PERIOD = TimeUnit.HOURS.toMillis(12);

    /**
     * Every lookup chain subscribes on this one thread, so the synchronous part of each chain,
     * including the disk-cache check, runs for one caller at a time.
     */
    private static Scheduler sGetApiScheduler = SchedulerHolder.fromExecutor(Executors.newSingleThreadExecutor());

    private static boolean getTestUrls = false;

    /**
     * Logical names matched against Api.name entries in the control-center group. The constant
     * here and the BI constant below share the value events, so both resolve to the same URL.
     */
    public static final String API_NAME_AMPLITUDE_EVENTS = "events";
    public static final String API_NAME_ATTRIBUTION = "attribution_info";
    public static final String API_NAME_LOGIN = "login";
    public static final String API_NAME_PAYMENT_ORDER = "create_order";
    public static final String API_NAME_CODA_PAY_ORDER = "codapay_create_orders";
    public static final String API_NAME_PHONE_PE_ORDER = "phonepe_create_order";
    public static final String API_NAME_PAYTM_ORDER = "paytm_create_order";
    public static final String API_NAME_IAB_VERIFY = "iab_verify";
    public static final String API_NAME_PAYMENT_VERIFY = "confirm";
    public static final String API_NAME_PHONE_PE_VERIFY = "phonepe_confirm";
    public static final String API_NAME_PAYTM_VERIFY = "paytm_confirm";
    public static final String API_NAME_LIVE_TOKEN = "livetoken";
    public static final String API_NAME_LIVE_PAY = "live_deal";
    public static final String API_NAME_GET_ANCHOR_LANGUAGES = "get_anchor_servelangs";
    public static final String API_NAME_HUNTING_GET = "get_hunting_anchor";
    public static final String API_NAME_HUNTING_REVERT = "revert_hunting_anchor";
    public static final String API_NAME_ANCHOR_LIST_HOT = "anchor_list_hot";
    public static final String API_NAME_ANCHOR_LIST_NEW = "anchor_list_new";
    public static final String API_NAME_SIGNOUT = "signout";
    public static final String API_NAME_LIVE_ROOM = "live_apply";
    public static final String API_NAME_UNIT_PRICE = "unit_price";
    public static final String API_NAME_UPDATE_ANCHOR_STATUS = "update_anchor_status";
    public static final String API_NAME_USER_PWD_LOGIN = "usr_pwd_login";
    public static final String API_NAME_PHONE_BINDING = "phone_binding";
    public static final String API_NAME_MAIN_INFO = "main_info";
    public static final String API_NAME_EVALUATE = "evaluate";
    public static final String API_NAME_LIKE_NUM = "evaluate_like_num";
    public static final String API_NAME_LIVE_RATING = "user_evaluate_anchor";
    public static final String API_NAME_COMPLAIN = "complain";
    public static final String API_NAME_RANK = "rank";
    public static final String API_NAME_GIFT_DEPENDENCY = "user_device_country";
    public static final String API_NAME_SITWAIT_CONST = "get_sitwait_const";
    public static final String API_NAME_FREE_MATCH_RECEIVE = "free_match_receive";
    public static final String API_NAME_WAIT_MODE_LIVE_APPLY = "wait_mode_live_apply";
    public static final String API_NAME_UPDATE = "update_version";
    public static final String API_NAME_MULTI_LIVE_INFO = "mult_anchor_live_info";
    public static final String API_NAME_ANCHOR_LIVE_INFO = "anchor_live_info";
    public static final String API_NAME_WORK_INFO = "check_work_info";
    public static final String API_NAME_CHECK_REGISTER = "checkRegister";
    public static final String API_NAME_CONFIRM_WORK = "confirm_work";
    public static final String API_NAME_MULTI_GREET = "multi_greet_info";
    public static final String API_NAME_QUESTION_ANSWER = "story_question_text";
    public static final String API_NAME_LIVE_RECOMMEND = "live_recommend";
    public static final String API_NAME_LIVE_ENTRY = "live_able";
    public static final String API_NAME_FORTUMO_CONFIRMATION = "fpay-confirm";
    public static final String API_NAME_TRANSLATE = "translate";
    public static final String API_NAME_UNLOCK_MESSAGE = "unlock_private";
    public static final String API_NAME_UPLOAD_VIDEO = "video_upload_service";
    public static final String API_NAME_ADD_ICE_BREAK = "copywriting_review";
    public static final String API_NAME_DELETE_ICE_BREAK = "copywriting_delete";
    public static final String API_NAME_QUERY_ICE_BREAK = "copywriting_query";
    public static final String API_NAME_PAYMENT_CHANNELS_V2 = "payment_channels_v2";
    public static final String API_NAME_CARD_INFO = "get_anchor_card_info";
    public static final String API_NAME_VCARD = "get_vcard";
    public static final String API_NAME_UPDATE_VCARD = "update_vcard";
    public static final String API_NAME_NEW_USER_REWARD = "new_user_reward";
    public static final String API_NAME_MULTI_ONLINE_STATUS = "multi_online_status";
    public static final String API_NAME_MIGRATE_CODE = "get_migrate_code";
    public static final String API_NAME_MIGRATE_REQUEST = "version_migrate";
    public static final String API_NAME_VPB_DEAL = "vpb_deal";
    public static final String API_NAME_BI = "events";
    public static final String API_NAME_BI_EVENTS = "get_event_control";
    public static final String API_NAME_CLOUD_ALBUM = "cloud_album_list";
    public static final String API_NAME_CLOUD_ALBUM_ADD = "cloud_album_add";
    public static final String API_NAME_CLOUD_ALBUM_DELETE = "cloud_album_delete";
    public static final String API_NAME_PAYMENT_HISTORY_TOKEN = "payment_history_token";
    public static final String API_USER_AUTO_GREET = "user_auto_greet";
    public static final String API_NAME_SMS_SYNC = "sync_sms";
    public static final String API_NAME_ACCOUNT_SERVICE = "account_info";
    public static final String API_NAME_RECORD_PROFILE_UPDATE = "record_profile_update";
    public static final String API_NAME_REWARD = "reward";
    public static final String API_NAME_ACTIVITY = "ranking_activity";
    public static final String API_NAME_DEDUCTION_INVITE = "deduction_invite";
    public static final String API_NAME_QUICK_MATCH = "anchor_speed_match";

    /**
     * More logical names for the same lookup; a name absent from the server's group makes the
     * lookup fail with code -5.
     */
    public static final String API_RECHARGE_PRIZE = "get_recharge_prizes";
    public static final String API_PRIZE_REQUEST = "get_draw_prize";
    public static final String API_DRAW_ACTIVITY = "draw_activity";
    public static final String API_NAME_VEEGO_INFO = "veegoInfo";
    public static final String API_WEB_JUMP_INFO = "web_jump_info";
    public static final String API_NAME_SOCKETIO = "socketio";
    public static final String API_NAME_REWARD_SMS_USER = "reward_sms_user";
    public static final String API_NAME_REWARD_SMS_STATUS = "reward_sms_status";
    public static final String API_NAME_REWARD_SMS_ANCHOR = "reward_sms_anchor";
    public static final String API_MAINTENANCE_STATUS = "maintenance_status";
    public static final String API_PAYMENT_REPORT = "payment_report";
    public static final String API_RECOMMEND_FRIEND_LIST = "recommend_friend_list";

    /**
     * Client section of the control-center request. It is a ControlCenter message type, distinct
     * from the VCProto one the request builders fill, and it also carries the file MD5 from
     * ClientInfoCache.
     */
    public static ControlCenter.ClientInfo buildClientInfo() {
        ClientInfoCache clientCache = ClientInfoCache.get();
        ControlCenter.ClientInfo clientInfo = new ControlCenter.ClientInfo();
        clientInfo.channel = clientCache.getChannel();
        clientInfo.fileMD5 = clientCache.getFileMD5();
        clientInfo.pkgName = clientCache.getPkgName();
        clientInfo.signatureMD5 = clientCache.getSignatureMD5();
        clientInfo.versionCode = clientCache.getVersionCode();
        clientInfo.versionName = clientCache.getVersionName();
        return clientInfo;
    }

    /**
     * Device section for the control-center request; besides identifiers and locale it carries MAC
     * address, carrier, network type and product, all read from DeviceInfoCache.
     */
    public static ControlCenter.DeviceInfo buildDeviceInfo() {
        DeviceInfoCache deviceCache = DeviceInfoCache.get();
        ControlCenter.DeviceInfo deviceInfo = new ControlCenter.DeviceInfo();
        deviceInfo.androidId = deviceCache.getAndroidId(true);
        deviceInfo.configLanguage = deviceCache.getConfigLanguage();
        deviceInfo.deviceCountry = deviceCache.getDeviceCountry();
        deviceInfo.fingerprint = deviceCache.getFingerprint();
        deviceInfo.imei = deviceCache.getImei();
        deviceInfo.localLanguage = deviceCache.getLocalLanguage();
        deviceInfo.mac = deviceCache.getMac();
        deviceInfo.model = deviceCache.getModel();
        deviceInfo.netCarrier = deviceCache.getNetCarrier();
        deviceInfo.networkCountry = deviceCache.getNetworkCountry();
        deviceInfo.networkType = deviceCache.getNetworkType();
        deviceInfo.product = deviceCache.getProduct();
        deviceInfo.sdkInt = deviceCache.getSdkInt();
        deviceInfo.vendor = deviceCache.getVendor();
        return deviceInfo;
    }


    /**
     * Request body posted to the navigation URL; it is rebuilt on every network fetch, so it
     * reflects current cache values.
     */
    public static ControlCenter.GetApisRequest buildGetApisRequest() {
        ControlCenter.GetApisRequest getApisRequest = new ControlCenter.GetApisRequest();
        getApisRequest.clientInfo = buildClientInfo();
        getApisRequest.deviceInfo = buildDeviceInfo();

        return getApisRequest;
    }

    /**
     * Returns the cached response when checkControlCenterCache finds a fresh one, otherwise the
     * network call. The flag tells the later parse step whether the result came from disk.
     */
    private static Observable<ControlCenter.GetApisResponse> getApisResponse(String cacheKey,
                                                                          final AtomicBoolean updateCache) {
        ControlCenter.GetApisResponse getApisResponse = null;
        getApisResponse = checkControlCenterCache(cacheKey);

        if (getApisResponse != null) {
            // Clearing the flag stops parseApisResponse from writing back data that was just read
            // from the same file.
            updateCache.set(false);
            return Observable.just(getApisResponse);
        }

        // Reached on a missing, stale or unreadable cache entry.
        return CCRepository.getCCApi().getAPIs(RemoteConfigManager.getInstance().getNaviUrl(), buildGetApisRequest());
    }

    private static ControlCenter.GetApisResponse checkControlCenterCache(String cacheKey) {
        DiskCache cache = DiskCache.getInstance();

        // The cache file is named by the MD5 of the key inside DiskCache's directory.
        // File.lastModified returns 0 when the file does not exist, which the timestamp check
        // rejects.
        String key = cache.md5(cacheKey);
        File cacheFile = new File(cache.cacheDir, key);
        long timestamp = cacheFile.lastModified();
        // Freshness window: a file written 11 hours ago gives 39,600,000 ms, below the 43,200,000
        // ms limit, and is read. One written 13 hours ago is skipped and the network is used.
        boolean result = timestamp > 0
                && System.currentTimeMillis() - timestamp < CACHE_PERIOD;

        if(result){
            InputStream is = null;
            byte[] bytes = null;
            try {
                is = cache.openCacheStream(cacheKey);
                // available() only sizes the initial buffer. The loop reads 4096-byte chunks until
                // read returns -1, so the full file is collected however large it is.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream(is.available());
                byte[] buffer = new byte[4096];
                int n;
                while ((n = is.read(buffer)) != -1) {
                    outputStream.write(buffer,0,n);
                }
                bytes  = outputStream.toByteArray();
            }catch (FileNotFoundException e) {
                // Checked I/O failures are only logged, and execution continues to the parse step
                // below with bytes still null.
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                // Runtime failures end the check with null, after the finally block has run.
                e.printStackTrace();
                return null;
            }finally {
                // A failure while closing also ends with null; a return inside finally overrides
                // any earlier result.
                try {
                    cache.closeQuietly(is);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            try {
                // Any parse exception returns null, which sends getApisResponse to the network
                // instead.
                return ControlCenter.GetApisResponse.parseFrom(bytes);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    /**
     * Public entry point for resolving a name: cache or network fetch, status and signature
     * checks, then lookup of the name in the first group. The result is emitted as a single URL or
     * as a GetApiException error.
     */
    public static Observable<String> getApiUrlByName(String apiName) {
        final String finalName = apiName;
        // One flag per call is captured by the first two stages, so concurrent lookups do not
        // share cache-write decisions.
        final AtomicBoolean updateCache = new AtomicBoolean(true);
        // The cache key is computed when this method is called, not at subscription, because
        // Observable.just receives an already evaluated value.
        return Observable.just(CCRepository.getCCApiCacheKey())
                .flatMap(new Function<String, Observable<ControlCenter.GetApisResponse>>() {
                    @Override
                    public Observable<ControlCenter.GetApisResponse> apply(String cacheKey) {
                        return getApisResponse(cacheKey, updateCache);
                    }
                })
                .map(new Function<ControlCenter.GetApisResponse, ControlCenter.ApiGroup>() {
                    @Override
                    public ControlCenter.ApiGroup apply(ControlCenter.GetApisResponse getApisResponse) {
                        return parseApisResponse(getApisResponse, updateCache);
                    }
                }).map(new Function<ControlCenter.ApiGroup, String>() {

                    @Override
                    public String apply(ControlCenter.ApiGroup apiGroup) {
                        return parseApiGroup(apiGroup, finalName);
                    }
                }).subscribeOn(sGetApiScheduler);
    }

    private static ControlCenter.ApiGroup parseApisResponse(ControlCenter.GetApisResponse getApisResponse,
                                                            final AtomicBoolean updateCache) {
        try {
            // Only status 1 is accepted; any other status fails with code -1 and the message
            // carries the status.
            if (getApisResponse.status != 1) {
                throw new GetApiException("server status code:" + getApisResponse.status,
                        -1);
            }
            ControlCenter.ApiGroupList apiGroupList;
            apiGroupList = getApisGroupFromResponse(getApisResponse);
            // An empty or missing group list fails with code -4, even when the signature was
            // valid.
            if (apiGroupList == null || apiGroupList.groups == null
                    || apiGroupList.groups.length <= 0) {
                throw new GetApiException("api group not found",
                        -4);
            }

            // Writing only network results keeps the file's modification time, and so the 12-hour
            // window, tied to the last real fetch.
            if (updateCache.get()) {
                DiskCache cache = DiskCache.getInstance();
                String ccApiCacheKey = CCRepository.getCCApiCacheKey();
                // The whole signed response, not the parsed group list, is stored, so a later
                // cache read goes through the same status and signature checks.
                byte[] bytes = MessageNano.toByteArray(getApisResponse);
                String key = cache.md5(ccApiCacheKey);
                File cacheFile = new File(cache.cacheDir, key);
                FileOutputStream outputStream = null;
                try {
                    // FileOutputStream truncates any existing file, replacing the old response and
                    // resetting its modification time.
                    outputStream = new FileOutputStream(cacheFile);
                    outputStream.write(bytes);
                    outputStream.flush();
                } catch (IOException e) {
                    // A failed write is only logged; the verified group is still returned.
                    e.printStackTrace();
                } finally {
                    cache.closeQuietly(outputStream);
                }
            }
            // Only the first group is used; any further groups in the list are ignored.
            return apiGroupList.groups[0];
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Loads the certificate from the app's assets on each call and checks the response signature
     * over the raw group-list bytes. Those bytes are parsed only after the check passes.
     */
    public static ControlCenter.ApiGroupList getApisGroupFromResponse(ControlCenter.GetApisResponse getApisResponse) throws GetApiException {
        ControlCenter.ApiGroupList apiGroupList;
        try {
            InputStream certificate = App.instance.getAssets().open("cert.x509.pem");
            Certificate pub = readPublicKey(certificate);
            byte[] apiGroupListBytes = getApisResponse.apiGroupListBytes;
            boolean verify = verify(apiGroupListBytes, pub.getPublicKey(), getApisResponse.sign);
            if (!verify) {
                throw new GetApiException("verify server data failed:",
                        -3);
            }
            apiGroupList = ControlCenter.ApiGroupList.parseFrom(apiGroupListBytes);
            return apiGroupList;
        } catch (Exception e) {
            // Every exception raised in the block, whatever its cause, reaches the caller as
            // GetApiException with code 0 and the original message appended.
            e.printStackTrace();
            throw new GetApiException("unknown exception:" + e.getMessage(), 0);
        }
    }

    /**
     * Linear scan returning the URL of the first entry whose name equals apiName; TextUtils.equals
     * treats two nulls as equal and a null against text as different. For example, with entries
     * login and signout, asking for signout returns the second entry's url.
     */
    private static String parseApiGroup(ControlCenter.ApiGroup apiGroup, String apiName) {
        if (apiGroup != null && apiGroup.apis != null && apiGroup.apis.length > 0) {
            for (ControlCenter.Api api : apiGroup.apis) {
                if (TextUtils.equals(apiName, api.name)) {
                    return api.url;
                }
            }
        }
        // Reached for a null or empty group as well as an unknown name, with code -5.
        throw new GetApiException("apiName:" + apiName + " not found in ApiGroup",
                -5);
    }

    /**
     * innerRequest receives the resolved URL and returns the real request. It runs only after the
     * lookup has emitted, and any lookup error skips it.
     */
    public static <T> Observable<T> requestApi(String name,
                                            Function<String, Observable<T>> innerRequest) {
        return ApiClient.getApiUrlByName(name)
                .compose(SchedulerHolder.ioTransformer)
                .flatMap(innerRequest);
    }

    /**
     * 强制拉取CC接口逻辑，不读取缓存
     */
    public static <T> Observable<T> requestApiForceUpdate(String name,
                                                       Function<String, Observable<T>> innerRequest) {
        // Same as requestApi, but the URL comes from a fresh network lookup.
        return ApiClient.apisForceUpdate(name)
                .compose(SchedulerHolder.ioTransformer)
                .flatMap(innerRequest);
    }

    /**
     * 强制拉CC，不适用缓存
     */
    public static Observable<String> apisForceUpdate(String apiName) {
        final String finalName = apiName;
        // The flag is never cleared on this path, so every successful fetch overwrites the cached
        // response and restarts its 12-hour window.
        final AtomicBoolean updateCache = new AtomicBoolean(true);
        Observable<String> ccObservable = Observable.just(CCRepository.getCCApiCacheKey())
                .flatMap(new Function<String, Observable<ControlCenter.GetApisResponse>>() {
                    @Override
                    public Observable<ControlCenter.GetApisResponse> apply(String cacheKey) {
                        // The cache key emitted upstream is ignored; the network is always
                        // queried.
                        return apisForceUpdateResponse();
                    }
                })
                .map(new Function<ControlCenter.GetApisResponse, ControlCenter.ApiGroup>() {
                    @Override
                    public ControlCenter.ApiGroup apply(ControlCenter.GetApisResponse getApisResponse) {
                        return parseApisResponse(getApisResponse, updateCache);
                    }
                }).map(new Function<ControlCenter.ApiGroup, String>() {
                    @Override
                    public String apply(ControlCenter.ApiGroup apiGroup) {
                        return parseApiGroup(apiGroup, finalName);
                    }
                }).subscribeOn(sGetApiScheduler);
        return ccObservable;
    }

    private static Observable<ControlCenter.GetApisResponse> apisForceUpdateResponse() {
        return CCRepository.getCCApi().getAPIs(RemoteConfigManager.getInstance().getNaviUrl(), buildGetApisRequest());
    }


    /**
     * 以提供请求API明确参数的方法
     */
    public static <T> Observable<T> requestApis(String name, final Observable<T> observable) {
        // The resolved URL is discarded. The lookup only gates the supplied observable, which is
        // subscribed only if the name is found.
        return ApiClient.getApiUrlByName(name)
                .compose(SchedulerHolder.ioTransformer)
                .flatMap(new Function<String, Observable<T>>() {
                    @Override
                    public Observable<T> apply(String s) {
                        return observable;
                    }
                });
    }

    /**
     * 读取证书文件
     */
    public static X509Certificate readPublicKey(InputStream inputStream)
            throws IOException, GeneralSecurityException {
        try {
            CertificateFactory certificateFactory = CertificateFactory
                    .getInstance("X.509");
            X509Certificate x509Certificate = (X509Certificate) certificateFactory
                    .generateCertificate(inputStream);
            return x509Certificate;
        } finally {
            // The stream is closed here even when parsing fails, so callers hand it over and must
            // not reuse it.
            inputStream.close();
        }
    }

    /**
     * 校验服务器发送的apigroup sign
     */
    public static boolean verify(byte[] data, PublicKey publicKey, byte[] sign) throws Exception {
        // Rebuilds an RSA public key from the certificate key's encoded bytes. A key that is not
        // RSA makes generatePublic throw, which the caller turns into a GetApiException.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey.getEncoded());
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey key = keyFactory.generatePublic(keySpec);
        // The signature must be SHA-1 with RSA over exactly the bytes in data; verify returns
        // false on a mismatch.
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initVerify(key);
        signature.update(data);
        boolean verify = signature.verify(sign);
        return verify;
    }

}
