/*
 * Immutable holder of six string values plus a raw JSON string, set once in the constructor and
 * exposed only through getters. Nothing is validated: nulls and malformed JSON are stored as
 * given. StartupExample passes one to DeviceInfoCollector.
 */
package com.ironsource.adqualitysdk.sdk.info;

public class SdkSettings {
    private final String firstValue;
    private final String secondValue;
    private final String thirdValue;
    private final String fourthValue;
    private final String fifthValue;
    private final String sixthValue;
    private final String rawJson;

    /**
     * Arguments map by position to the getter of the same name. Swapping two of these same-typed
     * arguments still compiles and goes unnoticed.
     */
    public SdkSettings(String firstValue, String secondValue, String thirdValue, String fourthValue,
                       String fifthValue, String sixthValue, String rawJson) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.rawJson = rawJson;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    public String getFourthValue() {
        return fourthValue;
    }

    public String getFifthValue() {
        return fifthValue;
    }

    public String getSixthValue() {
        return sixthValue;
    }

    public String getRawJson() {
        return rawJson;
    }
}
