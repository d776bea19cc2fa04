package com.privobex.weichai.expert.business.api.repository.action.client;

/**
 * Calls the three expert user calls against the server at the system property expert.server.url.
 * Usage: ExpertUserListExample CLIENT_ID USER_NAME
 */
public class ExpertUserListExample {
    public static void main(String[] args) {
        ExpertUserListActionImpl action = ExpertUserListActionImpl.getInstance();
        print("getassiststateList", action.getassiststateList(args[0]).blockingFirst());
        print("assiststate", action.assiststate(args[1]).blockingFirst());
        print("updateIsBusy", action.updateIsBusy(args[1], 1).blockingFirst());
        print("assiststate", action.assiststate(args[1]).blockingFirst());
    }

    private static void print(String call, com.rratchet.cloud.platform.sdk.service.api.result.ResponseResult<?> result) {
        System.out.println(call + ": " + result.getCode() + " " + result.getMessage() + " " + result.getData());
    }
}
