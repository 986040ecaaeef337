/*
 * Downloads a Glide URL over HTTP with OkHttp. loadData builds a request from the URL and its
 * headers and enqueues it asynchronously. A successful response's body stream, wrapped with its
 * declared content length, goes to the callback, and error responses and I/O failures are reported
 * as load failures. The body and stream are kept in fields so cleanup can close them once the
 * caller has finished reading. The pending call is kept so cancel can abort it from another
 * thread.
 */
package app.glide.okhttp;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class OkHttpFetcher implements DataFetcher<InputStream> {
    public final Call.Factory callFactory;
    public final GlideUrl glideUrl;
    public InputStream stream;
    public ResponseBody responseBody;
    /**
     * Set in loadData and read by cancel, which may run on a different thread, hence volatile.
     */
    public volatile Call call;

    public OkHttpFetcher(Call.Factory client, GlideUrl url) {
        callFactory = client;
        glideUrl = url;
    }

    @Override
    public void cancel() {
        // Copying to a local makes the null check and the cancel act on the same call.
        Call localCall = call;
        if (localCall != null) {
            localCall.cancel();
        }
    }

    @Override
    public void loadData(Priority priority, final DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(glideUrl.toStringUrl());
        // Copies each header carried by the URL onto the request.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        call = callFactory.newCall(request);
        // OkHttp runs the request on its own dispatcher threads, so the callback methods below run
        // off the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Level 3 is Log.DEBUG; the result of the check is not used.
                Log.isLoggable("OkHttpFetcher", 3);
                callback.onLoadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Stored before the success check so cleanup also closes the body of an error
                // response.
                responseBody = response.body();
                if (response.isSuccessful()) {
                    // OkHttp reports -1 here when the length is unknown.
                    long contentLength = responseBody.contentLength();
                    InputStream byteStream = responseBody.byteStream();
                    stream = ContentLengthInputStream.obtain(byteStream, contentLength);
                    callback.onDataReady(stream);
                } else {
                    // The status text and code are carried along; for example, a 404 response
                    // becomes an HttpException with code 404.
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                }
            }
        });
    }

    @Override
    public void cleanup() {
        // Any error from closing the stream is swallowed so the body below is still closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
