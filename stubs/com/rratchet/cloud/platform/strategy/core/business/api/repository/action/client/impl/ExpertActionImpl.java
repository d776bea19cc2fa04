package com.rratchet.cloud.platform.strategy.core.business.api.repository.action.client.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rratchet.cloud.platform.sdk.service.api.annotations.RequestAction;
import com.rratchet.cloud.platform.sdk.service.api.repository.ApiService;
import com.rratchet.cloud.platform.sdk.service.api.repository.RequestBuilder;
import com.rratchet.cloud.platform.sdk.service.api.result.ResponseResult;
import com.rratchet.cloud.platform.strategy.core.business.api.repository.action.client.IExpertAction;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observable;

/**
 * Stand-in for the cloud platform's base of the expert actions, written for this project: it
 * makes request paths from the action interface and parses the JSON replies.
 */
public abstract class ExpertActionImpl implements IExpertAction {
    private static final Gson GSON = new Gson();
    protected final ApiService service = new ApiService();

    /**
     * Gives "action/method", the action being the @RequestAction value of the interface that
     * this class, or a superclass, implements.
     */
    protected String getActionPath(String method) {
        for (Class<?> type = getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> actionInterface : type.getInterfaces()) {
                RequestAction action = actionInterface.getAnnotation(RequestAction.class);
                if (action != null) {
                    return action.value() + "/" + method;
                }
            }
        }
        return method;
    }

    protected <T> Observable<ResponseResult<T>> build(RequestBuilder requestBuilder, Class<T> dataClass) {
        return parse(requestBuilder, dataClass);
    }

    protected <T> Observable<ResponseResult<List<T>>> buildList(RequestBuilder requestBuilder, Class<T> dataClass) {
        return parse(requestBuilder, TypeToken.getParameterized(List.class, dataClass).getType());
    }

    private static <R> Observable<ResponseResult<R>> parse(RequestBuilder requestBuilder, Type dataType) {
        Type resultType = TypeToken.getParameterized(ResponseResult.class, dataType).getType();
        return requestBuilder.build().map(body -> GSON.<ResponseResult<R>>fromJson(body.string(), resultType));
    }
}
