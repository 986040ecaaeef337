package app.chat.message.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A form POST of the help chat to its server: {@link #sendPost} sends the parameters,
 * {@link #getResponse} reads the answer (null when the request failed).
 */
public class HttpRequest {
    public final String url;
    public HttpURLConnection connection;

    public HttpRequest(String url) {
        this.url = url;
    }

    public void sendPost(Map<String, ?> params) {
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            }
            byte[] bytes = body.toString().getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            Logger.getInstance().log("HttpRequest post to " + url + " failed: " + e);
            connection = null;
        }
    }

    /** The answer's text, or null when there was no answer. */
    public String getResponse() {
        if (connection == null) {
            return null;
        }
        try {
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return code < 400 ? out.toString("UTF-8") : null;
        } catch (Exception e) {
            Logger.getInstance().log("HttpRequest answer from " + url + " failed: " + e);
            return null;
        } finally {
            connection.disconnect();
        }
    }
}
