/*
 * Static fields hold an index, a current character and a shift, beside LOCK.
 */
package com.ironsource.adqualitysdk.sdk.info;

// State shared by MolocoBridge.decryptString.
final class StringCipherState {
    static final Object LOCK = new Object();
    static int index;
    static char current;
    static int shift;
}
