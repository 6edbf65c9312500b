/*
 * Static fields hold a position, a byte key, current and previous characters, and a counter,
 * beside LOCK.
 */
package com.ironsource.adqualitysdk.sdk.info;

// State shared by MolocoBridge.decodeName.
final class NameCipherState {
    static final Object LOCK = new Object();
    static int position;
    static byte key;
    static char current;
    static char previous;
    static int counter;
}
