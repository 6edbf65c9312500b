/*
 * Static fields give every caller one shared copy, alongside a LOCK object.
 */
package com.ironsource.adqualitysdk.sdk.info;

// State shared by DeviceInfoCollector.decryptString.
final class CipherState {
    static final Object LOCK = new Object();
    static int position;
    static char tempChar;
}
