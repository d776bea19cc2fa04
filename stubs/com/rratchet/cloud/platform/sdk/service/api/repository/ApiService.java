package com.rratchet.cloud.platform.sdk.service.api.repository;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Stand-in for the cloud platform SDK's HTTP service, written for this project. It posts form
 * params to a path under the base URL of the system property expert.server.url.
 */
public class ApiService {
    public static final String BASE_URL = "expert.server.url";
    private final OkHttpClient client = new OkHttpClient();

    public Observable<ResponseBody> post(String path, Map<String, String> params) {
        return Observable.fromCallable(() -> {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            Request request = new Request.Builder()
                    .url(System.getProperty(BASE_URL, "http://localhost:8080/") + path)
                    .post(form.build())
                    .build();
            return client.newCall(request).execute().body();
        });
    }
}
