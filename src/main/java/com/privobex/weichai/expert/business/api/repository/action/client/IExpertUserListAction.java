/*
 * Declares the cuser request group. Each string constant names a remote method and is used both in
 * @RequestMethod here and as the getActionPath argument in ExpertUserListActionImpl, so a rename
 * must change only the constant.
 */
package com.privobex.weichai.expert.business.api.repository.action.client;

import com.rratchet.cloud.platform.sdk.service.api.annotations.RequestAction;
import com.rratchet.cloud.platform.sdk.service.api.annotations.RequestMethod;
import com.rratchet.cloud.platform.sdk.service.api.result.ResponseResult;
import com.rratchet.cloud.platform.strategy.core.business.api.domain.ExpertUserEntity;
import com.rratchet.cloud.platform.strategy.core.business.api.repository.action.client.IExpertAction;

import io.reactivex.Observable;

import java.util.List;

@RequestAction("cuser")
public interface IExpertUserListAction extends IExpertAction {
    /**
     * Interface fields are implicitly public static final compile-time constants, which is what
     * allows them to be used as annotation values below.
     */
    String getassiststateList = "getassiststateList";
    String assiststate = "assiststate";
    String updateIsBusy = "updateIsBusy";

    /**
     * 获取专家用户列表
     */
    @RequestMethod(getassiststateList)
    Observable<ResponseResult<List<ExpertUserEntity>>> getassiststateList(String clientId);

    /**
     * 获取辅助诊断状态
     */
    @RequestMethod(assiststate)
    Observable<ResponseResult<ExpertUserEntity>> assiststate(String userName);

    /**
     * 专家用户维护状态
     */
    @RequestMethod(updateIsBusy)
    Observable<ResponseResult<String>> updateIsBusy(String userName, Integer isBusy);

}
