package com.privobex.weichai.sdk.action;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the actions that ActionView builds forms from. Subclasses declare a constructor taking a
 * Context; the params read back from a form are kept in the order they were added.
 */
public abstract class BaseAction {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void addParam(String name, Object value) {
        params.put(name, value);
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
