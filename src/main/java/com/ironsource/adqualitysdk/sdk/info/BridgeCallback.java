/*
 * Callback that BaseBridge maps by name; it receives the arguments and a CallContext.
 */
package com.ironsource.adqualitysdk.sdk.info;

import java.util.List;

interface BridgeCallback {
    Object invoke(List<Object> args, CallContext context);
}
