/*
 * Builds and synchronously runs one HTTP request through a shared OkHttp client, returning its
 * status, decoded body text and headers. Callers set the method, URL and query parameters in the
 * constructor. They may then add form fields and file parts, which go into one multipart form body
 * that is created lazily, and finally call execute. execute appends the query parameters to the
 * parsed URL, sends formParams as headers, asks for a fresh network response, and reads the whole
 * response body into a string.
 */
package app.http.request;

import kotlin.io.CloseableKt;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpCall {
    // Sent as request headers
    public final Map<String, String> formParams;
    public final HttpMethod method;
    public final Map<String, String> queryParams;
    public final String url;
    public MultipartBody.Builder body = null;
    public static final OkHttpClient CLIENT;

    // Shared client with a 10-second timeout
    static {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.callTimeout(10000L, TimeUnit.MILLISECONDS);
        CLIENT = builder.build();
    }

    public HttpCall(HttpMethod method, String url, Map<String, String> queryParams) {
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        this.formParams = new HashMap<>();
    }

    /**
     * The multipart builder is created on first use, so body stays null until a field or file is
     * added; returns this for chaining.
     */
    public HttpCall addFilePart(String name, String filename, String mimeType, File file) {
        MediaType mediaType = MediaType.parse(mimeType);
        RequestBody requestBody = RequestBody.create(mediaType, file);
        MultipartBody.Builder builder = body;
        if (builder == null) {
            MultipartBody.Builder multipartBody = new MultipartBody.Builder();
            multipartBody.setType(MultipartBody.FORM);
            body = multipartBody;
            builder = multipartBody;
        }
        builder.addPart(MultipartBody.Part.createFormData(name, filename, requestBody));
        body = builder;
        return this;
    }

    /**
     * Fields and file parts share one form body and appear in the order they were added.
     */
    public HttpCall addBodyField(String fieldName, String value) {
        MultipartBody.Builder builder = body;
        if (builder == null) {
            MultipartBody.Builder multipartBody = new MultipartBody.Builder();
            multipartBody.setType(MultipartBody.FORM);
            body = multipartBody;
            builder = multipartBody;
        }
        builder.addFormDataPart(fieldName, value);
        body = builder;
        return this;
    }

    public HttpResponse execute() throws IOException {
        Request.Builder builder = new Request.Builder();
        // Sends a no-cache directive, so no stored response is used without checking with the
        // server.
        builder.cacheControl(new CacheControl.Builder().noCache().build());

        String urlString = url;
        HttpUrl httpUrl = null;
        // A malformed URL makes HttpUrl.get throw IllegalArgumentException, which is rethrown with
        // the URL in its message.
        try {
            httpUrl = HttpUrl.get(urlString);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Invalid URL: " + urlString, e);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        builder.url(urlBuilder.build());

        for (Map.Entry<String, String> entry : formParams.entrySet()) {
            // header replaces any earlier value with the same name, so each key yields one header.
            builder.header(entry.getKey(), entry.getValue());
        }

        // With no parts added the body is null; OkHttp's method throws IllegalArgumentException
        // for GET with a body or for POST and PUT without one.
        MultipartBody requestBody = body == null ? null : body.build();
        builder.method(method.name(), requestBody);

        Request request = builder.build();
        // Blocks the calling thread until the response arrives or the 10-second call timeout ends
        // it with an IOException.
        Response response = CLIENT.newCall(request).execute();
        
        String bodyStr = null;
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            try {
                MediaType mediaType = responseBody.contentType();
                // Uses the charset parameter of Content-Type, defaulting to UTF-8; a byte-order
                // mark at the start of the body overrides either.
                Charset charset = mediaType == null ? StandardCharsets.UTF_8 : mediaType.charset(StandardCharsets.UTF_8);
                bodyStr = source.readString(Util.bomAwareCharset(source, charset));
            } catch (Throwable error) {
                // Closes the source; a failure while closing is added to error
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(source, error);
                }
            }
            // Normal path: closes the source with no pending error.
            CloseableKt.closeFinally(source, null);
        }

        // bodyStr is null when the response had no body.
        return new HttpResponse(response.code(), bodyStr, response.headers());
    }
}
