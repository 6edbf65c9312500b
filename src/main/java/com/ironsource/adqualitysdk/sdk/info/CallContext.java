/*
 * Empty holder passed to every BridgeCallback invocation; it carries no state.
 */
package com.ironsource.adqualitysdk.sdk.info;

final class CallContext {
}
