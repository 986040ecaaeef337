/*
 * Unchecked exception for a Retrofit response, with the message "HTTP <code> <reason>", e.g. "HTTP
 * 404 Not Found"; a null response throws NullPointerException instead.
 */
package app.image;

import java.util.Objects;

import retrofit2.Response;

public class HttpException extends RuntimeException {

    public HttpException(Response retrofitResponse) {
        super("HTTP " + Objects.requireNonNull(retrofitResponse, "response == null").raw().code() + " " + retrofitResponse.raw().message());
        okhttp3.Response rawResponse = retrofitResponse.raw();
        int code = rawResponse.code();
        String message = rawResponse.message();
    }
}
