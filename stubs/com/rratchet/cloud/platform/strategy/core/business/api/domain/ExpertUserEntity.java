package com.rratchet.cloud.platform.strategy.core.business.api.domain;

/**
 * Stand-in for the cloud platform's expert user, written for this project.
 */
public class ExpertUserEntity {
    private String userName;
    private String clientId;
    private Integer isBusy;

    public String getUserName() {
        return userName;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getIsBusy() {
        return isBusy;
    }

    public void setIsBusy(Integer isBusy) {
        this.isBusy = isBusy;
    }

    @Override
    public String toString() {
        return "ExpertUserEntity{userName=" + userName + ", clientId=" + clientId + ", isBusy=" + isBusy + "}";
    }
}
