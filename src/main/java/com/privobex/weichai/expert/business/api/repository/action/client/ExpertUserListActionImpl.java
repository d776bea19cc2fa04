/*
 * Implements the three cuser requests declared by IExpertUserListAction as lazy RequestBuilders.
 * Each build() resolves the action path from the method-name constant, packs the arguments into a
 * string parameter map, and posts it through the inherited service. The inherited build or
 * buildList then wraps the response body as a ResponseResult of the requested type. A single
 * shared instance is reached through getInstance.
 */
package com.privobex.weichai.expert.business.api.repository.action.client;

import com.rratchet.cloud.platform.sdk.service.api.repository.ParameterBuilder;
import com.rratchet.cloud.platform.sdk.service.api.repository.RequestBuilder;
import com.rratchet.cloud.platform.sdk.service.api.result.ResponseResult;
import com.rratchet.cloud.platform.strategy.core.business.api.domain.ExpertUserEntity;
import com.rratchet.cloud.platform.strategy.core.business.api.repository.action.client.impl.ExpertActionImpl;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class ExpertUserListActionImpl extends ExpertActionImpl implements IExpertUserListAction {

    /**
     * Holder idiom: the instance is created when Inner is first loaded, and JVM class
     * initialization makes that happen once even across threads.
     */
    public static ExpertUserListActionImpl getInstance() {
        return ExpertUserListActionImpl.Inner.sInstance;
    }

    protected static class Inner {
        private static ExpertUserListActionImpl sInstance = new ExpertUserListActionImpl();
    }
    
    /**
     * Protected so subclasses can extend the class, while other callers go through getInstance.
     */
    protected ExpertUserListActionImpl() {    }

    /**
     * 获取专家用户列表
     */
    @Override
    public Observable<ResponseResult<List<ExpertUserEntity>>> getassiststateList(String clientId) {
        // The anonymous builder captures clientId, and nothing is sent until build() is invoked by
        // the inherited pipeline.
        RequestBuilder requestBuilder = new RequestBuilder() {
            @Override
            public Observable<ResponseBody> build() {
                    String actionPath = getActionPath(getassiststateList);
        Map<String, String> parameters = ParameterBuilder.create()
        .addParam("clientId", clientId)
        .build();
        return service.post(actionPath, parameters);
            }
        };
        // buildList expects an array of ExpertUserEntity in the response, whereas the other two
        // methods use build for a single value.
        return buildList(requestBuilder, ExpertUserEntity.class);
    }


    /**
     * 获取辅助诊断状态
     */
    @Override
    public Observable<ResponseResult<ExpertUserEntity>> assiststate(String userName) {
        RequestBuilder requestBuilder = new RequestBuilder() {
            @Override
            public Observable<ResponseBody> build() {
                    String actionPath = getActionPath(assiststate);
        Map<String, String> parameters = ParameterBuilder.create()
        .addParam("userName", userName)
        .build();
        return service.post(actionPath, parameters);
            }
        };
        // Parses one ExpertUserEntity for the given userName.
        return build(requestBuilder, ExpertUserEntity.class);
    }


    /**
     * 专家用户维护状态
     */
    @Override
    public Observable<ResponseResult<String>> updateIsBusy(String userName, Integer isBusy) {
        RequestBuilder requestBuilder = new RequestBuilder() {
            @Override
            public Observable<ResponseBody> build() {
                    String actionPath = getActionPath(updateIsBusy);
        Map<String, String> parameters = ParameterBuilder.create()
        .addParam("userName", userName)
        .addParam("isBusy", isBusy)
        .build();
        return service.post(actionPath, parameters);
            }
        };
        // The response payload is read as a plain String.
        return build(requestBuilder, String.class);
    }


}
