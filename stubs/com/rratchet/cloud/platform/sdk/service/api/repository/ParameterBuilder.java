package com.rratchet.cloud.platform.sdk.service.api.repository;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the cloud platform SDK's builder of request params, written for this project.
 * Values are posted as text; a null value is left out.
 */
public class ParameterBuilder {
    private final Map<String, String> params = new LinkedHashMap<>();

    public static ParameterBuilder create() {
        return new ParameterBuilder();
    }

    public ParameterBuilder addParam(String name, Object value) {
        if (value != null) {
            params.put(name, String.valueOf(value));
        }
        return this;
    }

    public Map<String, String> build() {
        return params;
    }
}
