/*
 * Keeps one process-wide map from package namespace to remote service config, reached through a
 * single static instance. RemoteServiceCall uses it to find the URL for an interface's package, so
 * entries must be added before proxies are created.
 */
package com.spark.iron.remote;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.context.annotation.ApplicationScope;

@ApplicationScope
public class RemotingConfigManager {

    private static Map<String, RemoteServiceConfig> remotingConfigs = new ConcurrentHashMap<String, RemoteServiceConfig>();
    private static RemotingConfigManager instance = new RemotingConfigManager();

    public static RemotingConfigManager getInstance() {
        return instance;
    }

    /**
     * Registers a URL for a namespace. An existing entry is replaced only when overrideIfExist is
     * true; otherwise the first registration wins. ConcurrentHashMap rejects null keys and values.
     */
    public void addConfig(String packageNameSpace, String remoteServiceUrl, boolean overrideIfExist) {
        if (remotingConfigs.containsKey(packageNameSpace)) {
            if (!overrideIfExist)
                return;
            remotingConfigs.remove(packageNameSpace);
        }

        RemoteServiceConfig remoteServiceConfig = new RemoteServiceConfig();
        remoteServiceConfig.setRemoteServiceUrl(remoteServiceUrl);

        remotingConfigs.put(packageNameSpace, remoteServiceConfig);
    }

    public void addConfig(String packageNameSpace, String remoteServiceUrl) {
        addConfig(packageNameSpace, remoteServiceUrl, false);
    }

    /**
     * Returns null for a namespace that was never added.
     */
    public RemoteServiceConfig getConfigValue(String packageNameSpace) {
        return remotingConfigs.get(packageNameSpace);
    }
}
