// Stand-in for the Moloco ad SDK's entry point, which no registry serves: only its single instance.
package com.moloco.sdk.publisher;

public final class Moloco {
    public static final Moloco INSTANCE = new Moloco();

    private Moloco() {
    }
}
