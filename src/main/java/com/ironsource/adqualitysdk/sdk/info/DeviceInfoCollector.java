package com.ironsource.adqualitysdk.sdk.info;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.safedk.android.internal.partials.IronSourceNetworkBridge;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    // Grid size and substitution table used by decodePlayfair
    private static char playfairGridSize = '\u0005';
    private static char[] playfairTable = {};
    // Key parts mixed into every character produced by decryptString
    private static long keyPart = 2724909887274323979L;
    private static char keyPartC;
    private static int keyPartInt;
    private SdkSettings settings;
    private Context context;
    private long startTimeMillis;

    public DeviceInfoCollector(Context context, SdkSettings settings, long startTimeMillis) {
        this.context = context;
        this.settings = settings;
        this.startTimeMillis = startTimeMillis;

        new DeviceProbe(context);
    }

    public JSONObject collectDeviceInfo(JSONObject deviceInfoRoot, boolean includeData, boolean isFirstInit, boolean isHashDeviceId) throws JSONException {
        if (deviceInfoRoot == null) {
            deviceInfoRoot = IronSourceNetworkBridge.jsonObjectInit();
        }
        deviceInfoRoot = JsonWrapper.wrap(deviceInfoRoot);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        deviceInfoRoot.put(decryptString("", (char) (29 - Color.argb(0, 0, 0, 0)), "", packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1), "").intern(), this.settings.getFirstValue());
        String secondValue = this.settings.getSecondValue();
        if (!TextUtils.isEmpty(secondValue)) {
            float complexToFloat = TypedValue.complexToFloat(0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            deviceInfoRoot.put(decodePlayfair((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 4, (byte) ((zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 75), "").intern(), secondValue);
        }
        if (isFirstInit) {
            if (this.startTimeMillis > 0L) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                deviceInfoRoot.put(decryptString("", (char) (34394 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))), "", ViewConfiguration.getJumpTapTimeout() >> 16, "").intern(), this.startTimeMillis);
            }
            deviceInfoRoot.put(decodePlayfair(MotionEvent.axisFromString("") + 6, (byte) (ExpandableListView.getPackedPositionType(0L) + 92), "").intern(), this.settings.getThirdValue());
            deviceInfoRoot.put(decodePlayfair(3 - View.resolveSizeAndState(0, 0, 0), (byte) (13 + KeyEvent.getDeadChar(0, 0)), "").intern(), this.settings.getFourthValue());
            deviceInfoRoot.put(decodePlayfair(3 - Color.blue(0), (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 96), "").intern(), this.settings.getFifthValue());
            deviceInfoRoot.put(decodePlayfair(2 - KeyEvent.keyCodeFromString(""), (byte) (17 + (ViewConfiguration.getPressedStateDuration() >> 16)), "").intern(), this.settings.getSixthValue());
            deviceInfoRoot.put(decodePlayfair(2 + View.combineMeasuredStates(0, 0), (byte) (46 - TextUtils.getCapsMode("", 0, 0)), "").intern(), Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            deviceInfoRoot.put(decodePlayfair((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 4, (byte) (12 - TextUtils.indexOf("", "", 0, 0)), "").intern(), IronSourceAdQuality.getSDKVersion());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            deviceInfoRoot.put(decryptString("", (char) ((currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 53553), "", 1638326238 - (KeyEvent.getMaxKeyCode() >> 16), "").intern(), SdkIdentity.getIdentifier());
            deviceInfoRoot.put(decryptString("", (char) (TextUtils.indexOf("", "") + 42504), "", -214117336 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern(), Build.MODEL);
            deviceInfoRoot.put(decodePlayfair(12 + (ViewConfiguration.getScrollBarSize() >> 8), (byte) (82 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "").intern(), Build.MANUFACTURER);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String key = decodePlayfair(9 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), (byte) (27 + Drawable.resolveOpacity(0, 0)), "").intern();
            long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
            deviceInfoRoot.put(key, decodePlayfair(8 - (currentThreadTimeMillis2 < -1L ? -1 : (currentThreadTimeMillis2 == -1L ? 0 : 1)), (byte) (77 - (ViewConfiguration.getLongPressTimeout() >> 16)), "").intern());
            float minVolume = AudioTrack.getMinVolume();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            deviceInfoRoot.put(decryptString("", (char) (51418 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))), "", (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) - 241889734, "").intern(), ExtraInfo.getExtraValue());
            SdkIdentity.addIdentity(this.context, deviceInfoRoot);
            ExtraInfo.addPackageInfo(this.context, deviceInfoRoot);
            ExtraInfo.addPermissionInfo(this.context, deviceInfoRoot, isHashDeviceId);
            ExtraInfo.addBatteryInfo(deviceInfoRoot);
            ExtraInfo.addNetworkInfo(deviceInfoRoot);
            deviceInfoRoot.put(decryptString("", (char) (26249 - MotionEvent.axisFromString("")), "", TextUtils.getTrimmedLength(""), "").intern(), includeData);
            ExtraInfo.addStorageInfo(this.context, deviceInfoRoot);
            ExtraInfo.addLocaleInfo(deviceInfoRoot);
            try {
                JSONObject settingsJson = new JSONObject(this.settings.getRawJson());
                settingsJson.remove(decodePlayfair(13 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), (byte) (73 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern());
                if (settingsJson.length() > 0) {
                    deviceInfoRoot.putOpt(decryptString("", (char) (MotionEvent.axisFromString("") + 52880), "", View.resolveSize(0, 0), "").intern(), settingsJson);
                }
            } catch (Exception e) {
                float complexToFloat = TypedValue.complexToFloat(0);
                float maxVolume = AudioTrack.getMaxVolume();
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                Logger.error(decodePlayfair((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 25, (byte) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 59), "").intern(), decryptString("", (char) ((elapsedRealtime1 < 0L ? -1 : (elapsedRealtime1 == 0L ? 0 : 1)) - 1), "", Gravity.getAbsoluteGravity(0, 0), "").intern(), e);
            }
        }
        return deviceInfoRoot;
    }

    public final SdkSettings getSettings() {
        return this.settings;
    }

    // Decodes an obfuscated string by mixing a four-character rolling state with the key parts
    private static String decryptString(String str, char c, String str2, int j, String str3) {
        char[] charArray;
        if (str3 != null) {
            charArray = str3.toCharArray();
        } else {
            charArray = null;
        }
        char[] charArray2;
        if (str2 != null) {
            charArray2 = str2.toCharArray();
        } else {
            charArray2 = null;
        }
        char[] charArray3;
        if (str != null) {
            charArray3 = str.toCharArray();
        } else {
            charArray3 = null;
        }
        synchronized (CipherState.LOCK) {
            char[] clone = charArray3.clone();
            char[] clone2 = charArray.clone();
            clone[0] = (char) (c ^ clone[0]);
            clone2[2] += (char) j;
            int length = charArray2.length;
            char[] cArr = new char[length];
            CipherState.position = 0;
            while (CipherState.position < length) {
                int i = (CipherState.position + 2) % 4;
                int i2 = (CipherState.position + 3) % 4;
                CipherState.tempChar = (char) ((clone[CipherState.position % 4] * 32718 + clone2[i]) % 65535);
                clone2[i2] = (char) ((clone[i2] * 32718 + clone2[i]) / 65535);
                clone[i2] = CipherState.tempChar;
                cArr[CipherState.position] = (char) (int) (clone[i2] ^ charArray2[CipherState.position] ^ keyPart ^ keyPartInt ^ keyPartC);
                CipherState.position++;
            }
            return new String(cArr);
        }
    }

    // Decodes an obfuscated string with a Playfair-style digraph substitution over playfairTable
    private static String decodePlayfair(int size, byte priority, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        synchronized (DecodeState.LOCK) {
            char[] table = playfairTable;
            char gridSize = playfairGridSize;
            char[] result = new char[size];
            if (size % 2 != 0) {
                size--;
                result[size] = (char) (keyChars[size] - priority);
            }
            if (size > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < size) {
                    DecodeState.charA = keyChars[DecodeState.index];
                    DecodeState.charB = keyChars[DecodeState.index + 1];
                    if (DecodeState.charA == DecodeState.charB) {
                        result[DecodeState.index] = (char) (DecodeState.charA - priority);
                        result[DecodeState.index + 1] = (char) (DecodeState.charB - priority);
                    } else {
                        DecodeState.rowA = DecodeState.charA / gridSize;
                        DecodeState.colA = DecodeState.charA % gridSize;
                        DecodeState.rowB = DecodeState.charB / gridSize;
                        DecodeState.colB = DecodeState.charB % gridSize;
                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = (DecodeState.rowA + gridSize - 1) % gridSize;
                            DecodeState.rowB = (DecodeState.rowB + gridSize - 1) % gridSize;
                            int first = DecodeState.rowA * gridSize + DecodeState.colA;
                            int second = DecodeState.rowB * gridSize + DecodeState.colB;
                            result[DecodeState.index] = table[first];
                            result[DecodeState.index + 1] = table[second];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = (DecodeState.colA + gridSize - 1) % gridSize;
                            DecodeState.colB = (DecodeState.colB + gridSize - 1) % gridSize;
                            int first = DecodeState.rowA * gridSize + DecodeState.colA;
                            int second = DecodeState.rowB * gridSize + DecodeState.colB;
                            result[DecodeState.index] = table[first];
                            result[DecodeState.index + 1] = table[second];
                        } else {
                            int first = DecodeState.rowA * gridSize + DecodeState.colB;
                            int second = DecodeState.rowB * gridSize + DecodeState.colA;
                            result[DecodeState.index] = table[first];
                            result[DecodeState.index + 1] = table[second];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            return new String(result);
        }
    }
}
