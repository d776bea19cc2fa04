package com.rratchet.cloud.platform.sdk.service.api.repository;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Stand-in for the cloud platform SDK's request, written for this project: build() makes the
 * request whose body is parsed.
 */
public abstract class RequestBuilder {
    public abstract Observable<ResponseBody> build();
}
