package net.garrimex.core.net.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

// Stand-in for the GarriMex support SDK's HTTP client, which no registry serves: posts a JSON object to the given address (nothing
// is sent while the address is empty, which it stays until the SDK is configured).
public final class GarriMexRequest {
    private static final GarriMexRequest INSTANCE = new GarriMexRequest();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();

    public static GarriMexRequest getInstance() {
        return INSTANCE;
    }

    public void requestPostByJson(String url, JSONObject json, Callback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(JSON, json == null ? "{}" : json.toJSONString())).build();
        client.newCall(request).enqueue(callback != null ? callback : new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                response.close();
            }
        });
    }
}
