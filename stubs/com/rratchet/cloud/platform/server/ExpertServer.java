package com.rratchet.cloud.platform.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rratchet.cloud.platform.sdk.service.api.result.ResponseResult;
import com.rratchet.cloud.platform.strategy.core.business.api.domain.ExpertUserEntity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in of the expert server, written for this project: it answers the cuser calls from a JSON
 * file of expert users (userName, clientId, isBusy), on this machine only.
 * Usage: ExpertServer PORT USERS_JSON
 */
public class ExpertServer {
    private static final Gson GSON = new Gson();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Expert server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /**
     * Port 0 takes a free port; the server's address tells which.
     */
    public static HttpServer start(int port, String usersFile) throws IOException {
        List<ExpertUserEntity> users;
        try (Reader reader = Files.newBufferedReader(Paths.get(usersFile), StandardCharsets.UTF_8)) {
            users = GSON.fromJson(reader, new TypeToken<List<ExpertUserEntity>>() { }.getType());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/cuser/", exchange -> {
            Map<String, String> params = formParams(exchange);
            String method = exchange.getRequestURI().getPath().substring("/cuser/".length());
            ExpertUserEntity user = null;
            for (ExpertUserEntity candidate : users) {
                if (candidate.getUserName().equals(params.get("userName"))) {
                    user = candidate;
                }
            }
            ResponseResult<?> result;
            if (method.equals("getassiststateList")) {
                result = ok(users.stream().filter(u -> u.getClientId().equals(params.get("clientId"))).collect(Collectors.toList()));
            } else if (!method.equals("assiststate") && !method.equals("updateIsBusy")) {
                result = new ResponseResult<>(404, "unknown method: " + method, null);
            } else if (user == null) {
                result = new ResponseResult<>(404, "unknown userName: " + params.get("userName"), null);
            } else if (method.equals("assiststate")) {
                result = ok(user);
            } else {
                user.setIsBusy(Integer.valueOf(params.get("isBusy")));
                result = ok("isBusy of " + user.getUserName() + " is " + user.getIsBusy());
            }
            byte[] body = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static <T> ResponseResult<T> ok(T data) {
        return new ResponseResult<>(200, "success", data);
    }

    private static Map<String, String> formParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] nameValue = pair.split("=", 2);
            params.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        return params;
    }
}
