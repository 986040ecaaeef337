package app.image;

import java.util.Objects;

import o0Oo00oo.o000Oo0_2;

import retrofit.coroutines.o00O0OO0_2;

public class HttpException extends RuntimeException {

    public HttpException(o00O0OO0_2 retrofitResponse) {
        // The message reads "HTTP <code> <message>", for example "HTTP 404 Not Found". A null
        // response throws NullPointerException.
        super("HTTP " + Objects.requireNonNull(retrofitResponse, "response == null").ʻ.ˎ + " " + retrofitResponse.ʻ.ˏ);
        o000Oo0_2 rawResponse = retrofitResponse.ʻ;
        int code = rawResponse.ˎ;
        String message = rawResponse.ˏ;
    }
}
