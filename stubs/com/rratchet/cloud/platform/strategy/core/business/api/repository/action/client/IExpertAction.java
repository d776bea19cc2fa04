package com.rratchet.cloud.platform.strategy.core.business.api.repository.action.client;

/**
 * Stand-in for the cloud platform's base of the expert action interfaces, written for this
 * project; each one names its action with @RequestAction.
 */
public interface IExpertAction {
}
