/*
 * Runtime exception that carries an integer error code alongside its message. The constants name
 * the codes: negative values for specific failures and 0 for unknown.
 */
package com.live.videochat.module.api.protocol;

public class GetApiException extends RuntimeException {
    public static final int CODE_API_GROUP_NOT_FOUND = -4;
    public static final int CODE_API_NAME_NOT_FOUND = -5;
    public static final int CODE_RESPONSE_PARSE_FAILED = -2;
    public static final int CODE_RESPONSE_VERIFY_FAILED = -3;
    public static final int CODE_SERVER_STATUS_ERROR = -1;
    public static final int CODE_UNKNOWN = 0;
    private int mErrorCode;

    public GetApiException(String msg, int errCode) {
        super(msg);
        this.mErrorCode = errCode;
    }

    public int getErrorCode() {
        return this.mErrorCode;
    }
}
