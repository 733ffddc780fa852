/*
 * Holds the remote service URL that RemotingConfigManager stores for one package namespace.
 */
package com.spark.iron.remote;

public class RemoteServiceConfig {
    private String remoteServiceUrl;

    public String getRemoteServiceUrl() {
        return remoteServiceUrl;
    }

    public void setRemoteServiceUrl(String remoteServiceUrl) {
        this.remoteServiceUrl = remoteServiceUrl;
    }
}
