/*
 * Static fields hold an index and two characters with a row and column for each, beside LOCK.
 */
package com.ironsource.adqualitysdk.sdk.info;

// State shared by DeviceInfoCollector.decodePlayfair.
final class DecodeState {
    static final Object LOCK = new Object();
    static int index;
    static char charA;
    static char charB;
    static int rowA;
    static int colA;
    static int rowB;
    static int colB;
}
