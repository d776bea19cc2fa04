package com.rratchet.cloud.platform.sdk.service.api.result;

/**
 * Stand-in for the cloud platform SDK's parsed reply, written for this project: a code, a message
 * and the data.
 */
public class ResponseResult<T> {
    private int code;
    private String message;
    private T data;

    public ResponseResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
