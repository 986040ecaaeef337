/*
 * Holds six RxJava mapping functions in one class, chosen by an integer id so that each public
 * constant is a ready-made Function. apply switches on mapperId. Id 0 wraps a string in an
 * ApiCall, 1 stores the time of a successful query response, 2 asks ApiHelper to update the user,
 * and 3 turns a list of VipUser into their entity ids. Id 4 reloads the word filter from the
 * session's main info, and 5 builds a task over a list of props. The id is the only field, so the
 * constants hold no per-stream state.
 */
package com.live.videochat.module.api;

import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.model.VipUser;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.BaseFollowActivity;
import com.live.videochat.utility.WordFilterLoader;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.AppConfig;

import app.peldario.PeldaRioRecord;
import app.peldario.ReplyRepository;

import app.prop.cache.PropResourceCache;

import app.account.SessionManager;

import reactive.ApiCall;

import io.reactivex.functions.Function;

import collection.BaseParamMap;
import operators.ActionWrapper;

import operators.CallableTask;

import chat.status.PresenceFunction;

public final class ApiResultMapper implements Function {
    public static final ApiResultMapper WRAP_STRING = new ApiResultMapper(0);
    public static final ApiResultMapper SAVE_ICE_BREAK_QUERY_TIME = new ApiResultMapper(1);
    public static final ApiResultMapper UPDATE_USER = new ApiResultMapper(2);
    public static final ApiResultMapper TO_ENTITY_IDS = new ApiResultMapper(3);
    public static final ApiResultMapper LOAD_SENSITIVE_WORDS = new ApiResultMapper(4);
    public static final ApiResultMapper LOAD_PROPS = new ApiResultMapper(5);
    /** The same mappers under the names other callers use. */
    public static final ApiResultMapper ICE_BREAK_MAPPER = SAVE_ICE_BREAK_QUERY_TIME;
    public static final ApiResultMapper VIP_PROPS_MAPPER = LOAD_PROPS;
    /**
     * Selects the branch in apply. Any id other than 0 to 4 falls through to the default prop
     * branch, so a new id needs its own case placed before default.
     */
    public final int mapperId;

    public ApiResultMapper(int mapperId) {
        this.mapperId = mapperId;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.mapperId) {
            case 0:
                return ApiCall.of((String) value);
            case 1:
                VCProto.QueryPeldaRioInfoResponse queryPeldaRioInfoResponse = (VCProto.QueryPeldaRioInfoResponse) value;
                // Only a non-null response with status 1 updates the stored record. The response
                // itself is returned either way, null included, so the stream keeps its value.
                if (queryPeldaRioInfoResponse != null && queryPeldaRioInfoResponse.status == 1) {
                    PeldaRioRecord record = ReplyRepository.loadPeldaRioRecord();
                    // Loads the stored record, sets its latest query time to the current epoch
                    // milliseconds, and writes it back as JSON under the same config key,
                    // replacing the earlier value.
                    record.latestQueryRequestTime = System.currentTimeMillis();
                    AppConfig.getInstance().saveString("query_ice_break_info", new Gson().toJson(record));
                }
                return queryPeldaRioInfoResponse;
            case 2:
                return ApiHelper.updateUser();
            case 3:
                // Ids keep the list's order, and an empty list gives an empty array. Each VipUser
                // needs a non-null user, or the getEntityID chain throws.
                List<VipUser> vipUsers = (List) value;
                String[] entityIds = new String[vipUsers.size()];
                for (int i = 0; i < vipUsers.size(); i++) {
                    entityIds[i] = vipUsers.get(i).getUser().getEntityID();
                }
                return entityIds;
            case 4:
                String text = (String) value;
                AtomicBoolean atomicBoolean = WordFilterLoader.isLoading;
                VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
                // Without main info in the session the filter is not loaded. The input text is not
                // used, and the result is always an empty string.
                if (mainInfo != null) {
                    WordFilterLoader.loadWordFilter(mainInfo.sensitiveInfo);
                    WordFilterLoader.scheduleWordFilterUpdate(mainInfo.sensitiveInfo);
                }
                return "";
            default:
                List list = (List) value;
                BaseParamMap baseParamMap = PropResourceCache.propMap;
                // An empty list short-circuits to an ApiCall of true. Otherwise the task pairs a
                // callback built on the App instance with a presence function over the list.
                return list.isEmpty() ? ApiCall.of(Boolean.valueOf(true)) : new CallableTask(new ActionWrapper(new MultiActionCallback(App.instance, 25)), new PresenceFunction(list, 1));
        }
    }
}
