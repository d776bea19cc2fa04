/*
 * Runs ExpertUserListActionImpl against an ExpertServer started on a free loopback port with the
 * users from stubs/experts.json. The ApiService base-URL property points at that server and is
 * cleared afterwards. Each call waits for its reply with blockingFirst. All tests share one
 * server, so the busy state that updateIsBusy sets on wangwu lasts for the rest of the class, and
 * only that test looks at wangwu.
 */
package com.privobex.weichai.expert.business.api.repository.action.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.rratchet.cloud.platform.sdk.service.api.repository.ApiService;
import com.rratchet.cloud.platform.sdk.service.api.result.ResponseResult;
import com.rratchet.cloud.platform.server.ExpertServer;
import com.rratchet.cloud.platform.strategy.core.business.api.domain.ExpertUserEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;

public class ExpertUserListActionImplTest {
    private static HttpServer server;
    private final ExpertUserListActionImpl action = ExpertUserListActionImpl.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ExpertServer.start(0, "stubs/experts.json");
        // The trailing "/" is needed because ApiService appends the action path straight onto the
        // base URL.
        System.setProperty(ApiService.BASE_URL, "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ApiService.BASE_URL);
        server.stop(0);
    }

    @Test
    public void listGivesTheUsersOfTheClient() {
        // The client's users come back in the order of the users file, zhangsan then lisi.
        List<ExpertUserEntity> users = action.getassiststateList("client-1").blockingFirst().getData();
        assertEquals(2, users.size());
        assertEquals("zhangsan", users.get(0).getUserName());
        assertEquals("lisi", users.get(1).getUserName());
    }

    @Test
    public void assiststateGivesTheUser() {
        ExpertUserEntity user = action.assiststate("lisi").blockingFirst().getData();
        assertEquals("client-1", user.getClientId());
        assertEquals(Integer.valueOf(1), user.getIsBusy());
    }

    @Test
    public void updateIsBusyChangesTheStateThatAssiststateShows() {
        ResponseResult<String> result = action.updateIsBusy("wangwu", 1).blockingFirst();
        assertEquals(200, result.getCode());
        assertEquals("isBusy of wangwu is 1", result.getData());
        // The server keeps its users in memory, so the next assiststate call shows the new state.
        assertEquals(Integer.valueOf(1), action.assiststate("wangwu").blockingFirst().getData().getIsBusy());
    }

    @Test
    public void unknownUserGivesTheErrorResult() {
        // The server always answers with HTTP 200, so an unknown user arrives as a parsed result
        // with code 404 and null data, not as an error on the Observable.
        ResponseResult<ExpertUserEntity> result = action.assiststate("nobody").blockingFirst();
        assertEquals(404, result.getCode());
        assertEquals("unknown userName: nobody", result.getMessage());
        assertNull(result.getData());
    }
}
