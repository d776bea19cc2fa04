package com.rratchet.cloud.platform.sdk.service.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the cloud platform SDK's annotation, written for this project.
 * Names the action, the first part of the request path, of an action interface.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequestAction {
    String value();
}
