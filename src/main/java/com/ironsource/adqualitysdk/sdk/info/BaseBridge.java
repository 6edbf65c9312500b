package com.ironsource.adqualitysdk.sdk.info;

import java.util.Map;

// Base of the bridges that map class names and named callbacks to an ad network's SDK.
abstract class BaseBridge {
    private final String sdkName;

    BaseBridge(String sdkName) {
        this.sdkName = sdkName;
    }

    public abstract String getSdkVersion();

    abstract Class resolveClass(String className);

    abstract Map<String, BridgeCallback> getCallbacks();
}
