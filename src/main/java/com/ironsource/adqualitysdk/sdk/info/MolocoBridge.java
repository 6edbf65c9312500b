/*
 * Connects a generic bridge framework to the Moloco publisher SDK. getSdkVersion reads a
 * BuildConfig field through the service locator's field reader, and resolveClass turns an incoming
 * name into one of the Moloco classes. getCallbacks hands out named operations that fetch the
 * Moloco singleton and read or replace a Banner's show listener. Every name these methods match or
 * publish is built at run time by one of two private string decoders. The decoders keep their
 * working state in static holder objects and serialize on each holder's lock, and the static key
 * fields below feed both decoders and are only read, never written.
 */
package com.ironsource.adqualitysdk.sdk.info;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final subclass of BaseBridge that overrides three hooks; all its helpers are static, so an
 * instance carries nothing beyond what the constructor passes up.
 */
public final class MolocoBridge extends BaseBridge {
    
    /**
     * Only forwards the SDK name to BaseBridge; no Moloco class is touched during construction.
     */
    public MolocoBridge(String sdkName) {
        super(sdkName);
    }
    
    @Override
    public final String getSdkVersion() {
        try {
            // The field name is decoded again on every call rather than cached, and the read goes
            // through ServiceLocator's field reader instead of touching the BuildConfig field
            // directly.
            return ServiceLocator.getInstance().getFieldReader().readField(
                    BuildConfig.class,
                    decryptString(View.MeasureSpec.makeMeasureSpec(0, 0) + 110, 10 - TextUtils.lastIndexOf("", '0', 0, 0), "", 4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), true).intern()
            );
        } catch (Throwable t) {
            // Catching Throwable also covers errors such as a missing class or field, so callers
            // must read null as an unknown version rather than expect an exception.
            return null;
        }
    }
    
    // Maps an obfuscated class name to the Moloco SDK class it stands for.
    @Override
    final Class resolveClass(String className) {
        // Switching on hashCode first means each lookup decodes at most one candidate name; the
        // equals check inside each case still rejects a different name that happens to share the
        // hash.
        switch (className.hashCode()) {
            case -1984684559:
                if (className.equals(decodeName(
                        TextUtils.getCapsMode("", 0, 0) - 47,
                        (short) (32 - Drawable.resolveOpacity(0, 0)),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1840966045,
                        (byte) (Color.green(0) - 103),
                        -443316437 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    return Moloco.class;
                }
                // A name whose hash matches but whose text differs leaves the switch here and
                // reaches the null return.
                break;
            case -1940439161:
                if (className.equals(decryptString(
                        136 - KeyEvent.keyCodeFromString(""),
                        ExpandableListView.getPackedPositionChild(0L) + 17,
                        "",
                        TextUtils.indexOf("", "", 0) + 10, false).intern())) {
                    return MolocoInitParams.class;
                }
                break;
            case -1921270373:
                if (className.equals(decodeName(
                        TextUtils.getOffsetBefore("", 0) - 41,
                        (short) (-122 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        TextUtils.indexOf("", "") + 1840966131,
                        (byte) (116 - (ViewConfiguration.getTouchSlop() >> 8)),
                        -443316427 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    // VastActivity is also returned by a later case, so two distinct names resolve
                    // to it; Banner, StaticAdActivity and MraidActivity are likewise each
                    // reachable from two cases.
                    return VastActivity.class;
                }
                break;
            // The braces give this case its own scope, so the local volume variable can be
            // declared again in later cases without a clash.
            case -1483746188: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decryptString(
                        134 - TextUtils.indexOf("", "", 0),
                        (byte) KeyEvent.getModifierMetaStateMask() + 13,
                        "",
                        maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, false).intern())) {
                    return AdFormatType.class;
                }
                break;
            }
            case -1473265726:
                if (className.equals(decryptString(
                        132 - Color.blue(0),
                        Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 30,
                        "",
                        TextUtils.getCapsMode("", 0, 0) + 20, true).intern())) {
                    return Banner.class;
                }
                break;
            case -1435839138: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeName(
                        -41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (short) (-16777312 - Color.rgb(0, 0, 0)),
                        1840966054 - android.os.Process.getGidForName(""),
                        (byte) (-4 - TextUtils.indexOf("", '0', 0, 0)),
                        -443316443 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    return FullscreenAd.class;
                }
                break;
            }
            case -1413560652:
                if (className.equals(decryptString(
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 135,
                        Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 13,
                        "",
                        View.combineMeasuredStates(0, 0) + 4, true).intern())) {
                    return AdShowListener.class;
                }
                break;
            case -1323289850:
                if (className.equals(decryptString(
                        (KeyEvent.getMaxKeyCode() >> 16) + 134,
                        90 - (byte) KeyEvent.getModifierMetaStateMask(),
                        "",
                        53 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), true).intern())) {
                    return StaticAdActivity.class;
                }
                break;
            case -789262976: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decodeName(
                        -36 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (short) (56 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        1840966116 - TextUtils.getTrimmedLength(""),
                        (byte) (-25 - TextUtils.indexOf("", '0', 0, 0)),
                        TextUtils.indexOf("", '0', 0) - 443316429).intern())) {
                    return StaticAdActivity.class;
                }
                break;
            }
            case -671875674:
                if (className.equals(decryptString(
                        135 - TextUtils.indexOf("", "", 0, 0),
                        13 - (ViewConfiguration.getScrollBarSize() >> 8),
                        "",
                        6 - TextUtils.lastIndexOf("", '0', 0), true).intern())) {
                    return MediationInfo.class;
                }
                break;
            case -556413696:
                if (className.equals(decodeName(
                        Long.signum(ExpandableListView.getPackedPositionForGroup(0)) - 27,
                        (short) (-53 - AndroidCharacter.getMirror('0')),
                        ExpandableListView.getPackedPositionChild(0L) + 1840966080,
                        (byte) (57 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())),
                        TextUtils.indexOf("", '0') - 443316439).intern())) {
                    return InterstitialAdShowListener.class;
                }
                break;
            case -543102915:
                if (className.equals(decryptString(
                        (ViewConfiguration.getTouchSlop() >> 8) + 136,
                        70 - AndroidCharacter.getMirror('0'),
                        "",
                        View.resolveSize(0, 0) + 4, false).intern())) {
                    return RewardedInterstitialAd.class;
                }
                break;
            case -517600968:
                if (className.equals(decryptString(
                        TextUtils.indexOf("", "", 0) + 133,
                        TextUtils.getCapsMode("", 0, 0) + 79,
                        "",
                        ExpandableListView.getPackedPositionType(0L) + 50, false).intern())) {
                    return MraidActivity.class;
                }
                break;
            case -316379660:
                if (className.equals(decryptString(
                        TextUtils.getCapsMode("", 0, 0) + 131,
                        8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        "",
                        2 - TextUtils.indexOf("", '0', 0, 0), false).intern())) {
                    return MolocoAd.class;
                }
                break;
            case 320151695:
                if (className.equals(decodeName(
                        ExpandableListView.getPackedPositionType(0L) - 39,
                        (short) (102 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        1840966066 - Gravity.getAbsoluteGravity(0, 0),
                        (byte) (Color.green(0) + 88),
                        -443316440 - View.MeasureSpec.getSize(0)).intern())) {
                    return InterstitialAd.class;
                }
                break;
            case 664452134: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decryptString(
                        135 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        77 - View.MeasureSpec.getSize(0),
                        "",
                        33 - View.combineMeasuredStates(0, 0), false).intern())) {
                    return VastActivity.class;
                }
                break;
            }
            case 704479150: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decryptString(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 137,
                        33 - TextUtils.indexOf("", '0', 0, 0),
                        "",
                        26 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), false).intern())) {
                    return RewardedInterstitialAdShowListener.class;
                }
                break;
            }
            case 1395486086:
                if (className.equals(decodeName(
                        -40 - Color.green(0),
                        (short) (-56 - TextUtils.getOffsetBefore("", 0)),
                        TextUtils.getOffsetAfter("", 0) + 1840966104,
                        (byte) (Color.rgb(0, 0, 0) + 16777215),
                        -443316436 - Color.red(0)).intern())) {
                    return MraidActivity.class;
                }
                break;
            case 1928690944:
                if (className.equals(decryptString(
                        ExpandableListView.getPackedPositionChild(0L) + 135,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 20,
                        "",
                        5 - TextUtils.lastIndexOf("", '0', 0, 0), true).intern())) {
                    return BannerAdShowListener.class;
                }
                break;
            case 1982491468:
                if (className.equals(decodeName(
                        -47 - View.MeasureSpec.getMode(0),
                        (short) (Long.signum(SystemClock.uptimeMillis()) - 20),
                        1840966050 - (android.os.Process.myPid() >> 22),
                        (byte) (-11 - View.getDefaultSize(0, 0)),
                        -443316447 - TextUtils.indexOf("", "")).intern())) {
                    return Banner.class;
                }
                break;
        }
        // Unknown names, and hash collisions that fail the equals check, get null here rather than
        // an exception.
        return null;
    }
    
    @Override
    final Map<String, BridgeCallback> getCallbacks() {
        // A fresh map is built on every call, so a caller can modify it without affecting later
        // calls; each entry pairs a decoded name with an anonymous callback.
        Map<String, BridgeCallback> callbacks = new HashMap<>();
        float minVolume = AudioTrack.getMinVolume();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        callbacks.put(
                decodeName(
                        -33 - View.resolveSizeAndState(0, 0, 0),
                        (short) (-56 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                        1840966142 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 96),
                        -443316410 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)
                ).intern(),
                new BridgeCallback() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // Ignores both its arguments and the context and returns the Moloco
                        // singleton typed as a plain Object.
                        return getMolocoInstance();
                    }
                }
        );
        callbacks.put(
                decodeName(
                        ExpandableListView.getPackedPositionType(0L) - 30,
                        (short) (TextUtils.indexOf("", "", 0) + 28),
                        Long.signum(SystemClock.elapsedRealtime()) + 1840966160,
                        (byte) (68 - TextUtils.indexOf("", '0')),
                        -443316410 - View.MeasureSpec.makeMeasureSpec(0, 0)
                ).intern(),
                new BridgeCallback() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // Expects a Banner at index 0 of args; an empty list throws
                        // IndexOutOfBoundsException and any other type throws ClassCastException.
                        return getAdShowListener((Banner) args.get(0));
                    }
                }
        );
        float length = PointF.length(0.0F, 0.0F);
        callbacks.put(
                decryptString(
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 136,
                        MotionEvent.axisFromString("") + 24,
                        "",
                        3 - ExpandableListView.getPackedPositionGroup(0L),
                        true).intern(),
                new BridgeCallback() {
                    @Override
                    public final Object invoke(List<Object> args, CallContext context) {
                        // Expects the Banner at index 0 and the new listener at index 1; a null
                        // listener survives the cast and is handed to the Banner as is.
                        setAdShowListener((Banner) args.get(0), (BannerAdShowListener) args.get(1));
                        // The operation exists only for its side effect, so the callback result is
                        // always null.
                        return null;
                    }
                }
        );
                    
        return callbacks;
    }
    
    private static Object getMolocoInstance() {
        return Moloco.INSTANCE;
    }
    
    private static BannerAdShowListener getAdShowListener(Banner banner) {
        return banner.getAdShowListener();
    }
    
    private static void setAdShowListener(Banner banner, BannerAdShowListener bannerAdShowListener) {
        banner.setAdShowListener(bannerAdShowListener);
    }
    
    /**
     * Subtracted from every character in decryptString after charOffset is added, so the net shift
     * per character is charOffset minus 34.
     */
    private static int keyOffset = 34;
    /**
     * Added to originalIndex in decodeName to turn it into a position inside whichever key table
     * is in use.
     */
    private static int keySeed = -1840966045;
    /**
     * Added to decodeName's lengthOffset to give the character count, and also to a table entry
     * when the count is read from the table.
     */
    private static int shiftKey = 53;
    /**
     * decodeName reads from this byte table whenever it is non-null and only falls back to
     * shortKeys when it is null.
     */
    private static byte[] byteKeys = {};
    private static short[] shortKeys;
    /**
     * Added to codeBase to form decodeName's first character, which the char cast then narrows to
     * its low 16 bits.
     */
    private static int firstCharBase = 443316513;
    
    // Decodes a string by shifting its characters, rotating them and optionally reversing them.
    private static String decryptString(
            int charOffset,
            int length,
            String encoded,
            int rotateKey,
            boolean flipChars) {
        // The loop below reads the first length characters of this array, so encoded must hold at
        // least that many.
        char[] encryptedChars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The index, current and shift values live in static fields shared by all callers, so the
        // lock keeps concurrent decodes from overwriting each other's loop position.
        synchronized (StringCipherState.LOCK) {
            char[] normalizedChars = new char[length];
            StringCipherState.index = 0;
            while (StringCipherState.index < length) {
                StringCipherState.current = encryptedChars[StringCipherState.index];
                // Char arithmetic wraps modulo 65536; with charOffset 40 the net shift is 40 minus
                // 34, or 6, so 'a' becomes 'g'.
                normalizedChars[StringCipherState.index] = (char) (StringCipherState.current + charOffset);
                normalizedChars[StringCipherState.index] -= keyOffset;
                StringCipherState.index++;
            }
            // A rotateKey of zero or less skips rotation; a value larger than length would make
            // the array copies throw IndexOutOfBoundsException.
            if (rotateKey > 0) {
                StringCipherState.shift = rotateKey;
                char[] copiedChars = new char[length];
                System.arraycopy(normalizedChars, 0, copiedChars, 0, length);
                // Together with the next copy this rotates left by shift: for length 5 and shift
                // 2, "abcde" becomes "cdeab", the first two characters moving to the end.
                System.arraycopy(
                        copiedChars, 0, normalizedChars, length - StringCipherState.shift,
                        StringCipherState.shift);
                // Works from the untouched copy, since copying within normalizedChars itself would
                // overwrite characters not yet moved.
                System.arraycopy(
                        copiedChars, StringCipherState.shift, normalizedChars, 0,
                        length - StringCipherState.shift);
            }
            // Reversal runs after the shift and rotation, so the earlier "cdeab" example becomes
            // "baedc".
            if (flipChars) {
                char[] reversedChars = new char[length];
                StringCipherState.index = 0;
                while (StringCipherState.index < length) {
                    reversedChars[StringCipherState.index] =
                            normalizedChars[length - StringCipherState.index - 1];
                    StringCipherState.index++;
                }
                normalizedChars = reversedChars;
            }
            // The String is built inside the lock, so the result never reflects a later caller's
            // work.
            result = new String(normalizedChars);
        }
        return result;
    }

    // Decodes a string from the key table, each character being the previous one plus an XOR-masked delta.
    private static String decodeName(int lengthOffset, short deltaOffset, int originalIndex,
                                     byte xorMask, int codeBase) {
        String result;
        // Position, key, current, previous and counter are static fields shared by every caller,
        // so the whole decode runs under this lock.
        synchronized (NameCipherState.LOCK) {
            StringBuilder stringBuilder = new StringBuilder();
            // With the value 53 in shiftKey, a lengthOffset of -47 gives 53 minus 47, or 6
            // characters; a sum of -1 is reserved for reading the length from the table.
            int expectedLength = lengthOffset + shiftKey;
            boolean lengthFromTable = expectedLength == -1;
            if (lengthFromTable) {
                if (byteKeys != null) {
                    // The table entry at keySeed plus originalIndex holds the length, and the
                    // narrowing casts wrap the sum to the byte or short range.
                    expectedLength = (byte) (byteKeys[keySeed + originalIndex] + shiftKey);
                } else {
                    expectedLength = (short) (shortKeys[keySeed + originalIndex] + shiftKey);
                }
            }
            // A length of zero or less skips the loop and yields an empty string.
            if (expectedLength > 0) {
                // Reading walks backward from here, one entry per character after the first, and
                // ends at keySeed plus originalIndex; when the length came from the table the
                // extra one moves the start up so the length entry itself is never read as a
                // character.
                NameCipherState.position = originalIndex + expectedLength - 2 + keySeed + (lengthFromTable ? 1 : 0);
                NameCipherState.key = xorMask;
                // The first character comes straight from codeBase plus firstCharBase and uses no
                // table entry, which is why the walk needs only expectedLength minus one entries.
                NameCipherState.current = (char) (codeBase + firstCharBase);
                stringBuilder.append(NameCipherState.current);
                NameCipherState.previous = NameCipherState.current;
                NameCipherState.counter = 1;
                while (NameCipherState.counter < expectedLength) {
                    if (byteKeys != null) {
                        // Each character is the previous one plus the masked delta: with previous
                        // 'a' (97), entry 3, deltaOffset 1 and key 1, (3 + 1) XOR 1 is 5, giving
                        // 'f'; the byte cast lets a delta be negative.
                        NameCipherState.current = (char) (NameCipherState.previous
                                + ((byte) (byteKeys[NameCipherState.position--] + deltaOffset)
                                ^ NameCipherState.key));
                    } else {
                        // The short table allows deltas beyond the byte range but otherwise
                        // follows the same previous-plus-masked-delta rule and backward walk.
                        NameCipherState.current = (char) (NameCipherState.previous
                                + ((short) (shortKeys[NameCipherState.position--] + deltaOffset)
                                ^ NameCipherState.key));
                    }
                    stringBuilder.append(NameCipherState.current);
                    NameCipherState.previous = NameCipherState.current;
                    NameCipherState.counter++;
                }
            }
            // The builder is local, so only the shared counters need the lock; the finished string
            // is handed back after the lock is released.
            result = stringBuilder.toString();
        }
        return result;
    }
}
